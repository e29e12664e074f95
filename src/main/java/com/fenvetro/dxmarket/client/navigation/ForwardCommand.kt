/*
 * Command to show a fragment with an optional name; as a data class, equality compares both.
 */
package com.fenvetro.dxmarket.client.navigation

import androidx.fragment.app.Fragment

data class ForwardCommand(
    val fragment: Fragment,
    val name: String? = null)
    : NavigationCommand()
