/*
 * Data-free action; the router looks up its opener by class alone.
 */
package com.fenvetro.dxmarket.client.navigation

class SaveImageDialogAction : NavigationAction()
