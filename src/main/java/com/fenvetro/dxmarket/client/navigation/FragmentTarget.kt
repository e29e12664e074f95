package com.fenvetro.dxmarket.client.navigation

import androidx.fragment.app.Fragment

/**
 * Navigation target that shows [fragment] on the current stack.
 */
open class FragmentTarget(val fragment: Fragment) : NavigationAction()
