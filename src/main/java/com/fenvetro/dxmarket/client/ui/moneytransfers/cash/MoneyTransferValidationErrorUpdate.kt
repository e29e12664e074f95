/*
 * Cash transfer update carrying a validation error message for one payment field.
 */
package com.fenvetro.dxmarket.client.ui.moneytransfers.cash

import unnamed.PaymentField

data class MoneyTransferValidationErrorUpdate(val field: PaymentField, val error: String) : CashTransferBase()
