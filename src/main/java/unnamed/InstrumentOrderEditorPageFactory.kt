/*
 * Builds the instrument-picking order editor page on top of FullOrderEditorPageFactory: only the
 * holders change, to account metrics, instrument filter and instrument selection, while the full
 * layout, the titles and the -1 title id are inherited and the CreateOrderViewFactory result is
 * repeated.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.feed.tabs.account.OsmanAccountMetricsViewHolder
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.order.editor.InstrumentSelectionViewHolder
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEntryInstrumentFilterViewHolder

class InstrumentOrderEditorPageFactory(private val formatter: FormattingApi) :
    FullOrderEditorPageFactory(formatter) {
    override fun createViewHolders(
        context: Context,
        resultView: View,
        listener: Listener,
        lifecycleOwner: LifecycleOwner
    ): Array<GenericViewHolder<*>> =
        arrayOf(
            OsmanAccountMetricsViewHolder(context, resultView, listener, formatter, "OrderEditor"),
            OrderEntryInstrumentFilterViewHolder(
                context,
                resultView,
                listener,
                formatter,
                lifecycleOwner
            ),
            InstrumentSelectionViewHolder(context, resultView, listener, formatter)
        )

    override fun getPreferencesData(): OrderViewHolderFactory {
        return CreateOrderViewFactory(formatter)
    }
}
