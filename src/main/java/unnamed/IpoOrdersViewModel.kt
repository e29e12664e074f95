package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The IPO request list's model: cancels a request; the canceller re-applies the order request, so
 * the list reloads with the cancellation.
 */
class IpoOrdersViewModel(application: Application) : ScreenModel(application) {
    private val canceller = IpoOrderCanceller()

    fun cancelOrder(order: IpoOrderTo) {
        viewModelScope.launch { canceller.cancelOrder(order) }
    }
}
