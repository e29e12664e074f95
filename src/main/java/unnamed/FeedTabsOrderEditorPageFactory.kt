/*
 * Builds the feed-tabs order editor page as a variant of SimpleOrderEditorPageFactory: it swaps in
 * its own four view holders but inherits the simple layout, the menu title and the -1 title id,
 * and like its parent it hands out a ModifyOrderViewFactory.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.feed.tabs.account.OsmanAccountMetricsViewHolder
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.order.editor.InstrumentSelectionViewHolder
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEntryInstrumentFilterViewHolder
import com.fenvetro.dxmarket.client.ui.order.editor.OsmanOrderEditorFeedTabsCompositeViewHolder

class FeedTabsOrderEditorPageFactory(formatter: FormattingApi) :
    SimpleOrderEditorPageFactory(formatter) {
    /**
     * Kept as a separate private copy because the parent's formatter field is private to that
     * class and cannot be read here.
     */
    private val formatter = formatter
    override fun createViewHolders(
        context: Context,
        resultView: View,
        listener: Listener,
        lifecycleOwner: LifecycleOwner
    ): Array<GenericViewHolder<*>> =
        arrayOf(
            OsmanOrderEditorFeedTabsCompositeViewHolder(context, resultView, listener).apply {
                // initViewHolders runs on the composite inside apply, so callers receive it in the
                // array only after that call has already run.
                initViewHolders()
            },
            OsmanAccountMetricsViewHolder(context, resultView, listener, formatter, "OrderEditor"),
            OrderEntryInstrumentFilterViewHolder(
                context, resultView, listener, formatter,
                lifecycleOwner
            ),
            InstrumentSelectionViewHolder(context, resultView, listener, formatter)
        )

    override fun getPreferencesData(): OrderViewHolderFactory {
        return ModifyOrderViewFactory(formatter)
    }
}
