/*
 * Handles EditWatchlistRequest navigation by finishing the given activity with an
 * OpenEditWatchlistAction event. getRequestType tells the base handler which request class this
 * handler accepts.
 */
package com.fenvetro.dxmarket.client.ui.quote.edit

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.AbstractNavigationHandler
import unnamed.OpenEditWatchlistAction

class EditWatchlistNavigator(app: DXMarketApplication) : AbstractNavigationHandler<EditWatchlistRequest>(app) {

    override fun openTyped(activity: AppCompatActivity, request: EditWatchlistRequest) {
        openEditWatchlist(activity, request)
    }

    fun openEditWatchlist(activity: AppCompatActivity, request: EditWatchlistRequest) {
        // The request carries no data and is not read here.
        finishWithEvent(activity, OpenEditWatchlistAction(this))
    }

    override fun getRequestType() = EditWatchlistRequest::class.java

}
