package com.fenvetro.dxmarket.client.navigation

/**
 * isApplyOnExit is false unless it is passed explicitly.
 */
class NavigationRequest2( val isApplyOnExit: Boolean = false) : SearchRequest()
