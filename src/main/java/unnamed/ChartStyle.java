/*
 * Defines a chart style as twenty-one abstract getters plus many defaults built on them, so an
 * implementation supplies only the base values and inherits the rest. The defaults form chains,
 * and each chain ends at an abstract getter. For example, getTopOffset calls getMargin, which
 * calls getPadding, so a class that overrides only getPadding gets that value for every offset and
 * shift. Overriding a middle link changes every getter that leads to it and leaves the rest of the
 * chain alone.
 */
package unnamed;

/**
 * Colours, sizes and flags a chart is drawn with (ChartTheme for the quote chart, MiniChartStyle
 * for the mini charts). getPalette, getStyle and getStyleConfig give the series colour palette.
 * The getters the two classes don't both have default to the nearest one by meaning: buy, positive,
 * rising (primary) and first-series colours to the candle-up colour, sell, negative, falling
 * (secondary) and second-series ones to the candle-down colour, offsets to the margin, paddings
 * to the padding, text colours to the label colour, tick counts to the bar spacing limits.
 */
public interface ChartStyle {
    default int getAccentColor() { return getHighlightColor(); }
    default int getAlertColor() { return getHighlightColor(); }
    default int getAreaColor() { return getFillColor(); }
    default int getAxisBackgroundColor() { return getBackgroundColor(); }
    int getAxisColor();
    default int getAxisTextColor() { return getLabelColor(); }
    int getBackgroundColor();
    default int getBorderColor() { return getGridColor(); }
    default int getBorderHighlightColor() { return getHighlightColor(); }
    default int getBottomOffset() { return getMargin(); }
    default int getBuyLabelColor() { return getCandleUpColor(); }
    default int getBuyLevelColor() { return getCandleUpColor(); }
    default int getBuyOrderLimitColor() { return getCandleUpColor(); }
    default int getBuyOrderRangeColor() { return getCandleUpColor(); }
    /**
     * With no overrides, candle borders take the grid colour through the chain getOutlineColor,
     * then getBorderColor, then getGridColor.
     */
    default int getCandleBorderColor() { return getOutlineColor(); }
    int getCandleDownColor();
    int getCandleUpColor();
    default int getCornerRadius() { return getPadding(); }
    int getCrosshairColor();
    default int getCrosshairLabelColor() { return getCrosshairColor(); }
    /**
     * The text colour goes through the label colour to getCrosshairColor, so one override themes
     * the whole crosshair.
     */
    default int getCrosshairTextColor() { return getCrosshairLabelColor(); }
    default int getCrosshairWidth() { return getHairlineWidth(); }
    /**
     * With no overrides the default count equals getStrokeWidth, through getMinSpacing, as does
     * getMinTickCount.
     */
    default int getDefaultCount() { return getMinSpacing(); }
    /**
     * Fill goes through the panel background to getBackgroundColor. getAreaColor and
     * getIndicatorFillColor also end here, so with no overrides a filled area matches the
     * background.
     */
    default int getFillColor() { return getPanelBackground(); }
    default int getFirstOutlineColor() { return getOutlineColor(); }
    /**
     * First-series colours, secondary included, fall back to candle up. Second-series colours,
     * primary included, fall back to candle down.
     */
    default int getFirstPrimaryColor() { return getCandleUpColor(); }
    default int getFirstSecondaryColor() { return getCandleUpColor(); }
    default int getFrameColor() { return getBorderColor(); }
    int getGridColor();
    default int getGridLineColor() { return getGridColor(); }
    default int getHairlineWidth() { return getStrokeWidth(); }
    int getHighlightColor();
    default int getHorizontalPadding() { return getPadding(); }
    default int getHorizontalShift() { return getMargin(); }
    /**
     * Marker size goes through the icon size, so with getTextSize at 14 and no overrides, both
     * icon and marker size are 14.
     */
    default int getIconSize() { return getTextSize(); }
    default int getIndicatorColor() { return getLineColor(); }
    default int getIndicatorFillColor() { return getFillColor(); }
    double getInitialScroll();
    /**
     * This ends at getStrokeWidth after five links: max visible labels, max tick count, max
     * spacing, min bar width, stroke width. With a stroke width of 2 and no overrides, the label
     * count is 2.
     */
    default int getLabelCount() { return getMaxVisibleLabels(); }
    default int getLabelBorderColor() { return getBorderColor(); }
    int getLabelColor();
    default int getLabelMode() { return getRenderFlags(); }
    default int getLabelOffset() { return getMargin(); }
    default int getLabelPadding() { return getPadding(); }
    default int getLabelShadowColor() { return getShadowColor(); }
    default int getLabelTextColor() { return getLabelColor(); }
    default int getLabelTextSize() { return getTextSize(); }
    default int getLeftOffset() { return getMargin(); }
    default int getLegendColor() { return getLabelColor(); }
    default int getLegendTextColor() { return getLabelColor(); }
    /**
     * The limit line goes through the price label colour to getLabelColor.
     */
    default int getLimitLineColor() { return getPriceLabelColor(); }
    int getLineColor();
    default int getLineWidth() { return getStrokeWidth(); }
    /**
     * Every offset and shift uses margin, so with a padding of 8 and no overrides the top, bottom,
     * left and right offsets and both shifts are 8.
     */
    default int getMargin() { return getPadding(); }
    default int getMarkerColor() { return getHighlightColor(); }
    default int getMarkerSize() { return getIconSize(); }
    default int getMaxSpacing() { return getMinBarWidth(); }
    default int getMaxTickCount() { return getMaxSpacing(); }
    default int getMaxVisibleLabels() { return getMaxTickCount(); }
    default int getMessageColor() { return getLabelColor(); }
    default int getMinBarWidth() { return getStrokeWidth(); }
    default int getMinSpacing() { return getStrokeWidth(); }
    default int getMinTickCount() { return getMinSpacing(); }
    default int getNegativeColor() { return getCandleDownColor(); }
    default int getOutlineColor() { return getBorderColor(); }
    int getPadding();
    /**
     * getPalette and getStyleConfig both return getStyle, so one palette serves all three.
     */
    default ChartPalette getPalette() { return getStyle(); }
    default int getPanelBackground() { return getBackgroundColor(); }
    default int getPositiveColor() { return getCandleUpColor(); }
    default int getPriceLabelColor() { return getLabelColor(); }
    default int getPrimaryColor() { return getCandleUpColor(); }
    default int getReferenceColor() { return getLineColor(); }
    default int getReferenceDownColor() { return getCandleDownColor(); }
    default int getReferenceTextColor() { return getLabelColor(); }
    default int getReferenceUpColor() { return getCandleUpColor(); }
    int getRenderFlags();
    default int getRightOffset() { return getMargin(); }
    default int getScaleColor() { return getAxisColor(); }
    default int getSecondOutlineColor() { return getOutlineColor(); }
    default int getSecondPrimaryColor() { return getCandleDownColor(); }
    default int getSecondSecondaryColor() { return getCandleDownColor(); }
    default int getSecondaryColor() { return getCandleDownColor(); }
    /**
     * This is a double ratio, not a pixel size; it defaults to getVerticalMarginRatio.
     */
    default double getSecondaryHeightRatio() { return getVerticalMarginRatio(); }
    default int getSelectedColor() { return getSelectionColor(); }
    int getSelectionColor();
    default int getSelectionTextColor() { return getLabelColor(); }
    default int getSellLabelColor() { return getCandleDownColor(); }
    default int getSellLevelColor() { return getCandleDownColor(); }
    default int getSellOrderLimitColor() { return getCandleDownColor(); }
    default int getSellOrderRangeColor() { return getCandleDownColor(); }
    default int getShadowColor() { return getOutlineColor(); }
    default int getStrokeColor() { return getLineColor(); }
    int getStrokeWidth();
    ChartPalette getStyle();
    default ChartPalette getStyleConfig() { return getStyle(); }
    int getTextSize();
    default int getTimeColor() { return getLabelColor(); }
    /**
     * The timestamp goes through the time colour to getLabelColor.
     */
    default int getTimestampColor() { return getTimeColor(); }
    default int getTooltipBackgroundColor() { return getTooltipColor(); }
    int getTooltipColor();
    default int getTooltipPadding() { return getPadding(); }
    default int getTooltipTextColor() { return getLabelColor(); }
    default int getTopOffset() { return getMargin(); }
    double getVerticalMarginRatio();
    default int getVerticalPadding() { return getPadding(); }
    default int getVerticalShift() { return getMargin(); }
    int getVolumeColor();
    default int getVolumeDownColor() { return getCandleDownColor(); }
    default int getVolumeOutlineColor() { return getOutlineColor(); }
    default int getVolumeSecondaryColor() { return getVolumeColor(); }
    default int getVolumeUpColor() { return getCandleUpColor(); }
    default int getWatermarkColor() { return getGridColor(); }
    default int getWindowBackground() { return getBackgroundColor(); }
    /**
     * This tests getCrosshairColor, not the label or text colours. A crosshair colour of 0 gives
     * false.
     */
    default boolean isCrosshairEnabled() { return getCrosshairColor() != 0; }
    boolean isGridVisible();
    /**
     * Limit lines are stroked exactly when the grid is visible, unless this is overridden.
     */
    default boolean isLimitLineStroked() { return isGridVisible(); }
    /**
     * The outline is on when the volume outline colour is non-zero. With no overrides that colour
     * is the grid colour, through the outline and border colours.
     */
    default boolean isVolumeOutlined() { return getVolumeOutlineColor() != 0; }
    /**
     * No default here points back up a chain, and that keeps every call finite. A default that
     * referred to an earlier link would recurse until the stack overflows.
     */
    boolean isVolumeVisible();
}
