/*
 * Navigation action carrying the order-issuing callback and edit flag for IpoDialogFragment.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class IpoIssueRequest(
    var issueOrder: () -> Unit = {},
    val fromEdit: Boolean? = null
) : NavigationAction()
