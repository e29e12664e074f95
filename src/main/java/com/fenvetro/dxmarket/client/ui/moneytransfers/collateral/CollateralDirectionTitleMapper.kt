/*
 * Maps each collateral direction to its string resource id. The when expression must cover every
 * enum value, so adding a direction fails to compile until it is mapped here.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.collateral

import androidx.annotation.StringRes

import unnamed.AppResources

class CollateralDirectionTitleMapper {

    @StringRes
    fun getTitleResId(type: CollateralDirection) = when (type) {
        CollateralDirection.WITHDRAW -> AppResources.string.collateral_withdraw
        CollateralDirection.DEPOSIT -> AppResources.string.collateral_deposit
    }
}
