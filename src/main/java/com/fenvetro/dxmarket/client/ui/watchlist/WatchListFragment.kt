package com.fenvetro.dxmarket.client.ui.watchlist

import unnamed.BaseController
import unnamed.ControllerFragment

/**
 * Fragment responsible for showing watch list.
 */
class WatchListFragment : ControllerFragment() {

    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun createRequest(): BaseController = WatchListViewHolders(requireActivity(), true)
}
