/*
 * Builds the simple order editor page: createViewHolders returns four new holders sharing one
 * context, result view and listener, covering order type, quote details, the feed-tabs composite
 * and account metrics. The page uses the order_editor_simple layout with the order_editor_title
 * menu string. FeedTabsOrderEditorPageFactory extends this class, keeping the layout and titles
 * but replacing the holders.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.feed.tabs.account.GedikAccountMetricsViewHolder
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.order.editor.GedikOrderEditorFeedTabsCompositeViewHolder
import com.fenvetro.dxmarket.client.ui.order.editor.common.GedikOrderTypeSelectionViewHolder
import com.fenvetro.dxmarket.client.ui.order.editor.commons.OrderEntryQuoteDetailsViewHolder

open class SimpleOrderEditorPageFactory(formatter: FormattingApi) : OrderEditorFieldsBase() {
    private val formatter = formatter
    override fun createViewHolders(
        context: Context,
        resultView: View,
        listener: Listener,
        lifecycleOwner: LifecycleOwner
    ): Array<GenericViewHolder<*>> =
        arrayOf(
            GedikOrderTypeSelectionViewHolder(context, resultView, listener),
            OrderEntryQuoteDetailsViewHolder(
                context,
                resultView,
                listener,
                formatter,
                DefaultQuoteDetailsProvider(),
                "OrderEditor"
            ),
            GedikOrderEditorFeedTabsCompositeViewHolder(context, resultView, listener).apply {
                // initViewHolders runs inside apply, so the composite is placed in the array only
                // after that call.
                initViewHolders()
            },
            GedikAccountMetricsViewHolder(context, resultView, listener, formatter)
        )

    override fun getPageCount(): Int {
        return AppResources.layout.order_editor_simple
    }

    override fun getMenuTitleId(): Int {
        return AppResources.string.order_editor_title
    }

    override fun getTitleResId(): Int? {
        // Returns -1 rather than null, and FeedTabsOrderEditorPageFactory inherits it unchanged.
        return -1
    }

    /**
     * Each call returns a fresh ModifyOrderViewFactory built on the same formatter.
     */
    override fun getPreferencesData(): OrderViewHolderFactory {
        return ModifyOrderViewFactory(formatter)
    }
}
