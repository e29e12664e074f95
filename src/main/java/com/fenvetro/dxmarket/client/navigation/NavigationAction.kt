package com.fenvetro.dxmarket.client.navigation

/**
 * Object that contains the navigation command. For some cases there can be enough generic navigation commands,
 * for other cases [NavigationAction] allows adding additional data to the command.
 */
abstract class NavigationAction {
    /** Class by which the router looks up the opener of this action */
    open fun getRequestClass(): Class<out NavigationAction> = this::class.java
}
