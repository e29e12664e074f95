package com.fenvetro.dxmarket.client

import unnamed.ConfirmationDialog
import unnamed.WatchlistFragment

/**
 * Injection entry points shared by every brand's application component.
 */
interface BaseAppComponent {
    fun inject(fragment: WatchlistFragment)

    fun inject(dialog: ConfirmationDialog)
}
