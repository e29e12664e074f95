/*
 * Static drawing routines that render a chart onto a ChartCanvas: per-index series in several
 * styles, a wrapping legend, min/max value labels, a crosshair with tooltips, per-index
 * secondary-value bars, and horizontal grid lines with axis labels. Most routines share one
 * horizontal layout. computeBarLayout turns a group width into an offset and a half-width, and
 * sample i is centred at i * groupWidth + halfWidth + offset, advancing one group width per index.
 * Values become pixel rows through AxisRange.priceToPixel for a given pixel height, often plus a
 * label step. The only state shared between calls is maxLabelWidth, which the first tooltip draw
 * measures and later draws reuse.
 */
package unnamed;

public class ChartPainter {

    /**
     * Widest tooltip label text plus padding. -1 means not yet measured. drawTooltipLabels fills
     * it once and nothing in this class resets it, so later changes to segment labels or to the
     * canvas font do not reach it.
     */
    private static int maxLabelWidth = -1;

    /**
     * Wraps drawSeries between canvas.lineTo(offsetX, offsetY) and lineTo with both values
     * negated, so the two calls must stay paired. If drawSeries throws, the second call is
     * skipped. groupCount is the per-index pixel step that is also handed to computeBarLayout.
     */
    public static void drawSeriesShifted(ChartRange chartRange, ChartCanvas canvas,
                                         int offsetX, int offsetY, Series series,
                                         AxisRange axis, int height, int chartHeight,
                                         ChartStyle chartStyle, int groupCount) {
        canvas.lineTo(offsetX, offsetY);
        drawSeries(chartRange, series, axis, height, canvas, chartHeight, chartStyle, groupCount);
        canvas.lineTo(-offsetX, -offsetY);
    }

    /**
     * Draws every sub-series of a series over the visible index window. Each ChartSpan supplies
     * the style code (getStart), the palette slot (getEnd) and an index shift (getIndex). Style 3
     * draws signed bars from the zero row, and style 4 draws round markers. Any other style joins
     * consecutive samples with segments. When the style is 2 and the canvas is clipped, those
     * segments are gathered into a float array and handed to setDashPattern instead of being drawn
     * one at a time.
     */
    private static void drawSeries(ChartRange chartRange, Series series,
                                   AxisRange axis, int height,
                                   ChartCanvas canvas, int chartHeight,
                                   ChartStyle chartStyle, int groupCount) {
        final int lastIndex;
        int firstIndex = chartRange.getFirstIndex();
        lastIndex = chartRange.getLastIndex();
        // An empty window draws nothing, which also keeps the dash array below from having zero
        // index slots.
        if (firstIndex == lastIndex) return;
        // Element [0] is the group offset and element [1] is the half bar width, both derived from
        // the per-index step.
        int[] barOffsets = computeBarLayout(groupCount);
        int offset = barOffsets[0];
        int barWidth = barOffsets[1];
        for (int subIndex = 0; subIndex < series.getSubseriesCount(); subIndex++) {
            ChartSpan point = series.getPointAt(subIndex);
            int style = point.getStart();
            int accentColor = chartStyle.getPalette().getColor(point.getEnd());
            int shift = point.getIndex();
            // Global window indices are shifted into the sub-series' own indexing and clamped to
            // [0, chartHeight]. For example, firstIndex 10, lastIndex 50, shift 5 and chartHeight
            // 40 give localStart 5 and localEnd 40.
            int localStart = Math.max(0, firstIndex - shift);
            int localEnd = Math.min(chartHeight, lastIndex - shift);
            // Pixel row of value 0, used only as the baseline for style 3 bars.
            int zeroY = axis.priceToPixel(0.0, height);
            // When firstIndex is 0 there is no earlier sample, so index 0 seeds previous and
            // firstIndex is incremented. Otherwise the sample just before the window seeds it. The
            // increment persists across later iterations of the sub-series loop.
            double previous = firstIndex == 0 ? series.getValue(subIndex, firstIndex++) : series.getValue(subIndex, firstIndex - 1);
            int currentY;
            canvas.setColor(accentColor);
            boolean clipAware = canvas.isClipped();
            float[] dashes = null;
            // Four floats are reserved per index slot, one more slot than the window holds, and
            // the array is clamped at zero for an inverted window. A window of 5..40 gives 36
            // slots, which is 144 floats.
            if (style == 2 && clipAware) {
                dashes = new float[Math.max(0, localEnd - localStart + 1) * 4];
            }
            // Pixel centre of localStart. It moves one group width per index whether or not the
            // sample is NaN, so gaps keep their place on the x axis.
            int xPos = localStart * groupCount + barWidth + offset;
            for (int index = localStart; index < localEnd; index++) {
                double current = series.getValue(subIndex, index);
                if (!Double.isNaN(current)) {
                    currentY = axis.priceToPixel(current, height);
                    // The default branch covers every style other than 3 and 4, including style 2
                    // when the canvas is not clipped.
                    switch (style) {
                        default:
                            // A segment needs both endpoints. A NaN on either side leaves a gap,
                            // because previous is overwritten with the NaN as well.
                            if (!Double.isNaN(previous)) {
                                int prevY = axis.priceToPixel(previous, height);
                                if (style == 2 && clipAware) {
                                    // Subtraction binds tighter than the shift, so this is (index
                                    // - localStart) * 4. With localStart 5, index 7 writes slots 8
                                    // to 11 as x0, y0, x1, y1.
                                    int base = index - localStart << 2;
                                    dashes[base] = xPos - groupCount;
                                    dashes[base+1] = prevY;
                                    dashes[base+2] = xPos;
                                    dashes[base+3] = currentY;
                                } else {
                                    canvas.fillRect(xPos - groupCount, prevY, xPos, currentY);
                                }
                            }
                            break;
                        case 3:
                            int color;
                            // Zero and negative values both take the negative colour.
                            if (current > 0)
                                color = chartStyle.getPositiveColor();
                            else
                                color = chartStyle.getNegativeColor();
                            canvas.setColor(color);
                            canvas.fillRect(xPos, zeroY, xPos, currentY);
                            canvas.setColor(accentColor);
                            // Draws a short baseline tick at the zero row, spanning from the
                            // previous column to this one.
                            canvas.fillRect(xPos - groupCount, zeroY, xPos, zeroY);
                            break;
                        case 4:
                            int dotSize = chartStyle.getMarkerSize();
                            // Half the marker size centres the arc on the point. A size of 7 gives
                            // an offset of 3, so the box runs from x-3 to x+4.
                            int markerOffset = dotSize / 2;
                            canvas.setColor(accentColor);
                            canvas.strokeArc(xPos - markerOffset, currentY - markerOffset, xPos + dotSize - markerOffset, currentY + dotSize - markerOffset, dotSize - markerOffset);
                            break;
                    }
                }
                // previous takes the raw value, NaN included, so a missing sample breaks the
                // segment on both of its sides.
                previous = current;
                xPos += groupCount;
            }
            // The pattern is applied once per sub-series after its loop. Slots for skipped
            // segments stay at 0.
            if (clipAware && dashes != null)
                canvas.setDashPattern(dashes);
        }
    }

