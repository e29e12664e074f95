/*
 * Shows in-app messages for trade events. From filterStartIndex onward, each event is rendered to
 * text by eventManager, and only non-empty texts are shown. Order events get a click handler that
 * opens the order screen, while other events show without one. Nothing is shown while platform
 * notifications are off.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.navigation.OrderInstrumentRequest
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import com.fenvetro.dxmarket.client.ui.order.OrderStatusFilter
import com.fenvetro.dxmarket.client.util.TextAccumulator
import com.fenvetro.mobtr.api.ElementList

/**
 * Listener that shows in-app messages for trade events, e.g. an order was executed or rejected.
 */
class TradeEventListener(
        private val app: DXMarketApplication,
        private val eventManager: ChartPresenter,
        private val notificationModel: MessageEvents
) : EventDispatcher.Listener {

    override fun onEvents(events: ElementList, filterStartIndex: Int) {
        if (!app.currentDataHolder.userPlatformNotificationsEnabled().get()) {
            return
        }
        // Events before filterStartIndex are skipped. An index past the end gives an empty loop.
        for (i in filterStartIndex until events.size) {
            val event = events.get(i) as Event2
            val eventTextBuilder = TextAccumulator()
            eventManager.renderItem(eventTextBuilder, event)
            // Events that render to empty text produce no message.
            if (!TextUtils.isEmpty(eventTextBuilder.text)) {
                var onClickListener: View.OnClickListener? = null
                if (event is OrderEventTO) {
                    onClickListener = View.OnClickListener { onEventClick(event, it) }
                }

                notificationModel.showMessage(eventTextBuilder.text, onClickListener)

            }
        }
    }

    /**
     * Handles a click on an order event message and opens the order editor for that order.
     */
    private fun onEventClick(event: Event2, view: View) {
        // The cast holds because this handler is only attached to OrderEventTO events.
        val order = (event as OrderEventTO).order
        // The status filter comes from the order, and the instrument type from the order's
        // instrument asset class.
        val action = OrderInstrumentRequest(OrderStatusFilter.fromOrder(app, order),
                InstrumentType.fromAssetClass(order.instrument.instrumentsFilterEnum, false), false)
        app.navigator.navigate(action)

    }
}
