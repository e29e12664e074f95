/*
 * A LinearSmoothScroller that moves more slowly because it spends more time per pixel.
 */
package com.fenvetro.dxmarket.client.ui.generic.recycler

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SlowSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // The result is milliseconds per pixel, so at 400 dpi each pixel takes 0.25 ms, which is
        // four times the library's default of 25 per inch.
        return 100f / (displayMetrics.densityDpi)

    }
}
