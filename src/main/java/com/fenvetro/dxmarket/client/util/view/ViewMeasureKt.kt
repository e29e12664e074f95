/*
 * View extensions that forward to MeasureSpecHelper, so a view can build and resolve measure specs
 * without naming the helper.
 */
package com.fenvetro.dxmarket.client.util.view

import android.content.Context
import android.view.View

fun View.toExactSpec(size: Number): Int = MeasureSpecHelper.makeExactSpec(size)

/**
 * Returns the spec size unless the mode is UNSPECIFIED, in which case it returns default, which is
 * 0 when omitted. AT_MOST sizes are returned as is, not capped.
 */
fun View.resolveSpec(spec: Int, default: Number = 0): Int = MeasureSpecHelper.sizeOrDefault(spec, default)

fun View.resolveSpecFromContext(spec: Int, size: Context.() -> Float): Int {
    return MeasureSpecHelper.resolveSizeFromContext(context, spec, size)
}
