/*
 * Models a price alert of up to three conditions, fed by a live AlertSource, and turns it into an
 * AlertTemplate. setDataSource registers the model as a listener on the source. dataChanged then
 * finds the symbol's instrument in the MiniChartResponseTO record, creates the first item on the
 * first match, updates every item from its matching chart and enables the model. setSymbol
 * subscribes the new symbol for LAST, BID and ASK charts, resets items and settings, and disables
 * the model until data arrives. The cached valid, ready and canAddItem flags make
 * PriceSliderListeners hear only of real changes.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;
import java.util.List;

/**
 * Model of the price aggregation slider: holds up to three slider items and builds
 * the alert request from them.
 */
public class PriceAggregationModel implements TextRenderer, LiveObjectStateListener {

    /**
     * Candle prices subscribed for each symbol; toFieldType maps each item's MarketField onto one
     * of these three when charts are matched.
     */
    private static final ElementList FIELD_TYPES;

    static {
        FIELD_TYPES = new ElementList();
        FIELD_TYPES.add(CandlePriceEnum.LAST);
        FIELD_TYPES.add(CandlePriceEnum.BID);
        FIELD_TYPES.add(CandlePriceEnum.ASK);
    }

    private AlertSource dataSource;
    private Instrument2 selectedQuote;
    private String symbol = "";

    private final List listeners = new ArrayFilterList();
    /**
     * Holds PriceSliderItem rows, capped at three by hasRoom.
     */
    private final List items = new ArrayFilterList();

    private BooleanOperator mode = BooleanOperator.OR;
    private boolean bidAllowed = true;
    private boolean askAllowed = true;
    private long amount = 0L;
    /**
     * Enabled state reported through onEnabledChanged; starting true means the first setSymbol,
     * which disables, does notify.
     */
    private boolean valid = true;
    /**
     * Last value of canSubmit, kept so onReadyChanged fires only on a transition.
     */
    private boolean ready = true;
    /**
     * Starts false, so the first notifyCanAdd while fewer than three items exist reports true.
     */
    private boolean canAddItem = false;

    private final IndexLookup context;

    public PriceAggregationModel(IndexLookup context) {
        super();
        this.context = context;
    }

    /** Creates a new slider item. Returns -1 if no more items can be added. */
    public int addItem() {
        if (!this.hasRoom()) {
            return -1;
        }
        // createItem reads the source's record and selectedQuote, so dataChanged must already have
        // found the symbol.
        items.add(this.createItem());
        // With two or more items every item is marked dirty, so commit on any of them removes it;
        // a single item stays clean.
        if (items.size() > 1) {
            for (int i = 0; i < items.size(); i++) {
                PriceSliderItem item = (PriceSliderItem) items.get(i);
                item.setDirty(true);
            }
        }
        this.notifyReady();
        this.notifyCanAdd();
        // Index of the new row, e.g. 1 after adding to a one-item list.
        return items.size() - 1;
    }

    void removeItem(PriceSliderItem item) {
        // The last remaining item is never removed.
        if (items.size() == 1) {
            return;
        }
        int pos = items.indexOf(item);
        if (pos >= 0) {
            items.remove(pos);

            // Listeners get the position the item held before removal, so a view can drop the same
            // row.
            for (PriceSliderListener listener : (List<PriceSliderListener>) listeners) {
                listener.onItemRemoved(pos);
            }

            // A sole survivor is made clean again, so its commit no longer removes it.
            if (items.size() == 1) {
                ((PriceSliderItem) items.get(0)).setDirty(false);
            }
        }
        this.notifyCanAdd();
    }

    public List<PriceSliderItem> getItems() {
        return items;
    }

    public void setSymbol(String quote) {
        this.symbol = quote;
        // Checked against the record already held; hasSymbolData reads this.symbol, so the
        // assignment above must come first.
        boolean hasData = hasSymbolData(quote);

        if (dataSource != null) {
            Instrument2 instrument = new Instrument2();
            instrument.setSymbol(quote);

            ElementList instruments = new ElementList();
            instruments.add(instrument);

            dataSource.subscribe(instruments, FIELD_TYPES, CandleAggregation.DEFAULT);
        }

        // Every setting below returns to its default, the same values the fields start with.
        this.clearItems();
        this.mode = BooleanOperator.OR;
        this.askAllowed = true;
        this.bidAllowed = true;
        this.amount = 0;
        // With no selected quote, the next dataChanged looks the instrument up again and creates a
        // fresh first item.
        this.selectedQuote = null;
        this.setEnabled(false);
        if (hasData) {
            // If the held record already lists the symbol, items are rebuilt now instead of
            // waiting for the next update.
            this.refresh();
        }
    }

