/*
 * Navigation action for a ScreenType. JvmOverloads gives Java a constructor that omits the
 * null-defaulted instrument.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType

class ScreenRequest @JvmOverloads constructor(val screen: ScreenType, private val instrument: InstrumentType? = null) : NavigationAction()
