/*
 * Draws a scrollable, zoomable price chart as an Android View, with a main price area, an optional
 * volume area, indicator panels below it, timestamp labels, a legend, stacks and a cross-hair.
 * Touch input passes through a ChartTouchListener and a GestureDetector back into this view. Each
 * gesture asks performAction to move the ChartState mode and repaint. Scroll, fling and
 * spring-back deltas all go through scrollBy and clampScroll, which keep scrollOffset inside
 * bounds and push the visible count to the presenter. onDraw turns scrollOffset, lastWidth,
 * lastSize and mode into a visible index range and lays the panels out from top to bottom.
 * Timestamp labels are built on a shared background thread and handed back through the volatile
 * timestamps field.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chart.gedik;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.quote.details.PaintCanvasDrawer;
import com.fenvetro.dxmarket.client.ui.quote.details.chart.ChartAction;
import com.fenvetro.dxmarket.client.ui.quote.details.chart.ChartPresenter;
import com.fenvetro.dxmarket.client.ui.quote.details.chart.ChartState;
import com.fenvetro.dxmarket.client.ui.quote.details.chart.SplitStringPair;
import com.fenvetro.dxmarket.client.util.BundleUtils;
import com.fenvetro.dxmarket.client.util.ResourceUtils;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.mobtr.api.DecimalValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import unnamed.AppResources;
import unnamed.ArrayFilterList;
import unnamed.AxisLayout;
import unnamed.ChartAxis;
import unnamed.AxisRange;
import unnamed.ChartConfig;
import unnamed.ChartData;
import unnamed.ChartItemGroup;
import unnamed.ChartPainter;
import unnamed.ChartRange;
import unnamed.ChartScrollCallbacks;
import unnamed.ChartSeries;
import unnamed.ChartSettings;
import unnamed.ChartSpringBack;
import unnamed.ChartStack;
import unnamed.ChartStackSource;
import unnamed.ChartStackState;
import unnamed.ChartStyle;
import unnamed.ChartTimestamps;
import unnamed.ChartTouchCallbacks;
import unnamed.ChartTouchListener;
import unnamed.ChartViewport;
import unnamed.FlingScroller;
import unnamed.Legend;
import unnamed.ChartSeriesSet;
import unnamed.ModernScroller;
import unnamed.ModernSpringBack;
import unnamed.Painter;
import unnamed.PrecisionLabelFormat;
import unnamed.ScrollerCompat;
import unnamed.Segment;
import unnamed.Series;
import unnamed.SpringBackCompat;
import unnamed.StackRenderer;
import unnamed.Tag;
import unnamed.VolumeAxis;

public class GedikChartView extends View implements ChartTouchListener.Callback, ChartTouchCallbacks, ChartScrollCallbacks {

    // -- CONSTANTS

    private static volatile Handler chartHandler;

    static {
        // One handler thread serves every instance and starts once, when the class loads.
        // chartHandler stays null until that thread's looper is prepared, so refreshTimestamps
        // checks it for null and skips the background work until then.
        final Thread chartThread = new HandlerThread("ChartThread", Process.THREAD_PRIORITY_DISPLAY) {
            @Override
            protected void onLooperPrepared() {
                // Created inside onLooperPrepared, so the no-argument Handler constructor binds it
                // to the chart thread's looper rather than to the UI thread.
                chartHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Message code 1 is the only one handled. obj carries the target view, and
                        // the bundle carries the int array under ".chart_timestamps", packed by
                        // refreshTimestamps.
                        if (msg.what == 1) {
                            GedikChartView view = (GedikChartView) msg.obj;
                            Bundle data = msg.getData();
                            // The result is written here on the chart thread and read by onDraw on
                            // the UI thread, which is why the field is volatile and postInvalidate
                            // is used instead of invalidate.
                            view.timestamps = ChartTimestamps.create(data.getIntArray(".chart_timestamps"));
                            view.postInvalidate();
                        }
                    }
                };
            }
        };
        chartThread.start();
    }

    // -- CONSTRUCTORS

    public GedikChartView(Context context, AttributeSet attrs) {
        // Builds every collaborator from the application's root module. Chart data, settings and
        // presenter arrive later through setData and setSettingsAndModel.
        super(context, attrs);

        // In edit mode no module collaborators are created: the final fields get null, false or
        // zero, and onDraw returns before touching any of them.
        if (!isInEditMode()) {
            final DXMarketApplication app = getApp();
            this.chartStyle = app.getRootModule().createStackState();
            this.canvasDrawer = app.getRootModule().createCanvasDrawer(context, context.getResources().getDisplayMetrics().density);
            this.layers = app.getRootModule().createPainter();
            this.showVolume = app.getRootModule().isVolumeShown();
            this.showIndicators = app.getRootModule().isIndicatorsShown();
            // Used as a fraction of the effective width. computeOffset lays bars out in width × (1
            // − zoomFactor), and maxScrollOffset adds width × zoomFactor of slack at the right
            // end.
            this.zoomFactor = app.getRootModule().getPriceTolerance();
            this.textSize = app.getRootModule().getTextSize(context);
            this.axisTextSize = app.getRootModule().getAxisTextSize(context);
            this.chartColors = app.getRootModule().createChartStyle(context);
            this.renderer = app.getRootModule().createRenderer();
            this.viewport = new ChartViewport(chartColors.getPrimaryColor(), chartColors.getSecondaryColor(), 0, chartColors.getAccentColor());
        } else {
            this.chartStyle = null;
            this.canvasDrawer = null;
            this.layers = null;
            this.showVolume = false;
            this.showIndicators = false;
            this.zoomFactor = 0;
            this.textSize = 0;
            this.axisTextSize = 0;
            this.chartColors = null;
            this.viewport = null;
        }

        // The touch listener gets this view as its callback plus a detector driven by
        // ChartGestureListener. Taps, flings and scrolls come back through the inner class; scale,
        // long press and gesture end come back through this view's own overrides.
        final GestureDetector.SimpleOnGestureListener onGestureListener = new ChartGestureListener();
        final GestureDetector detector = new GestureDetector(context, onGestureListener);
        final ChartTouchListener listener = new ChartTouchListener(context, this, detector);
        setOnTouchListener(listener);

        // The formatter is static, so every new view replaces it for all ChartTimestamps with the
        // two labels from resources.
        ChartTimestamps.setFormatter(new SplitStringPair(getContext().getResources().getString(AppResources.string.timestamps_primary_label),
                getContext().getResources().getString(AppResources.string.timestamps_secondary_label)));

        // On API 19 the view gets no layer. Above API 15 it gets a hardware layer. Older versions
        // keep the default layer type.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            setLayerType(LAYER_TYPE_NONE, null);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }

        // Five segments with ids 0 to 4 are handed to the cross-hair state in onDraw. The two zoom
        // tags with ids 1 and 2 are handed to the legend state.
        toolbarButtons = new Segment[] {
                new Segment(0, context.getString(AppResources.string.crosshair_first_label)),
                new Segment(1, context.getString(AppResources.string.crosshair_second_label)),
                new Segment(2, context.getString(AppResources.string.crosshair_third_label)),
                new Segment(3, context.getString(AppResources.string.crosshair_fourth_label)),
                new Segment(4, context.getString(AppResources.string.crosshair_fifth_label))
        };

        zoomButtons = new Tag[] {
                new Tag(1, context.getString(AppResources.string.zoom_first_label)),
                new Tag(2, context.getString(AppResources.string.zoom_second_label))
        };
    }

    // -- STATE

    private StackRenderer stackRenderer;
    /**
     * Pixel width kept for the price axis column; a value of 0 means getEffectiveWidth must
     * measure it again. invalidateCache resets it.
     */
    private int effectiveWidthCache;

    /**
     * Holds the indicator visibility (secondaryVisible) of the last frame, so a toggle is noticed
     * and forces the stacks to be rebuilt.
     */
    private boolean lastShowVolume;

    private ChartData chartData;
    private volatile ChartTimestamps timestamps;

    /**
     * Presenter that resolves bar spacing through resolveCount and receives the visible bar count
     * through setCount on every clamp.
     */
    private ChartPresenter chartModel;

    private ChartSettings settings;
    /**
     * Built from the chart data in setData. It supplies the price range, the volume range and one
     * band per indicator panel.
     */
    private ChartRange indicators;

    /**
     * Label row height from the last frame. findStackAt adds it to stack positions to turn them
     * into view y coordinates.
     */
    private int topPadding;
    private int bottomPadding;

    // modes
    private ChartState mode = ChartState.NONE;

    /**
     * Timestamp label width, measured once from "09/09" plus 20% and cached; 0 means it has not
     * been measured yet.
     */
    private int labelWidth = 0;

    private final PrecisionLabelFormat priceLabelStyle = getApp().getRootModule().createPrecisionFormat();
    private final AxisLayout touchState = new AxisLayout();
    /**
     * Holds the last cross-hair touch point. An x or y of 0 means no cross-hair is drawn, and
     * onTouchEvent sets both to 0 when the finger lifts.
     */
    private final ChartConfig crossHairState = new ChartConfig();
    private final VolumeAxis volumeLabelStyle = new VolumeAxis(getApp().getRootModule().getVolumeFormat());
    private Legend flingState = new Legend();

    /**
     * Drives the compat scroller and compat spring-back on systems older than API 16, which have
     * no built-in scroller to use.
     */
    private final Handler uiHandler = new Handler();
    private final FlingScroller flingScroller = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? new ModernScroller() : new ScrollerCompat(uiHandler);
    private final ChartSpringBack springBack = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? new ModernSpringBack() : new SpringBackCompat(uiHandler);

    /**
     * Set to the emptyStacks instance whenever the stacks must be rebuilt. onDraw checks it by
     * identity, so an empty list built elsewhere would not trigger a rebuild.
     */
    private ArrayFilterList visibleStacks = emptyStacks;
    /**
     * True while a finger drag is in progress. clampScroll then allows extra overscroll bounds,
     * and spring-back only runs after such a drag.
     */
    private boolean scrolling = false;
    /**
     * Horizontal pixel offset of the plot into the data. Integer.MIN_VALUE, or a width change,
     * makes onDraw compute it again from scratch.
     */
    private int scrollOffset = -1;

    /**
     * Width, height and point count of the previous frame. They are compared in onDraw to detect
     * resizes and newly added points.
     */
    private int lastWidth = 0;
    private int lastHeight = 0;
    private int lastSize = 0;

    // thresholds
    private final float stackTapRadius = ViewUtils.dpToPx(getContext(), 24.0F);
    /**
     * A tap counts for stacks only inside a strip this wide at the right edge of the plot, widened
     * by stackTapRadius on each side.
     */
    private final float stackTapWidth = ViewUtils.dpToPx(getContext(), 100.0F);

    private ChartStackState chartStyle;
    private final PaintCanvasDrawer canvasDrawer;
    private final Painter layers;
    private final boolean showVolume;
    private final boolean showIndicators;
    private final double zoomFactor;
    private final float textSize;
    private final float axisTextSize;
    private final ChartStyle chartColors;
    private StackRenderer renderer;
    private ChartViewport viewport;
    private final Segment[] toolbarButtons;
    private final Tag[] zoomButtons;

    // -- ACCESSORS

    private DXMarketApplication getApp() {
        return (DXMarketApplication) getContext().getApplicationContext();
    }


    /**
     * Returns true if action is allowed and transitions to respective state,
     * returns false and does nothing if action is not allowed.
     */
    private boolean performAction(ChartAction action) {
        if (ChartAction.isActionAllowed(action, mode)) {
            ChartState oldMode = mode;
            // The transition function picks the next mode. onModeChanged runs only when the mode
            // really changes, so repeated SCROLL actions do not restart any cleanup.
            mode = ChartState.transition(mode, action);
            if (oldMode != mode) {
                onModeChanged(oldMode);
            }
            // Repaints even when the mode did not change, because an allowed action such as SCROLL
            // still changes what is drawn.
            invalidate();
            return true;
        }
        return false;
    }

    private void onModeChanged(ChartState oldMode) {
        // Leaving FLINGING is the only change that needs cleanup. Stopping the scroller ends
        // further onFlingDelta calls after a tap or a reset.
        switch (oldMode) {
            case FLINGING:
                flingScroller.stop();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The cross-hair point is stored only when LONGTAP_ON_ITEM is allowed in the current mode,
        // and the device then vibrates for 50 ms as feedback.
        if (performAction(ChartAction.LONGTAP_ON_ITEM)) {
            crossHairState.setOffsetY(e.getY());
            crossHairState.setOffsetX(e.getX());

            final Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(50);
        }
    }

    @Override
    public boolean onScale(float scale, float pivot) {

        // Scaling needs ZOOM to be allowed. With spacing 10, a scale of 1.05 gives 0.5 px of
        // change and is ignored, while a scale of 1.2 gives 2 px and goes on.
        if (!performAction(ChartAction.ZOOM)) {
            return false;
        }

        // original spacing
        final int currentSpacing = settings.getBarOffset();

        // ignore scale changes below one pixel of spacing
        final float zoom = Math.abs(1.0F - scale) * currentSpacing;
        if (zoom < 1.0f) {
            return false;
        }

        // new spacing
        final int effectiveWidth = getEffectiveWidth();
        final int proposedSpacing = (int) (scale * currentSpacing);
        // The proposed spacing, for example 1.2 × 10 = 12, passes through the presenter with
        // padding correction, so the spacing actually used can differ from it.
        final int targetSpacing = computeOffset(proposedSpacing, effectiveWidth, true);

        // scale the scroll offset with the spacing and shift it towards the pivot
        final double spreadDifference = targetSpacing / (double) currentSpacing;
        // Scales the offset by the spacing ratio so the same bars stay in view. Target 12 over
        // current 10 with offset 300 gives 360.
        final int scrollDifference = (int) (scrollOffset * spreadDifference);

        // Adds the pivot's share of the growth: a pivot of 200 gives 200 × 2 / 10 = 40, so the new
        // offset is 400 before clamping with the non-dragging bounds.
        clampScroll((int) (scrollDifference + pivot * (targetSpacing - currentSpacing) / (float) currentSpacing), false);

        // Drops the built stacks, because their layout depends on the old spacing.
        resetAction();
        invalidate();
        return true;
    }


    // -- FUNCTIONS

    private int clampScroll(int offset, boolean dragging) {

        // Clamps the offset first, then derives the last visible index from the clamped value and
        // passes it to the presenter as its count, and only then stores the offset.
        offset = clampOffset(offset, dragging);

        final int spacing = clampIndex(chartData.getPointCount(), getEffectiveWidth(), settings.getBarOffset(), offset);
        chartModel.setCount(spacing);

        scrollOffset = offset;

        return offset;
    }

    private int clampOffset(int offset, boolean dragging) {
        // The lower bound is applied last, so if the bounds ever cross, the minimum wins.
        return Math.max(Math.min(offset, maxScrollOffset(dragging)), minScrollOffset(dragging));
    }

    // -- CALLED FROM CHART TOUCH LISTENER

    @Override
    public void onGestureEnd() {
        // Lifting the fingers either leaves a fling running or, in any other mode, pulls an
        // overscrolled chart back into bounds.
        performAction(ChartAction.FINGERS_UP);
        if (mode != ChartState.FLINGING) {
            startSpringBack();
        }
    }

    private void startSpringBack() {
        // Spring-back runs only after a drag. With a maximum of 400 and an offset of 460 it starts
        // with an overshoot of +60; past the left bound the overshoot is negative.
        if (scrolling) {
            final int originalOffset = scrollOffset;
            final int right = originalOffset - maxScrollOffset(false);
            if (right > 0) {
                springBack.start(this, getContext(), originalOffset, right);
            } else {
                final int left = originalOffset - minScrollOffset(false);
                if (left < 0) {
                    springBack.start(this, getContext(), originalOffset, left);
                }
            }
        }
    }

    /**
     * indicators is assigned by setData, so calling setData first hands the current range to the
     * presenter instead of an unset field.
     */
    public void setSettingsAndModel(ChartSettings settings, ChartPresenter model) {
        this.settings = settings;
        this.chartModel = model;

        model.setPrimary(indicators);
        chartModel.setSecondary(priceLabelStyle);
    }

    /**
     * Each call replaces the range wrapper and creates a new stack renderer for the given stack
     * source. The old stacks in visibleStacks stay until they are reset or rebuilt.
     */
    public void setData(ChartData data, ChartStackSource stackSource) {
        this.chartData = data;
        this.indicators = new ChartRange(data);
        this.indicators.setOverlays(stackSource);
        this.stackRenderer = getApp().getRootModule().createStackRenderer(stackSource);
    }

    // -- RENDERING

    @Override
    protected void onDraw(Canvas canvas) {

        // In the layout editor the collaborators are null, so nothing is drawn.
        if (isInEditMode()) {
            return;
        }

        // Copies the fields into locals once per frame. The volatile timestamps field in
        // particular is read only once, so one frame never mixes two timestamp sets.
        final ChartSettings settings = this.settings;
        final PaintCanvasDrawer canvasDrawer = this.canvasDrawer;
        final ChartRange indicators = this.indicators;
        final PrecisionLabelFormat labelStyle = this.priceLabelStyle;
        final Legend legendState = this.flingState;
        final ChartConfig crossHairState = this.crossHairState;
        final VolumeAxis chartLabelStyle = this.volumeLabelStyle;
        final AxisLayout touchState = this.touchState;
        final ChartData chartData = this.chartData;
        final ChartStyle chartColors = this.chartColors;
        final ChartViewport viewport = this.viewport;
        final ChartTimestamps chartTimestamps = this.timestamps;
        final Painter layers = this.layers;
        final boolean showVolume = this.showVolume;
        final boolean showIndicators = this.showIndicators;

        if (chartData == null) {
            return;
        }

        // The finally block resets the drawer on every exit path, including the early returns for
        // a small height or a failed index check.
        try {
            // get dimens, clear background
            final int width = getWidth();
            final int height = getHeight();

            canvasDrawer.setCanvas(canvas, width, height);
            canvasDrawer.setTextSize(axisTextSize);

            final int size = chartData.getPointCount();

            // fill layout canvas with empty color
            canvasDrawer.setColor(chartColors.getBackgroundColor());
            // The background is filled before the size guard, so a view that is too small or has
            // no points still shows a clean area.
            canvasDrawer.strokeRect(0, 0, canvasDrawer.getWidth(), canvasDrawer.getHeight());

            // guard chart area availability
            if (height < 20 || size == 0) {
                return;
            }

            // The effective width leaves out the price axis column; the spacing is resolved by the
            // presenter without padding correction.
            final int effectiveWidth = getEffectiveWidth();
            final int defaultSpacing = computeOffset(settings.getBarOffset(), effectiveWidth, false);

            // if width changed, reset scroll offset
            int offset;
            // A width change throws away the stored offset, because pixel bounds depend on the
            // width.
            if (width != lastWidth) {
                offset = Integer.MIN_VALUE;
            } else {
                offset = scrollOffset;
            }

            // At most getScaleLimit bars are shown when the offset is recomputed.
            int lastIndex = Math.min(settings.getScaleLimit(), size);

            if (offset == Integer.MIN_VALUE) {

                // When isCrossHairAllowed holds, the view jumps to the right end. Otherwise it
                // opens so the last lastIndex bars fill the width: a limit of 60, spacing 10 and
                // width 500 give an offset of 100.
                if (isCrossHairAllowed(settings)) {
                    offset = maxScrollOffset(scrolling);
                } else {
                    final int optimal = Math.max(lastIndex * defaultSpacing - effectiveWidth, 0);
                    offset = clampOffset(optimal, scrolling);
                    lastIndex = clampIndex(size, effectiveWidth, defaultSpacing, offset);
                }

                scrollOffset = offset;
            } else {

                // The last index is always derived from the existing offset; it is used only when
                // the offset is not forced below.
                final int bounds = clampIndex(size, effectiveWidth, defaultSpacing, offset);

                if (isCrossHairAllowed(settings)) {
                    // shift by the items added since the last frame
                    final int forceOffset = offset + (size - lastSize) * defaultSpacing;
                    offset = clampOffset(Math.max(forceOffset, 0), scrolling);
                    scrollOffset = offset;
                } else {
                    lastIndex = bounds;
                }
            }

            // A negative offset during overscroll gives a negative quotient, which is raised to 0
            // so indexing starts at the first point.
            final int firstIndex = Math.max(0, offset / defaultSpacing);

            // If the index range is inconsistent, the frame is logged and skipped, so the range
            // and painter calls never see bad indices.
            if (firstIndex < 0 || lastIndex < firstIndex || lastIndex > size) {
                Log.i("DXM-UI", "CHART CONTEXT CONSTRAINT VIOLATED: size = " + size +
                        ", firstIndex = " + firstIndex + ", lastIndex = " + lastIndex);
                return;
            }

            // A change in the automatic range or a new view height marks the layout dirty, which
            // feeds the stack rebuild decision.
            boolean dirty = indicators.updateAutoRange(settings.isLogScale());
            if (lastHeight != height) {
                dirty = true;
            }

            // The indicator flag switches the main chart series drawing and the panels below on or
            // off, and it is the value remembered in lastShowVolume.
            final boolean secondaryVisible = settings.getShowIndicators();
            indicators.setIncludeSecondary(secondaryVisible);
            indicators.update(firstIndex, lastIndex);

            // One label row is 1.5 times the digit height; text 12 px high gives 18.
            final int labelHeight = canvasDrawer.getTextHeight("0") * 3 / 2;
            topPadding = labelHeight;

            final ChartSeries volumeRange = indicators.getYRange();
            final boolean volumeEnabled = volumeRange != null && volumeRange.isValid();

            final int volumeGap = canvasDrawer.getTextHeight("0") * 3 / 2;
            // Starts from the full height minus one gap row, and the panels then take their shares
            // of it.
            int charBudget = height - volumeGap;

            // stacks are rebuilt when the layout or the data range changed
            final boolean optionsChanged = secondaryVisible != lastShowVolume | dirty | !stackRenderer.isDirty();

            // calculate indicator layout
            final int indicatorHeight;
            final int indicatorCount = indicators.getBandCount();
            if (secondaryVisible && indicatorCount > 0) {
                // The stack rebuild flag combines its parts with the non-short-circuit |, so every
                // part is evaluated. Indicators take half the budget when there are more than two,
                // otherwise 2/5. A budget of 600 with 2 bands gives 240, so each panel is 240/2 −
                // 18 = 102 and 360 is left.
                final int indicatorsBudget = (indicatorCount > 2) ? charBudget / 2 : charBudget * 2 / 5;
                charBudget -= indicatorsBudget;
                indicatorHeight = indicatorsBudget / indicatorCount - labelHeight;
            } else {
                indicatorHeight = 0;
            }

            // Volume takes a quarter of what is left: 360 gives 90. The price chart then gets 360
            // − 90 − (18 + 27) = 225 px.
            final int volumeHeight = volumeEnabled ? charBudget / 4 : 0;
            final int chartHeight = charBudget - volumeHeight - (labelHeight + labelHeight * 3 / 2);

            bottomPadding = chartHeight;

            // The strip to the right of the plot is where the price labels are drawn.
            final int axisWidth = width - effectiveWidth;
            final int threshold = canvasDrawer.getTextHeight("0.00") * 2;
            final AxisRange priceRange = indicators.getXRange();

            // Grid divisions are spaced by at least 1.2 times the threshold, which is twice the
            // height of "0.00".
            final double rangePadding = threshold * 1.2;
            priceRange.setDivisions(chartHeight, rangePadding);
            if (volumeRange != null) {
                volumeRange.setDivisions(volumeHeight, rangePadding);
            }

            // price labels
            labelStyle.setCanvas(canvasDrawer);
            labelStyle.setEnabled(false);
            labelStyle.setPrecision(chartHeight);
            labelStyle.setTickCount(effectiveWidth);
            labelStyle.setStyle(chartColors);
            labelStyle.setRange(indicators.getXRange());
            labelStyle.setData(chartData);
            labelStyle.setLabelStep(labelHeight);
            labelStyle.setGridStep(labelHeight);
            labelStyle.setSubdivisions(axisWidth);
            labelStyle.setHidden(false);
            labelStyle.setMargin(defaultSpacing);

            final int digitHeight = labelStyle.getCanvas().getTextHeight("0123456789");

            final int padding = ViewUtils.dpToPxInt(getContext(), 4.0F);
            final int timescaleHeight = labelHeight + chartHeight + labelHeight;
            ChartPainter.drawHorizontalGrid(labelStyle);
            // Paired with the restore after the panel loop; no return lies between them.
            canvas.save();
            final int axisHeight = (int) (digitHeight * 1.65);
            // lineTo calls on the drawer come in opposite pairs: -offset before drawing in
            // scrolled data coordinates and +offset after, so the net shift is zero. The vertical
            // moves add up the same way.
            canvasDrawer.lineTo(-offset, 0);
            final int volumeBottom = timescaleHeight + volumeHeight;

            // prepare timescale markers
            final Vector segments;
            // Without timestamps, which are not built until the chart thread answers, neither tick
            // marks nor labels are drawn.
            if (chartTimestamps == null) {
                segments = null;
            } else {
                if (labelWidth == 0) {
                    labelWidth = (int) (canvasDrawer.getTextWidth("09/09") * 1.2);
                }

                // The range is widened by 2 points on each side, so labels of partly visible bars
                // at the edges are still chosen.
                segments = chartTimestamps.selectLabels(firstIndex - 2, lastIndex + 2, chartData.getAxisLabels().getDuration(),
                        defaultSpacing, labelWidth);
                if (showVolume) {
                    ChartTimestamps.drawTickMarks(segments, canvasDrawer, chartColors.getGridColor(), labelHeight, volumeBottom);
                }
            }

            layers.paint(settings, canvasDrawer, indicators, viewport, defaultSpacing, labelHeight, chartHeight, labelHeight);

            // draw series of the main chart
            final List<Series> matrix = new ArrayList<>();
            // Every visible series goes into the legend list, but it is drawn in the main area
            // only while indicators are shown.
            for (int index = 0; index < chartData.getSeriesCount(); index++) {
                final Series series = chartData.getSeries(index);
                if (series.isVisible()) {
                    if (secondaryVisible) {
                        ChartPainter.drawSeriesShifted(indicators, canvasDrawer, 0, labelHeight,
                                series, indicators.getXRange(), chartHeight, size, chartColors, defaultSpacing);
                    }
                    matrix.add(series);
                }
            }

            canvasDrawer.lineTo(offset, 0);

            // render legend header
            final ChartSeriesSet legendDrawer = new ChartSeriesSet();
            if (settings.getShowLegend()) {
                legendDrawer.setSeries(matrix.toArray(new Series[matrix.size()]));
                legendDrawer.setCanvas(canvasDrawer);
                legendDrawer.setWidth(effectiveWidth);
                legendDrawer.setStyle(chartColors);
                ChartPainter.drawLegend(legendDrawer);
            }

            // draw stacks
            if (settings.isInvertAxis()) {
                canvasDrawer.setTextSize(textSize);

                if (optionsChanged || visibleStacks == emptyStacks) {
                    visibleStacks = stackRenderer.buildStacks(
                            indicators,
                            labelStyle,
                            getApp().getRootModule().createStackLayout(threshold + 1, chartColors)
                    );
                }

                if (renderer.isVisible()) {
                    canvasDrawer.lineTo(-offset, 0);
                }

                // stack lines are drawn with a fixed stroke width
                final float lineWidth = canvasDrawer.getStrokeWidth();
                // The previous stroke width is restored right after the column, so the later
                // drawing keeps its own width.
                canvasDrawer.setStrokeWidth(ViewUtils.dpToPx(getContext(), 1.5f));
                renderer.renderColumn(labelStyle, visibleStacks, chartStyle);
                canvasDrawer.setStrokeWidth(lineWidth);

                if (renderer.isVisible()) {
                    canvasDrawer.lineTo(offset, 0);
                }

                canvasDrawer.setTextSize(axisTextSize);
            } else {
                // Without this axis mode the stacks are cleared, so taps cannot hit stale stacks.
                resetAction();
            }

            canvasDrawer.lineTo(0, timescaleHeight);

            // draw volume graph
            if (volumeEnabled) {
                chartLabelStyle.setCanvas(canvasDrawer);
                chartLabelStyle.setEnabled(false);
                chartLabelStyle.setTickCount(effectiveWidth);
                chartLabelStyle.setStyle(chartColors);
                chartLabelStyle.setData(chartData);
                chartLabelStyle.setPrecision(volumeHeight);
                chartLabelStyle.setRange(indicators.getYRange());
                chartLabelStyle.setMargin(0);
                chartLabelStyle.setGridStep(0);
                chartLabelStyle.setSubdivisions(axisWidth);

                canvasDrawer.setGradientHeight(volumeHeight);
                ChartPainter.drawHorizontalGrid(chartLabelStyle);
                canvasDrawer.lineTo(-offset, 0);
                ChartPainter.drawVerticalGrid(indicators, canvasDrawer, chartColors, defaultSpacing, volumeHeight);
                canvasDrawer.lineTo(offset, 0);
                canvasDrawer.lineTo(0, volumeHeight);
            }

            // draw timestamp labels
            canvasDrawer.lineTo(-offset, 0);
            if (segments != null) {
                ChartTimestamps.drawLabelTexts(segments, canvasDrawer, chartColors.getTimestampColor());
            }
            canvasDrawer.lineTo(offset, 0);
            // Returns to the top: timescaleHeight plus volumeHeight equals volumeBottom, and
            // volumeHeight is 0 when volume is off.
            canvasDrawer.lineTo(0, -volumeBottom);

            // draw axis area background
            canvasDrawer.setColor(chartColors.getBorderColor());
            // Paints the axis strip from the effective width to the right edge, down through both
            // gap rows below the volume area.
            canvasDrawer.strokeRect(effectiveWidth, 0, width, volumeBottom + volumeGap + volumeGap);
            canvasDrawer.lineTo(0, 0);

            ChartPainter.drawYAxisLabels(labelStyle);

            // draw current price axis label
            if (showIndicators && !Double.isNaN(chartData.getBaseValue()) && ChartState.CROSS_HAIR != mode) {
                // The reference line is shown only when indicators are enabled, the base value is
                // known and the cross-hair is off, because the cross-hair draws its own labels.
                labelStyle.setLabelStep(labelHeight);
                labelStyle.setMargin(defaultSpacing);
                labelStyle.setPrecision(chartHeight);
                labelStyle.setTickCount(effectiveWidth);
                labelStyle.setLabelStep(labelHeight);
                touchState.setFormatter(labelStyle);
                touchState.setPosition(axisHeight);
                touchState.setSize(padding);
                ChartPainter.drawReferenceLine(indicators, canvasDrawer, chartColors, touchState);
            }

            // finish volume
            canvasDrawer.lineTo(0, timescaleHeight);
            if (volumeEnabled) {
                ChartPainter.drawYAxisLabels(chartLabelStyle);
                canvasDrawer.lineTo(0, volumeHeight);
            }

            // Moves below the gap row, where the first indicator panel starts.
            canvasDrawer.lineTo(0, volumeGap);

            // draw series that have their own panels below the chart
            int offsetting = 0;
            int axisIndex = 0;
            while (secondaryVisible && axisIndex < chartData.getSeriesCount() && indicatorHeight > 0) {
                final Series series = chartData.getSeries(axisIndex);
                // Series that are not visible in the main chart are the ones drawn in their own
                // panels here.
                if (!series.isVisible()) {
                    labelStyle.setGridStep(labelHeight);
                    labelStyle.setCanvas(canvasDrawer);
                    labelStyle.setEnabled(false);
                    labelStyle.setPrecision(indicatorHeight);

                    final AxisRange axisRange = indicators.getBand(offsetting++);
                    axisRange.setDivisions(indicatorHeight, threshold * 0.8);

                    labelStyle.setRange(axisRange);
                    labelStyle.setLabelStep(0);
                    labelStyle.setHidden(true);

                    final int halfLabel = labelHeight / 2;
                    canvasDrawer.lineTo(0, halfLabel);
                    // A 2 px separator is drawn above each panel except when the series is at
                    // index 0.
                    if (axisIndex > 0) {

                        // draw separator above the panel
                        final float axisStroke = canvasDrawer.getStrokeWidth();
                        canvasDrawer.setStrokeWidth(2.0F);
                        canvasDrawer.setColor(ResourceUtils.getColor(getContext(), AppResources.color.indicator_separator));
                        canvasDrawer.fillRect(0, 0, width, 0);
                        canvasDrawer.setStrokeWidth(axisStroke);
                    }

                    // The two moves add up to one full label row even when labelHeight is odd: 19
                    // splits into 9 and 10.
                    canvasDrawer.lineTo(0, labelHeight - halfLabel);
                    ChartPainter.drawHorizontalGrid(labelStyle);

                    canvasDrawer.lineTo(-offset, 0);
                    ChartPainter.drawSeriesShifted(indicators, canvasDrawer, 0, 0, series, axisRange, indicatorHeight, size,
                            chartColors, defaultSpacing);
                    canvasDrawer.lineTo(offset, 0);
                    canvasDrawer.lineTo(0, 0);

                    ChartPainter.drawYAxisLabels(labelStyle);

                    canvasDrawer.lineTo(0, 0);
                    // The legend is drawn half a row higher and the position is moved back
                    // afterwards, so the panel drawing below is not offset.
                    if (settings.getShowLegend()) {
                        canvasDrawer.lineTo(0, -halfLabel);
                        legendDrawer.setSeries(new Series[]{series});
                        ChartPainter.drawLegend(legendDrawer);
                        canvasDrawer.lineTo(0, halfLabel);
                    }

                    canvasDrawer.lineTo(0, indicatorHeight);
                }

                axisIndex++;
            }

            // Stored only after a full frame, so the next frame compares against dimensions that
            // were actually drawn.
            lastWidth = width;
            lastHeight = height;
            lastShowVolume = secondaryVisible;
            lastSize = size;

            canvas.restore();

            // Undoes the panel settings, such as the hidden flag and the zero label step, before
            // the overlays read the style.
            labelStyle.setLabelStep(labelHeight);
            labelStyle.setMargin(defaultSpacing);
            labelStyle.setPrecision(chartHeight);
            labelStyle.setTickCount(effectiveWidth);
            labelStyle.setHidden(false);

            // draw legend overlay
            legendState.setGap(padding);
            legendState.setChart(labelStyle);
            legendState.setRowIndex(settings.getCandleWidth());
            legendState.setColumnIndex(offset);
            legendState.setBarWidth(axisHeight);
            legendState.setTags(zoomButtons);
            ChartPainter.drawDataLabels(indicators, canvasDrawer, chartColors, legendState);

            // draw cross hair
            if (ChartState.CROSS_HAIR == mode && crossHairState.getOffsetX() != 0d && crossHairState.getOffsetY() != 0d) {
                // The cross-hair is drawn only while a touch point is set, meaning x and y are
                // both nonzero; lifting the finger clears it.
                crossHairState.setTimestamps(chartTimestamps);
                crossHairState.setViewMode(offset);
                crossHairState.setDepth(axisHeight);
                crossHairState.setRowCount(ViewUtils.dpToPxInt(getContext(), 25.0F));
                crossHairState.setWidth(padding);
                crossHairState.setSecondaryChart(chartLabelStyle);
                crossHairState.setPrimaryChart(labelStyle);
                crossHairState.setColumnCount(ViewUtils.dpToPxInt(getContext(), 8.0F));
                crossHairState.setSpacing(labelHeight);
                crossHairState.setSegments(toolbarButtons);

                ChartPainter.drawHoverLine(indicators, canvasDrawer, chartColors, crossHairState);
            }
        } finally {
            // Runs on every exit so the drawer never keeps this frame's canvas state.
            canvasDrawer.reset();
        }
    }

    private boolean isCrossHairAllowed(ChartSettings settings) {
        // Returns false in cross-hair mode; otherwise the result is whatever the settings report
        // for isProfileDirty.
        if (mode == ChartState.CROSS_HAIR) {
            return false;
        }
        return settings.isProfileDirty();
    }

    private int clampIndex(int size, int effectiveWidth, int defaultSpacing, int offset) {
        if (defaultSpacing == 0) {
            return size;
        }

        // Index just past the last visible bar: 100 points, width 500, spacing 10 and offset 300
        // give min(100, 800/10 + 1) = 81. A spacing of 0 returns every point instead of dividing.
        return Math.min(size, (offset + effectiveWidth) / defaultSpacing + 1);
    }

    private int computeOffset(int desiredSpacing, int effectiveWidth, boolean paddingCorrection) {
        // Bars are fitted into the width less its zoomFactor share: 500 × (1 − 0.1) = 450.
        return chartModel.resolveCount(desiredSpacing, chartColors, (int) (effectiveWidth * (1.0 - zoomFactor)), paddingCorrection);
    }

    private void resetAction() {
        visibleStacks = emptyStacks;
    }

    /**
     * The width is measured again while the cache is 0 or the base value is NaN. The wider of the
     * formatted floored base price and "00000K" is taken, plus a third: 60 px gives 80, so a 720
     * px view yields 640.
     */
    private int getEffectiveWidth() {
        double closePriceNumber = chartData.getBaseValue();
        if (effectiveWidthCache == 0 || Double.isNaN(closePriceNumber)) {
            int precision = chartData.getFractionDigits();
            final String line = DecimalValue.format(DecimalValue.fromDoubleWithPrecision(Math.floor(closePriceNumber), precision, precision));
            int labelWidth = canvasDrawer.getTextWidth(line);
            int axisWidth = canvasDrawer.getTextWidth("00000K");
            labelWidth = Math.max(labelWidth, axisWidth);

            // axis width plus a third of it as slack
            effectiveWidthCache = labelWidth;
            effectiveWidthCache += labelWidth / 3;
        }

        return getWidth() - effectiveWidthCache;
    }

    private int minScrollOffset(boolean dragging) {
        // The left edge is 0 at rest; a drag may overscroll left by 2/5 of the width, for example
        // −256 for 640.
        return dragging ? -(zoomSlack(getEffectiveWidth())) : 0;
    }

    private int maxScrollOffset(boolean dragging) {
        final int effectiveWidth = getEffectiveWidth();

        // With 100 points at spacing 10 and width 640 the margin is 360. Dragging gives min(360 +
        // 256, 990) = 616; at rest with zoomFactor 0.1 it gives 360 + 64 = 424.
        int margin = chartData.getPointCount() * settings.getBarOffset() - effectiveWidth;
        if (dragging) {
            return Math.min(Math.max(margin, 0) + zoomSlack(effectiveWidth), (chartData.getPointCount() - 1) * settings.getBarOffset());
        }
        return Math.max(margin + (int) (effectiveWidth * zoomFactor), 0);
    }

    private int zoomSlack(int effectiveWidth) {
        return effectiveWidth * 2 / 5;
    }

    // -- SCROLLER CALLBACKS

    @Override
    public void onScrollDelta(int offset) {
        // Deltas delivered here are always clamped with the non-dragging bounds.
        scrollBy(offset, false);
    }

    @Override
    public void onFlingEnd() {
        performAction(ChartAction.STOP_FLING);
    }

    @Override
    public void onFlingDelta(int offset) {
        // Uses the scrolling flag, which onFling clears before starting, so the deltas normally
        // get the non-dragging bounds.
        scrollBy(offset, scrolling);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Android calls this only when the touch listener does not consume the event. In
        // cross-hair mode, moves update the point and lifting or cancelling clears it.
        if (ChartState.CROSS_HAIR == mode) {
            // capture everything
            if (event.getAction() == MotionEvent.ACTION_MOVE && event.getX() >= 0 && event.getY() >= 0) {
                crossHairState.setOffsetY(event.getY());
                crossHairState.setOffsetX(event.getX());
                invalidate();
            }
            if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
                crossHairState.setOffsetY(0d);
                crossHairState.setOffsetX(0d);
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onScrollEnd() {
        // Ends drag mode, so later clamps use the bounds at rest.
        scrolling = false;
    }

    public void refreshTimestamps() {

        if (chartHandler != null) {
            // Drops a pending message for this same view, so only the latest timestamp set is
            // processed.
            chartHandler.removeMessages(1, this);
            final Message message = chartHandler.obtainMessage(1, this);
            final Bundle data = new Bundle();

            // collect timestamps for the chart thread
            final int size = chartData.getPointCount();
            // Timestamps are copied into an array on the caller's thread, so the chart thread
            // works only on the bundle.
            final int[] segments = new int[size];
            for (int i = 0; i < size; i++) {
                segments[i] = chartData.getTimestampAt(i);
            }

            indicators.computeExtremes();

            data.putIntArray(".chart_timestamps", segments);
            message.setData(data);
            message.sendToTarget();
        }

        // Runs even without the handler, so the axis width is measured again and a repaint
        // follows.
        invalidateCache();
    }

    public void resetView() {
        performAction(ChartAction.STOP_FLING);
        scrolling = false;
        // Together with lastWidth = 0 this sends the next onDraw into the path that recomputes the
        // offset.
        scrollOffset = Integer.MIN_VALUE;
        lastWidth = 0;
        resetAction();
        invalidateCache();
    }

    public void invalidateCache() {
        effectiveWidthCache = 0;
        invalidate();
    }

    // -- GESTURE HANDLERS

    private class ChartGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Accepts stacks whose item count is not exactly one; these are the stacks a tap can
         * select.
         */
        private final BundleUtils.Filter<ChartStack> multiStackFilter = new BundleUtils.Filter<ChartStack>() {
            @Override
            public boolean accept(ChartStack element) {
                return element.getItems().size() != 1;
            }
        };

        @Override
        public boolean onDown(MotionEvent e) {
            // A touch down stops any fling and returns true, so the detector keeps reporting the
            // rest of the gesture.
            performAction(ChartAction.STOP_FLING);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent start, MotionEvent finish, float velocityX, float velocityY) {

            // starting from current offset, see how far can we fling
            int currentOffset = scrollOffset;

            // No fling starts from an overscrolled position; spring-back handles that case.
            final boolean flingDisallowed = currentOffset > maxScrollOffset(false) || currentOffset < minScrollOffset(false);
            if (flingDisallowed) {
                return false;
            }

            scrolling = false;

            // A finger path that moves more than 100 px vertically is not a chart fling; a
            // horizontal fling needs more than 80 px of travel and more than 200 px/s.
            if (Math.abs(start.getY() - finish.getY()) > 100) {
                return false;
            }

            boolean isHorizontalFling = Math.abs(finish.getX() - start.getX()) > 80 && Math.abs(velocityX) > 200;

            if (isHorizontalFling && performAction(ChartAction.FLING)) {
                flingScroller.start(GedikChartView.this,
                        getContext(), currentOffset, maxScrollOffset(false), velocityX);
                return true;
            }

            return false;
        }

        @Override
        public boolean onScroll(MotionEvent start, MotionEvent finish, float distanceX, float distanceY) {

            // For mostly vertical movement the parent may intercept the touch, for example to
            // scroll the page, except in cross-hair mode.
            if (Math.abs(distanceY) > 100 || (Math.abs(distanceY) - Math.abs(distanceX) > 10)) {
                if (getParent() != null && mode != ChartState.CROSS_HAIR) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            } else if (performAction(ChartAction.SCROLL)) {

                int currentOffset = scrollOffset;
                final boolean scrollDisallowed = currentOffset > maxScrollOffset(false) ||
                        currentOffset < minScrollOffset(false);

                // scroll slower while outside of the regular bounds
                final float resistance = scrollDisallowed ? 3.0f : 1.0f;
                final float move = distanceX / resistance;

                // Sets scrolling and passes it as the dragging flag, so the wider overscroll
                // bounds apply.
                scrollBy((int) move, scrolling = true);

                return true;
            }

            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {

            resetView();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap with a stack selected clears that selection; otherwise it tries to select a
            // stack at the tap point.
            return findSelectedStack() != null ? unselectStack() : selectStack(e);
        }

        private boolean selectStack(MotionEvent e) {
            boolean selected = false;
            // Only stacks accepted by multiStackFilter are checked, at their midpoints.
            final ChartStack stack = (ChartStack) findStackAt(e, multiStackFilter, visibleStacks, stackMidpoint);
            if (stack != null) {
                selected = true;
                stack.setSelected(true);
                performAction(ChartAction.TAP_ON_STACK);
            } else {
                performAction(ChartAction.TAP_ON_CHART);
            }
            return selected;
        }

        private boolean unselectStack() {
            // Called only after findSelectedStack returned a stack, so the result is not null
            // here.
            findSelectedStack().setSelected(false);
            performAction(ChartAction.TAP_ON_CHART);
            return true;
        }

    }

    /**
     * Each scroll step clears the stacks and repaints.
     */
    private void scrollBy(int offset, boolean dragging) {
        clampScroll(scrollOffset + offset, dragging);
        resetAction();
        invalidate();
    }

    // -- GENERIC COMPARATORS

    private interface Positioner<T> {
        /**
         * Maps an element to the y coordinate used for hit testing.
         */
        int positionOf(T t);
    }

    private static final BundleUtils.Filter<ChartStack> singleStackFilter = new BundleUtils.Filter<ChartStack>() {
        @Override
        public boolean accept(ChartStack stack) {
            return stack.getItems().size() == 1;
        }
    };

    private static final BundleUtils.Filter<ChartItemGroup> allItemsFilter = new BundleUtils.Filter<ChartItemGroup>() {
        @Override
        public boolean accept(ChartItemGroup group) {
            return true;
        }
    };

    private static final Positioner<ChartStack> stackMidpoint = new Positioner<ChartStack>() {
        @Override
        public int positionOf(ChartStack stack) {
            // Integer midpoint of the stack's start and end, rounded toward zero.
            return (stack.getStart() + stack.getEnd()) / 2;
        }
    };

    private static final Positioner<ChartItemGroup> itemOffset = new Positioner<ChartItemGroup>() {
        @Override
        public int positionOf(ChartItemGroup group) {
            return (group.getOffset());
        }
    };

    /**
     * Shared sentinel: visibleStacks pointing at this instance means the stacks must be rebuilt.
     */
    private static final ArrayFilterList emptyStacks = new ArrayFilterList(0);

    /**
     * Hit test near the right edge of the plot. With width 640, a tap width of 300 and a radius of
     * 72, x must fall between 268 and 712, and the element's y, shifted by topPadding, must lie
     * within the radius.
     */
    private <T> T findStackAt(MotionEvent e, BundleUtils.Filter<T> filters, List<T> items, Positioner<T> positioner) {

        T closestItem = null;
        final float closestDistance = Float.MAX_VALUE;
        final int width = getEffectiveWidth();
        final float x = e.getX();
        final float y = e.getY();

        for (T element : items) {

            if (!filters.accept(element)) {
                continue;
            }

            int offset = positioner.positionOf(element);
            final float translateY = topPadding + offset - y;
            float distance = Math.abs(translateY);

            if (width - stackTapWidth - stackTapRadius < x && x < width + stackTapRadius) {
                if (distance < stackTapRadius) {
                    // closestDistance stays at Float.MAX_VALUE, so every element within the radius
                    // passes and the last one in list order is returned.
                    if (distance < closestDistance) {
                        closestItem = element;
                    }
                }
            }
        }

        return closestItem;
    }

    private ChartStack findSelectedStack() {
        // Returns the first selected stack, or null when none is selected.
        for (ChartStack stack : (Iterable<ChartStack>) visibleStacks) {
            if (stack.isSelected()) {
                return stack;
            }
        }
        return null;
    }
}
