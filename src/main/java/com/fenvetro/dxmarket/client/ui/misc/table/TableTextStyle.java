package com.fenvetro.dxmarket.client.ui.misc.table;

/**
 * How table cells draw their text: colour, gravity and size in sp.
 */
public class TableTextStyle {

    private final int textColor;
    private final int gravity;
    private final float textSize;

    public TableTextStyle(int textColor, int gravity, float textSize) {
        this.textColor = textColor;
        this.gravity = gravity;
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getGravity() {
        return gravity;
    }

    public float getTextSize() {
        return textSize;
    }
}
