/*
 * Builds the rows of the orders widget from the account screen's aggregate orders record. On each
 * data change it takes the current account's orders for the stored instrument type and drops any
 * that are not working. It maps the rest to display items, then tells every OrdersWidgetProvider
 * instance to reload its orders list.
 */
package com.fenvetro.dxmarket.client.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.R
import com.fenvetro.dxmarket.client.ui.account.AccountDataHolder
import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder
import com.fenvetro.dxmarket.client.ui.account.orders.OrdersByInstrumentFilter
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen
import com.fenvetro.dxmarket.client.ui.order.OrderStatusFilter
import com.fenvetro.dxmarket.client.util.OrientationMapper
import com.fenvetro.mobtr.api.DecimalValue
import unnamed.AccountScreenModel
import unnamed.LiveObject
import unnamed.AggregateOrdersResponse
import unnamed.Order2
import unnamed.OrderAmounts
import unnamed.Instrument

class OrdersWidgetViewModel(app: DXMarketApplication) : InstrumentTypeSwitcherWidgetViewModel(app, AccountScreenModel.getInstance(app.serviceLocator)) {
    /**
     * Used only for order type titles.
     */
    private val orderTypeNameProvider: Instrument = app.vendorFactory.createInstrument()
    private val dataHolder: GedikAccountDataHolder = app.dataComponent.get(GedikAccountDataHolder::class.java)

    /**
     * The whole list is replaced on each change. It stays empty until the first change arrives.
     */
    var orders: List<OrderWidgetItem> = emptyList()
        private set

    override fun dataChanged(liveObject: LiveObject) {
        (liveObject.record as AggregateOrdersResponse).run {
            // Inside run, orders is the record's list. If it or the accounts are empty, the
            // rows are cleared and widgets are notified.
            if (!orders.isEmpty() && !accounts.isEmpty()) {
                // The instrument type comes from the data holder's setting for the orders screen.
                val filtered = OrdersByInstrumentFilter.collectOrders(
                    AccountDataHolder.ordersByInstrumentForCurrentAccount(orders),
                    dataHolder.getInstrumentType(GedikScreen.ORDERS)
                )
                this@OrdersWidgetViewModel.orders = filtered.mapNotNull {
                    // Each filtered entry is cast to Order2. A status other than WORKING maps to
                    // null, which mapNotNull drops.
                    val order = it as Order2
                    if (OrderStatusFilter.fromOrder(app, order) == OrderStatusFilter.WORKING) {
                        // Fields in order are the raw symbol, the formatted symbol, the price, a
                        // colour chosen from the sign of the size, the total without its sign, and
                        // the type title.
                        OrderWidgetItem(
                            order.instrument.symbol,
                            formatter.getFormattedSymbol(order.instrument),
                            formatter.formatLongDecimalValue(order.price),
                            app.resources.getColor(
                                OrientationMapper.toOrientationResource(
                                    DecimalValue.signum(order.size.toLong())
                                )
                            ),
                            formatter.formatLongDecimalValue(
                                DecimalValue.abs(
                                    OrderAmounts.calculateTotal(order)
                                )
                            ),
                            orderTypeNameProvider.getTitle(
                                app,
                                order
                            )
                        )
                    } else {
                        null
                    }
                }

                AppWidgetManager.getInstance(app).apply {
                    // Notifying with the list view id makes each widget's list reload its data.
                    // The ids are looked up by provider class, so every instance refreshes.
                    notifyAppWidgetViewDataChanged(getAppWidgetIds(ComponentName(app.packageName, OrdersWidgetProvider::class.java.name)), R.id.orders_list)
                }
            } else {
                this@OrdersWidgetViewModel.orders = emptyList()
                AppWidgetManager.getInstance(app).apply {
                    notifyAppWidgetViewDataChanged(getAppWidgetIds(ComponentName(app.packageName, OrdersWidgetProvider::class.java.name)), R.id.orders_list)
                }
            }
        }
    }
}
