/*
 * Drives the instrument filter panel of the order editor: a tab row of instrument types and five
 * sliders for underlying type, underlying instrument, maturity date, option side and strike price.
 * Tab taps, slider swipes and picks in a single-select dialog write into the shared
 * AdvancedSearchModel. The model reports back through SearchModelListener, and onDataLoaded then
 * rebuilds the tabs and slider contents from it. onStartUpdate attaches this holder as the
 * listener and seeds the model's instrument and source, and onStopUpdate detaches it. Order editor
 * updates arrive through convertUpdate and bindData, and the first non-null details lock or unlock
 * the sliders once.
 */
package com.fenvetro.dxmarket.client.ui.order.editor

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.ui.account.orders.InstrumentFilterTab
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentRepository
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider
import com.fenvetro.dxmarket.client.ui.misc.slider.impl.InstrumentFilterSlider
import com.fenvetro.dxmarket.client.ui.misc.slider.impl.InstrumentSlider
import com.fenvetro.dxmarket.client.ui.misc.slider.impl.OptionSideFormatter
import com.fenvetro.dxmarket.client.ui.misc.slider.impl.OptionSideSlider
import com.fenvetro.dxmarket.client.ui.misc.slider.impl.StringsSlider
import com.fenvetro.dxmarket.client.ui.order.editor.slider.StrikePricesSlider
import com.fenvetro.dxmarket.client.ui.search.filters.InstrumentTypeLabels
import com.fenvetro.dxmarket.client.util.extensions.ViewVisibilityAnimator
import com.fenvetro.dxmarket.client.util.extensions.addOnTabSelectedListener
import com.fenvetro.dxmarket.client.util.extensions.createSymbol
import com.fenvetro.dxmarket.client.util.extensions.selectTabByTag
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import com.fenvetro.dxmarket.client.util.extensions.updateCustomViews
import com.fenvetro.mobtr.api.DecimalValue
import com.fenvetro.mobtr.api.ElementList
import com.google.android.material.tabs.TabLayout
import unnamed.AdvancedSearchModel
import unnamed.FormattingApi
import unnamed.Instrument2
import unnamed.InstrumentsFilterEnum
import unnamed.ItemLayoutParams
import unnamed.Listener
import unnamed.OptionSideEnum
import unnamed.OrderEditorResponse
import unnamed.OrderValidationDetails2
import unnamed.SearchModelListener
import unnamed.InstrumentsSubscription
import unnamed.OsmSingleSelectItem
import unnamed.SingleSelectViewModel
import unnamed.StringWrapper
import unnamed.TitleChangedEvent
import unnamed.WatchlistFragment

/**
 * Acts as a GenericViewHolder for the order editor's updates and as the search model's listener,
 * so both streams land in the same instance.
 */
