package com.fenvetro.dxmarket.client.ui.moneytransfers.cash

/** The available balance changed; the value is a DecimalValue long. */
data class BalanceChange(val balance: Long)
