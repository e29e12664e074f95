/*
 * Openers are keyed by request class. open and toCommands cast the generic action to T and throw
 * if it is not one, then hand it to typed hooks. By default those hooks do nothing or return
 * UnsupportedCommand, and without an activity requirement the router uses toCommands.
 */
package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity

interface RequestOpener<T: NavigationAction>  {
    fun getRequestType(): Class<T>

    fun open(activity: AppCompatActivity, request: NavigationAction) =
        openTyped(activity, getRequestType().cast(request)!!)

    fun toCommands(request: NavigationAction): Array<NavigationCommand> =
        toCommandsTyped(getRequestType().cast(request)!!)

    fun openTyped(activity: AppCompatActivity, request: T) = Unit
    fun toCommandsTyped(request: T): Array<NavigationCommand> =
            arrayOf(UnsupportedCommand)
    fun isActivityRequired(): Boolean = false
}
