package com.fenvetro.dxmarket.client.navigation

import androidx.fragment.app.Fragment

/**
 * A screen made of one fragment, for routers that take a list of screens.
 */
class FragmentScreen(fragment: Fragment) : FragmentTarget(fragment)
