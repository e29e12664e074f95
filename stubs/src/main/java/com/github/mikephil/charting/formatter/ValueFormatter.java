// Stand-in for MPAndroidChart's value formatter (com.github.mikephil.charting), a library not served here.
// Turns a slice value into the text drawn for it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
