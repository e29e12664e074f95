/*
 * A custom view that draws a small quote chart by passing a PaintCanvasDrawer to a ChartListener
 * drawer. The constructor gives the default CandleChartRenderer a MiniChartStyle, a model built
 * from the DataPoint provider, and a title and label from resources. setProvider rebuilds the
 * model for a new provider. onDraw skips drawing until the provider has a chart and resets the
 * canvas wrapper after each drawing attempt.
 */
package com.fenvetro.dxmarket.client.ui.quote.minichart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.quote.details.PaintCanvasDrawer;

import unnamed.ChartListener;
import unnamed.DataPoint;
import unnamed.CandleChartRenderer;
import unnamed.ChartDataAdapter;
import unnamed.R;

public class MiniChartView extends View {

    private final PaintCanvasDrawer canvasWrapper;
    private DataPoint provider;
    private ChartListener drawer;

    public MiniChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiniChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The scale is the display density times getRatio, for example 2.0 × 1.5 = 3.0 on a
        // density-2 screen; getRatio runs during construction, so an override must not depend on a
        // subclass's own fields.
        canvasWrapper = new PaintCanvasDrawer(context.getResources().getDisplayMetrics().density * getRatio());
        provider = new DataPoint();
        drawer = new CandleChartRenderer();
        drawer.onStyleChanged(new MiniChartStyle(context));
        drawer.onModelChanged(new ChartDataAdapter(provider));
        drawer.onTitleChanged(context.getResources().getString(R.string.mini_chart_drawer_title));
        drawer.onLabelChanged(context.getResources().getString(R.string.mini_chart_drawer_label));
        // Draws the view into a hardware layer.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public DataPoint getProvider() {
        return provider;
    }

    public void setProvider(DataPoint provider) {
        // The new provider is passed to the drawer as a fresh model.
        this.provider = provider;
        drawer.onModelChanged(new ChartDataAdapter(provider));
    }

    public void setMiniChartDrawer(ChartListener drawer) {
        // Only replaces the drawer: the style, model, title and label set in the constructor are
        // not passed to it, so the new drawer must already be configured.
        this.drawer = drawer;
    }

    protected PaintCanvasDrawer getCanvasWrapper() {
        return canvasWrapper;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without chart data nothing is drawn and the wrapper is left untouched.
        if (provider.getChart() == null) {
            return;
        }

        try {
            if (provider.getChart() != null) {
                canvasWrapper.setCanvas(canvas, getWidth(), getHeight());
                // 12 dp converted to pixels, for example 24 px at density 2.
                canvasWrapper.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.f, getResources().getDisplayMetrics()));

                drawer.onCanvasChanged(canvasWrapper);
            }
        } finally {
            // Runs even if the drawer throws, so the wrapper is reset after every frame that
            // reached it.
            canvasWrapper.reset();
        }
    }

    protected ChartListener getMiniChartDrawer() {
        return drawer;
    }

    protected float getRatio() {
        // Used only at construction to scale the canvas wrapper.
        return 1.5f;
    }
}
