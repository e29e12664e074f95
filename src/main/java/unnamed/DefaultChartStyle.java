package unnamed;

/**
 * Default inner colors
 */
public class DefaultChartStyle
    implements ChartPalette {

    /**
     * 36 colours at positions 0 to 35. Extended indices add 1000 to a position here.
     */
    private static final int[] PALETTE = new int[]{
            -8896406, -5553779, -1753231, -2541780,
            -3117790, -99072, -6007665, -2657353,
            -755546, -558737, -1664164, -21950,
            -4686680, -1790255, -479289, -26222,
            -1195880, -81543, -16128, -7168,
            -7620096, -11370685, -12802400, -12740908,
            -9641, -4752, -4662156, -8277136,
            -10899803, -10377248, -6491, -4202,
            -2364490, -4725080, -7158591, -5583632};

    /**
     * Maps base indices 0 to 8 to palette positions; a base index outside that range throws.
     */
    private static final int[] INDEX_MAP = {6, 29, 5, 23, 34, 8, 19, 3, 20};

    /**
     * Converts index of color scheme to color value.
     * Provides a fallback color for indices outside the base scheme.
     *
     * @param i color index to convert
     * @return color value
     */
    @Override
    public int getColor(int i) {
        // Indices of 1000 or more are extended and skip the map. Example: getColor(2) uses map
        // entry 5, giving PALETTE[5]. getColor(1040) is past the palette, so it falls back to
        // INDEX_MAP[7], giving PALETTE[3].
        return i >= 1000
            ? colorForIndex(i)
            : colorForIndex(resolveIndex(i));
    }

    /**
     * Finds index of color in the base color scheme corresponding
     * to the given color value.
     *
     * @param color color value to search for
     * @return index of provided color value,
     *         0 if no matching found
     */
    public int indexOfColor(int color) {
        // Returns the raw position without adding 1000. A match at position 0 and no match both
        // return 0.
        for (int i = 0; i < PALETTE.length; i++) {
            if (PALETTE[i] == color) {
                return i;
            }
        }

        return 0;
    }

    public int resolveIndex(int defaultMapIndex) {
        return defaultMapIndex < 1000
            ? INDEX_MAP[defaultMapIndex] + 1000
            : defaultMapIndex;
    }

    private int colorForIndex(int i) {
        i -= 1000;
        return PALETTE[i >= PALETTE.length ? INDEX_MAP[7] : i];
    }

    public int getBaseSize() {
        return 6;
    }

    public int getPadding() {
        return 6;
    }

    public int toExtendedIndex(int i) {
        return i + 1000;
    }
}
