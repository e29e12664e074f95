/*
 * Builds the full order editor page: createViewHolders returns six new holders on every call, all
 * bound to the same context, result view and listener, and the page uses the order_editor_full
 * layout. Compared with SimpleOrderEditorPageFactory it adds a search field and a validation
 * holder, and it supplies a CreateOrderViewFactory instead of a ModifyOrderViewFactory.
 * InstrumentOrderEditorPageFactory extends this class and overrides only the holders and the
 * preferences factory.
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
import com.fenvetro.dxmarket.client.ui.order.editor.validation.ValidationViewHolder
import com.fenvetro.dxmarket.client.ui.search.SearchFieldViewHolder

open class FullOrderEditorPageFactory(private val formatter: FormattingApi) : OrderEditorFieldsBase() {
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
            SearchFieldViewHolder(
                context,
                resultView,
                listener,
                formatter,
                SearchFieldViewHolder.Screen.ORDER_EDITOR
            ),
            ValidationViewHolder(context, resultView, listener, formatter),
            GedikOrderEditorFeedTabsCompositeViewHolder(context, resultView, listener).apply {
                // initViewHolders is applied before the composite enters the array, the same step
                // the other factories take for their composite holders.
                initViewHolders()
            },
            GedikAccountMetricsViewHolder(context, resultView, listener, formatter)
        )

    override fun getPageCount(): Int {
        // Returns a layout resource id rather than a count; subclasses that do not override it
        // share this layout.
        return AppResources.layout.order_editor_full
    }

    override fun getMenuTitleId(): Int {
        return AppResources.string.order_editor_title
    }

    override fun getTitleResId(): Int? {
        // Returns -1 rather than null, and InstrumentOrderEditorPageFactory inherits this value
        // unchanged.
        return -1
    }

    override fun getPreferencesData(): OrderViewHolderFactory {
        return CreateOrderViewFactory(formatter)
    }
}
