/*
 * Resolves the chart's colors, dimensions and texts once from the Context's theme attributes and
 * resources, and serves them through the ChartStyle getters. The constructor does all the lookups
 * and the getters only return stored fields, so a theme or configuration change takes effect only
 * in a new instance. Several getters return fixed values instead of resources: zero offsets,
 * shifts, scroll, outline and shadow colors, an always-visible grid, hidden volume and a constant
 * render flag.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AppResources;
import unnamed.ChartStyle;
import unnamed.ChartPalette;
import unnamed.DefaultChartStyle;

/**
 * Chart colors and sizes resolved from the current theme and resources.
 */
public class ChartTheme implements ChartStyle {

	/**
	 * Color fields hold packed ARGB ints from resource lookups; within this class only the
	 * constructor writes them.
	 */
	private int backgroundColor;
	private int axisColor;
	private int selectedColor;
	private int highlightColor;
	private int gridLineColor;
	private int labelColor;
	private int markerColor;
    private int overlayAlpha;
	private int lineColor;
	private int candleUpColor;
	private int candleDownColor;
	private int volumeColor;
	/**
	 * Protected, so subclasses can read or replace the two background colors after construction.
	 */
	protected int windowBackground;
	protected int panelBackground;
	private int tooltipColor;
	private int timeColor;
	private int scaleColor;
	private int crosshairColor;
	private int crosshairLabelColor;
	private int priceLineColor;
	private int priceLabelColor;
	private int selectionColor;
	private int alertColor;
    private int borderHighlightColor;
	private int gridColor;
	/**
	 * Loaded at construction in the locale of the Context's resources, so a later locale change
	 * needs a new instance.
	 */
	private String emptyText;
	private String loadingText;
    private int padding;
    private int margin;
    private int iconSize;
    /**
     * A fresh DefaultChartStyle per instance, not resolved from the Context; getStyle returns this
     * same object on every call.
     */
    private ChartPalette style  = new DefaultChartStyle();

    private int strokeWidth;
    private int hairlineWidth;
    private int minBarWidth;

    private final int minSpacing;
    private final int maxSpacing;

