package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

/**
 * Holds the approve and cancel callbacks, which are private to this class.
 */
class RiskAgreementRequest(
    private val approveListener: () -> Unit,
    private val cancelListener: () -> Unit,
) : NavigationAction()