    /**
     * Style codes 0, 1 and 2 pick the neutral, rising or falling colour. The viewport's colour
     * becomes the canvas colour, and the matching colours of the pair's second and first viewports
     * go to moveTo. Any other code leaves the canvas unchanged. axisPair is read before the
     * switch, so it must be non-null whatever the style.
     */
    private static void applyPaintStyle(ChartCanvas canvas, int style,
                                        ChartViewport chartViewport,
                                        AxisPair axisPair) {
        ChartViewport first = axisPair.getFirst(), second = axisPair.getSecond();
        switch (style) {
            case 0:
                canvas.setColor(chartViewport.getNeutralColor());
                canvas.moveTo(second.getNeutralColor(), first.getNeutralColor());
                break;
            case 1:
                canvas.setColor(chartViewport.getRisingColor());
                canvas.moveTo(second.getRisingColor(), first.getRisingColor());
                break;
            case 2:
                canvas.setColor(chartViewport.getFallingColor());
                canvas.moveTo(second.getFallingColor(), first.getFallingColor());
                break;
        }
    }

    /**
     * Builds the series' heading entry as the name, followed by getType() parameter labels in
     * parentheses when there are any. Two parameters a and b give "name(a,b)", and zero parameters
     * give just the name.
     */
    private static NamedOrder buildSeriesLabel(Series series, ChartStyle style) {
        String label = series.getName();
        if (series.getType() > 0) label += "(";
        for (int i = 0; i < series.getType(); i++) {
            if (i > 0) label += ",";
            label += series.getLabelAt(i).getLabel();
        }
        if (series.getType() > 0) label += ")";
        int color;
        // A series with several sub-series ends its heading with ":" and uses the neutral label
        // colour, since its parts get their own entries. A single sub-series takes that
        // sub-series' palette colour.
        if (series.getSubseriesCount() > 1) {
            label += ":";
            color = style.getLabelColor();
        } else {
            ChartSpan p = series.getPointAt(0);
            color = style.getPalette().getColor(p.getEnd());
        }
        return new NamedOrder(label, color);
    }

    /**
     * Returns null when there are no sub-series. Otherwise it returns one coloured entry per
     * sub-series, followed by NamedOrder.EMPTY, which layoutLegendEntries turns into horizontal
     * spacing.
     */
    public static ArrayFilterList createLegendEntries(Series series, ChartStyle style) {
        ArrayFilterList elements = new ArrayFilterList(4);
        if (series.getSubseriesCount() == 0) return null;
        for (int subIndex = 0; subIndex < series.getSubseriesCount(); subIndex++) {
            ChartSpan p = series.getPointAt(subIndex);
            elements.add(new NamedOrder(p.getName(), style.getPalette().getColor(p.getEnd())));
        }
        elements.add(NamedOrder.EMPTY);
        return elements;
    }

    /**
     * Flattens all series into one list of headings and sub-entries, then lays it out from the
     * origin, wrapping at the set's width. createLegendEntries is called only for series with more
     * than one sub-series, so its null result never reaches addAll here.
     */
    public static void drawLegend(ChartSeriesSet set) {
        ArrayFilterList list = new ArrayFilterList();
        for (int k = 0; k < set.getSeries().length; k++) {
            Series series = set.getSeries()[k];
            list.add(buildSeriesLabel(series, set.getStyle()));
            if (series.getSubseriesCount() > 1) {
                list.addAll(list.size(), createLegendEntries(series, set.getStyle()));
            }
        }
        layoutLegendEntries(0, 0, set.getWidth(), set.getCanvas(), list);
    }

    /**
     * Lays entries out left to right and wraps to a new line when the next one would pass limit.
     * The gap after an EMPTY marker is the width of "_", the gap after each entry is the width of
     * ".", and the line pitch is 1.5 times the height of "0".
     */
    private static void layoutLegendEntries(int left, int top, int limit,
                                             ChartCanvas canvas, ArrayFilterList list) {
        int rowSpacing = canvas.getTextWidth("_");
        int columnSpacing = canvas.getTextWidth(".");
        double lineHeight = canvas.getTextHeight("0");
        int lineSpacing = (int) (lineHeight * 1.5);
        int xPos = left;
        int yPos = top;
        for (int i = 0; i < list.size(); i++) {
            NamedOrder e = (NamedOrder) list.get(i);
            // EMPTY markers only advance x and never cause a wrap.
            if (e.isEmpty()) {
                xPos += rowSpacing;
                continue;
            }
            // The first entry on a line is always drawn, even when it is wider than limit, so a
            // long entry cannot loop forever. With limit 100, x at 80 and an entry 30 wide, 80 +
            // 30 > 100 moves the entry to the next line.
            if (xPos != left && (xPos - left) + canvas.getTextWidth(e.name) > limit) {
                yPos += lineSpacing;
                xPos = left;
            }
            drawLegendEntry(xPos, yPos, canvas, e);
            xPos += canvas.getTextWidth(e.name) + columnSpacing;
        }
    }

