/*
 * Replaces two sizes of DefaultChartStyle, base size 12 instead of 6 and padding 3 instead of 6,
 * and inherits all colours.
 */
package unnamed;

public class CompactColorPalette extends DefaultChartStyle {

    @Override
    public int getBaseSize() {
        return 12;
    }

    @Override
    public int getPadding() {
        return 3;
    }
}
