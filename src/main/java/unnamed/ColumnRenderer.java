/*
 * Draws order and position markers and their labels beside a price axis. A first pass draws a line
 * at each item's clamped Y and, for a selected type 1 item, its range lines and an outline. A
 * second pass draws one combined label per stack that is collapsed or holds the selected item. The
 * selected item then gets its own label, and finally the first expanded stack with several items
 * is fanned into separate labels whose Y positions are written back. One LabelBox is reused, so
 * each label sets every per-label field.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class ColumnRenderer implements StackRenderer {

    @Override
    public void renderColumn(final ChartAxis axis, final ArrayFilterList stacks, final ChartStackState state) {
        final AxisRange range = axis.getRange();
        if (!range.isValid()) {
            return;
        }
        // Item Y values are relative to the plot; stackOffset is added to place them on the
        // canvas, as computeOffset does.
        final int stackOffset = axis.getLabelStep();
        final ChartStyle style = axis.getStyle();
        final int captionColor = style.getSellLevelColor();
        final int captionBorderColor = style.getBuyLevelColor();
        final int captionBackgroundColor = style.getLabelBorderColor();
        final int captionFontColor = style.getLabelShadowColor();
        final int axisBuyText = style.getSellLabelColor();
        final int axisSellText = style.getBuyLabelColor();
        final int bottomMargin = style.getLabelTextColor();
        final int orderBuyLine = style.getBuyOrderRangeColor();
        final int orderBuyWedge = style.getSellOrderRangeColor();
        final int orderSellLine = style.getBuyOrderLimitColor();
        final int orderSellWedge = style.getSellOrderLimitColor();

        final int rightMargin = style.getLabelPadding();
        final ChartCanvas canvas = axis.getCanvas();
        // Upper clamp for item Y values, so every drawn Y lies between stackOffset and stackOffset
        // plus rangeMax.
        final int rangeMax = axis.getPrecision();
        // Label box height, twice the height of the sample text; together with rightMargin it is
        // also the minimum vertical gap between stacked labels.
        final int minimalLabelMargin = canvas.getTextHeight("0.00") * 2;
        // Used as the right-hand x for item lines and as the anchor from which label boxes are
        // laid out leftwards.
        final int itemHeight = axis.getTickCount() - 1;
        final LabelBox labelBox = new LabelBox(canvas, itemHeight, minimalLabelMargin, rightMargin, bottomMargin, captionFontColor, captionBackgroundColor);

        // Remember the selected item and its stack; if several are selected, the last one in
        // iteration order wins.
        ChartStack s2 = null;
        ChartItemView g2 = null;

        for (int i = 0; i < stacks.size(); i++) {
            final ChartStack stack = (ChartStack) stacks.get(i);
            final int k = stack.getItems().size();
            for (int j = 0; j < k; j++) {
                final ChartItemGroup g = (ChartItemGroup) stack.getItems().get(j);
                int y3;
                int y4;
                int y1;

                if (g.isSelected()) {
                    // Only type 1 items, which ItemBuilder builds from orders, draw a range.
                    if (g.getItem().getType() == 1) {
                        canvas.setColor(g.getItem().getSide() == 1 ? orderSellLine : orderSellWedge);
                        int y2 = g.getRangeStart();
                        y3 = g.getRangeEnd();
                        // Integer.MAX_VALUE marks an absent range end, which draws no line.
                        if (y2 != Integer.MAX_VALUE) {
                            y4 = computeOffset(y2, stackOffset, rangeMax);
                            // computeOffset clamps, so this equality holds only when the value
                            // already lay within 0..rangeMax. Example: stackOffset 10, rangeMax
                            // 200 and y2 250 give y4 210 rather than 260, so nothing is drawn.
                            if (y4 == stackOffset + y2) {
                                canvas.fillRect(itemHeight, y4, 0, y4);
                            }
                        }
                        if (y3 != Integer.MAX_VALUE) {
                            y4 = computeOffset(y3, stackOffset, rangeMax);
                            if (y4 == stackOffset + y3) {
                                canvas.fillRect(itemHeight, y4, 0, y4);
                            }
                        }
                        canvas.setColor(g.getItem().getSide() == 1 ? orderBuyLine : orderBuyWedge);
                        // For the outline, an absent end falls back to the item's own Y, so a
                        // one-sided range still spans from the item to its end.
                        if (y2 == Integer.MAX_VALUE) {
                            y2 = g.getY();
                        }
                        final int y5 = computeOffset(y2, stackOffset, rangeMax);
                        if (y3 == Integer.MAX_VALUE) {
                            y3 = g.getY();
                        }
                        final int y6 = computeOffset(y3, stackOffset, rangeMax);
                        canvas.strokeRect(0, y5, itemHeight, y6);
                    }
                    // Recorded so the later passes can leave this item out of combined labels and
                    // give it its own label.
                    g2 = g;
                    s2 = stack;
                }
                canvas.setColor(g.getItem().getSide() == 1 ? captionBorderColor : captionColor);
                // Every item, selected or not, gets its line, drawn after any range so the line
                // sits on top.
                y1 = computeOffset(g.getY(), stackOffset, rangeMax);
                canvas.drawRect(itemHeight, y1, 0, y1);
            }
        }
        // MIN_VALUE means the first label is never moved down, and adding the small gap to it
        // cannot overflow.
        int previous = Integer.MIN_VALUE;
        for (int l = 0; l < stacks.size(); l++) {
            final ChartStack stack = (ChartStack) stacks.get(l);
            final ArrayFilterList group = stack.getItems();
            final int groupSize = group.size();
            // A stack gets a combined label when it is collapsed or holds the selected item,
            // except when the selected item is its only member, because that item is labelled
            // separately.
            if ((s2 == stack || !stack.isExpanded()) && (s2 != stack || groupSize != 1)) {
                int y1 = (stack.getTop() + stack.getBottom()) / 2 + stackOffset;
                // Pushes a label down so it sits at least one box height plus rightMargin below
                // the previous one; for example, previous 100, box 24 and rightMargin 4 give a
                // minimum of 128.
                if (previous + minimalLabelMargin + rightMargin > y1) {
                    y1 = previous + minimalLabelMargin + rightMargin;
                }
                String t = null;
                // The first non-selected item supplies its own text; a second replaces that with
                // the group summary and stops the loop. If the selected item is the only member, t
                // stays null.
                for (int m = 0; m < groupSize; m++) {
                    final ChartItemView g1 = (ChartItemView) group.get(m);
                    if (g1 == g2) {
                        continue;
                    }
                    if (t != null) {
                        t = state.formatGroup(group);
                        break;
                    }
                    t = state.format(g1.getItem());
                }

                int align = -1;
                int width = -1;
                int secondColor = -1;
                // width receives a label colour from the side of the first non-selected item;
                // secondColor stays -1 unless a later item has a different side.
                for (int j = 0; j < groupSize; j++) {
                    final ChartItemView g1 = (ChartItemView) group.get(j);
                    if (g1 == g2) {
                        continue;
                    }
                    if (align == -1) {
                        align = g1.getItem().getSide();
                        width = (align == 1) ? axisSellText : axisBuyText;
                    } else {
                        // mixed sides get a two-color label
                        if (align != g1.getItem().getSide()) {
                            secondColor = axisBuyText;
                            width = axisSellText;
                            break;
                        }
                    }
                }

                int offset = -1;
                // offset takes the kind of the first non-selected item and becomes 3 when kinds
                // differ. If no item qualifies it stays -1, which drawLabelBox matches to no shape
                // and so draws text only.
                for (int j = 0; j < groupSize; j++) {
                    final ChartItemView g1 = (ChartItemView) group.get(j);
                    if (g1 == g2) {
                        continue;
                    }
                    if (offset == -1) {
                        offset = getItemKind(g1.getItem());
                    } else if (offset != getItemKind(g1.getItem())) {
                        offset = 3;
                        break;
                    }
                }

                labelBox.setAlign(offset);
                labelBox.setWidth(width);
                labelBox.setOffset(secondColor);
                labelBox.setText(t);
                labelBox.setPadding(0);
                labelBox.setTop(y1);
                drawLabelBox(labelBox);
                previous = y1;
            }
        }

        if (g2 != null) {
            final ChartItem item = g2.getItem();
            final int kind = getItemKind(item);
            final int width = item.getSide() == 1 ? axisSellText : axisBuyText;
            final int precision = axis.getData().getFractionDigits();
            // The selected label follows the item's Y clamped to 0..rangeMax.
            int top = Math.max(0, Math.min(g2.getY(), rangeMax));
            // For type 1 the text is the price at that pixel, rounded to the instrument's fraction
            // digits, so it tracks the item's current Y rather than its stored text.
            final String text = item.getType() == 1 ? DecimalValue.format(DecimalValue.fromDoubleWithPrecision(range.pixelToPrice(top, rangeMax), precision, precision)) : state.format(g2.getItem());
            labelBox.setAlign(kind);
            labelBox.setWidth(width);
            labelBox.setOffset(-1);
            labelBox.setText(text);
            // Type 1 labels are shifted left by half of itemHeight.
            labelBox.setPadding(item.getType() == 1 ? itemHeight / 2 : 0);
            labelBox.setTop(top + stackOffset);
            drawLabelBox(labelBox);
        }
        for (int l = 0; l < stacks.size(); l++) {
            final ChartStack stack = (ChartStack) stacks.get(l);
            if (stack.isExpanded()) {
                final ArrayFilterList group = stack.getItems();
                final int groupSize = group.size();
                if (groupSize > 1) {
                    // Spacing between fanned labels: one box height plus rightMargin.
                    final int height = rightMargin + minimalLabelMargin;
                    // Places the bottom label below the stack centre by half the column height, so
                    // the column is centred on the stack. Example: 3 items, height 28, centre 100
                    // and stackOffset 10 give 138, with labels at 138, 110 and 82.
                    int y = (stack.getTop() + stack.getBottom()) / 2 + stackOffset + height * (groupSize - 1) / 2;
                    // Keeps the bottom label at or above the lower edge, or else keeps the top
                    // label at or below stackOffset; a column taller than the whole range can
                    // satisfy only the first of these.
                    if (y > stackOffset + rangeMax) {
                        y = stackOffset + rangeMax;
                    } else {
                        if (y - height * (groupSize - 1) < stackOffset) {
                            y = stackOffset + height * (groupSize - 1);
                        }
                    }
                    // Walks from last to first, so later items sit lower; setY stores each fanned
                    // position on its group.
                    for (int m = groupSize - 1; m >= 0; m--) {
                        final ChartItemGroup g1 = (ChartItemGroup) group.get(m);
                        g1.setY(y);
                        final ChartItem item = g1.getItem();
                        final int width = item.getSide() == 1 ? axisSellText : axisBuyText;
                        labelBox.setAlign(getItemKind(item));
                        labelBox.setWidth(width);
                        labelBox.setOffset(-1);
                        labelBox.setText(state.format(item));
                        labelBox.setPadding(30);
                        labelBox.setTop(y);
                        drawLabelBox(labelBox);
                        y -= height;
                    }
                    // Only the first expanded stack with more than one item is fanned out.
                    break;
                }
            }
        }
    }


    /**
     * Maps item type to label shape, type 1 to 2 and type 2 to 1; any other type throws.
     */
    private static int getItemKind(final ChartItem item) {
        switch (item.getType()) {
            case 1:
                return 2;
            case 2:
                return 1;
        }
        throw new IllegalArgumentException("No such item type = " + item.getType());
    }

    /**
     * The box spans minimalLabelMargin vertically, centred on top, and ends at x2, which is
     * itemHeight minus three margins minus padding. Its width is the text plus two margins plus
     * two rounding widths of a fifth of the box height. Example: itemHeight 300, margin 4, padding
     * 0, text 50 and box 24 give rounding 4, x2 288 and x1 222; top 100 gives y1 88, y2 112 and
     * text at x 230.
     */
    private static void drawLabelBox(final LabelBox box) {
        final ChartCanvas canvas = box.getCanvas();
        final int color = box.getGap();
        final int otherWidth = box.getOffset();
        final int width = box.getWidth();
        final int borderStyle = box.getFillStyle();
        final int margin = box.getRightMargin();
        final int minimalLabelMargin = box.getLeftMargin();
        final int fHyphenWidth = minimalLabelMargin / 5;
        final int textWidth = canvas.getTextWidth(box.getText());
        final int x2 = box.getItemHeight() - margin * 3 - box.getPadding();
        final int y1 = box.getTop() - minimalLabelMargin / 2;
        final int y2 = y1 + minimalLabelMargin;
        final int x1 = x2 - textWidth - margin * 2 - fHyphenWidth * 2;
        final int align = box.getAlign();
        // Each shape is drawn three times: a copy one pixel lower in the gap colour; then the
        // shape in width's colour, or, when a second colour is set, after moveTo with both
        // colours; then an outline in fillStyle. Align 2 uses arcs, 1 curves and 3 clipped curves.
        switch (align) {
            case 2:
                canvas.setColor(color);
                canvas.strokeArc(x1, y1 + 1, x2, y2 + 1, fHyphenWidth);
                if (otherWidth == -1) {
                    canvas.setColor(width);
                    canvas.strokeArc(x1, y1, x2, y2, fHyphenWidth);
                } else {
                    canvas.moveTo(width, otherWidth);
                    canvas.clipArc(x1, y1, x2, y2, fHyphenWidth);
                }
                canvas.setColor(borderStyle);
                canvas.drawArc(x1, y1, x2, y2, fHyphenWidth);
                break;
            case 1:
                canvas.setColor(color);
                canvas.strokeCurve(1, x1, y1 + 1, x2, y2 + 1, fHyphenWidth);
                canvas.setColor(width);
                if (otherWidth != -1) {
                    canvas.moveTo(width, otherWidth);
                    canvas.strokeCurve(3, x1, y1, x2, y2, fHyphenWidth);
                } else {
                    canvas.strokeCurve(2, x1, y1, x2, y2, fHyphenWidth);
                }
                canvas.setColor(borderStyle);
                canvas.strokeCurve(1, x1, y1, x2, y2, fHyphenWidth);
                break;
            case 3:
                canvas.setColor(color);
                canvas.clipCurve(1, x1, y1 + 1, x2, y2 + 1, fHyphenWidth);
                canvas.setColor(width);
                if (otherWidth != -1) {
                    canvas.moveTo(width, otherWidth);
                    canvas.clipCurve(3, x1, y1, x2, y2, fHyphenWidth);
                } else {
                    canvas.clipCurve(2, x1, y1, x2, y2, fHyphenWidth);
                }
                canvas.setColor(borderStyle);
                canvas.clipCurve(1, x1, y1, x2, y2, fHyphenWidth);
                break;
        }

        canvas.setColor(box.getBottomMargin());
        canvas.drawText(x2 - textWidth - margin - fHyphenWidth, y1 + margin / 2, box.getText());
    }

    /**
     * Clamps y into 0..maxOffset and then adds offset; for example, y -5, offset 10 and max 200
     * give 10.
     */
    private int computeOffset(final int y, final int offset, final int maxOffset) {
        return offset + Math.max(0, Math.min(y, maxOffset));
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
