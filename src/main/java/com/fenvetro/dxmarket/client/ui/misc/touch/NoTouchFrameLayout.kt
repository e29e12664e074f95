package com.fenvetro.dxmarket.client.ui.misc.touch

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class NoTouchFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var touchAllowed:Boolean = true

    // While touches are not allowed, every event is intercepted so children never receive it.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (!touchAllowed) return true
        return super.onInterceptTouchEvent(ev)
    }
}
