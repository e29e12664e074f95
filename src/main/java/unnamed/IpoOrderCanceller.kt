package unnamed

import com.fenvetro.dxmarket.client.DXMarketApplication

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class IpoOrderCanceller {
    private lateinit var application: DXMarketApplication
    private lateinit var orderService: OrderService

    suspend fun cancelOrder(ipoOrder: IpoOrderTO): IPOCancelOrderResponseTO =
        cancelOrderById(ipoOrder.instrument.instrument.symbol, ipoOrder.orderId)

    /**
     * Suspends until the listener reports a result and resumes with it cast to the cancel
     * response.
     */
    suspend fun cancelOrderById(symbol: String, orderId: String): IPOCancelOrderResponseTO =
        suspendCancellableCoroutine { cont ->
            AccountRequestTask(ConnectionHelper(application), object : LiveObjectListener {
                override fun dataChanged(lo: AccountViewModel) {
                    // The current order request is applied again before resuming, so order data
                    // reflects the cancellation when the caller continues.
                    orderService.applyRequest(orderService.currentRequest(), true)

                    val response = lo.result() as IPOCancelOrderResponseTO
                    cont.resume(response)
                }
            }, symbol, orderId).execute()
        }
}
