package com.fenvetro.dxmarket.client.ui.moneytransfers.cash

import unnamed.PaymentField

/** A payment form field took a new value. */
data class FieldValueChange(val field: PaymentField, val value: String)
