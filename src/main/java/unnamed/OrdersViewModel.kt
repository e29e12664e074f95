/*
 * Drives the orders screen: it listens to the shared account live object, keeps the latest
 * aggregate orders response, and republishes the current account and a filtered order list.
 * Filtering narrows orders to the current account, then to the instrument type selected for the
 * orders screen, then to the selected status filter. Subscribe and unsubscribe add and remove this
 * listener, and the data holder supplies the selections on every update.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.ui.account.AccountDataHolder
import com.fenvetro.dxmarket.client.ui.account.GedikAccountDataHolder
import com.fenvetro.dxmarket.client.ui.account.orders.GedikOrderTableDataHolder
import com.fenvetro.dxmarket.client.ui.account.orders.OrdersByInstrumentFilter
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import com.fenvetro.dxmarket.client.ui.order.OrderStatusFilter

/**
 *
 * View Model for Orders Screen.
 *
 */
class OrdersViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Live account object this view model subscribes to.
     */
    private lateinit var accountLiveObject: AccountScreenModel

    /**
     * Last received orders response, used to rebuild the filtered list.
     */
    private lateinit var orderData: AggregateOrdersResponse

    /**
     * Holds the selected instrument type and order filter.
     */
    private lateinit var dataHolder: GedikAccountDataHolder

    /**
     * Current account of the last orders response.
     */
    lateinit var accountSummary: MutableLiveData<GedikAccount>

    /**
     * Orders matching the selected instrument type and order filter.
     */
    private lateinit var filteredOrders: MutableLiveData<List<Order2>>

    init {
        accountLiveObject = AccountScreenModel.get(app.serviceLocator)
        dataHolder = app.dataComponent.get(GedikAccountDataHolder::class.java)
        accountSummary = MutableLiveData()
        filteredOrders = MutableLiveData()
    }

    /**
     * Instrument type selected for the orders screen.
     */
    fun getInstrumentType(): InstrumentType {
        // The cast needs the holder to return an InstrumentType for the orders screen; a null or
        // any other value makes this call throw.
        return dataHolder.getInstrumentType(
            GedikScreen.ORDERS,
        ) as InstrumentType
    }

    fun getOrderFilter(): OrderStatusFilter {
        return dataHolder.orderFilter.value as OrderStatusFilter
    }

    override fun onUnSubscribe() {
        accountLiveObject.removeListener(this)
    }

    override fun onSubscribe() {
        app.getDataComponent().get(GedikOrderTableDataHolder::class.java).restoreFromPrefs()
        accountLiveObject.addListener(this)

        // The listener is added before this check so later changes are delivered; if data is
        // already current, it is pushed at once instead of waiting for the next change.
        if (accountLiveObject.isUpToDate) {
            dataChanged(accountLiveObject)
        }
    }

    /**
     * Records other than AggregateOrdersResponse are ignored, so orderData is assigned before
     * updateOrders reads it.
     */
    override fun dataChanged(liveObject: LiveObject) {
        when (val account = liveObject.getRecord()) {
            is AggregateOrdersResponse -> {
                // Getting it and save here as full list.
                orderData = account
                updateOrders()
            }
        }
    }

    private fun updateOrders() {
        // With no orders or no accounts the list is cleared, but accountSummary keeps its previous
        // value.
        if (orderData.orders.isEmpty() || orderData.accounts.isEmpty()) {
            filteredOrders.setValue(emptyList())
        } else {
            val accounts = orderData.accounts
            if (accounts.isNotEmpty()) {
                // The current account is chosen from the response's accounts using the selected
                // account id.
                accountSummary.setValue(
                    GedikAccountDataHolder.getCurrentAccount(
                        accounts,
                        app.getAccountEvents().getSelectedAccountId()
                    )
                )
            }
            val orders = orderData.orders
            val ordersByInstrumentForCurrentAccount =
                AccountDataHolder.ordersByInstrumentForCurrentAccount(orders)

            val ordersForInstrumentType = OrdersByInstrumentFilter.collectOrders(
                ordersByInstrumentForCurrentAccount, getInstrumentType()
            )

            // Keep only the orders that match the selected order filter.
            val orderList: MutableList<Order2> = mutableListOf()
            for (i in 0 until ordersForInstrumentType.size) {
                val order = ordersForInstrumentType.get(i) as Order2

                // An order is kept when its derived status equals the selected filter or the
                // filter is ALL; for example, with ALL every order of the instrument type passes.
                if ((OrderStatusFilter.fromOrder(
                        app,
                        order
                    ) == getOrderFilter()) || getOrderFilter() == OrderStatusFilter.ALL
                ) {
                    orderList.add(order)
                }

            }

            filteredOrders.setValue(orderList)

        }

    }
}
