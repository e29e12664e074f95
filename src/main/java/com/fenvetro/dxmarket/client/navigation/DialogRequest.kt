/*
 * Navigation action carrying a dialog fragment to show and a tag, which may be null.
 */
package com.fenvetro.dxmarket.client.navigation

import androidx.fragment.app.DialogFragment

class DialogRequest(
        val dialogFragment: DialogFragment,
        val tag: String?
) : NavigationAction()
