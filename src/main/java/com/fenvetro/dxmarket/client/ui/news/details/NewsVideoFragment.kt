/*
 * Screen fragment with up navigation and a fixed title whose presenter is a
 * NewsVideoContentFragment.
 */
package com.fenvetro.dxmarket.client.ui.news.details

import unnamed.AppScreen
import unnamed.BaseController
import unnamed.GedikBaseScreenFragment
import unnamed.R
import unnamed.ScreenIdentifier

open class NewsVideoFragment : GedikBaseScreenFragment() {

  override fun createPresenter(): BaseController? {
    return createContent()
  }

  override fun getScreenAnalytics(): ScreenIdentifier {
    // Throws if AppScreen.news is null.
    return AppScreen.news!!
  }

  open fun getImageResource(): Int? {
    return R.drawable.ic_news_video
  }

  override fun getTitleText(): String {
    return "VIDEO_URL_NEWS"
  }

  override fun isHomeAsUpEnabled(): Boolean {
    return true
  }

  protected open fun createContent(): NewsVideoContentFragment {
    // context!! throws when the fragment is not attached, so the presenter must be created while
    // attached.
    return NewsVideoContentFragment(context!!)
  }

}
