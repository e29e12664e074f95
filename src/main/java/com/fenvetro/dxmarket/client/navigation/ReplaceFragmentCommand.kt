/*
 * Command to replace the current fragment. It can be bound to an activity class, and
 * FragmentNavigator compares that class with its own activity.
 */
package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class ReplaceFragmentCommand(
    val fragment: Fragment,
    val name: String? = null,
    val activity: Class<out AppCompatActivity>? = null
) : NavigationCommand() {

    override fun toString() : String = "ReplaceCommand(fragment=$fragment, name=$name, activity=$activity)"

    /**
     * Value equality over fragment, name and activity. Two commands for the same fragment with
     * equal names and classes compare equal. hashCode mixes the same three fields with 31 and
     * counts null as 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReplaceFragmentCommand) return false

        if (fragment != other.fragment) return false
        if (name != other.name) return false
        if (activity != other.activity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fragment.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (activity?.hashCode() ?: 0)
        return result
    }
}
