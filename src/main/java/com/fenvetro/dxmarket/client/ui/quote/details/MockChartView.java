/*
 * Custom View that draws a sample chart for a study from the data held in RandomChartModel.
 * setStudyDescription loads the study into the model and sets the ChartRange to span all its
 * points. addPoint replaces one point and redraws. onDraw paints high-low bars, bars and each
 * model series through ChartPainter onto a PaintCanvasDrawer, inset by the padding attributes.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.fenvetro.dxmarket.client.util.ResourceUtils;

import unnamed.AppResources;
import unnamed.ChartPainter;
import unnamed.ChartRange;
import unnamed.ChartViewport;
import unnamed.RandomChartModel;
import unnamed.Series;
import unnamed.StudyDesc;
import unnamed.StudyPlot;

public class MockChartView extends View {
    private final PaintCanvasDrawer canvasRenderer;
    private final ChartTheme pricePainter;
    private final int horizontalPadding;
    private final int verticalPadding;
    private final RandomChartModel chartModel;
    private final ChartRange drawContext;
    private final ChartViewport plotInsets;

    public MockChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pricePainter = new ChartTheme(context);
        canvasRenderer = new PaintCanvasDrawer(context.getResources().getDisplayMetrics().density);
        chartModel = new RandomChartModel();
        drawContext = new ChartRange(chartModel);
        horizontalPadding = ResourceUtils.resolveAttribute(getContext(), AppResources.attr.mock_chart_horizontal_padding);
        verticalPadding = ResourceUtils.resolveAttribute(getContext(), AppResources.attr.mock_chart_vertical_padding);
        // The horizontal padding is passed twice and the vertical padding once, with zero for the
        // remaining argument.
        plotInsets = new ChartViewport(horizontalPadding, horizontalPadding, 0, verticalPadding);
    }

    public void setStudyDescription(StudyDesc description) {
        chartModel.setModel(description);
        drawContext.update(0, chartModel.getPointCount());
    }

    public void addPoint(StudyPlot plot, int i) {
        chartModel.replacePoint(plot, i);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn while the model holds no study.
        if (chartModel.getModel() == null) {
            return;
        }
        final int h = getHeight();
        // Pixel width per point, rounded up so the points span the full view width. Example: 1000
        // px over 30 points gives ceil(33.33) = 34. With zero points the division gives infinity,
        // which the int cast clamps to Integer.MAX_VALUE.
        int step = (int)Math.ceil(getWidth() / (double)chartModel.getPointCount());
        try {
            canvasRenderer.setCanvas(canvas, getWidth(), getHeight());
            ChartPainter.drawHighLowBars(drawContext, canvasRenderer, plotInsets, step, 0, h, 4);
            ChartPainter.drawBarSeries(drawContext, canvasRenderer, plotInsets, step, 0, h, 1);
            for (int i = 0; i < chartModel.getSeriesCount(); i++) {
                Series series = chartModel.getSeries(i);
                ChartPainter.drawSeriesShifted(drawContext, canvasRenderer, 0, 0, series,
                        drawContext.getXRange(), h, chartModel.getPointCount(), pricePainter, step);
            }
        } finally {
            // Resets the drawer even if a painter throws, so every setCanvas is paired with a
            // reset.
            canvasRenderer.reset();
        }
    }
}