    private static void drawLegendEntry(int x, int y, ChartCanvas canvas, NamedOrder e) {
        canvas.setColor(e.order);
        canvas.drawText(x, y, e.name);
    }

    public static int[] computeBarLayout(int size) {
        int groupOffset = getBarGroupOffset(size);
        // For a size of 8 the offset is 3 and the half-width is (8 - 1 - 3) / 2 = 2. A size of 2
        // gives offset 1 and half-width 0, so callers that test the half-width skip their bar
        // bodies. The third element is a fixed 1.
        int halfWidth = (size - 1 - groupOffset) / 2;
        return new int[] { groupOffset, halfWidth, 1 };
    }

    /**
     * Sizes 1 to 8 use the table. Larger even sizes get 5 and larger odd sizes get 4, while zero
     * and negatives get 0. For example, a size of 10 gives 5 and then a half-width of 2.
     */
    private static int getBarGroupOffset(int size) {
        switch (size) {
            case 1: return 0; case 2: return 1; case 3: return 0;
            case 4: return 1; case 5: return 2; case 6: return 3;
            case 7: return 4; case 8: return 3; default: return size <= 8 ? 0 : (size % 2 == 0 ? 5 : 4);
        }
    }

    /**
     * Type 2 joins each non-NaN sample to the previous one with a single fillRect. gapWidth
     * becomes the index stride, so only every gapWidth-th index is visited.
     */
    public static void drawBarSeries(ChartRange chartRange, ChartCanvas canvas,
                                     ChartViewport chartViewport, int barWidth,
                                     int offset, int height, int gapWidth) {
        renderSeries(2, chartRange, chartRange.getXRange(), canvas, chartViewport, barWidth, offset, height, 0, gapWidth, null, 0);
    }

    /**
     * Type 4 behaves like type 2 but recolours through applyPaintStyle and also strokes the area
     * down to the baseline. It is the only entry point that passes an axisPair, which type 4
     * needs.
     */
    public static void drawStackedBarSeries(ChartRange chartRange, ChartCanvas canvas,
                                            ChartViewport chartViewport, int barWidth,
                                            int offset, int height, int gapWidth,
                                            AxisPair axisPair, int style) {
        renderSeries(4, chartRange, chartRange.getXRange(), canvas, chartViewport, barWidth, offset, height, 0, gapWidth, axisPair, style);
    }

    /**
     * Type 1 draws a stroked body between the low and current values for each index, plus a
     * vertical from getHigh to getMinValue. The stride is 1.
     */
    public static void drawLineArea(ChartRange chartRange, ChartCanvas canvas,
                                    ChartViewport chartViewport, int barWidth,
                                    int offset, int height) {
        renderSeries(1, chartRange, chartRange.getXRange(), canvas, chartViewport, barWidth, offset, height, 0, 1, null, 0);
    }

    /**
     * Type 0 draws a vertical from getHigh to getMinValue, a left tick at the low value and a
     * right tick at the current value. The stride is 1.
     */
    public static void drawLines(ChartRange chartRange, ChartCanvas canvas,
                                 ChartViewport chartViewport, int barWidth,
                                 int offset, int height) {
        renderSeries(0, chartRange, chartRange.getXRange(), canvas, chartViewport, barWidth, offset, height, 0, 1, null, 0);
    }

    /**
     * Type 3 fills a quad from each segment down to the row offset + height + extra. The stride is
     * 1.
     */
    public static void drawHighLowBars(ChartRange chartRange, ChartCanvas canvas,
                                       ChartViewport chartViewport, int barWidth,
                                       int offset, int height, int extra) {
        renderSeries(3, chartRange, chartRange.getXRange(), canvas, chartViewport, barWidth, offset, height, extra, 1, null, 0);
    }

