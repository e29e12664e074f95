/*
 * Navigation action that carries an optional IPO bid type.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class InstrumentNavigation(val instrument: IPOBidTypeEnum?) : NavigationAction()
