/*
 * Shows the account name in one TextView, formatted with the account_name_format string resource,
 * and keeps it current. The constructor reads the current name from vendorFactory and shows it
 * once. Between onStartUpdate and onStopUpdate the holder is registered with accountEvents, so
 * onSelectedAccountChanged looks up the new account's name by id and shows it. The hidden-name
 * setting is read again on every call, so the listener is removed only if start and stop see the
 * same setting.
 */
package com.fenvetro.dxmarket.client.ui.account.commons

import android.content.Context
import android.view.View
import android.widget.TextView
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder
import com.fenvetro.dxmarket.client.util.ViewUtils
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import unnamed.AccountEvents
import unnamed.AppResources
import unnamed.Listener

/**
 * Handles the display and updates of the account name.
 */
class AccountNameViewHolder(
  context: Context,
  view: View,
  listener: Listener
) : SimpleViewHolder(context, view, listener), AccountEvents.SelectedAccountListener {

  private val nameView: TextView

  init {
    nameView = ViewUtils.findViewById(view, AppResources.id.account) as TextView
    val accountName: String = dxApplication.vendorFactory.accountName
    updateAccountName(accountName)
  }

  /**
   * When the name is hidden, the view is set gone and no text is formatted. Otherwise the name,
   * even a null one, goes straight into the format string.
   */
  private fun updateAccountName(accountName: String?) {
    if (isNameVisible()) {
      nameView.setVisibleOrGone(true)
      nameView.setText(getString(AppResources.string.account_name_format, accountName))
    } else {
      nameView.setVisibleOrGone(false)
    }
  }

  override fun onStartUpdate() {
    if (isNameVisible()) {
      dxApplication.accountEvents.addListener(this)
    }
  }

  override fun onStopUpdate() {
    if (isNameVisible()) {
      dxApplication.accountEvents.removeListener(this)
    }
  }

  override fun onSelectedAccountChanged(accountId: Int) {
    val accountName: String = dxApplication.vendorFactory.getAccountNameByAccountId(accountId)
    updateAccountName(accountName)
  }

  /**
   * Reads appSettings each time rather than caching, so a changed setting takes effect on the next
   * update.
   */
  private fun isNameVisible(): Boolean {
    return !dxApplication.appSettings.isAccountNameHidden
  }
}