    private void clearItems() {
        for (int i = 0; i < items.size(); i++) {
            PriceSliderItem item = (PriceSliderItem) items.get(i);
            // DEFAULT makes each item drop its quote and report onStateChanged(false) before the
            // list is emptied.
            item.updateFromData(MiniChartTO.DEFAULT);
        }

        items.clear();
    }

    private boolean hasSymbolData(String symbol) {
        AlertSource source = dataSource;
        return source != null
                && source.hasData()
                && findQuote(((MiniChartResponseTO) dataSource.getRecord()).getMiniCharts(), this.symbol) != null;
    }

    public Instrument2 getSelectedQuote() {
        return selectedQuote;
    }

    public BooleanOperator getMode() {
        return mode;
    }

    public void setMode(BooleanOperator mode) {
        this.mode = mode;
    }

    public boolean isBidAllowed() {
        return bidAllowed;
    }

    public void setBidAllowed(boolean bidAllowed) {
        this.bidAllowed = bidAllowed;
        this.notifyReady();
    }

    public boolean isAskAllowed() {
        return askAllowed;
    }

    public void setAskAllowed(boolean askAllowed) {
        this.askAllowed = askAllowed;
        this.notifyReady();
    }

    public long getAmount() {
        return amount;
    }

    public boolean hasAmount() {
        // Zero and negative amounts both count as no amount.
        return amount > 0L;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void resetAmount() {
        this.amount = 0L;
    }

    public AlertTemplate toRequest() {
        AlertTemplate request = new AlertTemplate();

        ElementList list = new ElementList();
        for (int i = 0; i < items.size(); i++) {
            PriceSliderItem item = (PriceSliderItem) items.get(i);
            // One ComparisonExpression per item, in list order; mode joins them.
            list.add(item.buildRequest());
        }
        request.setConditions(list);

        request.setConditionsLogic(mode);

        ElementList notificationsType = new ElementList();
        // bidAllowed adds PUSH and askAllowed adds PLATFORM; with both off the list is empty.
        if (bidAllowed) {
            notificationsType.add(AlertNotificationType.PUSH);
        }
        if (askAllowed) {
            notificationsType.add(AlertNotificationType.PLATFORM);
        }
        request.setNotificationTypes(notificationsType);
        request.setExpirationTimestamp(amount);
        return request;
    }

    public void setDataSource(AlertSource dataSource) {
        // Detaches from the previous source so it stops delivering dataChanged here.
        AlertSource ds = this.dataSource;
        if (ds != null) {
            ds.removeListener(this);
        }

        this.dataSource = dataSource;
        if (dataSource != null) {
            dataSource.addListener(this);
            // Without data yet, the first dataChanged callback does the refresh.
            if (dataSource.hasData()) {
                this.refresh();
            }
        }
    }

    public boolean canSubmit() {
        // E.g. bid off, ask on, valid true gives true; both off gives false whatever valid is.
        return (bidAllowed || askAllowed) && valid;
    }

    public void addListener(PriceSliderListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PriceSliderListener listener) {
        listeners.remove(listener);
    }

    public FieldContext createEditorBinding() {
        return new DefaultFieldContext(this);
    }

    public boolean hasRoom() {
        // Three items at most.
        return items.size() < 3;
    }

    IndexLookup getContext() {
        return this.context;
    }

    private PriceSliderItem createItem() {
        MiniChartResponseTO acct = (MiniChartResponseTO) dataSource.getRecord();

        PriceSliderItem item = new PriceSliderItem(this,
                selectedQuote.isShowLastAsDefault() ? MarketField.TRADE_PRICE : MarketField.QUOTE_BID_PRICE);

        item.updateFromData(findItem(acct.getMiniCharts(), symbol, item.getMarketField()));
        return item;
    }

    // region data feed
    @Override
    public void dataChanged(LiveObject view) {
        MiniChartResponseTO acct = (MiniChartResponseTO) view.getRecord();

        // An empty record changes nothing, including the enabled state.
        if (acct.getMiniCharts().isEmpty()) {
            return;
        }

        // First usable update after setSymbol; if the record lacks the symbol the model stays
        // disabled.
        if (selectedQuote == null) {
            selectedQuote = findQuote(acct.getMiniCharts(), this.symbol);
            if (selectedQuote == null) {
                return;
            }
            // Only the first item is created automatically.
            items.add(this.createItem());
            this.notifyCanAdd();
        }

        for (int i = 0; i < items.size(); i++) {
            PriceSliderItem item = (PriceSliderItem) items.get(i);
            item.updateFromData(findItem(acct.getMiniCharts(), this.symbol, item.getMarketField()));
        }
        this.setEnabled(true);
    }

    public void refresh() {
        AlertSource source = this.dataSource;
        if (source != null) {
            // Passes the source itself as the LiveObject, so its current record is read.
            this.dataChanged(source);
        }
    }

    private void setEnabled(boolean valid) {
        // Listeners hear only a change, but notifyReady always runs because valid is part of
        // canSubmit.
        if (this.valid != valid) {
            this.valid = valid;
            for (PriceSliderListener listener : (List<PriceSliderListener>) listeners) {
                listener.onEnabledChanged(this.valid);
            }
        }
        this.notifyReady();
    }

    private void notifyReady() {
        boolean ready = this.canSubmit();
        if (this.ready != ready) {
            this.ready = ready;
            for (PriceSliderListener listener : (List<PriceSliderListener>) listeners) {
                listener.onReadyChanged(this.ready);
            }
        }
    }

    private void notifyCanAdd() {
        boolean canAdd = this.hasRoom();
        if (this.canAddItem != canAdd) {
            this.canAddItem = canAdd;
            for (PriceSliderListener listener : (List<PriceSliderListener>) listeners) {
                listener.onCanAddChanged(this.canAddItem);
            }
        }
    }
    // endregion

    // region TextRenderer
    @Override
    public String formatText(NumericField channel, String text) {
        // Both renderer methods return an empty string for any field and text.
        return "";
    }

    @Override
    public String formatPlain(NumericField channel, String text) {
        return "";
    }
    // endregion

    // region LiveObjectStateListener

    @Override
    public void becomeInactive(LiveObject view) {
        // No action needed for becomeInactive
    }

    @Override
    public void becomeNotUpToDate(LiveObject view) {
        // No action needed for becomeNotUpToDate
    }

    @Override
    public void becomeUpToDate(LiveObject acct) {
        // No action needed for becomeUpToDate
    }
    // endregion

    private static Instrument2 findQuote(ElementList source, String symbol) {
        // Returns the first chart's instrument whose symbol equals the given one, or null.
        for (MiniChartTO chart : (Iterable<MiniChartTO>) source) {
            if (chart.getQuote().getInstrument().getSymbol().equals(symbol)) {
                return chart.getQuote().getInstrument();
            }
        }
        return null;
    }

    private static MiniChartTO findItem(ElementList source, String symbol, MarketField marketField) {
        CandlePriceEnum type = toFieldType(marketField);
        for (MiniChartTO pair : (Iterable<MiniChartTO>) source) {
            // Symbol and candle price must both match; a QUOTE_ASK_PRICE item needs the ASK chart.
            if (pair.getQuote().getInstrument().getSymbol().equals(symbol)
                    && type == pair.getChart().getCandlePrice()) {
                return pair;
            }
        }
        // DEFAULT instead of null, which updateFromData treats as no data.
        return MiniChartTO.DEFAULT;
    }

    private static CandlePriceEnum toFieldType(MarketField field) {
        if (MarketField.TRADE_PRICE == field) {
            return CandlePriceEnum.LAST;
        }
        if (MarketField.QUOTE_BID_PRICE == field) {
            return CandlePriceEnum.BID;
        }
        // Any field other than the three throws, so items must use only these.
        if (MarketField.QUOTE_ASK_PRICE != field) {
            throw new IllegalArgumentException("marketField");
        }
        return CandlePriceEnum.ASK;
    }

}
