/*
 * Supplies a fixed visual style for the mini chart. The constructor reads colors, text sizes,
 * strings and padding from resources once, and the matching getters return those stored values.
 * Every other getter returns a constant, mostly zero, with false for grid, crosshair and volume
 * and a line width of 2 that the stroke width reuses.
 */
package com.fenvetro.dxmarket.client.ui.quote.minichart;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.fenvetro.dxmarket.client.util.ResourceUtils;

import unnamed.ChartStyle;
import unnamed.ChartPalette;
import unnamed.DefaultChartStyle;
import unnamed.R;

public class MiniChartStyle implements ChartStyle {

    /**
     * A single DefaultChartStyle instance created with the style and returned by both
     * getStyleConfig and getStyle.
     */
    private ChartPalette styleConfig = new DefaultChartStyle();
    private int primaryColor;
    private int secondaryColor;
    private int gridColor;
    private int labelColor;
    private int lineColor;
    private int fillColor;
    private int borderColor;
    private int textSize;
    private int labelTextSize;
    private int backgroundColor;
    private int highlightColor;
    private String titleText;
    private String subtitleText;
    private final int strokeColor;
    private final int padding;

    public MiniChartStyle(Context context) {
        // Values are resolved once here, so a later theme or configuration change shows up only in
        // a new style object.
        primaryColor = ContextCompat.getColor(context, R.color.mini_chart_primary);
        secondaryColor = ContextCompat.getColor(context, R.color.mini_chart_secondary);
        gridColor = ContextCompat.getColor(context, R.color.mini_chart_grid);
        labelColor = ContextCompat.getColor(context, R.color.mini_chart_label);
        lineColor = ContextCompat.getColor(context, R.color.mini_chart_line);
        fillColor = ContextCompat.getColor(context, R.color.mini_chart_fill);
        borderColor = ContextCompat.getColor(context, R.color.mini_chart_border);
        // Text sizes come from theme attributes through ResourceUtils, unlike padding, which is
        // read from a dimension resource.
        textSize = ResourceUtils.getDimension(context, R.attr.miniChartTextSize);
        labelTextSize = ResourceUtils.getDimension(context, R.attr.miniChartLabelTextSize);
        backgroundColor = ContextCompat.getColor(context, R.color.mini_chart_background);
        highlightColor = ContextCompat.getColor(context, R.color.mini_chart_highlight);
        titleText = context.getResources().getString(R.string.mini_chart_style_title);
        subtitleText = context.getResources().getString(R.string.mini_chart_style_subtitle);

        strokeColor = ContextCompat.getColor(context, R.color.mini_chart_stroke);
        // getDimensionPixelSize converts the dimension to whole pixels, so padding is already in
        // device pixels.
        padding = context.getResources().getDimensionPixelSize(R.dimen.mini_chart_padding);
    }

    @Override
    public int getPrimaryColor() {
        return primaryColor;
    }

    @Override
    public int getSecondaryColor() {
        return secondaryColor;
    }

    @Override
    public int getLabelColor() {
        return labelColor;
    }

    @Override
    public int getGridColor() {
        return gridColor;
    }

    @Override
    public int getLineColor() {
        return lineColor;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    @Override
    public int getBorderColor() {
        return borderColor;
    }

    @Override
    public int getTextSize() {
        return textSize;
    }

    @Override
    public int getLabelTextSize() {
        return labelTextSize;
    }

    @Override
    public int getStrokeColor() {
        return strokeColor;
    }

    @Override
    public int getPadding() {
        return padding;
    }

    @Override
    public ChartPalette getStyleConfig() {
        return styleConfig;
    }

    /**
     * Returns the same instance as getStyleConfig.
     */
    @Override
    public ChartPalette getStyle() {
        return styleConfig;
    }

    @Override
    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public int getHighlightColor() {
        return highlightColor;
    }

    @Override
    public int getStrokeWidth() {
        // Follows getLineWidth, so changing the line width changes the stroke width too.
        return getLineWidth();
    }

    /**
     * As ARGB color ints, the zeros returned here and by the other color getters below have alpha
     * 0.
     */
    @Override
    public int getAxisColor() {
        return 0;
    }

    @Override
    public int getAxisTextColor() {
        return 0;
    }

    @Override
    public int getCrosshairColor() {
        return 0;
    }

    @Override
    public int getCrosshairTextColor() {
        return 0;
    }

    @Override
    public int getVolumeColor() {
        return 0;
    }

    @Override
    public int getVolumeUpColor() {
        return 0;
    }

    @Override
    public int getVolumeDownColor() {
        return 0;
    }

    /**
     * The mini chart draws prices only.
     */
    @Override
    public boolean isVolumeVisible() {
        return false;
    }

    @Override
    public int getCandleUpColor() {
        return 0;
    }

    @Override
    public int getCandleDownColor() {
        return 0;
    }

    @Override
    public int getCandleBorderColor() {
        return 0;
    }

    @Override
    public int getIndicatorColor() {
        return 0;
    }

    @Override
    public int getIndicatorFillColor() {
        return 0;
    }

    @Override
    public int getSelectionColor() {
        return 0;
    }

    @Override
    public int getSelectionTextColor() {
        return 0;
    }

    @Override
    public int getWatermarkColor() {
        return 0;
    }

    @Override
    public int getAreaColor() {
        return 0;
    }

    /**
     * Grid and crosshair are both turned off for the mini chart.
     */
    @Override
    public boolean isGridVisible() {
        return false;
    }

    @Override
    public int getMaxVisibleLabels() {
        return -1;
    }

    @Override
    public boolean isCrosshairEnabled() {
        return false;
    }

    @Override
    public int getLegendColor() {
        return 0;
    }

    @Override
    public int getLegendTextColor() {
        return 0;
    }

    @Override
    public int getTooltipColor() {
        return 0;
    }

    @Override
    public int getLineWidth() {
        // The only place the line width is set; getStrokeWidth returns the same value.
        return 2;
    }

    @Override
    public int getHorizontalPadding() {
        return 0;
    }

    @Override
    public int getVerticalPadding() {
        return 0;
    }

    @Override
    public int getLabelPadding() {
        return 0;
    }

    @Override
    public int getTooltipPadding() {
        return 0;
    }

    @Override
    public int getCornerRadius() {
        return 0;
    }

    @Override
    public int getMarkerSize() {
        return 0;
    }

    @Override
    public double getVerticalMarginRatio() {
        return 0.20000000298023224;
    }

    @Override
    public int getLabelOffset() {
        return 0;
    }

    @Override
    public int getRenderFlags() {
        return 0;
    }

    /**
     * No initial scroll offset is applied.
     */
    @Override
    public double getInitialScroll() {
        return 0;
    }
}
