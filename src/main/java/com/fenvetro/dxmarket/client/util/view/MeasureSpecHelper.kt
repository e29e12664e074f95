/*
 * Thin helpers over View.MeasureSpec that accept any Number as a size, truncating it with toInt,
 * and that turn a spec into a concrete pixel size according to its mode.
 */
package com.fenvetro.dxmarket.client.util.view

import android.content.Context
import android.view.View
import android.view.View.MeasureSpec.AT_MOST
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import kotlin.math.min

object MeasureSpecHelper {

    private val zeroMeasureSpec = makeMeasureSpec(UNSPECIFIED, 0)

    fun makeExactSpec(size: Number): Int = makeMeasureSpec(EXACTLY, size)

    /**
     * Arguments come as mode then size, the reverse of View.MeasureSpec.makeMeasureSpec. A Float
     * such as 12.9f becomes 12.
     */
    fun makeMeasureSpec(mode: Int, size: Number): Int = View.MeasureSpec.makeMeasureSpec(size.toInt(), mode)

    fun getSizeOf(spec: Int): Int = View.MeasureSpec.getSize(spec)

    fun getModeOf(spec: Int): Int = View.MeasureSpec.getMode(spec)

    fun getSizeOrNull(spec: Int): Int? {
        // An UNSPECIFIED spec carries no meaningful size, so it yields null rather than the packed
        // size bits.
        return if (getModeOf(spec) == UNSPECIFIED) null else getSizeOf(spec)
    }

    fun sizeOrDefault(spec: Int, default: Number): Int {
        return getSizeOrNull(spec) ?: default.toInt()
    }

    /**
     * EXACTLY forces the spec size and AT_MOST caps the wanted size. For example, AT_MOST 100 with
     * customSize 150 gives 100, and with customSize 80 gives 80. UNSPECIFIED returns customSize
     * unchanged.
     */
    fun resolveSize(spec: Int, customSize: Number): Int {
        return when (getModeOf(spec)) {
            EXACTLY -> getSizeOf(spec)
            AT_MOST -> min(customSize.toInt(), getSizeOf(spec))
            else -> customSize.toInt()
        }
    }

    /**
     * Lets callers derive the wanted size from the Context, such as a dimension in pixels, inside
     * the lambda.
     */
    fun resolveSizeFromContext(context: Context, spec: Int, size: Context.() -> Float): Int {
        return resolveSize(spec, size.invoke(context))
    }
}
