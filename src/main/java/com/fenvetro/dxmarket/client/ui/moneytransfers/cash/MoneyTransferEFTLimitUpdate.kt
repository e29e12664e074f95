/*
 * Cash transfer update carrying a new EFT limit as a Long.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.cash

data class MoneyTransferEFTLimitUpdate(val value: Long) : CashTransferBase()
