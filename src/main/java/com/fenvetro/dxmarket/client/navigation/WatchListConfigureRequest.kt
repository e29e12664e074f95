/*
 * A navigation action with one flag; JvmOverloads adds a no-argument Java constructor that uses
 * true.
 */
package com.fenvetro.dxmarket.client.navigation

class WatchListConfigureRequest @JvmOverloads constructor(val shouldShowPublicWatchlists: Boolean = true) : NavigationAction()
