/*
 * Carries the approve and cancel callbacks for the gross settlement agreement dialog.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class GrossSettlementAgreementRequest(
    val approveListener: () -> Unit,
    val cancelListener: () -> Unit
) : NavigationAction()
