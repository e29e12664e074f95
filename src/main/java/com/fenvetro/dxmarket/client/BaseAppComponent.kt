/*
 * Declares what each brand's dependency component must offer: injection into the watchlist screen
 * and the confirmation dialog, the selected account id, and the values formatter.
 */
package com.fenvetro.dxmarket.client

import unnamed.ConfirmationDialog
import unnamed.FormattingApi
import unnamed.WatchlistFragment

/**
 * Injection entry points shared by every brand's application component.
 */
interface BaseAppComponent {
    fun inject(fragment: WatchlistFragment)

    fun inject(dialog: ConfirmationDialog)

    /** The selected account's id. */
    fun currentAccountId(): Int

    /** The brand's values formatter. */
    fun valueFormatter(): FormattingApi
}
