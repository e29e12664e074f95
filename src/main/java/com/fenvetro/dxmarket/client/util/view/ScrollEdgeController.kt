/*
 * Scrolls a possibly null ScrollView to its top or bottom edge. Nothing happens when the view is
 * null or the direction is NONE.
 */
package com.fenvetro.dxmarket.client.util.view

import android.view.View
import android.widget.ScrollView

open class ScrollEdgeController(private val scrollView : ScrollView?) : ScrollController {

    open fun scrollTo(direction: ScrollController.ScrollDirection) {
        when (direction) {
            // Posted to the view's message queue, so fullScroll runs after the current pass
            // instead of immediately.
            ScrollController.ScrollDirection.DOWN -> scrollView?.let { it.post { it.fullScroll(View.FOCUS_DOWN) } }
            ScrollController.ScrollDirection.UP -> scrollView?.let { it.post { it.fullScroll(View.FOCUS_UP) } }
            ScrollController.ScrollDirection.NONE -> Unit
        }
    }
}
