/*
 * Lets the owner switch off this nested scroll view's touch interception, so touches then pass to
 * its child views.
 */
package com.fenvetro.dxmarket.client.ui.financials

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class FinancialsChartsScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    var scrollingEnabled = true

    /**
     * The flag is checked on each intercept call, so a change applies from the next touch event.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = if (scrollingEnabled) {
        super.onInterceptTouchEvent(ev)
    } else {
        false
    }
}
