/*
 * Declares the row lists an account screen pulls. Summary, cash, derivatives and a footer, which
 * may be null, must be implemented, while portfolio keys and limit items default to empty lists.
 */
package com.fenvetro.dxmarket.client.ui.account.my

import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueItem

interface MyAccountSource {
    fun getPortfolioKeys(): List<GedikMyAccountViewHolder.AccountRowType> {
        return emptyList()
    }

    fun getSummaryItems(): List<KeyValueItem>

    fun getCashAccountItems(): List<KeyValueItem>
    fun getDerivativesItems(): List<KeyValueItem>
    fun getLimitItems(): List<KeyValueItem> {
        return emptyList()
    }

    fun getFooterItem(): KeyValueItem?
}
