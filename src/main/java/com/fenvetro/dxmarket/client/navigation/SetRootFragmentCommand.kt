/*
 * Command that FragmentNavigator carries out with showFragment on its stack controller. Equality
 * uses the fragment and the optional name, and a null name hashes as 0.
 */
package com.fenvetro.dxmarket.client.navigation

import androidx.fragment.app.Fragment

class SetRootFragmentCommand(val fragment: Fragment, val name: String? = null) : NavigationCommand() {
    override fun toString() : String = "PutRootCommand(fragment=$fragment, name=$name)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetRootFragmentCommand) return false

        if (fragment != other.fragment) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fragment.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }
}
