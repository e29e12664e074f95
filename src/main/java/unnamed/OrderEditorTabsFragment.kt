/*
 * Builds the order editor screen as a fragment that creates one holder per screen element, all
 * sharing the root view and the view lifecycle owner. The bottom tabs view gets an ordered map of
 * tab descriptors. The screen title comes from orderEditorTitle and is copied into the activity
 * title. The current order action, read from OrderEditorDataHolder on each access, decides the
 * layout id and the analytics label sent when the screen starts.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.platform.BaseElementsFragment
import com.fenvetro.dxmarket.client.ui.aggregation.price.slider.PriceAggreagationSliderUIE
import com.fenvetro.dxmarket.client.ui.custody.CustodyTabAggregationPresenter
import com.fenvetro.dxmarket.client.ui.oe.viewmodel.OsmLifecycleViewModel
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorAction
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorConfig
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder
import com.fenvetro.dxmarket.client.ui.tabs.TabItem

class OrderEditorTabsFragment : BaseElementsFragment() {

    /**
     * Declared lateinit, so any read before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: OsmLifecycleViewModel

    override fun observeModel() {
        injector.inject(this)
        // The fragment itself is the lifecycle owner here, and the title update is skipped while
        // the fragment has no activity.
        model.orderEditorTitle.observe(this) { title -> activity?.title = title }
    }

    /**
     * linkedMapOf keeps insertion order, so the tabs reach OsmOrderEditorBottomTabsView in the
     * order written; each key repeats its TabItem id, and a repeated key would replace the earlier
     * entry.
     */
    override fun createElements(view: View): List<BaseViewHolder<*>> {
        // Tabs keyed by id: element, icon and title resources
        val tabs = linkedMapOf(
            "MarketInfo" to TabItem("MarketInfo", ScreenElements.ELEMENT_MARKET_INFO, R.drawable.ic_market_info, R.string.market_info_tab_name),
            "Depth" to TabItem("Depth", ScreenElements.ELEMENT_MARKET_DEPTH, R.drawable.ic_depth, R.string.market_depth_tab_name),
            "Depth2" to TabItem("Depth2", ScreenElements.ELEMENT_MARKET_DEPTH_SINGLE, R.drawable.ic_alternate_depth, R.string.alternate_depth_tab_name),
            "PRICE_AGGREGATION" to TabItem(
                "PRICE_AGGREGATION",
                ScreenElements.ELEMENT_PRICE_AGGREGATION,
                R.drawable.ic_price_aggrehation,
                R.string.price_aggregation_tab_name
            ),
            "BROKERAGE_AGGREGATION" to TabItem(
                "BROKERAGE_AGGREGATION",
                ScreenElements.ELEMENT_COUNTERPARTY_AGGREGATION,
                R.drawable.ic_broker_aggregation,
                R.string.broker_aggregation_tab_name
            ),
            "CUSTODY_AGGREGATION" to TabItem(
                "CUSTODY_AGGREGATION",
                ScreenElements.ELEMENT_CUSTODY_AGGREGATION,
                R.drawable.ic_custody,
                R.string.custody_tab_name
            ),
            "NEWS" to TabItem("NEWS", ScreenElements.ELEMENT_NEWS, R.drawable.ic_news_tab, R.string.news_tab_name),
        )

        // The controls view casts activity to AppCompatActivity, which throws if the fragment has
        // no activity or the host is some other kind of activity.
        return listOf(
            LoadingOverlayHolder(view, requireActivity()),

            OsmOrderEditorControlsView(view, activity as AppCompatActivity, viewLifecycleOwner),
            OsmOrderEditorBottomTabsView(view, viewLifecycleOwner, tabs),

            MarketInfoElement(view, viewLifecycleOwner, app.vendorFactory.valuesFormatter),

            MarketDepthElement(view, viewLifecycleOwner),
            MarketDepthSingleElement(view, viewLifecycleOwner),

            NewsElement(view, viewLifecycleOwner),
            TimeAndSalesElement(view, viewLifecycleOwner),

            PriceAggregationSliderElement(view, viewLifecycleOwner),
            PriceAggregationTableElement(view, viewLifecycleOwner),
            PriceAggreagationSliderUIE(view, viewLifecycleOwner),
            PriceAggregationTabElement(view, viewLifecycleOwner),

            BrokerageTabElement(view, viewLifecycleOwner),
            OrderAmountElement(view, viewLifecycleOwner),
            BrokerageTableElement(view, viewLifecycleOwner),
            BrokerageSortingElement(view, viewLifecycleOwner),
            BrokerageTypeElement(view, viewLifecycleOwner),
            PeriodAggregationElement(view, viewLifecycleOwner),
            PeriodElement(view, viewLifecycleOwner),

            CustodyElement(view, viewLifecycleOwner),
            CustodyAdElement(view, viewLifecycleOwner),
            CustodyTabAggregationPresenter(view, viewLifecycleOwner),
            CustodyListElement(view, viewLifecycleOwner),
        )
    }

    /**
     * This is read fresh from OrderEditorDataHolder on every access, not cached, so it follows
     * whatever action the holder has at that moment.
     */
    private val orderAction: OrderEditorAction
        get() = app.dataComponent.get(OrderEditorDataHolder::class.java).action

    /**
     * A new editor config is built from the current action each time this is read.
     */
    private val orderProvider: OrderEditorConfig
        get() = app.vendorFactory.createEditorConfig(orderAction)

    /**
     * The layout id is taken from pageCount on the config built for the current action.
     */
    override fun getLayoutId(): Int = orderProvider.pageCount

    /**
     * Maps the action to an analytics label: CREATE gives ISSUE, ATTACH gives ATTACH, and any
     * other action gives EDIT.
     */
    private val orderLabel: ItemAction
        get() = when (orderAction) {
            OrderEditorAction.CREATE -> ItemActions.ISSUE
            OrderEditorAction.ATTACH -> ItemActions.ATTACH
            else -> ItemActions.EDIT
        }

    /**
     * The cast throws if the holder's orderHandler is not a BaseOrderEditorParameters.
     */
    private val orderParameters: BaseOrderEditorParameters
        get() = app.dataComponent.get(OrderEditorDataHolder::class.java).model.orderHandler as BaseOrderEditorParameters

    /**
     * This runs on every start, so coming back to the screen records another open, using the order
     * info and label current at that moment.
     */
    override fun onStart() {
        super.onStart()
        app.analytics.orderEditorTracker.trackOpen(orderParameters.orderInfo, orderLabel)
    }
}
