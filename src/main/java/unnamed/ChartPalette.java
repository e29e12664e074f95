/*
 * Two lookups in opposite directions: a stored index becomes a colour, and a colour becomes an
 * index.
 */
package unnamed;

/**
 * Colour palette of chart series and studies: colour index to colour value and back (DefaultChartStyle).
 */
public interface ChartPalette {
    int getColor(int index);

    int indexOfColor(int color);
}
