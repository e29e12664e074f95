/*
 * Cash transfer update carrying a new string value for one payment field.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.cash

import unnamed.PaymentField

data class MoneyTransferDataUpdate(val field: PaymentField, val value: String) : CashTransferBase()
