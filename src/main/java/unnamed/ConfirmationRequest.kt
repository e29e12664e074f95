/*
 * Holds the title and colour resource ids, the message and the back flag that
 * ConfirmationNavigator reads.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class ConfirmationRequest(
    val titleResId: Int,
    val titleColorResId: Int,
    val message: String,
    val shouldGoBack: Boolean
) : NavigationAction()
