/*
 * Turns the callback-based CancelIpoOrderAction into a suspend call. The coroutine suspends until
 * the action's listener reports data. The listener then re-applies orderService's current version
 * with the forced flag and resumes the caller with the response record.
 */
package unnamed

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.util.LiveObjectListener

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class IpoOrderCanceller(
    private val application: DXMarketApplication,
    private val orderService: LiveObject
) {

    /**
     * The symbol comes from the order's nested instrument, as
     * ipoOrder.instrument.instrument.symbol.
     */
    suspend fun cancelOrder(ipoOrder: IpoOrderTo): IpoCancelOrderResponseTo =
        cancelOrderById(ipoOrder.instrument.instrument.symbol, ipoOrder.orderId)

    suspend fun cancelOrderById(symbol: String, orderId: String): IpoCancelOrderResponseTo =
        suspendCancellableCoroutine { cont ->
            CancelIpoOrderAction(ConnectionHelper(application), object : LiveObjectListener() {
                override fun dataChanged(lo: LiveObject) {
                    orderService.setVersionForced(orderService.copyVersion(), true)

                    // The cast throws ClassCastException if the record is of another type.
                    val response = lo.record as IpoCancelOrderResponseTo
                    cont.resume(response)
                }
            }, symbol, orderId).start()
        }
}
