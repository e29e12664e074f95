/*
 * Draws the newest 28 or fewer points of the stored ChartData onto a ChartCanvas each time
 * onCanvasChanged runs, using the ChartStyle and ChartRange that earlier listener callbacks saved.
 * With no points it writes a centred title or subtitle message and stops. Otherwise it widens the
 * vertical range to take in the ValueRange reference value and splits the height into a main panel
 * and an optional lower panel. It then draws the bars, marks the last value with a circle and
 * draws the reference value as a rectangle ending in a circle.
 */
package unnamed;

/**
 * Renders the candle chart.
 * It uses inner {@link ChartViewport} to draw it
 */
public class CandleChartRenderer implements ChartListener {

    /**
     * Size of the visible window: only the newest 28 points are laid out, and each gets one
     * twenty-eighth of the width once 28 or more exist.
     */
    private final static int _ShownCandleCount = 28;

    /**
     * Set by onModelChanged; onCanvasChanged dereferences it, so a model must be supplied before
     * the first draw.
     */
    private ChartData data;

    private ChartStyle style;

    private String titleText;
    private String subtitleText;

    /**
     * Rebuilt from the model on every onModelChanged and narrowed to the visible window on each
     * draw.
     */
    private ChartRange scaleMapper;

    /**
     * The two message flags exclude each other only when switched on: setEnabled(true) clears the
     * subtitle flag and setAnimated(true) clears the title flag; both can be false, and then an
     * empty chart shows no message.
     */
    private boolean showTitle = true;
    private boolean showSubtitle = false;
    private final ChartViewport primaryPath = new ChartViewport();

    private final AxisPair secondaryPaths = new AxisPair(
        new ChartViewport(), new ChartViewport());

    /**
     * Switched by setVisible; the lower panel and its vertical grid are drawn only while this is
     * true and the y range from ChartRange is non-null and valid.
     */
    private boolean showHighlight = true;
    private double spacing = 1.0;
    private boolean showSecondary = false;

    /**
     * Supplies the reference value that widens the vertical range and places the limit marks; the
     * no-argument constructor uses a PreviousValueProvider.
     */
    private ValueRange valueSource;

    public CandleChartRenderer(ValueRange valueProvider) {
        valueSource = valueProvider;
    }

    public CandleChartRenderer() {
        this(new PreviousValueProvider());
    }

    @Override
    public void setVisible(boolean visible) {
        showHighlight = visible;
    }

    @Override
    public void onModelChanged(ChartData model) {
        data = model;
        // A new ChartRange for each model, so no window or range from the previous model carries
        // over.
        scaleMapper = new ChartRange(model);
    }

    @Override
    public void onStyleChanged(ChartStyle newStyle) {
        style = newStyle;
    }

    @Override
    public void onTitleChanged(String label) {
        titleText = label;
    }

    @Override
    public void onLabelChanged(String label) {
        subtitleText = label;
    }

    @Override
    public void setEnabled(boolean enabled) {
        showTitle = enabled;
        if (enabled) {
            showSubtitle = false;
        }
    }

    @Override
    public void setAnimated(boolean animated) {
        showSubtitle = animated;
        if (animated) {
            showTitle = false;
        }
    }