    /**
     * Shared loop for the five drawing types. It keeps the last drawn point (previous, previousX,
     * previousY) so that each type can join it to the current sample or compare against it for
     * colour. State changes only on non-NaN samples, so types 2, 3 and 4 bridge NaN gaps from the
     * last valid point.
     */
    private static void renderSeries(int type, ChartRange chartRange,
                                     AxisRange axis, ChartCanvas canvas,
                                     ChartViewport chartViewport, int groupCount,
                                     int offset, int height, int extra,
                                     int groupStep, AxisPair axisPair, int style) {
        final int lastIndex;
        int firstIndex = chartRange.getFirstIndex();
        lastIndex = chartRange.getLastIndex();
        if (firstIndex == lastIndex) return;
        // Aligns the start to the stride, so firstIndex 17 with groupStep 5 becomes 15. groupStep
        // must be positive, because integer division by zero throws.
        firstIndex = firstIndex / groupStep * groupStep;
        ChartData data = chartRange.getData();
        int[] barOffsets = computeBarLayout(groupCount);
        int groupOffset = barOffsets[0];
        int barWidth = barOffsets[1];
        double previous;
        int previousX;
        if (firstIndex == 0) {
            // For type 0 at the series start, previous is set to an infinity so that the first
            // colour follows the direction of the first two mid values. mid[0]=10 and mid[1]=12
            // give -infinity, so previous <= current holds and the rising colour is used. With a
            // single sample, +infinity gives the falling colour.
            if (type == 0) {
                int dataCount = data.getPointCount();
                previous = Double.POSITIVE_INFINITY;
                if (dataCount > 1 && !(data.getMidValue(0) > data.getMidValue(1))) {
                    previous = Double.NEGATIVE_INFINITY;
                }
            } else {
                previous = data.getMidValue(firstIndex);
            }
            previousX = firstIndex * groupCount + barWidth + groupOffset;
        } else {
            previous = data.getMidValue(firstIndex - 1);
            previousX = (firstIndex - 1) * groupCount + barWidth;
        }
        int previousY;
        // A NaN start maps to row 0 instead of an axis pixel, except for the area style, which
        // marks it with the sentinel below. The offset is added after this, below.
        previousY = Double.isNaN(previous) ? 0 : axis.priceToPixel(previous, height);
        int xPos = firstIndex * groupCount + barWidth + groupOffset;
        int currentYPix;
        previousY += offset;
        if (type == 3 && Double.isNaN(previous)) previousY = Integer.MAX_VALUE;
        // The loop moves stride by stride. xPos advances even on NaN samples, while the remembered
        // point does not.
        for (int index = firstIndex; index < lastIndex; index += groupStep) {
            double current = data.getMidValue(index);
            if (!Double.isNaN(current)) {
                currentYPix = offset + axis.priceToPixel(current, height);
                // A NaN previous (a non-type-0 seed) fails the comparison and selects the falling
                // colour.
                canvas.setColor(previous <= current ? chartViewport.getRisingColor() : chartViewport.getFallingColor());
                switch (type) {
                    case 0: case 1:
                        double low = data.getLow(index);
                        double high = data.getHigh(index);
                        double midValue = data.getMinValue(index);
                        // Any missing value skips the drawing for this index, but the remembered
                        // point is still updated below.
                        if (Double.isNaN(low) || Double.isNaN(high) || Double.isNaN(midValue))
                            break;
                        // previousY is reused here as scratch for the low row. It gets its proper
                        // value back at the end of this iteration.
                        previousY = offset + axis.priceToPixel(low, height);
                        int highY = offset + axis.priceToPixel(high, height);
                        int midYPix = offset + axis.priceToPixel(midValue, height);
                        if (type == 0) {
                            canvas.fillRect(xPos, highY, xPos, midYPix);
                            canvas.fillRect(xPos - barWidth, previousY, xPos, previousY);
                            canvas.fillRect(xPos, currentYPix, xPos + barWidth, currentYPix);
                        } else {
                            canvas.setColor(low <= current ? chartViewport.getRisingColor() : chartViewport.getFallingColor());
                            // A half-width of 0 (group widths 1 or 2) drops the body and leaves
                            // only the vertical line.
                            if (barWidth > 0)
                                canvas.strokeRect(xPos - barWidth, currentYPix, xPos + barWidth, previousY);
                            canvas.fillRect(xPos, highY, xPos, midYPix);
                        }
                        break;
                    case 2:
                        canvas.fillRect(xPos, currentYPix, previousX, previousY);
                        break;
                    case 3:
                        // The sentinel from a NaN start suppresses only the first quad, because
                        // previousY is replaced by a real row once a sample is drawn.
                        if (previousY != Integer.MAX_VALUE) {
                            canvas.setColor(chartViewport.getFillColor());
                            int pixHeight = offset + height + extra;
                            canvas.drawQuad(xPos, currentYPix, previousX, previousY, previousX, pixHeight, xPos, pixHeight);
                        }
                        break;
                    case 4:
                        // The colour chosen above is overwritten here by the style's colour.
                        applyPaintStyle(canvas, style, chartViewport, axisPair);
                        canvas.fillRect(xPos, currentYPix, previousX, previousY);
                        int yPos = offset + height + extra;
                        canvas.strokeQuad(xPos, currentYPix, previousX, previousY, previousX, yPos, xPos, yPos);
                        break;
                }
                previousY = (int) currentYPix;
                previousX = xPos;
                previous = current;
            }
            xPos += groupStep * groupCount;
        }
    }

    /**
     * Draws value labels at the window's lowest and highest samples. Row index 2 uses the
     * secondary min/max indices with mid values. Other rows use the minimum index with getMinValue
     * and the maximum index with getHigh. Tag ordinal 1 labels the maximum and ordinal 2 the
     * minimum, and tags with any other ordinal are ignored.
     */
    public static void drawDataLabels(ChartRange chartRange, ChartCanvas canvas,
                                      ChartStyle chartStyle, Legend legend) {
        int[] barOffsets = computeBarLayout(legend.getChart().getMargin2());
        int groupOffset = barOffsets[0];
        int barWidth = barOffsets[1];
        boolean secondary = legend.getRowIndex() == 2;
        int minIdx = secondary ? chartRange.getMinSecondaryIndex() : chartRange.getMinYIndex();
        int maxIdx = secondary ? chartRange.getMaxSecondaryIndex() : chartRange.getMaxYIndex();
        ChartData chartData = chartRange.getData();
        double minValue = secondary ? chartData.getMidValue(minIdx) : chartData.getMinValue(minIdx);
        double maxValue = secondary ? chartData.getMidValue(maxIdx) : chartData.getHigh(maxIdx);
        // X positions follow the shared layout and are clamped at 0. The rows below add the
        // chart's label step.
        double start = Math.max(0, minIdx * legend.getChart().getMargin2() + barWidth + groupOffset);
        double end = Math.max(0, maxIdx * legend.getChart().getMargin2() + barWidth + groupOffset);
        // A missing extreme value suppresses both labels.
        if (Double.isNaN(maxValue) || Double.isNaN(minValue)) return;
        int fontColor = chartStyle.getTooltipTextColor();
        AxisRange axis = chartRange.getXRange();
        double startY = axis.priceToPixel(maxValue, legend.getChart().getPrecision());
        double endY = axis.priceToPixel(minValue, legend.getChart().getPrecision());
        for (int row = 0; row < legend.getTags().length; row++) {
            Tag tag = legend.getTags()[row];
            switch (tag.getOrdinal()) {
                case 1:
                    drawLabelValue(canvas, chartStyle, legend, maxValue, (int) end, (int) startY + legend.getChart().getLabelStep(), fontColor, tag);
                    break;
                case 2:
                    drawLabelValue(canvas, chartStyle, legend, minValue, (int) start, (int) endY + legend.getChart().getLabelStep(), fontColor, tag);
                    break;
            }
        }
    }

