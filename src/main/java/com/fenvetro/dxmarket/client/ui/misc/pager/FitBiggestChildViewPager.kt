/*
 * Makes the pager as tall as its tallest page. Every child is measured first with the pager's
 * width spec and no height limit, and then the parent class measures with that height fixed as an
 * exact spec.
 */
package com.fenvetro.dxmarket.client.ui.misc.pager

import android.content.Context
import android.util.AttributeSet

class FitBiggestChildViewPager(context: Context, attrs: AttributeSet?) :
    FixedViewPager(context, attrs) {

    // Sizes the pager to the tallest child measured without a height constraint.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxHeight = 0
        for (i in 0 until childCount) {
            with(getChildAt(i)) {
                measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                val childHeight = measuredHeight
                if (childHeight > maxHeight) {
                    maxHeight = childHeight
                }
            }
        }

        // If there are no children, or every child measures 0 high, maxHeight stays 0 and the
        // incoming height spec is passed through unchanged.
        super.onMeasure(
            widthMeasureSpec,
            if (maxHeight != 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
            else heightMeasureSpec
        )
    }
}
