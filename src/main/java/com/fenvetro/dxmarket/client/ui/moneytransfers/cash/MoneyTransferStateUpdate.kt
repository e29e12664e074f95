/*
 * Cash transfer update that enables or disables one payment field.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.cash

import unnamed.PaymentField

data class MoneyTransferStateUpdate(val field: PaymentField, val isEnabled: Boolean) : CashTransferBase()
