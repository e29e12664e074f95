/*
 * The collateral money transfers screen. It gives the base screen fragment its title, and the same
 * layout whether or not it was opened from the bottom navigation bar.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.collateral

import unnamed.AppResources
import unnamed.BaseScreenFragment

internal open class MoneyTransfersCollateralFragment : BaseScreenFragment() {

    override fun getTitleResId() = AppResources.string.money_transfers_collateral

    override fun getLayoutResId(fromBottomNavBar: Boolean) = AppResources.layout.fragment_money_transfers_collateral
}
