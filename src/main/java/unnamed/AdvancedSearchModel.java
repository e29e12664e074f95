/*
 * Keeps an instrument search's criteria, sends them as a request through an
 * InstrumentsSubscription, and loads each response's option lists and first matching instrument
 * back into its fields. Each select or set method first compares the new value with the current
 * one and, for most, checks it against the options from the last response. It then clears the
 * symbol and every criteria field after the chosen one before scheduling a request. The fields run
 * in the order instrument types, underlying types, underlying symbol, maturity date, option side,
 * strike price. Loaded data is reported to the SearchModelListener, and enabled is recomputed on
 * each subscription state change.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

import java.util.Iterator;

public class AdvancedSearchModel implements LiveObjectStateListener {

    /**
     * Subscription that receives the requests built by publishState and reports responses back
     * through the listener callbacks below.
     */
    private InstrumentsSubscription source;
    private SearchModelListener listener = new NoOpSearchListener();
    private boolean enabled = true;
    /**
     * When set, scheduleUpdate sends nothing while the criterion type is UNDEFINED; reset still
     * publishes.
     */
    private boolean suppressed;

    /**
     * Last instrument passed to setInstrument; computeEnabled treats DEFAULT_INSTANCE as nothing
     * loaded.
     */
    private Instrument2 instrument = Instrument2.DEFAULT_INSTANCE;
    /**
     * Option lists replaced on each load; most select methods accept only values these lists
     * contain.
     */
    private ElementList symbols = ElementList.EMPTY_LIST;
    private ElementList exchanges = ElementList.EMPTY_LIST;
    private ElementList countries = ElementList.EMPTY_LIST;
    private ElementList currencies = ElementList.EMPTY_LIST;
    private LongList sortOrder = LongList.DEFAULT;
    private ElementList sectors = ElementList.EMPTY_LIST;

    /**
     * Both objects are sent with every request; searchParams is edited in place by the setters.
     */
    private final SearchOrderEditorContext criteria = new SearchOrderEditorContext();
    private final InstrumentCriteria searchParams = new InstrumentCriteria();

    public void setSource(InstrumentsSubscription source) {
        // Unregister from the old subscription first so its updates no longer reach this model,
        // then send the current criteria to the new one.
        if (this.source != null) {
            this.source.removeListener(this);
        }
        this.source = source;
        if (source != null) {
            source.addListener(this);
            scheduleUpdate();
        }
    }

    public void setListener(SearchModelListener listener) {
        // A null argument becomes a no-op listener, which keeps the field non-null.
        if (listener == null) this.listener = new NoOpSearchListener();
        else this.listener = listener;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Instrument2 getInstrument() {
        return instrument;
    }

    public ElementList getSymbols() {
        return symbols;
    }

    public ElementList getExchanges() {
        return exchanges;
    }

    public ElementList getCountries() {
        return countries;
    }

    public ElementList getCurrencies() {
        return currencies;
    }

    public ElementList getSectors() {
        return sectors;
    }

    public LongList getSortOrder() {
        return sortOrder;
    }

    /**
     * Returns true and schedules a request only when the type or parameters differ from the stored
     * criterion; an equal criterion is ignored.
     */
    public boolean addCriterion(OrderEntryTypeDetails criterion) {
        if (!sameCriterion(criteria.getOrderEntryType(), criterion)) {
            criteria.setOrderEntryType(criterion);
            scheduleUpdate();
            return true;
        }
        return false;
    }

    private static boolean sameCriterion(OrderEntryTypeDetails criterion1, OrderEntryTypeDetails criterion2) {
        return criterion1.getType().equals(criterion2.getType())
                && criterion1.getParameters().equals(criterion2.getParameters());
    }

    /**
     * Copies the instrument's symbol, underlying symbol, maturity, strike and option side into the
     * criteria before scheduling; loadFrom also calls this for each response.
     */
    public void setInstrument(Instrument2 instrument) {
        searchParams.setSymbol(instrument.getSymbol());
        searchParams.setUnderlyingSymbol(instrument.getUnderlyingSymbol());
        searchParams.setMaturityDate(instrument.getMaturityDate());
        searchParams.setStrikePrice(instrument.getStrike());
        searchParams.setOptionSide(instrument.getOptionSide());
        this.instrument = instrument;
        scheduleUpdate();
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    /**
     * Calls publishState directly, so the cleared criteria go out even while suppressed; nothing
     * is sent when they already equal DEFAULT. The instrument and criterion fields stay as they
     * are.
     */
    public void reset() {
        if (searchParams.equals(InstrumentCriteria.DEFAULT)) return;
        searchParams.setSymbol("");
        searchParams.setInstrumentTypes(ElementList.EMPTY_LIST);
        searchParams.setUnderlyingSymbol("");
        searchParams.setUnderlyingInstrumentTypes(ElementList.EMPTY_LIST);
        searchParams.setMaturityDate("");
        searchParams.setOptionSide(OptionSideEnum.UNDEFINED);
        searchParams.setStrikePrice(0);
        publishState();
    }

    /**
     * Returns true without a request when filter is already the only instrument type, even if the
     * latest options no longer list it; returns false when symbols lacks it.
     */
    public boolean selectSymbol(InstrumentsFilterEnum filter) {
        if (searchParams.getInstrumentTypes().size() == 1
                && searchParams.getInstrumentTypes().get(0).equals(filter)) return true;
        if (!symbols.contains(filter)) return false;
        searchParams.setSymbol("");
        searchParams.setInstrumentTypes(CollectionUtils.listOf(filter));
        searchParams.setUnderlyingSymbol("");
        searchParams.setUnderlyingInstrumentTypes(ElementList.EMPTY_LIST);
        searchParams.setMaturityDate("");
        searchParams.setOptionSide(OptionSideEnum.UNDEFINED);
        searchParams.setStrikePrice(0);
        scheduleUpdate();
        return true;
    }

    /**
     * UNDEFINED when no instrument type is set; otherwise the first one.
     */
    public InstrumentsFilterEnum getSymbol() {
        return searchParams.getInstrumentTypes().isEmpty() ?
                InstrumentsFilterEnum.UNDEFINED : (InstrumentsFilterEnum) searchParams.getInstrumentTypes().get(0);
    }

    /**
     * Unlike selectSymbol, keeps the instrument types and clears only the symbol and the fields
     * from the underlying symbol on.
     */
    public boolean selectExchange(InstrumentsFilterEnum filter) {
        if (searchParams.getUnderlyingInstrumentTypes().size() == 1
                && searchParams.getUnderlyingInstrumentTypes().get(0).equals(filter)) return true;
        if (!exchanges.contains(filter)) return false;
        searchParams.setSymbol("");
        searchParams.setUnderlyingSymbol("");
        searchParams.setUnderlyingInstrumentTypes(CollectionUtils.listOf(new Object[]{filter}));
        searchParams.setMaturityDate("");
        searchParams.setOptionSide(OptionSideEnum.UNDEFINED);
        searchParams.setStrikePrice(0);
        scheduleUpdate();
        return true;
    }

    public InstrumentsFilterEnum getExchange() {
        return searchParams.getUnderlyingInstrumentTypes().isEmpty() ?
                InstrumentsFilterEnum.UNDEFINED : (InstrumentsFilterEnum) searchParams.getUnderlyingInstrumentTypes().get(0);
    }

    /**
     * Stores the text as the criteria's underlying symbol and clears later fields; no option list
     * limits it, and an unchanged text sends nothing.
     */
    public void setSearchText(String substring) {
        if (getSearchText().equals(substring)) return;
        searchParams.setSymbol("");
        searchParams.setUnderlyingSymbol(substring);
        searchParams.setMaturityDate("");
        searchParams.setOptionSide(OptionSideEnum.UNDEFINED);
        searchParams.setStrikePrice(0);
        scheduleUpdate();
    }

    public String getSearchText() {
        return searchParams.getUnderlyingSymbol();
    }

    /**
     * Scans sectors for a StringWrapper whose value equals sector; a match is stored as the
     * criteria's maturity date.
     */
    public boolean selectSector(String sector) {
        if (getSectorName().equals(sector)) return true;
        boolean found = false;
        for (Iterator it = sectors.iterator(); it.hasNext(); ) {
            StringWrapper s = (StringWrapper) it.next();
            if (s.getValue().equals(sector)) {
                found = true;
                break;
            }
        }
        if (!found) return false;
        searchParams.setSymbol("");
        searchParams.setMaturityDate(sector);
        searchParams.setOptionSide(OptionSideEnum.UNDEFINED);
        searchParams.setStrikePrice(0);
        scheduleUpdate();
        return true;
    }

    public String getSectorName() {
        return searchParams.getMaturityDate();
    }

    /**
     * Accepts any option side without checking the latest options.
     */
    public void setSortType(OptionSideEnum type) {
        if (getSortType().equals(type)) return;
        searchParams.setSymbol("");
        searchParams.setOptionSide(type);
        searchParams.setStrikePrice(0);
        scheduleUpdate();
    }

    public OptionSideEnum getSortType() {
        return searchParams.getOptionSide();
    }

    /**
     * The limit must be one of sortOrder's values; e.g. with sortOrder holding 10 and 50,
     * setLimit(25) returns false and leaves the strike price unchanged.
     */
    public boolean setLimit(long limit) {
        if (getLimit() == limit) return true;
        if (!sortOrder.contains(limit)) return false;
        searchParams.setSymbol("");
        searchParams.setStrikePrice(limit);
        scheduleUpdate();
        return true;
    }

    public long getLimit() {
        return searchParams.getStrikePrice();
    }

    public void scheduleUpdate() {
        // Example: with suppressed true and a criterion of type UNDEFINED, setters only update the
        // fields; once addCriterion stores another type, the next call publishes.
        if (suppressed && OrderEntryType.UNDEFINED.equals(criteria.getOrderEntryType().getType())) return;
        publishState();
    }

    private void publishState() {
        // No request is sent without a subscription; changes made meanwhile go out at the next
        // setSource.
        if (source == null) return;
        InstrumentsRequestTO requestTO = source.getRequest();
        requestTO.setDummy("AdvancedInstrumentSearch");
        // The substring stays empty; the search text travels in the criteria's underlying symbol.
        requestTO.setSubstring("");
        requestTO.setSearchContext((SearchContext) criteria.clone());
        requestTO.setInstrumentCriteria((InstrumentCriteria) searchParams.clone());
        source.submitRequest(requestTO);
    }

    private void loadFrom(InstrumentsResponse response) {
        // Rebuilds every option list from the response before touching the criteria.
        symbols = new ElementList(response.getAvailableTypes());
        exchanges = new ElementList(response.getAvailableUnderlyingTypes());
        countries = new ElementList(response.getAvailableUnderlyingInstruments());
        sectors = new ElementList(response.getAvailableMaturityDates());
        currencies = new ElementList(response.getAvailableOptionTypes());
        sortOrder = (LongList) response.getAvailableStrikes().clone();
        // If either list is empty the criteria take the default instrument's values.
        if (response.getInstruments().isEmpty() || response.getInstrumentInfos().isEmpty()) {
            setInstrument(Instrument2.DEFAULT_INSTANCE);
        } else {
            Instrument2 instrument = (Instrument2) response.getInstruments().get(0);
            SearchInstrumentInfo info = (SearchInstrumentInfo) response.getInstrumentInfos().get(0);
            // Filters are stored before setInstrument, whose scheduleUpdate then sends them along
            // with the instrument fields.
            searchParams.setInstrumentTypes(info.getValidFilters());
            searchParams.setUnderlyingInstrumentTypes(info.getValidUnderlyingFilters());
            setInstrument(instrument);
        }
        // The listener is told only after the fields and any new request are in place.
        listener.onDataLoaded(this);
    }

    @Override
    public void becomeUpToDate(LiveObject account) {
        refreshEnabled();
    }

    @Override
    public void becomeNotUpToDate(LiveObject account) {
        refreshEnabled();
    }

    @Override
    public void becomeInactive(LiveObject account) {

    }

    @Override
    public void dataChanged(LiveObject account) {
        // Only subscription data is loaded; other LiveObjects just trigger the enabled check.
        if (account instanceof InstrumentsSubscription) loadFrom((InstrumentsResponse) account.getData());
        refreshEnabled();
    }

    /**
     * Notifies only when enabled actually changes.
     */
    private void refreshEnabled() {
        boolean newEnabled = computeEnabled();
        if (enabled == newEnabled) return;
        enabled = newEnabled;
        if (listener != null) listener.onEnabledChanged(this);
    }

    private boolean computeEnabled() {
        // Example: once a response sets a real instrument and the source is up to date, enabled
        // becomes false; it turns true again when the source goes out of date, is removed, or no
        // instrument is found.
        if (instrument.equals(Instrument2.DEFAULT_INSTANCE)) return true;
        return source == null || !source.isUpToDate();
    }
}
