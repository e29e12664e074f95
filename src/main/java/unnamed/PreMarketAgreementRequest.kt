/*
 * Navigation action carrying the approve and cancel callbacks for the pre-market settlement
 * dialog.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class PreMarketAgreementRequest(
    val approveListener: () -> Unit,
    val cancelListener: () -> Unit,
) : NavigationAction()