    /**
     * Draws a boxed text label with a pointer curve back to the anchor (xPos, yPos). The box is
     * size high and centred on yPos, and it is as wide as the text plus gap. It is placed half a
     * size to the right of the anchor. The pointer's lower end drops stepCount below the box.
     */
    private static void drawTextLabel(ChartCanvas canvas, int xPos, int yPos,
                                      int size, int chartWidth, int gap,
                                      int stepCount, String text,
                                      int fillColor, int fontColor) {
        int markerOffset = size / 2;
        int rectLeft = xPos + markerOffset;
        int rectTop = yPos - markerOffset;
        int rectWidth = canvas.getTextWidth(text) + gap;
        int rectBottom = rectTop + size;
        int pointerBottom = rectBottom + stepCount;
        int pointerX;
        // Place the label on the left of the anchor when it would overflow on the right
        if (xPos + rectWidth + markerOffset > chartWidth) {
            pointerX = xPos - markerOffset + stepCount;
            rectLeft = xPos - rectWidth - markerOffset;
        } else {
            pointerX = rectLeft;
        }
        int curveLeft = Math.min(rectLeft, Math.min(xPos, pointerX));
        // The label is drawn only when its whole extent fits between 0 and chartWidth, and nothing
        // is shrunk to fit. For example, xPos 380, size 10, rectWidth 46 and chartWidth 400 flip
        // the box to left 329, and 329 + 46 + 5 = 380 <= 400, so it is drawn. Passing
        // Integer.MAX_VALUE disables the flip.
        if (curveLeft + rectWidth + markerOffset <= chartWidth && curveLeft >= 0) {
            canvas.setColor(fillColor);
            canvas.strokeRect(rectLeft, rectTop, rectWidth + rectLeft, rectBottom);
            canvas.drawCurve(xPos, yPos, pointerX, rectTop, pointerX, pointerBottom);
            canvas.setColor(fontColor);
            canvas.drawText(rectLeft + gap / 2, rectTop, text);
        }
    }

    /**
     * Text reads as the tag text, ": ", then the chart-formatted value. x is pulled left by the
     * legend's column index. The box height is the legend's bar width and the right edge is the
     * chart's tick count.
     */
    private static void drawLabelValue(ChartCanvas canvas, ChartStyle chartStyle, Legend legend,
                                       double value, int xPos, int yPos, int textColor, Tag tag) {
        int adjustedX = xPos - legend.getColumnIndex();
        String labelText = tag.getText() + ": " + legend.getChart().format(value);
        drawTextLabel(canvas, adjustedX, yPos, legend.getBarWidth(), legend.getChart().getTickCount(), legend.getGap(), legend.getStepCount(), labelText, chartStyle.getTooltipBackgroundColor(), textColor);
    }

