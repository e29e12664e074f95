// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting), a library not served here.
// The list of colour keys and labels a chart draws next to itself.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class Legend {
    /**
     * One position only; the library's Legend offers many and defaults to BELOW_CHART_LEFT.
     */
    public enum Position { BELOW_CHART_CENTER }

    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private Position position = Position.BELOW_CHART_CENTER;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }
}
