/*
 * Keeps at most one child. The three-argument addView overload removes every existing child before
 * adding, so the newest view replaces the previous one.
 */
package com.fenvetro.dxmarket.client.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * SingleChild version of [FrameLayout]
 */
open class SingleChildFrameLayout @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null,
                                                            defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Removes without requesting a layout; the super call that follows does that.
        removeAllViewsInLayout()
        super.addView(child, index, params)
    }
}
