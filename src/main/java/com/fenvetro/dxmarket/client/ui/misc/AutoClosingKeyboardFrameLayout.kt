/*
 * A FrameLayout that calls the hideKeyboard extension whenever a touch reaches its own
 * onTouchEvent, then lets FrameLayout handle the event as usual.
 */
package com.fenvetro.dxmarket.client.ui.misc

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.util.extensions.hideKeyboard

class AutoClosingKeyboardFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Android delivers touches here only when no child consumed them, so taps on empty areas run
     * hideKeyboard while taps handled by children do not.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        hideKeyboard()
        return super.onTouchEvent(ev)
    }

    private val app: DXMarketApplication
        get() = context.applicationContext as DXMarketApplication
}
