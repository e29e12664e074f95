/*
 * Navigation action carrying the StudyScreen that StudyNavigator should open.
 */
package com.fenvetro.dxmarket.client.ui.quote.study

import com.fenvetro.dxmarket.client.navigation.NavigationAction

open class StudyRequest(val screen: StudyScreen) : NavigationAction()