class OrderEntryInstrumentFilterViewHolder(
    context: Context,
    view: View,
    listener: Listener,
    private val formatter: FormattingApi,
    lifecycleOwner: LifecycleOwner
) : GenericViewHolder<Any?>(context, view, listener), SearchModelListener {

    /**
     * The cast throws ClassCastException unless the context is a FragmentActivity, which
     * viewModels() and the dialog's fragment manager both need.
     */
    private val activity = context as FragmentActivity

    /**
     * Scoped to the activity, so the selection dialog shares this instance and reports picks
     * through selectionEvent.
     */
    private val viewModel: SingleSelectViewModel by activity.viewModels()

    private val instrumentTypePreferencesLayout: View = view.findViewById(R.id.instrument_type_preferences_layout)

    /**
     * Whenever the model's enabled flag changes, onEnabledChanged shows the preferences and the
     * progress bar in turn, never both at once.
     */
    private val instrumentTypePreferences: ViewVisibilityAnimator =
        ViewVisibilityAnimator(view.findViewById(R.id.instrument_type_preferences))

    private val progressBar: ViewVisibilityAnimator =
        ViewVisibilityAnimator(view.findViewById(R.id.progress_bar))

    private val instrumentFilter: TabLayout = view.findViewById(R.id.instrument_tabs)

    private val optionSideParentLayout: View = view.findViewById(R.id.option_side_parent_layout)

    private val instrumentFilterSlider: InstrumentFilterSlider = view.findViewById(R.id.orders_window_instrument_filter_slider)
    private val instrumentSlider: InstrumentSlider = view.findViewById(R.id.orders_window_instrument_slider)
    private val maturityDateSlider: StringsSlider = view.findViewById(R.id.orders_window_maturity_date_slider)
    private val optionSideSlider: OptionSideSlider = view.findViewById(R.id.orders_window_option_side_slider)
    private val strikePricesSlider: StrikePricesSlider = view.findViewById(R.id.orders_window_strike_price_slider)

    /**
     * Fetched once under a fixed key and handed to the search model again on every onStartUpdate.
     */
    private val searchModelSettings: InstrumentsSubscription =
        InstrumentsSubscription.get(dxApplication.serviceLocator, "OrderEditorInstrumentSearchModel")
    private val orderEntryModel = dxApplication.dataComponent.get(OrderEditorDataHolder::class.java)
    private val searchRepository = dxApplication.dataComponent.get(OsmanOrderEditorSearchRepository::class.java)
    /**
     * Owned by the repository rather than the holder, so its state outlives this view;
     * onResetUpdate clears it through the repository.
     */
    private val searchModel: AdvancedSearchModel = searchRepository.searchModel
    private val instrumentTypeFormatter = InstrumentTypeLabels()
    private val optionSideFormatter = OptionSideFormatter()

    /**
     * Set only by applyState. Until it is set, updateInstrumentTypeTabs skips restyling the tabs
     * and changing their enabled state.
     */
    private var initialStateApplied = false
    /**
     * Together with lastInstrumentType, lets updateSliders spot a type switch that keeps an equal
     * underlying-type list.
     */
    private var cachedUnderlyingTypes: ElementList? = null
    private var lastInstrumentType: InstrumentsFilterEnum? = null

    init {
        // Passes this explicitly; the observer runs only while lifecycleOwner is at least started,
        // as LiveData-style observation works.
        viewModel.selectionEvent.observe(lifecycleOwner) {
            handleSelectionEvent(this)
        }

        // The tag is the InstrumentsFilterEnum stored in updateInstrumentTypeTabs. Any other tag
        // would throw here.
        instrumentFilter.addOnTabSelectedListener { tab ->
            val type = tab.tag as InstrumentsFilterEnum
            // Both the model and the repository receive the new type, so the two stay in step.
            searchModel.selectSymbol(type)
            searchRepository.setNewInstrumentFilter(type)
        }

        // Each slider follows the same pattern: a swipe writes the item at the new position into
        // the model, and a tap opens the matching selection dialog.
        instrumentFilterSlider.setOnPositionChangedListener { infiniteSlider, newPosition ->
            onInstrumentTypePositionChanged(infiniteSlider, newPosition)
        }
        instrumentFilterSlider.setOnClickListener { view ->
            onInstrumentTypeClick(context, view)
        }

        instrumentSlider.setOnPositionChangedListener { infiniteSlider, newPosition ->
            onUnderlyingPositionChanged(infiniteSlider, newPosition)
        }
        instrumentSlider.setOnClickListener { view ->
            onUnderlyingClick(view)
        }

        maturityDateSlider.setOnPositionChangedListener { infiniteSlider, newPosition ->
            onMaturityDatePositionChanged(infiniteSlider, newPosition)
        }
        maturityDateSlider.setOnClickListener { view ->
            onMaturityDateClick(view)
        }

        optionSideSlider.setOnPositionChangedListener { infiniteSlider, newPosition ->
            onOptionSidePositionChanged(infiniteSlider, newPosition)
        }
        optionSideSlider.setOnClickListener { view ->
            onOptionSideClick(context, view)
        }

        strikePricesSlider.setOnPositionChangedListener { infiniteSlider, newPosition ->
            onStrikePricePositionChanged(infiniteSlider, newPosition)
        }
        strikePricesSlider.setOnClickListener { view ->
            onStrikePriceClick(view)
        }
    }

    /**
     * A non-null value of another type throws ClassCastException in the cast.
     */
    override fun bindData(data: Any?) {
        applyState(data as OrderValidationDetails2?)
    }

    override fun convertUpdate(update: Any?): Any? {
        // The update must not be null, because the !! throws NullPointerException.
        return mapResponse(update!!)
    }

    /**
     * The listener is attached before the instrument and source are set, so any callback those
     * calls trigger reaches this holder.
     */
    override fun onStartUpdate() {
        super.onStartUpdate()
        searchModel.setListener(this)
        searchModel.setInstrument(orderInstrument())
        searchModel.setSource(searchModelSettings)
    }

    override fun onStopUpdate() {
        super.onStopUpdate()
        // With the listener detached, the model's loads no longer touch these views while updates
        // are stopped.
        searchModel.setListener(null)
    }

    override fun onResetUpdate() {
        super.onResetUpdate()
        searchRepository.clear()
    }

    /**
     * While isEnabled is true, the progress bar shows and the preferences hide. The repository's
     * searchModelProgress mirrors the same flag.
     */
    override fun onEnabledChanged(model: AdvancedSearchModel) {
        searchRepository.searchModelProgress.setValue(model.isEnabled)
        progressBar.setVisibleOrInvisible(model.isEnabled, true)
        instrumentTypePreferences.setVisibleOrInvisible(!model.isEnabled, true)
    }

    /**
     * Checks the analysis instrument first, then the tabs, then the per-type slider views.
     */
    override fun onDataLoaded(model: AdvancedSearchModel) {
        val selectedInstrument = model.instrument
        updateAnalysisInstrument(selectedInstrument, model)
        updateInstrumentTypeTabs(model)
        updateViewsForInstrumentType(model)
    }

    /**
     * Tabs are rebuilt only when the tab count differs from the number of symbols. When the counts
     * match, the existing tabs are kept and only restyled and reselected.
     */
    private fun updateInstrumentTypeTabs(model: AdvancedSearchModel) {
        if (instrumentFilter.tabCount != model.symbols.size) {
            instrumentFilter.removeAllTabs()
            val instrumentTypes = model.symbols
            (0 until instrumentTypes.size).map { instrumentTypes.get(it) as InstrumentsFilterEnum }.forEach { filterType ->
                val filterTab = InstrumentFilterTab.from(filterType)
                // The custom TextView uses android.R.id.text1, the id TabLayout looks for when it
                // applies a tab's text to a custom view.
                instrumentFilter.newTab().run {
                    setCustomView(
                        TextView(instrumentFilter.context).apply {
                            id = android.R.id.text1
                            setTextColor(textColorFor(isFilterEnabledNow()))
                            background = backgroundFor(isFilterEnabledNow())
                            layoutParams = ItemLayoutParams(context).apply {
                                width = zeroSize
                                height = zeroSize
                                gravity = Gravity.CENTER
                            }.toLayoutParams()
                            gravity = Gravity.CENTER
                        }
                    )
                    setText(getString(filterTab.titleRes))
                    setIcon(filterTab.iconRes)
                    tag = filterType
                    // Adds the tab without selecting it. The current type is selected once, after
                    // all tabs exist.
                    instrumentFilter.addTab(this, false)
                }
            }
        }

        // The enabled look depends on the order state, so the holder refreshes it on every load
        // once the initial state is applied.
        if (initialStateApplied) {
            instrumentFilter.updateCustomViews {
                val view = this as TextView
                view.setTextColor(textColorFor(isFilterEnabledNow()))
                view.background = backgroundFor(isFilterEnabledNow())
            }

            // Disables every touchable view in the tab row when the symbol is not changeable, so
            // taps cannot change the type.
            instrumentFilter.touchables.forEach { it.isEnabled = isFilterEnabledNow() }
        }
        val instrumentType = model.symbol
        instrumentFilter.selectTabByTag(instrumentType)
    }

    /**
     * STOCK and ETF hide only the outer layout. FUTURES shows the sliders without option side.
     * WARRANT and OPTION also fill option side and strike. Any other type hides both the layout
     * and the preferences.
     */
    private fun updateViewsForInstrumentType(model: AdvancedSearchModel) {
        val selectedType = model.symbol

        when {
            selectedType == InstrumentsFilterEnum.STOCK || selectedType == InstrumentsFilterEnum.ETF -> hidePreferencesLayout()

            selectedType == InstrumentsFilterEnum.FUTURES -> {
                showPreferencesWithoutOptionSide()
                updateSliders(model)
            }

            selectedType == InstrumentsFilterEnum.WARRANT || selectedType == InstrumentsFilterEnum.OPTION -> {
                showAllPreferenceViews()
                updateSliders(model)
                updateOptionSideAndStrikeSliders(model)
            }

            else -> {
                instrumentTypePreferencesLayout.setVisibleOrGone(false)
                instrumentTypePreferences.setVisibleOrGone(false)
            }
        }
    }

    private fun hidePreferencesLayout() {
        instrumentTypePreferencesLayout.setVisibleOrGone(false)
    }

    private fun showPreferencesWithoutOptionSide() {
        instrumentTypePreferencesLayout.setVisibleOrGone(true)
        instrumentTypePreferences.setVisibleOrInvisible(true)
        optionSideParentLayout.setVisibleOrGone(false)
    }

    private fun showAllPreferenceViews() {
        instrumentTypePreferencesLayout.setVisibleOrGone(true)
        instrumentTypePreferences.setVisibleOrInvisible(true)
        optionSideParentLayout.setVisibleOrGone(true)
    }

    /**
     * model.exchanges fills the type slider with model.exchange selected, model.countries fills
     * the instrument slider, and model.sectors fills the maturity slider.
     */
    private fun updateSliders(model: AdvancedSearchModel) {
        // Underlying instrument types
        val typesAdapter = instrumentFilterSlider.adapter
        // Example: a switch from FUTURES to OPTION whose exchanges list is equal to the cached one
        // empties the adapter before it is refilled.
        if (cachedUnderlyingTypes == model.exchanges && lastInstrumentType != model.symbol) {
            typesAdapter.items.clear()
        }
        val underlyingTypes = model.exchanges
        val typesItems = (0 until underlyingTypes.size).map { underlyingTypes.get(it) as InstrumentsFilterEnum? }
        typesAdapter.setItemsAt(typesItems, model.exchange)
        this.cachedUnderlyingTypes = model.exchanges
        lastInstrumentType = model.symbol

        val selectedInstrument = findSelectedInstrument(model)
        val instrumentsAdapter = instrumentSlider.adapter
        val underlyingInstruments = model.countries
        instrumentsAdapter.setItemsAt(
            (0 until underlyingInstruments.size).map { underlyingInstruments.get(it) as Instrument2? },
            selectedInstrument
        )

        // The maturity slider is filled only when searchText is non-empty, and it uses searchText
        // as its selected item.
        if (!model.searchText.isNullOrEmpty()) {
            maturityDateSlider.adapter.setItemsAt(model.sectors.map { (it as StringWrapper).value }, model.searchText)
        }
    }

    /**
     * Option side is filled only when sortType is not UNDEFINED. Strike is filled only when the
     * limit is neither zero nor infinite by DecimalValue.
     */
    private fun updateOptionSideAndStrikeSliders(model: AdvancedSearchModel) {
        val optionSide = model.sortType
        val strike = model.limit
        if (optionSide != OptionSideEnum.UNDEFINED) {
            val optionSides = model.currencies
            optionSideSlider.adapter.setItemsAt(
                (0 until optionSides.size).map { optionSides.get(it) as OptionSideEnum? },
                optionSide
            )
        }
        if (!DecimalValue.isZero(strike) && !DecimalValue.isInfinite(strike)) {
            strikePricesSlider.adapter.setItemsAt(
                (0 until model.sortOrder.size()).map { model.sortOrder.get(it) },
                strike
            )
        }
    }

    /**
     * Casts each element to non-null Instrument2 and returns the first whose symbol equals
     * searchText, or null if none does.
     */
    private fun findSelectedInstrument(model: AdvancedSearchModel): Instrument2? {
        val underlyingInstruments = model.countries
        return (0 until underlyingInstruments.size)
            .map { underlyingInstruments.get(it) as Instrument2 }
            .firstOrNull { it.symbol == model.searchText }
    }

    /**
     * Rebuilt from the order handler's settings on each call, so it always reflects the order's
     * current symbol.
     */
    private fun orderInstrument(): Instrument2 {
        val symbol = orderEntryModel.model.orderHandler.settings.symbol
        return symbol.createSymbol()
    }

    /**
     * Posts a title change and a new analysis instrument only when the model's instrument differs
     * by symbol from the order's. A match leaves both untouched.
     */
    private fun updateAnalysisInstrument(selectedInstrument: Instrument2, model: AdvancedSearchModel) {
        if (selectedInstrument.symbol != orderInstrument().symbol) {
            observerRegistry.post(TitleChangedEvent(this, formatter.getFormattedSymbol(model.instrument)))
            val instrumentRepository = dxApplication.dataComponent.get(InstrumentRepository::class.java)
            instrumentRepository.onAnalysisInstrumentSelected(model.instrument)
        }
    }

    /**
     * Indexes the adapter items directly. A position outside their range throws instead of
     * returning null.
     */
    private fun <T> getDataFromSliderByPosition(infiniteSlider: InfiniteSlider<T>, newPosition: Int): T {
        return infiniteSlider.adapter.items[newPosition]
    }

    /**
     * Writes only on a real change, so repeated swipes to the same symbol make no redundant setter
     * call.
     */
    private fun applySymbolFilter(symbol: String, model: AdvancedSearchModel) {
        if (model.searchText != symbol) {
            model.searchText = symbol
        }
    }

    /**
     * The view model receives the title id, the items and the selection before the dialog is
     * shown, so the dialog reads them from it.
     */
    private fun showSelectionDialog(
        title: Int,
        items: List<FilterItem>,
        selected: FilterItem,
        selectorViewModel: SingleSelectViewModel,
        activity: FragmentActivity
    ) {
        // If a dialog with this tag is already present, nothing happens, so quick repeated taps
        // cannot stack dialogs.
        if (activity.supportFragmentManager.findFragmentByTag(WatchlistFragment.getTag()) == null) {
            selectorViewModel.setScrollIndex(title)
            selectorViewModel.setItemsAndSelection(items, selected)
            WatchlistFragment().show(activity.supportFragmentManager, WatchlistFragment.getTag())
        }
    }

    /**
     * An OrderEditorResponse yields the result collected by a LastResultHolder visitor. The
     * REFRESH object, matched by identity, adds the strategy result as a criterion and yields
     * null, and any other input also yields null.
     */
    protected fun mapResponse(response: Any): OrderValidationDetails2? {
        if (response is OrderEditorResponse) {
            val visitor = LastResultHolder()
            response.accept(visitor)
            return visitor.getResult()
        } else if (OrderEditorViewHolder.REFRESH === response) {
            searchModel.addCriterion(orderEntryModel.model.strategy.result)
        }
        return null
    }

    /**
     * Runs once, on the first non-null details; later details are ignored. All five sliders take
     * isOrderTypeEditable from them.
     */
    fun applyState(details: OrderValidationDetails2?) {
        if (details != null && !initialStateApplied) {
            initialStateApplied = true
            instrumentFilterSlider.isEnabled = details.isOrderTypeEditable
            instrumentSlider.isEnabled = details.isOrderTypeEditable
            optionSideSlider.isEnabled = details.isOrderTypeEditable
            strikePricesSlider.isEnabled = details.isOrderTypeEditable
            maturityDateSlider.isEnabled = details.isOrderTypeEditable
        }
    }

    /**
     * Read on each call, so the tab styling follows the current order state rather than a cached
     * one.
     */
    private fun isFilterEnabledNow(): Boolean {
        return orderEntryModel.model.state.isSymbolChangeable
    }

    private fun textColorFor(enabled: Boolean): ColorStateList =
        if (enabled) getColorStateList(R.color.instrument_filter_text_color)
        else getColorStateList(R.color.instrument_filter_text_disabled_color)

    private fun backgroundFor(enabled: Boolean): Drawable =
        if (enabled) getDrawableCompat(R.drawable.orders_tab_header_bg)
        else getDrawableCompat(R.drawable.orders_tab_header_disabled_bg)

    /**
     * The holder argument is always this instance. Each branch updates the search model first and
     * then moves the matching slider to the picked item.
     */
    private fun handleSelectionEvent(holder: OrderEntryInstrumentFilterViewHolder) {
        val selected = holder.viewModel.getSelectedItem()
        if (selected != null && selected is FilterItem) {
            when (selected.type) {
                // Selects the type and moves the slider every time, with no check for a change.
                FilterKind.UNDERLYING_FILTER -> {
                    holder.searchModel.selectSymbol(selected.data as InstrumentsFilterEnum)
                    holder.instrumentFilterSlider.setToItem(selected.data)
                }

                // setToItem receives the instrument found again by symbol, which is null when no
                // instrument matches searchText.
                FilterKind.UNDERLYING_INSTRUMENT -> {
                    val symbol = (selected.data as Instrument2).symbol
                    holder.applySymbolFilter(symbol, holder.searchModel)
                    holder.instrumentSlider.setToItem(holder.findSelectedInstrument(holder.searchModel))
                }

                // The maturity, option-side and strike branches act only when the pick differs
                // from the model's current value.
                FilterKind.MATURITY_DATE -> {
                    val data = selected.data as String
                    if (holder.searchModel.searchText != data) {
                        holder.searchModel.searchText = data
                        holder.maturityDateSlider.setToItem(selected.data)
                    }
                }

                FilterKind.OPTION_SIDE -> {
                    val data = selected.data as OptionSideEnum
                    if (holder.searchModel.sortType != data) {
                        holder.searchModel.setSortType(data)
                        holder.optionSideSlider.setToItem(selected.data)
                    }
                }

                FilterKind.STRIKE_PRICE -> {
                    // Strike items carry Long values, built in onStrikePriceClick.
                    val data = selected.data as Long
                    if (holder.searchModel.limit != data) {
                        holder.searchModel.setLimit(data)
                        holder.strikePricesSlider.setToItem(selected.data)
                    }
                }
            }
        }
    }

    private fun onInstrumentTypePositionChanged(infiniteSlider: InfiniteSlider<InstrumentsFilterEnum>, newPosition: Int) {
        searchModel.selectSymbol(getDataFromSliderByPosition(infiniteSlider, newPosition))
    }

    /**
     * The selection is found by identity against searchModel.exchange. With no match, no dialog
     * opens.
     */
    private fun onInstrumentTypeClick(context: Context, view: View) {
        val types = searchModel.exchanges
        val items = (0 until types.size).map { types.get(it) as InstrumentsFilterEnum }.map {
            FilterItem(
                FilterKind.UNDERLYING_FILTER,
                instrumentTypeFormatter.getInstrumentTypeLabel(context, it), it
            )
        }
        val selected = items.firstOrNull { it.data === searchModel.exchange }
        if (selected != null) {
            showSelectionDialog(R.string.sdx_type_dropdown_title, items, selected, viewModel, activity)
        }
    }

    private fun onUnderlyingPositionChanged(infiniteSlider: InfiniteSlider<Instrument2>, newPosition: Int) {
        val symbol = getDataFromSliderByPosition(infiniteSlider, newPosition).symbol
        applySymbolFilter(symbol, searchModel)
    }

    private fun onUnderlyingClick(view: View) {
        val instruments = searchModel.countries
        val items = (0 until instruments.size).map { instruments.get(it) as Instrument2 }.map {
            FilterItem(
                FilterKind.UNDERLYING_INSTRUMENT,
                formatter.getFormattedSymbol(it), it
            )
        }
        // Throws NullPointerException when no listed instrument matches the symbol in searchText.
        val selected = items.firstOrNull { it.data == findSelectedInstrument(searchModel) }!!
        showSelectionDialog(R.string.sdx_underlying_dropdown_title, items, selected, viewModel, activity)
    }

    private fun onMaturityDatePositionChanged(infiniteSlider: InfiniteSlider<String>, newPosition: Int) {
        searchModel.searchText = getDataFromSliderByPosition(infiniteSlider, newPosition)
    }

    private fun onMaturityDateClick(view: View) {
        val filterItems = searchModel.sectors.map { (it as StringWrapper).value }
        val maturityDate = searchModel.searchText
        // No dialog opens without a current maturity date. With one, the !! below throws if that
        // date is not among the sectors.
        if (!maturityDate.isNullOrEmpty()) {
            val maturityItems = filterItems.map { FilterItem(FilterKind.MATURITY_DATE, it, it) }
            val selected = maturityItems.firstOrNull { it.data == maturityDate }!!
            showSelectionDialog(R.string.sdx_maturity_date_dropdown_title, maturityItems, selected, viewModel, activity)
        }
    }

    private fun onOptionSidePositionChanged(infiniteSlider: InfiniteSlider<OptionSideEnum>, newPosition: Int) {
        searchModel.setSortType(getDataFromSliderByPosition(infiniteSlider, newPosition))
    }

    private fun onOptionSideClick(context: Context, view: View) {
        val optionSides = searchModel.currencies
        val items = (0 until optionSides.size).map { optionSides.get(it) as OptionSideEnum }.map {
            FilterItem(
                FilterKind.OPTION_SIDE,
                optionSideFormatter.formatOptionSide(context, it), it
            )
        }
        // Throws NullPointerException when sortType is not among the listed option sides.
        val selected = items.firstOrNull { it.data == searchModel.sortType }!!
        showSelectionDialog(R.string.sdx_option_side_dropdown_title, items, selected, viewModel, activity)
    }

    private fun onStrikePricePositionChanged(infiniteSlider: InfiniteSlider<Long>, newPosition: Int) {
        searchModel.setLimit(getDataFromSliderByPosition(infiniteSlider, newPosition))
    }

    /**
     * Each price is converted with toLong, so the dialog item data is a Long matching what the
     * strike branch of handleSelectionEvent casts.
     */
    private fun onStrikePriceClick(view: View) {
        val items = (0 until searchModel.sortOrder.size()).map { searchModel.sortOrder.get(it) }
        val selectedItem = searchModel.limit
        // The zero-or-infinite check matches the one in updateOptionSideAndStrikeSliders, so the
        // dialog opens only when the slider was filled.
        if (!DecimalValue.isZero(selectedItem) && !DecimalValue.isInfinite(selectedItem)) {
            val priceItems = items.map { price ->
                val value = price.toLong()
                FilterItem(FilterKind.STRIKE_PRICE, formatter.formatLongDecimalValue(value), value)
            }
            // With no match for the current strike in the strike range, the dialog is not shown.
            val selected = priceItems.firstOrNull { it.data == selectedItem }
            if (selected != null) {
                showSelectionDialog(R.string.sdx_strike_price_kicker_dropdown_title, priceItems, selected, viewModel, activity)
            }
        }
    }

    /**
     * Marks which filter a dialog item belongs to, so that handleSelectionEvent can route the pick
     * to the right model setter and slider.
     */
    private enum class FilterKind {
        UNDERLYING_FILTER,
        UNDERLYING_INSTRUMENT,
        MATURITY_DATE,
        OPTION_SIDE,
        STRIKE_PRICE
    }

    /**
     * The label is shown in the dialog, while data carries the raw value back through the shared
     * view model.
     */
    private class FilterItem(
        val type: FilterKind,
        override val label: String,
        val data: Any
    ) : OsmSingleSelectItem

}
