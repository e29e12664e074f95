// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting), a library not served here.
// Written from this app's callers: draws the slices of its PieData on a Canvas, with a hole, entry
// labels, optional values, a legend and a grow-in animation. Touch rotation and highlighting are not
// offered (the app turns both off).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private PieData data;
    private boolean drawEntryLabels = true;
    private boolean highlightPerTapEnabled = true;
    private boolean rotationEnabled = true;
    private float rotationAngle = 270f;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int holeColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private int entryLabelColor = Color.WHITE;
    private final float[] extraOffsets = new float[4];
    /**
     * Empty here, so nothing readable shows before data arrives. The library's default text is "No
     * chart data available.".
     */
    private String noDataText = "";
    /** Share of each slice drawn, 0..1, advanced by the grow-in animation. */
    private float phase = 1f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public PieData getData() { return data; }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void setDrawSliceText(boolean enabled) { drawEntryLabels = enabled; }

    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }

    public boolean isRotationEnabled() { return rotationEnabled; }

    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    /** Angle in degrees, clockwise from three o'clock, where the first slice starts. */
    public float getRotationAngle() { return rotationAngle; }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        invalidate();
    }

    /** Hole radius in percent of the pie radius. */
    public float getHoleRadius() { return holeRadius; }

    public void setHoleRadius(float percent) { holeRadius = percent; }

    /** Radius of the translucent ring around the hole, in percent of the pie radius. */
    public float getTransparentCircleRadius() { return transparentCircleRadius; }

    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }

    public void setHoleColor(int color) { holeColor = color; }

    /** Text size of the slice labels, in dp. */
    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; }

    public void setEntryLabelColor(int color) { entryLabelColor = color; }

    /** Extra room around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setNoDataText(String text) { noDataText = text == null ? "" : text; }

    /** Grows the slices in over the given time in milliseconds. */
    public void a(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextAlign(Paint.Align.CENTER);
        PieDataSet set = data == null ? null : data.getDataSet();
        if (set == null || set.getEntries().isEmpty()) {
            textPaint.setColor(Color.GRAY);
            textPaint.setTextSize(dp(12f));
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float left = getPaddingLeft() + dp(extraOffsets[0]);
        float top = getPaddingTop() + dp(extraOffsets[1]);
        float right = getWidth() - getPaddingRight() - dp(extraOffsets[2]);
        float bottom = getHeight() - getPaddingBottom() - dp(extraOffsets[3]);
        if (legend.isEnabled())
            bottom = drawLegend(canvas, set, left, right, bottom);
        if (description.isEnabled() && description.getText().length() > 0) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(8f));
            canvas.drawText(description.getText(), right, bottom, textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = Math.min(right - left, bottom - top) / 2f - dp(set.getSelectionShift());
        if (radius <= 0)
            return;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float sum = set.getValueSum();
        List<PieEntry> entries = set.getEntries();
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float angle = rotationAngle;
        float[] mid = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sum == 0 ? 0 : entries.get(i).getValue() / sum * 360f * phase;
            mid[i] = angle + sweep / 2f;
            slicePaint.setColor(set.getColor(i));
            float drawn = sweep > gap ? sweep - gap : sweep;
            canvas.drawArc(oval, angle + (sweep - drawn) / 2f, drawn, true, slicePaint);
            angle += sweep;
        }

        if (transparentCircleRadius > holeRadius) {
            slicePaint.setColor(holeColor);
            slicePaint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, slicePaint);
        }
        slicePaint.setColor(holeColor);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100f, slicePaint);

        boolean drawValues = data.isDrawValuesEnabled();
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            if (drawEntryLabels && entry.getLabel() != null) {
                textPaint.setColor(entryLabelColor);
                textPaint.setTextSize(dp(entryLabelTextSize));
                drawAtSlice(canvas, entry.getLabel(), mid[i], cx, cy, radius, set.getXValuePosition(), 0f);
            }
            if (drawValues) {
                String text = data.getValueFormatter() == null ? String.valueOf(entry.getValue())
                        : data.getValueFormatter().getFormattedValue(entry.getValue());
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextSize(dp(entryLabelTextSize));
                // Values take the entry-label text size here. The library sizes them by the data
                // set's value text size.
                drawAtSlice(canvas, text, mid[i], cx, cy, radius, set.getYValuePosition(), textPaint.getTextSize());
            }
        }
    }

    /** Draws text at the middle angle of a slice: inside the ring, or just outside the pie. */
    private void drawAtSlice(Canvas canvas, String text, float midAngle, float cx, float cy, float radius,
                             PieDataSet.ValuePosition position, float lineOffset) {
        float inner = radius * holeRadius / 100f;
        float distance = position == PieDataSet.ValuePosition.OUTSIDE_SLICE
                ? radius + textPaint.getTextSize() : (inner + radius) / 2f;
        double rad = Math.toRadians(midAngle);
        canvas.drawText(text, cx + (float) (distance * Math.cos(rad)),
                cy + (float) (distance * Math.sin(rad)) + lineOffset, textPaint);
    }

    /** Draws the legend rows at the bottom, centred, and returns the bottom edge left for the pie. */
    private float drawLegend(Canvas canvas, PieDataSet set, float left, float right, float bottom) {
        textPaint.setTextSize(dp(11f));
        textPaint.setTextAlign(Paint.Align.LEFT);
        float box = dp(8f);
        float space = dp(6f);
        float lineHeight = textPaint.getTextSize() * 1.5f;
        List<PieEntry> entries = set.getEntries();
        float[] widths = new float[entries.size()];
        int rows = 1;
        float rowWidth = 0;
        for (int i = 0; i < entries.size(); i++) {
            String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
            widths[i] = box + space + textPaint.measureText(label) + space * 2;
            if (rowWidth > 0 && rowWidth + widths[i] > right - left) {
                rows++;
                rowWidth = 0;
            }
            rowWidth += widths[i];
        }
        float y = bottom - rows * lineHeight;
        int i = 0;
        while (i < entries.size()) {
            int end = i;
            float width = 0;
            while (end < entries.size() && (end == i || width + widths[end] <= right - left))
                width += widths[end++];
            // Rows are always centred here. The library places the legend by its alignment
            // settings, which default to bottom left.
            float x = (left + right - width) / 2f;
            for (; i < end; i++) {
                slicePaint.setColor(set.getColor(i));
                canvas.drawRect(x, y + lineHeight / 2f - box / 2f, x + box, y + lineHeight / 2f + box / 2f, slicePaint);
                textPaint.setColor(legend.getTextColor());
                String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
                canvas.drawText(label, x + box + space, y + lineHeight / 2f + textPaint.getTextSize() / 3f, textPaint);
                x += widths[i];
            }
            y += lineHeight;
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        return bottom - rows * lineHeight;
    }
}
