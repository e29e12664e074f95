// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting), a library not served here.
// Written from this app's callers: the slices of a pie with their colours and drawing options.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private final List<PieEntry> entries;
    private final String label;
    /**
     * Starts empty; the library's data set starts with one default colour.
     */
    private List<Integer> colors = new ArrayList<Integer>();
    private int valueTextColor = Color.BLACK;
    private float sliceSpace;
    private float selectionShift;
    private boolean drawValues = true;
    private ValuePosition xValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
        this.label = label;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public float getValueSum() {
        float sum = 0f;
        for (PieEntry entry : entries)
            sum += entry.getValue();
        return sum;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors == null ? new ArrayList<Integer>() : colors;
    }

    /** Sets the slice colours. */
    public void a(List<Integer> colors) {
        setColors(colors);
    }

    /** The colour of slice i; the list is reused from its start when there are more slices than colours. */
    public int getColor(int index) {
        // Gray when empty; the library indexes the list with no such check.
        return colors.isEmpty() ? Color.GRAY : colors.get(index % colors.size());
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSliceSpace(float sliceSpace) {
        // Kept as given; the library clamps to 0–20 dp and converts to pixels.
        this.sliceSpace = sliceSpace;
    }

    /** Sets the space between slices. */
    public void b(float sliceSpace) {
        setSliceSpace(sliceSpace);
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    /** Sets how far a highlighted slice moves out; the pie leaves that much room around itself. */
    public void c(float selectionShift) {
        // Stored as given and zero at first; the library starts at 18 and converts a set value
        // from dp to pixels.
        this.selectionShift = selectionShift;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    /** Turns drawing of the slice values on or off. */
    public void a(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public ValuePosition getXValuePosition() {
        return xValuePosition;
    }

    public void setXValuePosition(ValuePosition position) {
        this.xValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    public void setYValuePosition(ValuePosition position) {
        this.yValuePosition = position;
    }
}
