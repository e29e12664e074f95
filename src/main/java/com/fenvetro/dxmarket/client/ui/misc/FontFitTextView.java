/*
 * Keeps the upper bound in maxTextSize and refits the drawn size whenever the text, width, size or
 * appearance changes.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shrinks its font until the text fits on one line of its width. The size set
 * through setTextSize or a text appearance is the largest it uses.
 */
public class FontFitTextView extends AppCompatTextView {

    private float maxTextSize;

    public FontFitTextView(Context context) {
        this(context, null);
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size from XML attributes or the default style becomes the upper bound.
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
        refitText(getText(), getWidth());
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        maxTextSize = getTextSize();
        refitText(getText(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText(), w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // If this runs from the superclass constructor, maxTextSize is still 0 and refitText
        // returns early.
        refitText(text, getWidth());
    }

    /**
     * Text width grows in proportion to the font size, so the size is scaled down by the share of
     * the text that fits. Nothing is done before the view has a width.
     */
    private void refitText(CharSequence text, int viewWidth) {
        int available = viewWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0 || maxTextSize <= 0 || text == null) {
            return;
        }
        // A copy, so measuring at the maximum size leaves the view's own paint alone.
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(maxTextSize);
        float textWidth = paint.measureText(text.toString());
        // E.g. 200 px available and text 250 px wide at a 40 px maximum gives 40 × 200 / 250 = 32
        // px; text that fits keeps the maximum.
        float size = textWidth > available ? maxTextSize * available / textWidth : maxTextSize;
        // The superclass call bypasses the override above, which would otherwise store the shrunk
        // size as the new maximum and refit again.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
