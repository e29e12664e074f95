/*
 * A mini chart style for alert screens. Both colours come from the application root component's
 * alert mini chart theme and are read once, at construction, so later theme changes are not seen.
 */
package com.fenvetro.dxmarket.client.ui.alert.chart;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.quote.minichart.MiniChartStyle;
import com.fenvetro.dxmarket.client.util.extensions.ContextExtensionsKt;

public class AlertMiniChartConfig extends MiniChartStyle {
    private final int candleColor;
    private int lastLineColor;

    public AlertMiniChartConfig(Context context) {
        super(context);
        this.candleColor = (Integer) ContextExtensionsKt.getApplication(context).getRootComponent().getAlertMiniChartTheme().getCandleColor().invoke(context);
        this.lastLineColor = (Integer) ContextExtensionsKt.getApplication(context).getRootComponent().getAlertMiniChartTheme().getLastLineColor().invoke(context);
    }

    /**
     * Line and fill both return the candle colour, while the highlight returns the last-line
     * colour.
     */
    @Override
    public int getLineColor() {
        return candleColor;
    }

    @Override
    public int getFillColor() {
        return candleColor;
    }

    @Override
    public int getHighlightColor() {
        return lastLineColor;
    }

    @Override
    public int getLabelCount() {
        // Fixed at four labels, whatever the base style returns.
        return 4;
    }
}
