/*
 * One alert condition: a MarketField, a comparison chosen from three flags, and a threshold held
 * in a NumericField editor. The owning PriceAggregationModel feeds charts through updateFromData,
 * which stores the chart and quote and takes the last, ask or bid price. Until a non-zero price
 * arrives, or the user types, the editor is seeded from that price; SliderItemEditorCallbacks
 * offers currentValue as the editor's default. Editor changes are forwarded to the single
 * SliderItemListener. buildRequest turns field, flags and editor value into the
 * ComparisonExpression used by the owner's toRequest.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

/**
 * One row of the aggregation slider: a market field + trigger condition + threshold value plus
 * the editor and selector state.
 */
public class PriceSliderItem implements ValueListener {

    private final PriceAggregationModel owner;
    /**
     * The callbacks object fills two editor roles, and this item receives its value and text
     * changes.
     */
    private final NumericField editor;

    private MarketField marketField;
    private SliderItemListener listener;

    private MarketQuote quote;
    private Chart instrument;

    private boolean increaseEnabled = true;
    private boolean decreaseEnabled = true;
    private boolean increasing = false;
    private boolean dirty = false;
    /**
     * True until the user types or a non-zero feed price seeds the editor; setMarketField sets it
     * again.
     */
    private boolean needsAutoInitialise = true;
    /**
     * Last feed price after clampValue, changed only by updateFromData; it is not the typed value.
     */
    private long currentValue = 0L;

    public PriceSliderItem(PriceAggregationModel owner, MarketField initialField) {
        this.owner = owner;
        this.marketField = initialField;
        SliderItemEditorCallbacks callbacks = new SliderItemEditorCallbacks(this);
        this.editor = new NumericField(callbacks, callbacks, this,
                owner.createEditorBinding(), owner.getContext());
    }

    /** Push user text into the editor. Returns true if accepted. */
    public boolean applyText(String text) {
        // Cleared first so later feed updates never overwrite what the user typed.
        needsAutoInitialise = false;
        return editor.applyTextInput(0, text, formatTitle());
    }

    /** Editor value formatted with the selected quote's precision. */
    public String getText() {
        // Needs a selected quote; zero, infinite or negative values are shown as zero at the
        // quote's precision.
        return formatValue(editor.getValue(), owner.getSelectedQuote().getPrecision());
    }

    /** Raw cursor value (packed decimal long). */
    public long getCurrentValue() {
        return editor.getValue();
    }

    /** Reset the cursor for a direction: (re)compute step from precision and step once. */
    public void reset(boolean forward) {
        editor.applyTextInput(0, getText(), formatTitle());
        // Step is ten to the minus precision, e.g. precision 2 gives 0.01, applied once up or down
        // by stepAt.
        editor.setCustomStep(Math.pow(10, -owner.getSelectedQuote().getPrecision()));
        editor.stepAt(0, forward);
    }

    /** Returns the editor's current text. */
    public String getEditorText() {
        return editor.getText();
    }

    /** Item's persisted value (updated only from server data). */
    public long getValue() {
        return this.currentValue;
    }

    public MarketField getMarketField() {
        return this.marketField;
    }

    /**
     * Swap the bound MarketField, resetting the editor and the auto-initialise flag.
     */
    public void setMarketField(MarketField newField) {
        // Choosing the same field keeps the editor value untouched.
        if (this.marketField == newField) {
            return;
        }
        this.marketField = newField;
        this.needsAutoInitialise = true;
        // After clearing the editor, refresh reruns the owner's dataChanged, so this item gets the
        // chart for its new field and is seeded again.
        editor.reset();
        owner.refresh();
    }

    // Mode selectors
    public boolean isIncreaseEnabled() {
        return increaseEnabled;
    }

    public boolean isDecreaseEnabled() {
        return decreaseEnabled;
    }

    public boolean isIncreasing() {
        return increasing;
    }

    /**
     * Toggles the increasing flag; switching it on clears the increase-enabled flag.
     */
    public void toggleIncreasing() {
        // From the defaults (both enabled, not increasing) this gives increasing on and increase
        // off, which computeState maps to LESS_EQ; switching increasing off needs decrease
        // enabled.
        if (!this.increasing) {
            this.increasing = true;
            this.increaseEnabled = false;
        } else if (this.decreaseEnabled) {
            this.increasing = false;
        }
        SliderItemListener listener = this.listener;
        if (listener != null) {
            listener.onChanged();
        }
    }

    /**
     * Toggles the decrease-enabled flag; it is only switched off while another flag stays on.
     */
    public void toggleDecreasing() {
        if (!this.decreaseEnabled) {
            this.decreaseEnabled = true;
        } else if (this.increasing || this.increaseEnabled) {
            this.decreaseEnabled = false;
        }
        SliderItemListener listener = this.listener;
        if (listener != null) {
            listener.onChanged();
        }
    }

    /**
     * Toggles the increase-enabled flag; switching it on clears the increasing flag.
     */
    public void toggleIncreaseEnabled() {
        if (!this.increaseEnabled) {
            this.increaseEnabled = true;
            this.increasing = false;
        } else if (this.decreaseEnabled) {
            this.increaseEnabled = false;
        }
        SliderItemListener listener = this.listener;
        if (listener != null) {
            listener.onChanged();
        }
    }

    public Chart getInstrument() {
        return instrument;
    }

    public MarketQuote getQuote() {
        return quote;
    }

    public void setListener(SliderItemListener listener) {
        this.listener = listener;
        // A new listener receives the full current state at once, in this order.
        if (listener != null) {
            listener.onChanged();
            listener.onValueChanged(editor.getValue());
            listener.onTextChanged(editor.getText());
            listener.onRefresh();
            listener.onStateChanged(hasQuoteData());
        }
    }

