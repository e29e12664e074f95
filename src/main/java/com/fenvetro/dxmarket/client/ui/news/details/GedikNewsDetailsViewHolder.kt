/*
 * Web view holder that shows a news article's HTML. Its init binds the date, subject and content
 * views as the error, progress and content views, then sets the renderer. convertUpdate turns the
 * reload and reset markers into a start or stop of the update and takes the details out of a
 * NewsDetailsResponse. bindData loads that HTML into the web view and refreshes the bindings once
 * loading finishes.
 */
package com.fenvetro.dxmarket.client.ui.news.details

import android.content.Context
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import com.fenvetro.dxmarket.client.ui.web.GedikAbstractWebPageViewHolder
import com.fenvetro.dxmarket.client.util.extensions.loadHtmlContent
import unnamed.ViewStateRenderer
import unnamed.Listener
import unnamed.NewsDetails
import unnamed.NewsDetailsResponse
import unnamed.R

class GedikNewsDetailsViewHolder(context: Context, view: View, listener: Listener) :
  GedikAbstractWebPageViewHolder<NewsDetails>(context, view, listener) {
  init {
    // Each target view must exist and have the expected type
    bindings.views
        .errorView = (view.findViewById<View>(R.id.date).let { target ->
          when (target) {
            is TextView -> target
            // A missing view stops construction, and the message names the resource id.
            null -> throw RuntimeException(
              "View not found! " + view.context.resources.getResourceName(R.id.date)
            )
            else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
          }
        })
    bindings.views
        .progressView = (view.findViewById<View>(R.id.subject).let { target ->
          when (target) {
            is View -> target
            null -> throw RuntimeException(
              "View not found! " + view.context.resources.getResourceName(R.id.subject)
            )
            else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
          }
        })
    bindings.views
        .contentView = (view.findViewById<View>(R.id.content).let { target ->
          when (target) {
            is View -> target
            null -> throw RuntimeException(
              "View not found! " + view.context.resources.getResourceName(R.id.content)
            )
            else -> throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
          }
        })

    // Views must be in place before the renderer is set, which shows the current state at once.
    bindings.setRenderer(ViewStateRenderer())
  }

  override fun bindData(item: NewsDetails) {
    // The callback runs after the HTML has loaded, so the bindings refresh and the relayout see
    // the new content.
    webView.loadHtmlContent(item.content) {
      bindings.refresh()
      webView.requestLayout()
    }
  }

  protected override fun configureWebView(mWebView: WebView, settings: WebSettings) {
    super.configureWebView(mWebView, settings)
    // Turning off overview mode and the wide viewport lays the page out at the web view's own
    // width instead of a zoomed-out desktop width.
    settings.setLoadWithOverviewMode(false)
    settings.setUseWideViewPort(false)
  }

  /**
   * Returns data only for a NewsDetailsResponse. Markers and any other object give null after
   * their side effects.
   */
  override fun convertUpdate(updateObject: Any): NewsDetails? {
    if (updateObject == RELOAD_MARKER) {
      onStartUpdate()
    } else if (updateObject == RESET_MARKER) {
      onStopUpdate()
    } else if (updateObject is NewsDetailsResponse) {
      return updateObject.details
    }
    return null
  }
}
