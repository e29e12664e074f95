/*
 * Accepts a batch of navigation commands and returns a Boolean result.
 */
package com.fenvetro.dxmarket.client.navigation

interface CommandsConsumer {
    fun handleCommands(commands: Array<NavigationCommand>): Boolean
}
