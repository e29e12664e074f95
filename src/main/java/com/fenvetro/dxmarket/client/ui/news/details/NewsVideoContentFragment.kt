/*
 * Controller for the news detail screen with a single GedikNewsDetailsViewHolder. On show it sends
 * the reload marker to its components and starts a NewsDetailsAction for the repository's selected
 * item, forwarding data changes to dataChanged. On hide it sends the reset marker and cancels the
 * loader if it is still running. The start and stop of the holder's update therefore follow the
 * screen's visibility.
 */
package com.fenvetro.dxmarket.client.ui.news.details

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.data.NewsRepository
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.web.GedikAbstractWebPageViewHolder
import unnamed.LiveObject
import unnamed.NewsDetailsAction
import unnamed.ConnectionHelper
import unnamed.DetailsController
import unnamed.R
import unnamed.LiveObjectStateListener

class NewsVideoContentFragment(context: Context) : DetailsController(context) {
  private var liveObjectLoader: NewsDetailsAction? = null

  override fun onShow() {
    super.onShow()
    // The holder's convertUpdate reacts to this marker by calling onStartUpdate.
    notifyComponents(GedikAbstractWebPageViewHolder.RELOAD_MARKER)
    val stateListener: LiveObjectStateListener = object : LiveObjectStateListener {
      override fun dataChanged(liveObject: LiveObject) {
        this@NewsVideoContentFragment.dataChanged(liveObject)
      }

      // Only data changes matter here. Activity and freshness changes are ignored.
      override fun becomeInactive(liveObject: LiveObject) {}
      override fun becomeUpToDate(liveObject: LiveObject) {}
      override fun becomeNotUpToDate(liveObject: LiveObject) {}
    }
    val liveObject = application.dataComponent.get(NewsRepository::class.java).selectedItemId
    liveObjectLoader = NewsDetailsAction(ConnectionHelper(context), stateListener, liveObject)
    // Each show creates a new loader, and the old reference is replaced.
    liveObjectLoader!!.start()
  }

  override fun onHide() {
    super.onHide()
    notifyComponents(GedikAbstractWebPageViewHolder.RESET_MARKER)
    if (liveObjectLoader != null && liveObjectLoader!!.isExecuting()) {
      liveObjectLoader!!.cancel()
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.dx_fragment_news_video_detail
  }

  protected override fun createComponents(resultView: View): Array<GenericViewHolder<*>> {
    val context = getContext()
    return arrayOf<GenericViewHolder<*>>(
      GedikNewsDetailsViewHolder(context, resultView, this)
    )
  }
}
