/*
 * A navigation action with no fields, so handlers can match it only by its type.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class EmptyRequest : NavigationAction()
