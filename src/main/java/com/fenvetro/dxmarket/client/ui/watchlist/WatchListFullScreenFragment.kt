/*
 * Full-screen watch-list fragment that builds its controller with false as the second argument and
 * reports OsmanliAccountFullScreenActivity as its activity class.
 */
package com.fenvetro.dxmarket.client.ui.watchlist

import com.fenvetro.dxmarket.client.ui.account.fullscreen.AccountFullScreenActivity
import com.fenvetro.dxmarket.client.ui.account.fullscreen.OsmanliAccountFullScreenActivity
import unnamed.BaseController
import unnamed.ExpandableControllerFragment

class WatchListFullScreenFragment : ExpandableControllerFragment() {

    override fun createRequest(): BaseController = WatchListViewHolders(requireActivity(), false)

    override fun getActivityClass(): Class<out AccountFullScreenActivity> = OsmanliAccountFullScreenActivity::class.java
}
