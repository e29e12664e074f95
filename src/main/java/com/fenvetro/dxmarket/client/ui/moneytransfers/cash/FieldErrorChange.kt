package com.fenvetro.dxmarket.client.ui.moneytransfers.cash

import unnamed.PaymentField

/** A payment form field got an error message. */
data class FieldErrorChange(val field: PaymentField, val error: String)
