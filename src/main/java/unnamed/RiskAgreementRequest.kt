package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

/**
 * Carries the approve and cancel callbacks that the handler of this action runs once the user decides.
 */
class RiskAgreementRequest(
    val approveListener: () -> Unit,
    val cancelListener: () -> Unit,
) : NavigationAction()
