/*
 * Screen fragment that supplies the cash transfer layout and deposit title, and empties its view
 * cache when the view is destroyed, only after the base class has run its own teardown.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.cash

import android.view.View
import unnamed.BaseScreenFragment
import unnamed.R

open class CashTransferFragment : BaseScreenFragment() {

  val viewCache: MutableMap<Int, View> = mutableMapOf()

  override fun getLayoutResId(flag: Boolean) = R.layout.cash_transfer_fragment

  protected override fun getTitleResId(): Int? = R.string.transfers_deposit_screen_title

  override fun clearViews() {
    viewCache.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearViews()
  }

}
