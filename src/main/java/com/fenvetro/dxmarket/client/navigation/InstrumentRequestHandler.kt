package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import unnamed.OrderFilterEvent

class InstrumentRequestHandler(app: DXMarketApplication) : AbstractNavigationHandler<OrderInstrumentRequest>(app) {
    override fun getRequestType(): Class<OrderInstrumentRequest> = OrderInstrumentRequest::class.java
    /**
     * Forwards order and instrument in an OrderFilterEvent (the orders list link), and either may be null. newOrder
     * is private to the request and is not passed on.
     */
    override fun openTyped(activity: AppCompatActivity, request: OrderInstrumentRequest) {
        finishWithEvent(activity, OrderFilterEvent(this, request.order, request.instrument))
    }
}