    /**
     * Data-feed update: store the new live quote/instrument and auto-initialise the editor
     * from the current TRADE_PRICE / QUOTE_ASK_PRICE / QUOTE_BID_PRICE field until a non-zero value arrives.
     */
    public void updateFromData(MiniChartTO source) {
        // Feed data is dropped while currentValue and the editor keep their values.
        if (MiniChartTO.DEFAULT.equals(source)) {
            instrument = null;
            quote = null;
            SliderItemListener listener = this.listener;
            if (listener != null) {
                listener.onStateChanged(hasQuoteData());
            }
            return;
        }

        this.instrument = source.getChart();
        this.quote = source.getQuote();

        long rawTradePrice = 0L;
        if (MarketField.TRADE_PRICE.equals(marketField)) {
            rawTradePrice = quote.getLast();
        } else if (MarketField.QUOTE_ASK_PRICE.equals(marketField)) {
            rawTradePrice = quote.getAsk();
        } else if (MarketField.QUOTE_BID_PRICE.equals(marketField)) {
            rawTradePrice = quote.getBid();
        }

        // Zero or infinite prices become the raw long 1, so a fed currentValue is never zero.
        long clampedValue = clampValue(rawTradePrice);

        // An unchanged price does no editor work.
        if (clampedValue != this.currentValue) {
            // currentValue is updated before the editor runs, so
            // SliderItemEditorCallbacks.getDefaultValue already returns the new value.
            this.currentValue = clampedValue;
            if (needsAutoInitialise) {
                // Precision is set before incrementAt acts on the editor.
                editor.setPrecision(quote.getInstrument().getPrecision());
                editor.incrementAt(0);
                // A zero raw price keeps seeding on, so the next real price seeds again.
                if (!DecimalValue.isZero(rawTradePrice)) {
                    needsAutoInitialise = false;
                }
            }
        }

        SliderItemListener listener = this.listener;
        if (listener != null) {
            listener.onStateChanged(hasQuoteData());
        }
    }

    private static long clampValue(long value) {
        return DecimalValue.isZero(value) || DecimalValue.isInfinite(value) ? 1 : value;
    }

    public void commit() {
        // Only a dirty item removes itself; the owner marks items dirty only when there are two or
        // more.
        if (isDirty()) {
            owner.removeItem(this);
        }
    }

    public boolean isDirty() {
        return dirty;
    }

    void setDirty(boolean dirty) {
        // Listeners are told even when the flag did not change.
        this.dirty = dirty;
        SliderItemListener listener = this.listener;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /** Builds the condition expression for this item. */
    public ComparisonExpression buildRequest() {
        ComparisonExpression comparisonExpression = new ComparisonExpression();
        MarketOperand po = new MarketOperand();
        // Needs the owner's selected quote, set once the symbol is found in the feed.
        po.setSymbol(owner.getSelectedQuote().getSymbol());
        // QUOTE for bid or ask fields, TRADE for the last price, the same type as the value
        // operand below.
        po.setOperandType(resolveMarketField());
        po.setRecordField(marketField);
        comparisonExpression.setLeftPart(po);
        comparisonExpression.setOperator(computeState());

        ValueOperandTO vo = new ValueOperandTO();
        vo.setOperandType(resolveMarketField());
        // The threshold is the editor value, not the fed currentValue.
        vo.setValue(this.editor.getValue());
        comparisonExpression.setRightPart(vo);
        return comparisonExpression;
    }

    // ValueListener callbacks from NumericField

    @Override
    public void onValueChanged(long value) {
        SliderItemListener listener = this.listener;
        if (listener != null) {
            listener.onValueChanged(value);
        }
    }

    @Override
    public void onTextChanged(String text) {
        SliderItemListener listener = this.listener;
        if (listener != null) {
            listener.onTextChanged(text);
        }
    }

    public boolean hasQuoteData() {
        return this.instrument != null && this.quote != null;
    }

    private ComparatorOperator computeState() {
        if (decreaseEnabled) {
            if (increaseEnabled) {
                // Both enabled gives MORE_EQ; decrease only gives LESS_EQ when increasing, else
                // EQ; otherwise MORE or LESS follows increaseEnabled.
                return ComparatorOperator.MORE_EQ;
            }
            return this.increasing ? ComparatorOperator.LESS_EQ : ComparatorOperator.EQ;
        }
        return this.increaseEnabled ? ComparatorOperator.MORE : ComparatorOperator.LESS;
    }

    private String formatValue(long value, int precision) {
        if (this.isValid(value) && DecimalValue.signum(value) >= 0) {
            return owner.getContext().formatIndex(value);
        }
        // Falls back to zero at the quote's precision.
        return owner.getContext().formatIndex(
                com.fenvetro.mobtr.api.DecimalValue.fromDoubleWithPrecision(0.0, precision, precision));
    }

    private boolean isValid(long v) {
        return !DecimalValue.isZero(v) && !DecimalValue.isInfinite(v);
    }

    private OperandTypeEnum resolveMarketField() {
        if (MarketField.QUOTE_BID_PRICE == marketField || MarketField.QUOTE_ASK_PRICE == marketField) {
            return OperandTypeEnum.QUOTE;
        }
        if (MarketField.TRADE_PRICE == marketField) {
            return OperandTypeEnum.TRADE;
        }
        // Any field other than the three price fields throws.
        throw new IllegalArgumentException("marketField");
    }

    private String formatTitle() {
        return NumberFormatUtil.decimalPattern(
                owner.getContext(),
                owner.getSelectedQuote().getPrecision()
        );
    }
}
