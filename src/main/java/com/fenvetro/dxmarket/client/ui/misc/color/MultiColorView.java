/*
 * Draws a horizontal row of rounded squares, one per entry of the Indexed adapter, each filled
 * with the color getIndexAt returns for its index. The view's height sets each square's side, and
 * onMeasure derives the width from the entry count and the spacing, so setAdapter requests a new
 * layout.
 */
package com.fenvetro.dxmarket.client.ui.misc.color;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import unnamed.AppResources;
import unnamed.Indexed;

public class MultiColorView extends View {

    /**
     * Paint and rect are reused on every draw, so onDraw allocates nothing.
     */
    private final Paint paint;
    private RectF rect;

    private final float radius;
    private final float spacing;

    private Indexed adapter;

    public MultiColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // radius and spacing are in DP units
        TypedArray ta = getContext().obtainStyledAttributes(attrs, AppResources.styleable.MultiColorView);
        // getDimension already returns pixels, so the attribute value is used as is.
        radius = ta.getDimension(AppResources.styleable.MultiColorView_radius, 0);
        // Spacing falls back to 1 dp converted to pixels when the attribute is absent; radius
        // falls back to 0, giving square corners.
        spacing = ta.getDimension(AppResources.styleable.MultiColorView_spacing,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                        context.getResources().getDisplayMetrics()));
        ta.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        rect = new RectF();
    }

    public void setAdapter(Indexed adapter) {
        this.adapter = adapter;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // width is defined by height, determine actual size by height
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int measuredWidth = 0;
        // Example: height 20 px, 3 entries and 2 px spacing give 3 * 20 + 2 * 2 = 64 px. With no
        // adapter or no entries the width is 0, and the width spec is never consulted.
        int dataCount = adapter != null ? adapter.getCount() : 0;
        if (dataCount > 0) {
            measuredWidth = dataCount * measuredHeight;
            measuredWidth += (int) ((dataCount - 1) * spacing);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int viewHeight = getHeight();
        if (adapter == null) return;
        int adapterCount = adapter.getCount();
        if (adapterCount <= 0) return;
        for (int i = 0; i < adapterCount; i++) {
            // Square i starts at i * (height + spacing); with height 20 and spacing 2, square 1
            // spans 22 to 42.
            rect.set(i * (viewHeight + spacing), 0, i * (viewHeight + spacing) + viewHeight, viewHeight);
            paint.setColor(adapter.getIndexAt(i));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

}
