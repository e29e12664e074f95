package com.fenvetro.dxmarket.client

import unnamed.WatchlistFragment

/**
 * Injection entry points shared by every brand's application component.
 */
interface BaseAppComponent {
    fun inject(fragment: WatchlistFragment)
}
