/*
 * Navigation action carrying the order-issuing callback, which defaults to a no-op.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class PublicApprovalRequest(var issueOrder: () -> Unit = {}) : NavigationAction()