    /**
     * Draws the crosshair for the pointer position. The vertical line snaps to a sample centre or
     * stays at the pointer, and the horizontal line sits at the value interpolated under it. A
     * time tooltip goes below the plot and a value tooltip goes next to the pointer. If no value
     * can be interpolated, nothing at all is drawn.
     */
    public static void drawHoverLine(ChartRange chartRange, ChartCanvas canvas,
                                     ChartStyle chartStyle, ChartConfig config) {
        int lastIndex = chartRange.getLastIndex();
        int[] barOffsets = computeBarLayout(config.getPrimaryChart().getMargin2());
        int groupOffset = barOffsets[0];
        int barWidth = barOffsets[1];
        int halfStroke = chartStyle.getCrosshairWidth() / 2;
        int startVal = (int) config.getOffsetX();
        int endVal = config.getPrimaryChart().getTickCount() - halfStroke;
        // The upper clamp runs before the lower one, so a negative upper bound still ends at 0.
        if (startVal > endVal) startVal = endVal;
        if (startVal < 0) startVal = 0;
        int nearestIndex = findNearestIndex(chartRange, config, startVal);
        int finalX = config.getPrimaryChart().getMargin2() * nearestIndex + barWidth + groupOffset;
        finalX -= config.getViewMode();
        // finalX becomes the smaller of the pointer x and the snapped centre, which is shifted by
        // the view offset.
        if (startVal <= finalX) finalX = startVal;
        // The tooltip anchor row is clamped into [0, precision + spacing].
        int finalY = (int) config.getOffsetY() - config.getSpacing();
        if (finalY < 0) finalY = 0;
        if (finalY > config.getPrimaryChart().getPrecision() + config.getSpacing()) finalY = config.getPrimaryChart().getPrecision() + config.getSpacing();
        int additionalOffset = 0;
        // When the secondary range is valid, the vertical line and the time tooltip extend past
        // the secondary pane.
        if (chartRange.getYRange().isValid()) additionalOffset = config.getSecondaryChart().getLabelStep() + config.getSecondaryChart().getPrecision() + config.getSecondaryChart().getFooterHeight();
        double gridX = config.getViewMode() + finalX;
        double groupWidth = config.getPrimaryChart().getMargin2();
        // Index under finalX in unscrolled pixels, clamped into [0, lastIndex - 1].
        int nearestX = (int) Math.max(0.0, Math.min(Math.floor(gridX / groupWidth), lastIndex - 1));
        AxisRange axis = chartRange.getXRange();
        double hoverY;
        // At index 0 there is no left neighbour, so the row of the sample itself is used without
        // interpolation.
        if (nearestX < 1) {
            double prevValue = chartRange.getData().getMidValue(nearestX);
            if (!Double.isNaN(prevValue)) {
                double baseY = axis.priceToPixel(prevValue, config.getPrimaryChart().getPrecision());
                hoverY = baseY + config.getPrimaryChart().getLabelStep();
            } else hoverY = Double.NaN;
        } else {
            // Steps one index left, then chooses the second point. It goes one further left if the
            // first point still lies right of finalX, and otherwise goes back right, so finalX
            // normally falls between the two.
            nearestX--;
            int firstX = config.getPrimaryChart().getMargin2() * nearestX + barWidth + groupOffset;
            firstX -= config.getViewMode();
            double firstValue = chartRange.getData().getMidValue(nearestX);
            if (!Double.isNaN(firstValue)) {
                int firstY = axis.priceToPixel(firstValue, config.getPrimaryChart().getPrecision()) + config.getPrimaryChart().getLabelStep();
                if (firstX > finalX && nearestX > 0) nearestX--;
                else nearestX++;
                int secondX = config.getPrimaryChart().getMargin2() * nearestX + barWidth + groupOffset;
                secondX -= config.getViewMode();
                double secondValue = chartRange.getData().getMidValue(nearestX);
                if (!Double.isNaN(secondValue)) {
                    int secondY = axis.priceToPixel(secondValue, config.getPrimaryChart().getPrecision()) + config.getPrimaryChart().getLabelStep();
                    // Linear interpolation between the two neighbouring points at finalX
                    double numerator = firstX * secondY - secondX * firstY + firstY * finalX - secondY * finalX;
                    double denominator = firstX - secondX;
                    // Points (100, 50) and (110, 70) with finalX 105 give -600 / -10 = 60, the
                    // midpoint. Equal x values would divide by zero, which can happen only with a
                    // group width of 0.
                    hoverY = numerator / denominator;
                } else hoverY = Double.NaN;
            } else hoverY = Double.NaN;
        }
        if (Double.isNaN(hoverY)) return;
        canvas.setColor(chartStyle.getLineColor());
        canvas.fillRect(finalX, config.getPrimaryChart().getLabelStep(), finalX, config.getPrimaryChart().getPrecision() + config.getPrimaryChart().getLabelStep() + additionalOffset + config.getDepth());
        int hoverInt = (int) hoverY;
        canvas.fillRect(0, hoverInt, config.getPrimaryChart().getTickCount(), hoverInt);
        // nearestX now indexes the second interpolation point, which supplies the title's
        // timestamp.
        int timestamp = chartRange.getData().getTimestampAt(nearestX);
        int tooltipT = config.getPrimaryChart().getPrecision() + config.getPrimaryChart().getLabelStep() + config.getDepth() + additionalOffset;
        drawTooltipTitle(canvas, chartStyle, config, finalX, tooltipT, config.getRowCount(), config.getTimestamps(), timestamp);
        drawTooltipLabels(chartRange, canvas, chartStyle, config, finalX, finalY, hoverInt);
    }

    /**
     * Inverts the shared layout, x = i * width + halfWidth + offset - viewMode, then clamps to [0,
     * lastIndex - 1]. With width 8 (offset 3, half 2), viewMode 0 and x 30, (30 - 5) / 8 gives 3.
     * A width of 0 throws.
     */
    private static int findNearestIndex(ChartRange chartRange, ChartConfig config, int xPos) {
        int[] barOffsets = computeBarLayout(config.getPrimaryChart().getMargin2());
        int groupOffset = barOffsets[0];
        int barWidth = barOffsets[1];
        int rawIndex = (xPos + config.getViewMode() - groupOffset - barWidth) / config.getPrimaryChart().getMargin2();
        return (int) Math.max(0, Math.min(rawIndex, chartRange.getLastIndex() - 1));
    }

