/*
 * Drives an order editor bound to an already-inflated root view and keeps the view model's title
 * in step with the order's symbol. Events go first to a private visitor that handles instrument
 * selection, order actions and depth-book updates, and anything it declines goes to the base
 * handler. Order responses ignore validation details and report errors, and after an issue they
 * navigate to working orders.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder
import com.fenvetro.dxmarket.client.navigation.OrderInstrumentRequest
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import com.fenvetro.dxmarket.client.ui.market.depth.DepthBookEvent
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmLifecycleViewModel
import com.fenvetro.dxmarket.client.ui.order.OrderStatusFilter
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorPresenter
import com.fenvetro.dxmarket.client.ui.order.editor.OsmanOrderEditorSearchRepository
import com.fenvetro.dxmarket.client.util.extensions.createSymbol

internal class OrderSearchController(
    activity: AppCompatActivity?,
    private val rootView: View,
    private val viewModel: OsmLifecycleViewModel,
    formatter: FormattingApi?,
    lifecycleOwner: LifecycleOwner?
) : OrderEditorPresenter(activity, formatter, lifecycleOwner) {

    /**
     * Fetched once at construction; searchModel keeps that instance, and its symbol is read only
     * when an issue response arrives.
     */
    private val searchRepository = application.dataComponent.get(OsmanOrderEditorSearchRepository::class.java)
    private val searchModel = searchRepository.searchModel

    /**
     * Views are bound from rootView first, and the controller registers on eventBus during
     * construction, before any onShow.
     */
    init {
        bindViews(rootView)
        createMenuController()
        eventBus.register(this)
        createStateView()
    }

    override fun createView(): View = rootView

    /**
     * Refreshes the title from the symbol in the order's settings each time the editor is shown.
     */
    override fun onShow() {
        super.onShow()
        val symbol = orderModel.orderHandler.settings.symbol
        applySymbol(symbol)
    }

    /**
     * If the private visitor returns true, super.handle is skipped, so only events it declines
     * reach the base.
     */
    override fun handle(event: Visitable): Boolean {
        return event.accept(eventHandler) || super.handle(event)
    }

    private val eventHandler: Visitor = object : BaseVisitor() {
        override fun visit(event: InstrumentSelectedEvent): Boolean {
            applySymbol(event.instrument.toString())
            return true
        }

        override fun visit(event: OrderActionItem?): Boolean {
            // The cast throws if the order is not Order2, and with a null event this fails
            // before event!! is reached.
            val order = event?.order as Order2
            // Cancellable orders go through the cancel flow; all others go through the modify
            // flow.
            return if (order.isCancellable) OrderCancelFlow(context, eventBus, this@OrderSearchController, event!!.account, order).start()
            else OrderModifyFlow(context, eventBus, this@OrderSearchController, event!!.account, order).start()
        }

        // Returns true whether or not the event is null, so depth events never fall through to
        // super.handle.
        override fun visit(event: DepthBookEvent?): Boolean {
            if (event != null) {
                onDepthChanged(event.isAggregated, event.version)
            }
            return true
        }

        // The strategy cast throws unless it is a PriceOrder. The two checks are independent:
        // selectSide runs only when the price is enabled, and when both branches apply, the
        // renderer is called twice for one event.
        private fun onDepthChanged(aggregated: Boolean, version: Long) {
            val order = orderModel.strategy as PriceOrder
            if (order.isPriceEnabled() && order.selectSide(aggregated)) orderModel.renderer.added(orderModel.strategy)
            if (order.acceptsLongValue()) {
                order.applyLongValue(version)
                orderModel.renderer.added(orderModel.strategy)
            }
        }
    }

    /**
     * createSymbol parses the string, and the formatted result is written with setValue, which
     * LiveData allows only on the main thread. This is the orderEditorTitle field that
     * OrderEditorTabsFragment observes for the activity title.
     */
    private fun applySymbol(symbol: String) {
        val instrument = symbol.createSymbol()
        viewModel.orderEditorTitle.setValue(configResolver.getFormattedSymbol(instrument))
    }

    override fun createOrderListener(): OrderEditorResponseVisitor {
        return object : OrderEditorResponseVisitor {
            override fun visitValidationDetails(responseDetails: OrderValidationDetails2) {}

            override fun visitIssueDetails(responseDetails: OrderIssueDetails) {
                // After issuing, the screen moves to working orders for the instrument group of the
                // searched asset class.
                application.createNavigation().navigate(
                    OrderInstrumentRequest(
                        OrderStatusFilter.WORKING,
                        InstrumentType.fromAssetClass(searchModel.symbol, application.vendorFactory.isFeatureEnabled),
                        false
                    )
                )
            }

            override fun visitError(errorDetails: ErrorDetails) {
                onErrorMessage(errorDetails)
            }
        }
    }
}
