/*
 * Navigation action with no fields; EditWatchlistNavigator declares it as its request type.
 */
package com.fenvetro.dxmarket.client.ui.quote.edit

import com.fenvetro.dxmarket.client.navigation.NavigationAction

class EditWatchlistRequest : NavigationAction()
