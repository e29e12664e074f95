package com.fenvetro.dxmarket.client.ui.quote.edit

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.BaseNavigator
import com.fenvetro.dxmarket.client.navigation.NavigationAction
import unnamed.OpenEditWatchlistAction

class EditWatchlistNavigator(app: DXMarketApplication) : BaseNavigator(app) {

    override fun navigateTo(activity: AppCompatActivity, action: NavigationAction) {
        // Any action that is not an EditWatchlistRequest makes this cast throw ClassCastException.
        openEditWatchlist(activity, action as EditWatchlistRequest)
    }

    fun openEditWatchlist(activity: AppCompatActivity, request: EditWatchlistRequest) {
        // The request holds no data, so every request opens the same screen.
        navigate(activity, OpenEditWatchlistAction(this))
    }

    override fun getRequestClass() = EditWatchlistRequest::class.java

}
