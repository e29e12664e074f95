package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import unnamed.OrderInstrumentEvent

class InstrumentRequestHandler(app: DXMarketApplication) : AbstractNavigationHandler<OrderInstrumentRequest>(app) {
    override fun getRequestType(): Class<OrderInstrumentRequest> = OrderInstrumentRequest::class.java
    /**
     * Forwards order and instrument in an OrderInstrumentEvent, and either may be null. newOrder
     * is private to the request and is not passed on.
     */
    override fun openTyped(activity: AppCompatActivity, request: OrderInstrumentRequest) {
        finishWithEvent(activity, OrderInstrumentEvent(this, request.order, request.instrument))
    }
}
