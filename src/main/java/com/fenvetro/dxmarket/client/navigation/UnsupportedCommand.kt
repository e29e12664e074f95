package com.fenvetro.dxmarket.client.navigation

/**
 * A command that is not supported by the navigator and is ignored by it.
 */
object UnsupportedCommand : NavigationCommand()