    /**
     * Draws a two-column tooltip of segment labels and formatted values for the sample nearest
     * anchorX. The box opens away from the nearer horizontal edge and upward when there is room
     * above the anchor. The value of the segment with index 3 is repeated as a pointer label at
     * the right edge, at row currentPx.
     */
    private static void drawTooltipLabels(ChartRange chartRange, ChartCanvas canvas,
                                          ChartStyle chartStyle, ChartConfig config,
                                          int anchorX, int anchorY, int currentPx) {
        String[] valueContents = new String[config.getSegments().length];
        // Label widths are measured only on the first call. Value widths are measured on every
        // call because the values change.
        if (maxLabelWidth == -1) {
            for (int j = 0; j < config.getSegments().length; j++) {
                int tempWidth = canvas.getTextWidth(config.getSegments()[j].getLabel()) + config.getWidth();
                if (tempWidth > maxLabelWidth) maxLabelWidth = tempWidth;
            }
        }
        int currentIndex = findNearestIndex(chartRange, config, anchorX);
        int valueWidth = 0;
        for (int j = 0; j < config.getSegments().length; j++) {
            String valueString = selectTooltipValue(config.getSegments()[j], currentIndex, chartRange.getData(), config);
            valueContents[j] = valueString;
            int currentWidth = canvas.getTextWidth(valueString) + config.getWidth();
            if (currentWidth > valueWidth) valueWidth = currentWidth;
        }
        int textContainerDepth = config.getWidth() * 3 + maxLabelWidth + valueWidth;
        // Box width is rounded down to a multiple of 4, so 95 becomes 92.
        int measureWidth = (int) (textContainerDepth / 4.0) * 4;
        int measuredHeight = config.getRowCount() * config.getSegments().length + config.getWidth() * 2;
        int startX = anchorX, startY = anchorY;
        // Anchors in the left half of the plot open the box rightward. Anchors in the right half
        // open it leftward.
        int horizontalMultiplier = anchorX < config.getPrimaryChart().getTickCount() / 2 ? 1 : -1;
        // Anchors lower than the box height open it upward, and anchors near the top open it
        // downward.
        int verticalMultiplier = anchorY > measuredHeight ? -1 : 1;
        startX += config.getColumnCount() * horizontalMultiplier;
        startY += config.getColumnCount() * verticalMultiplier;
        int endX = measureWidth * horizontalMultiplier + startX;
        int endY = measuredHeight * verticalMultiplier + startY;
        canvas.setColor(chartStyle.getTooltipBackgroundColor());
        canvas.strokeRect(startX, startY, endX, endY);
        int labelStartX = Math.min(startX, endX) + config.getWidth();
        int labelStartY = Math.min(startY, endY) + config.getWidth();
        canvas.setColor(chartStyle.getTooltipTextColor());
        String content = null;
        for (int j = 0; j < config.getSegments().length; j++) {
            // If several segments have index 3, the last one's value is used for the edge label.
            if (config.getSegments()[j].getIndex() == 3) content = valueContents[j];
            canvas.drawText(labelStartX, labelStartY + config.getRowCount() * j, config.getSegments()[j].getLabel());
            canvas.drawText(labelStartX + maxLabelWidth + config.getWidth(), labelStartY + config.getRowCount() * j, valueContents[j]);
        }
        // The label is anchored at the plot's right edge with no width limit, so it is never
        // flipped.
        if (content != null)
            drawTextLabel(canvas, config.getPrimaryChart().getTickCount(), currentPx, config.getRowCount(), Integer.MAX_VALUE, config.getWidth(), config.getHeight(), content, chartStyle.getTooltipBackgroundColor(), chartStyle.getTooltipTextColor());
    }

    /**
     * Maps segment codes 0 to 4 to a data field formatted by the primary chart, or by the
     * secondary chart for code 4. Any other code yields an empty string that still occupies a
     * tooltip row.
     */
    private static String selectTooltipValue(Segment segment, int index,
                                             ChartData chartData, ChartConfig config) {
        String result;
        switch (segment.getIndex()) {
            case 0:
                result = config.getPrimaryChart().format(chartData.getLow(index));
                break;
            case 1:
                result = config.getPrimaryChart().format(chartData.getHigh(index));
                break;
            case 2:
                result = config.getPrimaryChart().format(chartData.getMinValue(index));
                break;
            case 3:
                result = config.getPrimaryChart().format(chartData.getMidValue(index));
                break;
            case 4:
                result = config.getSecondaryChart().format(chartData.getSecondaryMax(index));
                break;
            default:
                result = "";
        }
        return result;
    }

    private static void drawTooltipTitle(ChartCanvas canvas, ChartStyle chartStyle, ChartConfig config,
                                         int anchorX, int y, int height, ChartTimestamps timestamps, int time) {
        String tooltipText = timestamps.format(time);
        int tooltipWidth = canvas.getTextWidth(tooltipText) + config.getWidth();
        // Centres the box horizontally on the anchor with no clamping to the canvas edges. Text is
        // inset by half the padding.
        int startX = anchorX - tooltipWidth / 2;
        int startY = y;
        canvas.setColor(chartStyle.getTooltipBackgroundColor());
        canvas.strokeRect(startX, startY, startX + tooltipWidth, startY + height);
        canvas.setColor(chartStyle.getTooltipTextColor());
        canvas.drawText(startX + config.getWidth() / 2, startY, tooltipText);
    }

    /**
     * For each visible index with a secondary value, draws a bar from that value's row down to
     * axisHeight using the Y range. Nothing is drawn for an empty window or an invalid range.
     */
    public static void drawVerticalGrid(ChartRange chartRange, ChartCanvas canvas,
                                         ChartStyle chartStyle, int groupWidth, int axisHeight) {
        int lastIndex;
        int firstIndex = chartRange.getFirstIndex();
        lastIndex = chartRange.getLastIndex();
        if (firstIndex == lastIndex) return;
        ChartSeries series = chartRange.getYRange();
        if (!series.isValid()) return;
        ChartData data = chartRange.getData();
        int[] barOffsets = computeBarLayout(groupWidth);
        int offset = barOffsets[0];
        int barWidth = barOffsets[1];
        int primaryColor = chartStyle.getVolumeColor();
        int secondaryColor = chartStyle.getVolumeSecondaryColor();
        // Two different colours take the moveTo plus clipRect path. Equal colours use a plain
        // strokeRect.
        boolean clipping = primaryColor != secondaryColor;
        boolean showTicks = chartStyle.isVolumeOutlined();
        int tickColor = chartStyle.getVolumeOutlineColor();
        int xPos = firstIndex * groupWidth + barWidth + offset;
        for (int index = firstIndex; index < lastIndex; index++) {
            double value = data.getSecondaryMax(index);
            if (!Double.isNaN(value)) {
                int y = series.priceToPixel(value, axisHeight);
                if (clipping) {
                    canvas.moveTo(primaryColor, secondaryColor);
                    canvas.clipRect(xPos - barWidth, y, xPos + barWidth, axisHeight);
                } else {
                    canvas.setColor(primaryColor);
                    canvas.strokeRect(xPos - barWidth, y, xPos + barWidth, axisHeight);
                }
                // The optional outline is a one-row line across the bar's top.
                if (showTicks) {
                    canvas.setColor(tickColor);
                    canvas.strokeRect(xPos - barWidth, y, xPos + barWidth, y);
                }
            }
            xPos += groupWidth;
        }
    }

