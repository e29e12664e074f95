package com.fenvetro.dxmarket.client.ui.moneytransfers.cash

import unnamed.PaymentField

/** A payment form field was enabled or disabled. */
data class FieldToggleChange(val field: PaymentField, val enabled: Boolean)
