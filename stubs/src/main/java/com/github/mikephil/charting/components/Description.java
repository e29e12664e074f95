// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting), a library not served here.
// The caption text a chart draws in its bottom right corner.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;
    /**
     * Empty at first; the library's Description starts with the text "Description Label".
     */
    private String text = "";

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Turns the description on or off. */
    public void a(boolean enabled) {
        setEnabled(enabled);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