    /**
     * Walks tick values upward from the computed start. At each value it draws a line across the
     * plot, hidden axes taking the drawRect call and visible ones fillRect, and labels it when
     * getOffset is true.
     */
    public static void drawHorizontalGrid(ChartAxis axis) {
        if (!axis.getRange().isValid()) return;
        int precision = axis.getPrecision();
        int primaryColor = axis.getStyle().getLineColor();
        int labelColor = axis.getStyle().getLabelColor();
        String label = "0.00";
        AxisRange range = axis.getRange();
        ChartCanvas canvas = axis.getCanvas();
        // Label height is measured on "0.00" and doubled in label mode 2. The doubled height
        // leaves more room between ticks and raises the label higher above each line.
        int labelHeight = canvas.getTextHeight(label);
        if (axis.getStyle().getLabelMode() == 2) labelHeight *= 2;
        TickStep tickStep = range.computeTicks(precision, labelHeight, axis.getData().getFractionDigits());
        // A missing step or a NaN start draws no grid.
        if (tickStep == null) return;
        double currentValue = tickStep.getStart();
        if (Double.isNaN(currentValue)) return;
        int baseY = axis.getLabelStep();
        int yPos = baseY + axis.getRange().priceToPixel(currentValue, precision);
        int centerX = axis.getTickCount() - 1;
        int labelX = centerX + 5;
        // The loop stops only once a row rises above baseY. It therefore relies on a positive step
        // and on larger values mapping to smaller rows.
        while (yPos >= baseY) {
            axis.getCanvas().setColor(primaryColor);
            if (axis.isHidden()) axis.getCanvas().drawRect(0, yPos, centerX, yPos);
            else axis.getCanvas().fillRect(0, yPos, centerX, yPos);
            if (axis.getOffset()) {
                label = axis.format(currentValue);
                axis.getCanvas().setColor(labelColor);
                axis.getCanvas().drawText(labelX, yPos - labelHeight / 2, label);
            }
            currentValue += tickStep.getStep();
            yPos = baseY + axis.getRange().priceToPixel(currentValue, precision);
        }
    }

    /**
     * Paints the axis strip to the right of the plot, then labels the same tick values as
     * drawHorizontalGrid without lines. The same termination rule on step and mapping applies.
     */
    public static void drawYAxisLabels(ChartAxis yAxis) {
        AxisRange axis = yAxis.getRange();
        if (!axis.isValid()) return;
        int tickCount = yAxis.getTickCount();
        int precision = yAxis.getPrecision();
        int startY = yAxis.getLabelStep();
        int labelColor = yAxis.getStyle().getLabelColor();
        int primaryColor = yAxis.getStyle().getAxisBackgroundColor();
        ChartCanvas canvas = yAxis.getCanvas();
        canvas.setColor(primaryColor);
        // The strip is subdivisions wide and precision + gridStep high, starting at the plot's
        // right edge.
        canvas.strokeRect(tickCount, 0, tickCount + yAxis.getSubdivisions(), precision + yAxis.getGridStep());
        String label = "0.00";
        int labelHeight = canvas.getTextHeight(label);
        if (yAxis.getStyle().getLabelMode() == 2) labelHeight *= 2;
        TickStep tickStep = axis.computeTicks(precision, labelHeight, yAxis.getData().getFractionDigits());
        if (tickStep == null) return;
        double currentValue = tickStep.getStart();
        if (Double.isNaN(currentValue)) return;
        int yPos = startY + axis.priceToPixel(currentValue, precision);
        int labelX = tickCount - 1 + 5;
        while (yPos >= startY) {
            label = yAxis.format(currentValue);
            canvas.setColor(labelColor);
            canvas.drawText(labelX, yPos - labelHeight / 2, label);
            currentValue += tickStep.getStep();
            yPos = startY + axis.priceToPixel(currentValue, precision);
        }
    }

    /**
     * Draws a horizontal line and an edge label at the data's base value. The label's fill follows
     * getLabelCount: 1 and 2 pick the up and down colours, and anything else picks the plain
     * reference colour.
     */
    public static void drawReferenceLine(ChartRange chartRange, ChartCanvas canvas,
                                         ChartStyle chartStyle, AxisLayout axisLayout) {
        double value = chartRange.getData().getBaseValue();
        if (Double.isNaN(value)) return;
        double y = chartRange.getXRange().priceToPixel(value, axisLayout.getFormatter().getPrecision()) + axisLayout.getFormatter().getLabelStep();
        double width = axisLayout.getFormatter().getTickCount();
        int height = axisLayout.getFormatter().getLabelStep() + axisLayout.getFormatter().getPrecision();
        // The line is drawn only when its row lies between half the layout position and the bottom
        // of the plot.
        boolean drawn = y >= axisLayout.getPosition() / 2 && y <= height;
        if (drawn) {
            canvas.setColor(chartStyle.getLineColor());
            canvas.fillRect(0, (int) y, (int) width, (int) y);
            int fontColor = chartStyle.getReferenceTextColor();
            int labelCount = chartRange.getData().getLabelCount();
            int fillColor;
            switch (labelCount) {
                case 1: fillColor = chartStyle.getReferenceUpColor(); break;
                case 2: fillColor = chartStyle.getReferenceDownColor(); break;
                default: fillColor = chartStyle.getReferenceColor(); break;
            }
            String text = axisLayout.getFormatter().format(value);
            int availableSpace = axisLayout.getFormatter().getTickCount();
            // The label is anchored at the plot's right edge, with the layout position as box
            // height and no width limit, so it is never flipped.
            drawTextLabel(canvas, availableSpace, (int) y, axisLayout.getPosition(), Integer.MAX_VALUE, axisLayout.getSize(), axisLayout.getCount(),
                    text, fillColor, fontColor);
        }
    }
}
