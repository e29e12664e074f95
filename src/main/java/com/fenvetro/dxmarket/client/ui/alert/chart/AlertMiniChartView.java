/*
 * A custom view that draws a small candle chart for an alert, together with a value held in a
 * LastLineValueSource. The constructor wires one CandleChartRenderer to a style, a data adapter
 * over a DataPoint holder and the value source. update and setLastLineValue change that shared
 * state and call invalidate, and onDraw hands the renderer a PaintCanvasDrawer bound to the
 * current canvas.
 */
package com.fenvetro.dxmarket.client.ui.alert.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.quote.details.PaintCanvasDrawer;

import unnamed.AppResources;
import unnamed.CandleChartRenderer;
import unnamed.Chart;
import unnamed.ChartDataAdapter;
import unnamed.ChartListener;
import unnamed.DataPoint;
import unnamed.ErrorDetails;
import unnamed.MarketQuote;
import unnamed.ValueRange;

public class AlertMiniChartView extends View {
    private final PaintCanvasDrawer scale;
    private final DataPoint chartData;
    private final LastLineValueSource lastLineSource;
    private final ChartListener chart;


    public AlertMiniChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlertMiniChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The drawer scale is screen density times getRatio; at density 2.0 with the ratio of 1.5
        // it is 3.0.
        scale = new PaintCanvasDrawer(context.getResources().getDisplayMetrics().density * getRatio());
        chartData = new DataPoint();
        lastLineSource = new LastLineValueSource();
        chart = new CandleChartRenderer(lastLineSource);
        chart.onStyleChanged(new AlertMiniChartConfig(context));
        chart.onModelChanged(new ChartDataAdapter(chartData));
        chart.setVisible(false);

        chart.onTitleChanged(context.getResources().getString(AppResources.string.mini_chart_title));
        chart.onLabelChanged(context.getResources().getString(AppResources.string.mini_chart_subtitle));

        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public void update(MarketQuote q, Chart chart) {
        this.chartData.setQuote(q);
        this.chartData.setOwner(chart);
        // Enabled only when the chart equals Chart.DEFAULT or has zero points.
        this.chart.setEnabled(chart.equals(Chart.DEFAULT) || chart.getPointCount() == 0);
        // Animated only when the chart carries an error other than ErrorDetails.DEFAULT.
        this.chart.setAnimated(!chart.getError().equals(ErrorDetails.DEFAULT));
        invalidate();
    }

    public void setLastLineValue(double value) {
        lastLineSource.setValue(value);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skips drawing until the data holder reports a chart.
        if (chartData.getChart() == null) {
            return;
        }
        try {
            if (chartData.getChart() != null) {
                scale.setCanvas(canvas, getWidth(), getHeight());
                // The 12dp text size is converted to pixels on every draw, for example 24px at
                // density 2.0.
                scale.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, getResources().getDisplayMetrics()));
                chart.onCanvasChanged(scale);
            }
        } finally {
            // Runs in finally, so the drawer is reset even when the renderer throws.
            scale.reset();
        }
    }

    /**
     * Subclasses can override this to change the drawer scale; it is called from the constructor,
     * so an override must not read its own subclass fields.
     */
    protected float getRatio() {
        return 1.5f;
    }

    /**
     * Value range with one value, exposed as the minimum, and stack mode zero.
     */
    private static class LastLineValueSource implements ValueRange {
        /**
         * Stays 0.0 until setLastLineValue is first called.
         */
        private double value;

        public void setValue(double value) {
            this.value = value;
        }

        @Override
        public double getMinValue() {
            return value;
        }

        @Override
        public int getStackMode() {
            return 0;
        }
    }
}
