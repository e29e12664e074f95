/*
 * Passes the activity and a TextEvent of the request's symbol to finishWithEvent, but only while
 * the app component holder reports it is available. Otherwise the request is silently dropped and
 * is not queued.
 */
package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import unnamed.TextEvent

open class SymbolRequestOpener(app: DXMarketApplication): AbstractNavigationHandler<SymbolRequest>(app) {
    override fun getRequestType() = SymbolRequest::class.java

    override fun openTyped(activity: AppCompatActivity, request: SymbolRequest) {
        if (app.appComponentHolder.isAvailable) {
            finishWithEvent(activity, TextEvent(this, request.symbol))
        }
    }
}
