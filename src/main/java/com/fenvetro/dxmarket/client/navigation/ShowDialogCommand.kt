/*
 * Command for showing a dialog fragment under a name, which defaults to "dialogFragment" and may
 * be null. Two commands are equal only when both their fragments and their names are equal.
 */
package com.fenvetro.dxmarket.client.navigation

import androidx.fragment.app.DialogFragment

class ShowDialogCommand (val fragment: DialogFragment, val name: String? = "dialogFragment") : NavigationCommand() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowDialogCommand) return false

        if (fragment != other.fragment) return false
        if (name != other.name) return false

        return true
    }

    /**
     * A null name adds 0, so a fragment hashing to h with no name gives 31 * h.
     */
    override fun hashCode(): Int {
        var result = fragment.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShowDialogCommand(fragment=$fragment, name=$name)"
    }
}
