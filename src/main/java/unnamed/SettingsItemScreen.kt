/*
 * A navigation action that carries the settings item to open.
 */
package unnamed

import com.fenvetro.dxmarket.client.navigation.NavigationAction
import com.fenvetro.dxmarket.client.ui.settings.SettingsItem

class SettingsItemScreen(val item: SettingsItem) : NavigationAction()
