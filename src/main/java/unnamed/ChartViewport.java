/*
 * A mutable colour set. The no-argument constructor leaves all four colours at 0, and only the
 * four-argument constructor sets the fill apart from the outline.
 */
package unnamed;

/**
 * Colours one series is painted with: rising parts in the primary colour, falling parts in the
 * secondary colour, unchanged parts in the outline colour, and the area under a line in the fill
 * colour (the outline colour unless given).
 */
public class ChartViewport {

    private int primaryColor;
    private int secondaryColor;
    private int outlineColor;
    private int fillColor;

    public ChartViewport() {
    }

    public ChartViewport(int primaryColor, int secondaryColor, int outlineColor, int fillColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.outlineColor = outlineColor;
        this.fillColor = fillColor;
    }

    public void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public void setSecondaryColor(int color) {
        secondaryColor = color;
    }

    /**
     * This overwrites the fill too. After new ChartViewport(1, 2, 3, 4) and setOutlineColor(5),
     * getFillColor returns 5, not 4.
     */
    public void setOutlineColor(int color) {
        outlineColor = color;
        fillColor = color;
    }

    /**
     * The rising, falling and neutral getters read the primary, secondary and outline fields,
     * which is how the setter names map to painted parts.
     */
    public int getRisingColor() {
        return primaryColor;
    }

    public int getFallingColor() {
        return secondaryColor;
    }

    public int getNeutralColor() {
        return outlineColor;
    }

    public int getFillColor() {
        return fillColor;
    }
}
