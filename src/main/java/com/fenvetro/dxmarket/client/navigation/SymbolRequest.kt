/*
 * Navigation action carrying one symbol, which SymbolRequestOpener sends on in a TextEvent.
 */
package com.fenvetro.dxmarket.client.navigation

class SymbolRequest(val symbol: String) : NavigationAction()
