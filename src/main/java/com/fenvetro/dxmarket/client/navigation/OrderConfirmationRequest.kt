/*
 * Navigation action pairing a confirmation mode from OrderConfirmationViewModel with a no-argument
 * listener.
 */
package com.fenvetro.dxmarket.client.navigation

import com.fenvetro.dxmarket.client.ui.order.editor.confirmation.OrderConfirmationViewModel

class OrderConfirmationRequest(
    val mode: OrderConfirmationViewModel.ConfirmationMode,
    val listener: () -> Unit
    ): NavigationAction()
