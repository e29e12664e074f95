/*
 * Loads the HTML with null base and history URLs, so relative links have no base; the request id 0
 * is only echoed to the callback.
 */
package com.fenvetro.dxmarket.client.util.extensions

import android.webkit.WebView

/**
 * Shows html in this WebView; onLoaded runs once the new content has been drawn.
 */
fun WebView.loadHtmlContent(html: String, onLoaded: () -> Unit) {
    loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    postVisualStateCallback(0L, object : WebView.VisualStateCallback() {
        override fun onComplete(requestId: Long) = onLoaded()
    })
}