    @Override
    public void onCanvasChanged(ChartCanvas canvas) {
        final int pointCount = data.getPointCount();
        // Number of cells the width is split into: 10 points give 10 cells, 100 points give 28.
        final int labelCount = Math.min(_ShownCandleCount, pointCount);

        //draw background frame
        canvas.setColor(style.getFrameColor());
        canvas.strokeRect(0, 0, canvas.getWidth(), canvas.getHeight());

        final int margin = style.getMargin();
        // The vertical margin is twice the style margin and is taken off both top and bottom, so a
        // 400 pixel canvas with margin 5 leaves a height of 380.
        final int verticalMargin = margin * 2;

        final int height = canvas.getHeight() - verticalMargin * 2;
        final int width = canvas.getWidth();

        // This check must stay before the divisions by labelCount below: with no points labelCount
        // is 0 and dividing would throw ArithmeticException.
        if (pointCount == 0) {
            if (showTitle) {
                canvas.setColor(style.getMessageColor());
                CanvasUtil.drawCentered(canvas, titleText);
            } else if (showSubtitle) {
                canvas.setColor(style.getMessageColor());
                CanvasUtil.drawCentered(canvas, subtitleText);
            }
            return;
        }

        // Index of the first visible point; 100 points give 72, so the window covers indices 72 to
        // 99.
        final int first = Math.max(0, pointCount - _ShownCandleCount);
        scaleMapper.update(first, pointCount);

        AxisRange xrange = scaleMapper.getXRange();
        if (xrange.isValid() && valueSource != null) {
            // extend the range so that it includes the reference value
            double minValue = valueSource.getMinValue();
            // Only one end moves: a reference above the range raises the max, one below lowers the
            // min; a NaN reference fails both tests and leaves the range unchanged.
            if (xrange.getMax() < minValue) {
                xrange.setRange(xrange.getMin(), minValue);
            } else if (xrange.getMin() > minValue){
                xrange.setRange(minValue, xrange.getMax());
            }
        }


        // allocated comes from CanvasUtil's width and places the grid and the last-value circle,
        // while cellSize below comes from the canvas width and spaces the bars and the limit
        // marks.
        final int allocated = CanvasUtil.getWidth(canvas) / labelCount;

        // Integer division drops the remainder: a 570 pixel width over 28 cells gives 20 pixels
        // each and leaves 10 pixels unused.
        final int cellSize = width / labelCount; // candlestick spacing


        // Truncated to int; a height of 380 with ratio 0.25 gives 95, leaving a main panel of 285
        // when the lower panel is shown.
        final int secondaryHeight = (int) (height *
                style.getSecondaryHeightRatio()); // secondary diagram height
        final ChartSeries range = scaleMapper.getYRange();
        final boolean hasSecondary = showHighlight
                && range != null && range.isValid();
        final int area_size = hasSecondary ?
                height - secondaryHeight : height; // main panel height


        // Offset that brings the first visible index to the left edge; the lineTo calls in this
        // method come in pairs with negated arguments (xoff and -xoff, area_size and -area_size),
        // and each pair must stay balanced for later drawing to line up.
        final int xoff = -(allocated * scaleMapper.getFirstIndex());
        canvas.lineTo(xoff, 0);

        if (hasSecondary) {
            canvas.lineTo(0, area_size);

            ChartPainter.drawVerticalGrid(scaleMapper, canvas, style,
                    allocated, secondaryHeight);

            canvas.lineTo(0, -area_size);
        }

        // Colours are copied from the current style on every draw, so a style change shows at the
        // next redraw.
        updatePaths();

        if (showSecondary) {
            ChartPainter.drawStackedBarSeries(scaleMapper, canvas, primaryPath,
                cellSize, verticalMargin, area_size, 1, secondaryPaths,
                valueSource.getStackMode());
        } else {
            ChartPainter.drawBarSeries(scaleMapper, canvas, primaryPath,
                cellSize, verticalMargin, area_size, 1);
        }

        // The layout array is read by position: gap, right candle width, left border.
        final int[] sizes = ChartPainter.computeBarLayout(cellSize);
        final int gap = sizes[0];
        final int rightCandleWidth = sizes[1];
        final int leftBorder = sizes[2];

        double lastValue = data.getMidValue(pointCount - 1);

        // A NaN last value skips the last-value circle.
        if (!Double.isNaN(lastValue)) {
            int lastPieceY = scaleMapper.getXRange().priceToPixel(lastValue,
                	area_size) + verticalMargin;
            CanvasUtil.drawCircle(canvas,
                allocated * scaleMapper.getLastIndex() - allocated / 2
                	+ leftBorder, lastPieceY, margin);
        }

        canvas.lineTo(-xoff, 0);

        if (valueSource != null) {
            double valueLimit = valueSource.getMinValue();

            if (!Double.isNaN(valueLimit)) {

                // The limit marks are positioned with cellSize, while the grid and last-value
                // circle above use allocated.
                int leftLabelOffset = cellSize * scaleMapper.getFirstIndex();
                canvas.lineTo(-leftLabelOffset, 0);

                int labelValueY = scaleMapper.getXRange().priceToPixel(
                    valueLimit, area_size) + verticalMargin;

                int rightValueX = cellSize * scaleMapper.getLastIndex()
                    - cellSize / 2 + leftBorder;

                // draw point with limit value
                canvas.lineTo(0, labelValueY);
                canvas.setColor(style.getLimitLineColor());

                // The style chooses an outlined or a filled rectangle; either runs from the right
                // edge of the first candle to rightValueX, where the circle is drawn.
                if (style.isLimitLineStroked()) {
                    canvas.drawRect(gap + rightCandleWidth, 0, rightValueX, 0);
                } else {
                    canvas.fillRect(gap + rightCandleWidth, 0, rightValueX, 0);
                }
                CanvasUtil.drawCircle(canvas, rightValueX, 0, margin);

                // Reverses the two calls above in the opposite order so both pairs balance.
                canvas.lineTo(0, -labelValueY);
                canvas.lineTo(leftLabelOffset, 0);
            }
        }
    }

    /**
     * Copies the primary, secondary and outline colours from the style into the main viewport, and
     * into the two AxisPair viewports only when showSecondary is set; it reads style, so
     * onStyleChanged must have run first.
     */
    private void updatePaths() {
        primaryPath.setPrimaryColor(style.getPrimaryColor());
        primaryPath.setSecondaryColor(style.getSecondaryColor());
        primaryPath.setOutlineColor(style.getOutlineColor());

        if (showSecondary) {
            secondaryPaths.getFirst().setPrimaryColor(style.getFirstPrimaryColor());
            secondaryPaths.getFirst().setSecondaryColor(
                    style.getFirstSecondaryColor());
            secondaryPaths.getFirst().setOutlineColor(
                    style.getFirstOutlineColor());

            secondaryPaths.getSecond().setPrimaryColor(style.getSecondPrimaryColor());
            secondaryPaths.getSecond().setSecondaryColor(
            		style.getSecondSecondaryColor());
            secondaryPaths.getSecond().setOutlineColor(
            		style.getSecondOutlineColor());
        }
    }

}
