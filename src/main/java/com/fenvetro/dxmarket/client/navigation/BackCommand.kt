/*
 * Data-free singleton; Router.goBack sends it when the activity can't handle back itself.
 */
package com.fenvetro.dxmarket.client.navigation

object BackCommand : NavigationCommand()
