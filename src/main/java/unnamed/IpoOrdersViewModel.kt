/*
 * Mirrors the placeholder item's order response into the orders LiveData whenever the item reports
 * a change. Cancellations go through a canceller built over that same item.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The IPO request list: the user's IPO orders, and their cancellation; the canceller re-requests
 * the orders, so the list reloads with the cancellation.
 */
class IpoOrdersViewModel(application: Application) : BaseViewModel(application) {
    private val ordersItem = PlaceholderItem.of(app.serviceLocator)
    private val canceller = IpoOrderCanceller(app, ordersItem)

    val orders = MutableLiveData<List<IpoOrderTo>>()

    override fun onSubscribe() {
        ordersItem.addListener(this)
        // Pushes the current orders at once rather than waiting for the item's first change.
        dataChanged(ordersItem)
    }

    override fun onUnSubscribe() {
        ordersItem.removeListener(this)
    }

    override fun dataChanged(liveObject: LiveObject) {
        // The cast throws ClassCastException if the response holds anything other than IpoOrderTo.
        orders.value = ordersItem.ordersResponse.orders.map { it as IpoOrderTo }
    }

    fun cancelOrder(order: IpoOrderTo) {
        viewModelScope.launch { canceller.cancelOrder(order) }
    }
}
