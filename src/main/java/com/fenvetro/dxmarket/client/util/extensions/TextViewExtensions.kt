/*
 * Small TextView helpers that set a left-side drawable by resource id and set a pixel text size
 * computed from the view's context.
 */
package com.fenvetro.dxmarket.client.util.extensions

import android.content.Context
import android.util.TypedValue
import android.widget.TextView

fun TextView.setStartDrawable(resId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
}

fun TextView.setTextSizeFromContext(size: Context.() -> Float) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, size(context))
}
