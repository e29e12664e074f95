/*
 * Handles an AlertsScreenRequest by passing the activity and an AlertFilterEvent built from the
 * request to the inherited finishWithEvent. It never returns commands of its own, so the inherited
 * toCommandsTyped applies.
 */
package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import unnamed.AlertFilterEvent

open class ScreenRequestOpener(app: DXMarketApplication): AbstractNavigationHandler<AlertsScreenRequest>(app) {
    override fun getRequestType() = AlertsScreenRequest::class.java

    override fun openTyped(activity: AppCompatActivity, request: AlertsScreenRequest) {
        // All three fields are passed through unchanged, and status may be null.
        finishWithEvent(activity, AlertFilterEvent(
                this, request.status, request.title, request.showToolbar))
    }
}