    /**
     * The Context must carry the app theme, because most colors are attributes resolved against it
     * with ResourceUtils.resolveAttribute. The rest are fixed color resources read with
     * ContextCompat.getColor. The lookups are independent, so their order does not matter.
     */
    public ChartTheme(Context context) {
		backgroundColor = com.fenvetro.dxmarket.client.util.ResourceUtils.resolveAttribute(context, AppResources.attr.chartBackgroundColor);
		gridColor = com.fenvetro.dxmarket.client.util.ResourceUtils.resolveAttribute(context, AppResources.attr.chartGridColor);
		axisColor = com.fenvetro.dxmarket.client.util.ResourceUtils.resolveAttribute(context, AppResources.attr.chartAxisColor);
		candleUpColor = com.fenvetro.dxmarket.client.util.ResourceUtils.resolveAttribute(context, AppResources.attr.chartCandleUpColor);
		candleDownColor = com.fenvetro.dxmarket.client.util.ResourceUtils.resolveAttribute(context, AppResources.attr.chartCandleDownColor);
		lineColor = ContextCompat.getColor(context, AppResources.color.chartLineColor);
		windowBackground = com.fenvetro.dxmarket.client.util.ResourceUtils.resolveAttribute(context, android.R.attr.windowBackground);
		panelBackground = com.fenvetro.dxmarket.client.util.ResourceUtils.resolveAttribute(context, android.R.attr.windowBackground);
		crosshairColor = com.fenvetro.dxmarket.client.util.ResourceUtils.resolveAttribute(context, AppResources.attr.chartCrosshairColor);
		tooltipColor = com.fenvetro.dxmarket.client.util.ResourceUtils.resolveAttribute(context, AppResources.attr.chartTooltipColor);
		priceLineColor = ContextCompat.getColor(context, AppResources.color.chartPriceLineColor);
		volumeColor = ContextCompat.getColor(context, AppResources.color.chartVolumeColor);
		emptyText = context.getResources().getString(AppResources.string.chartEmptyText);
		loadingText = context.getResources().getString(AppResources.string.chartLoadingText);
		selectedColor = com.fenvetro.dxmarket.client.util.ResourceUtils.resolveAttribute(context, AppResources.attr.chartSelectedColor);
		highlightColor = com.fenvetro.dxmarket.client.util.ResourceUtils.resolveAttribute(context, AppResources.attr.chartHighlightColor);
		labelColor = ContextCompat.getColor(context, AppResources.color.chartLabelColor);
		gridLineColor = ContextCompat.getColor(context, AppResources.color.chartGridLineColor);
		markerColor = ContextCompat.getColor(context, AppResources.color.chartMarkerColor);
        overlayAlpha = ContextCompat.getColor(context, AppResources.color.chartOverlayAlpha);
		timeColor = com.fenvetro.dxmarket.client.util.ResourceUtils.resolveAttribute(context, AppResources.attr.chartTimeColor);
		scaleColor = com.fenvetro.dxmarket.client.util.ResourceUtils.resolveAttribute(context, AppResources.attr.chartScaleColor);
		selectionColor = ContextCompat.getColor(context, AppResources.color.chartSelectionColor);
		crosshairLabelColor = ContextCompat.getColor(context, AppResources.color.chartCrosshairLabelColor);
		alertColor = ContextCompat.getColor(context, AppResources.color.chartAlertColor);
        borderHighlightColor = ContextCompat.getColor(context, AppResources.color.chartBorderHighlightColor);
        // getDimensionPixelSize rounds the dimension to whole pixels and gives at least 1 for a
        // non-zero size.
        padding = context.getResources().getDimensionPixelSize(AppResources.dimen.chartPadding);
        // Converted from 7 dp with TypedValue and truncated by the int cast. At density 1.5 this
        // is 10.5 px, stored as 10; at density 2.0 it is 14.
        margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, context.getResources().getDisplayMetrics());
        priceLabelColor = ContextCompat.getColor(context, AppResources.color.chartPriceLabelColor);
        strokeWidth = ViewUtils.dpToPx(context, 2);
        hairlineWidth = ViewUtils.dpToPx(context, 2);
        minBarWidth = ViewUtils.dpToPx(context, 50);
        // Spacing and icon size are theme attributes like the colors, so each theme can set its
        // own values.
        minSpacing = com.fenvetro.dxmarket.client.util.ResourceUtils.resolveAttribute(context, AppResources.attr.chartMinSpacing);
        maxSpacing = com.fenvetro.dxmarket.client.util.ResourceUtils.resolveAttribute(context, AppResources.attr.chartMaxSpacing);
        iconSize = com.fenvetro.dxmarket.client.util.ResourceUtils.resolveAttribute(context, AppResources.attr.chartIconSize);
	}

    @Override
    public int getBackgroundColor() {
        return backgroundColor;
    }

	@Override
	public int getGridColor() {
		return gridColor;
	}

    /**
     * Zero is fully transparent in ARGB, so outlines and shadows drawn with these colors do not
     * show.
     */
    @Override
    public int getOutlineColor() {
        return 0;
    }

	@Override
	public int getAxisColor() {
		return axisColor;
	}

	@Override
	public int getCandleUpColor() {
		return candleUpColor;
	}

	@Override
	public int getLineColor() {
		return lineColor;
	}

	@Override
	public int getWindowBackground() {
		return windowBackground;
	}

	@Override
	public int getPanelBackground() {
		return panelBackground;
	}

	@Override
	public int getCrosshairColor() {
		return crosshairColor;
	}

	@Override
	public int getTooltipColor() {
		return tooltipColor;
	}

	/**
	 * The grid is drawn whatever the resources contain.
	 */
	@Override
	public boolean isGridVisible() {
		return true;
	}

	@Override
	public int getCandleDownColor() {
		return candleDownColor;
	}

	@Override
	public int getPriceLabelColor() {
		return priceLabelColor;
	}

	/**
	 * Volume stays hidden regardless of the resolved volumeColor.
	 */
	@Override
	public boolean isVolumeVisible() {
		return false;
	}

    @Override
    public int getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public int getHairlineWidth() {
        return hairlineWidth;
    }

    @Override
    public int getMinBarWidth() {
        return minBarWidth;
    }

    /**
     * A constant flag value that does not depend on the Context or theme.
     */
    @Override
    public int getRenderFlags() {
        return 2;
    }

    /**
     * All offsets, both shifts and the initial scroll are zero, so the chart uses its full area
     * from an unshifted start.
     */
    @Override
    public int getLeftOffset() {
        return 0;
    }

    @Override
    public int getTopOffset() {
        return 0;
    }

    @Override
    public int getRightOffset() {
        return 0;
    }

    @Override
	public int getBottomOffset() {
		return 0;
	}

	@Override
	public int getHorizontalShift() {
		return 0;
	}

	@Override
	public int getVerticalShift() {
		return 0;
	}

	@Override
	public double getInitialScroll() {
		return 0;
	}

    @Override
    public int getMaxSpacing() {
        return maxSpacing;
    }

    @Override
    public int getMinSpacing() {
        return minSpacing;
    }

    @Override
    public int getIconSize() {
        return iconSize;
    }

    @Override
    public int getShadowColor() {
        return 0;
    }

    @Override
    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    public int getHighlightColor() {
        return highlightColor;
    }

    @Override
    public int getScaleColor() {
        return scaleColor;
    }

    @Override
    public int getLabelColor() {
        return labelColor;
    }

    @Override
    public int getGridLineColor() {
        return gridLineColor;
    }

    @Override
    public int getMarkerColor() {
        return markerColor;
    }

    @Override
    public int getPadding() {
        return padding;
    }

    @Override
    public int getTimeColor() {
        return timeColor;
    }

    @Override
    public int getSelectionColor() {
        return selectionColor;
    }

    @Override
    public int getCrosshairLabelColor() {
        return crosshairLabelColor;
    }

    @Override
    public int getAlertColor() {
        return alertColor;
    }

    @Override
    public int getBorderHighlightColor() {
        return borderHighlightColor;
    }

    @Override
    public int getMargin() {
        return margin;
    }

    /**
     * Returns the same palette instance each time rather than a new one.
     */
    @Override
    public ChartPalette getStyle() {
        return style;
    }

    @Override
    public int getVolumeColor() {
        return volumeColor;
    }

    /** Chart text is sized as the chart icons. */
    @Override
    public int getTextSize() {
        return iconSize;
    }

    /** The price range fills the plot height, as the offsets above are 0. */
    @Override
    public double getVerticalMarginRatio() {
        return 0;
    }
}
