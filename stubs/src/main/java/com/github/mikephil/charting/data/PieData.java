// Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting), a library not served here.
// Written from this app's callers: the data set a PieChart draws, with the value text options.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PieData {
    private final PieDataSet dataSet;
    private ValueFormatter valueFormatter;
    private boolean drawValues = true;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues && dataSet.isDrawValuesEnabled();
    }

    /**
     * Only this object's flag changes; the library's setDrawValues sets the flag on every data
     * set.
     */
    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }
}
