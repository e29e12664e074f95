/*
 * Serves every BaseRequest through one registration, since getRequestType returns the sealed base
 * class. Each matched subtype is turned into an event that is passed to finishWithEvent together
 * with this handler.
 */
package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.market.depth.DepthBookEvent
import com.fenvetro.dxmarket.client.ui.order.OrderActionWithFlagEvent

class ScreenRequestHandler(app: DXMarketApplication) : AbstractNavigationHandler<BaseRequest>(app) {

    /**
     * DepthBookRequest becomes a DepthBookEvent and OrderScreenRequest an OrderActionWithFlagEvent.
     * Any other BaseRequest subtype does nothing here.
     */
    override fun openTyped(activity: AppCompatActivity, request: BaseRequest) {
        // Values pass through as they are. An OrderScreenRequest whose instrument was never set
        // hands null to the event, and its editMode is false unless the request changed it.
        when (request) {
            is DepthBookRequest -> finishWithEvent(activity, DepthBookEvent(this, request.depthBook, request.isFirst, request.isModal))
            is OrderScreenRequest -> finishWithEvent(activity, OrderActionWithFlagEvent(this, request.instrument, request.editMode))
        }
    }

    override fun getRequestType(): Class<BaseRequest> = BaseRequest::class.java
}
