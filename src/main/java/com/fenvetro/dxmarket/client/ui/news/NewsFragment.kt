package com.fenvetro.dxmarket.client.ui.news

import unnamed.AppScreen
import unnamed.BaseScreenFragment
import unnamed.R
import unnamed.ScreenIdentifier

open class NewsFragment :
  BaseScreenFragment() {

  override fun getScreenAnalytics(): ScreenIdentifier {
    // Throws if AppScreen.news is null rather than returning a null identifier.
    return AppScreen.news!!
  }

  open fun getImageResource(): Int? {
    return R.drawable.ic_news
  }

  /**
   * The same layout is used whether or not the fragment is inside the main activity.
   */
  override fun getLayoutResId(isInMainActivity: Boolean): Int {
    return R.layout.dx_fragment_news
  }

}
