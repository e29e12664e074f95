/*
 * On finger lift, maps the touch point to a text offset. When a URLSpan covers that offset, an
 * http(s) url goes to the callback instead of the default link action.
 */
package com.fenvetro.dxmarket.client.ui.web

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * A TextView movement method, which processes as link any region under touch, not just symbol under touch,
 * and passes http(s) links to [onLinkClicked].
 */
class HttpLinkMovementMethod(private val onLinkClicked: (link: String) -> Unit) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // Only ACTION_UP is intercepted; down and move events keep the default handling.
        if (event.action != MotionEvent.ACTION_UP) return super.onTouchEvent(widget, buffer, event)
        // Converts the touch into layout coordinates. For example, x=120 with 16 px left padding
        // and scrollX 0 gives 104.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val layout = widget.layout
        val off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        val spans = buffer.getSpans(off, off,URLSpan::class.java)
        // The event is consumed whenever a span is found, so a span whose url is not http(s) does
        // nothing.
        if (spans.isNotEmpty()) {
            val url = spans[0].url
            if (url.startsWith("https") || url.startsWith("http")) {
                onLinkClicked(url)
            }
            return true
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
