/*
 * Navigation action that carries the IPO order to be cancelled.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class CancelOrderRequest(private val ipoOrderTO: IpoOrderTo) : NavigationAction() {
    fun getOrder() = ipoOrderTO
}
