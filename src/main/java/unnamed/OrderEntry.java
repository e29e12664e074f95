/*
 * Base of an order entry that owns a quantity field plus any extra numeric fields a subclass
 * registers in activeFields, with the quantity field first. A validation flows through handle into
 * onValidation. That step stores the state and instrument, updates precision and step from the
 * minimum increment, applies the rules, refreshes every field and asks the order to recheck
 * whether it can be sent. User input arrives either as text through tryUpdate or as a step through
 * setEnabled, and both are framed by the onBeforeChange and onAfterChange hooks. The same quantity
 * field backs the size and lot-size interfaces, and the side chosen by isInverted picks which rule
 * buffer the fields use.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalUtil;
import com.fenvetro.mobtr.api.DecimalValue;

/**
 * Base of an order entry type (market, limit, stop...) built around one numeric quantity field.
 * Subclasses supply their own fields, rules and message.
 */
public abstract class OrderEntry implements ExecutionNode, Valued, TextRenderer, SizeInput, OrderInput, OrderDetails, LotSizedOrder {
    /**
     * Handled as one group by start, resetState and updateFields; every element is cast to
     * NumericField there.
     */
    private final ArrayFilterList activeFields = new ArrayFilterList();
    /**
     * The quantity's rule, replaced by each validation through setRule.
     */
    private final ExpressionCompiler quantityRule;
    private final NumericField quantityField;
    /**
     * The last validated instrument precision, returned by getStartIndex.
     */
    private int decimalPlaces;
    /**
     * The last minimum increment applied; applyDetails compares against it to skip repeats.
     */
    private int startIndex;
    private final FieldContext fieldContext;
    private final OrderEntryTypeDetails details;
    private final Order order;
    /**
     * Blank defaults until the first validation, so getMinIncrement and getBasePrice read INSTANCE
     * until then.
     */
    private OrderValidationDetails2 state = OrderValidationDetails2.INSTANCE;
    private Instrument2 instrument = Instrument2.DEFAULT_INSTANCE;

    public OrderEntry(Order order, OrderEntryTypeDetails param) {
        // Runs before any field is set, so overrides must not rely on subclass or own fields.
        if (!accepts(param)) {
            throw new IllegalStateException(param + " is incorrect for class " + getClass().getName());
        }

        this.details = param;
        this.order = order;
        // Requested with this entry while subclass fields are still unset.
        this.fieldContext = order.getOrderFactory().getNodeFor(this);
        this.quantityRule = new ComparisonChecker(getPriceFormat());

        // The quantity field starts at 0 and is the first of the active fields.
        this.quantityField = new NumericField(this.quantityRule, 0, new CallbackAdapter(this), this.fieldContext, getPriceFormat());
        this.activeFields.add(this.quantityField);
    }

    @Override
    public String getSubtitle() {
        // The quantity field's own text, which getSizeError also returns.
        return this.quantityField.getText();
    }

    @Override
    public String getTitle() {
        // The quantity value formatted by the price format; the size and lot-size texts reuse it.
        return getPriceFormat().formatIndex(this.quantityField.getValue());
    }

    @Override
    public long getTimestamp() {
        // Returns the quantity value rather than a time.
        return this.quantityField.getValue();
    }

    @Override
    public boolean tryUpdate(String stringVal) {
        // Runs even when the input is then rejected, so a subclass can see onBeforeChange without
        // a matching onAfterChange.
        onBeforeChange();

        // Input must match the pattern for the field's current precision. Only accepted input
        // sends a replacement and runs the hooks.
        boolean applied = this.quantityField.applyTextInput(getInputContext(), stringVal, buildPattern(this.quantityField.getPrecision()));
        if (applied) {
            this.order.removeState();
            onAfterChange();
            this.order.updateEnabled();
        }
        return applied;
    }

    @Override
    public void setEnabled(boolean increment) {
        // Steps the value up or down only while the field is enabled.
        if (isVisible()) {
            onBeforeChange();

            // The step size comes from setCustomStep in applyDetails, and the side picks the rule
            // buffer.
            this.quantityField.stepAt(getInputContext(), increment);
            onAfterChange();
            this.order.updateEnabled();
        }
    }

    @Override
    public boolean isVisible() {
        // Visibility is the quantity field's enabled flag, which applyValidation sets from the
        // quantity's editability.
        return this.quantityField.isEnabled();
    }

    @Override
    public OrderEntryTypeDetails getResult() {
        return this.details;
    }

    public Order getOrder() {
        return this.order;
    }

    public long getQuantity() {
        return this.quantityField.getValue();
    }

    public Instrument2 getInstrument() {
        return this.instrument;
    }

    /** The instrument's minimum price increment, as the last validation gave it. */
    @Override
    public int getMinIncrement() {
        return this.state.getMinIncrement();
    }

    /**
     * Entries that are parts of another entry get the instrument from it.
     */
    public void setInstrument(Instrument2 instrument) {
        this.instrument = instrument;
    }

    protected int getPrecision() {
        return this.instrument.getPrecision();
    }

    protected int getScale() {
        return this.instrument.getPipCount();
    }

    /**
     * True for a buy; the side picks which of a field's two rules (buy or sell) applies.
     */
    public boolean isInverted() {
        // The base entry reports a sell, so getBasePrice uses the bid and getInputContext returns
        // 1 unless a subclass overrides this.
        return false;
    }

    /**
     * Market price the entry starts from: the ask for a buy, the bid for a sell.
     */
    protected long getBasePrice() {
        MarketQuote quote = this.state.getQuote();
        // Example: with isInverted false, the bid is read.
        int price = isInverted() ? quote.getAsk() : quote.getBid();
        // The int quote becomes a double and then a decimal, with the instrument's precision
        // passed as both scale arguments.
        return DecimalValue.fromDoubleWithPrecision(DecimalUtil.toDouble(price), getPrecision(), getPrecision());
    }

    @Override
    public void handle(OrderValidationDetails2 validation) {
        onValidation(validation);
    }

    protected void onValidation(OrderValidationDetails2 validation) {
        // Stored first, because applyDetails reads this state's instrument precision.
        this.state = validation;
        this.instrument = validation.getQuote().getInstrument();
        // The details come from the new validation itself, so precision and step follow its
        // minimum increment.
        applyDetails(validation);
        applyValidation(validation.getOrderValidation());
        // Fields refresh only after the rules are in place, then the hook and the order's enabled
        // check follow.
        updateFields();
        onUpdated();
        getOrder().updateEnabled();
    }

    /**
     * Applies the server's parameters of this entry type: the quantity rule, then the type's own.
     */
    public void applyValidation(OrderValidationParams params) {
        SizedOrderValidationParams state = getValidationParams(params);
        // The rule is set before the field's enabled flag, and the subclass's applyUpdate runs
        // last.
        this.quantityRule.setRule(state.getQuantityRule());
        this.quantityField.setEnabled(state.isQuantityEditable());
        applyUpdate(params);
    }

    /**
     * Hook run after a validation was applied to the fields.
     */
    protected void onUpdated() {
    }

    /**
     * Called when a field value changed.
     */
    protected void onActivate() {
    }

    /**
     * Rechecks whether the order can be sent.
     */
    public void validate() {
        this.order.updateEnabled();
    }

    /**
     * Marks every active field, the quantity field included, as user input.
     */
    @Override
    public void start() {
        // Every widget must be a NumericField, or the cast throws.
        for (int i = 0; i < this.activeFields.size(); i++) {
            ((NumericField) this.activeFields.get(i)).markUserInput();
        }
    }

    @Override
    public final boolean isReady() {
        // Final, so a subclass changes readiness only through isComplete or canEdit.
        return isComplete();
    }

    protected boolean isComplete() {
        // Non-short-circuit &, so canEdit always runs.
        return !this.quantityField.hasText() & canEdit();
    }

    /**
     * Clears what the user entered.
     */
    protected void resetState() {
        // Calls reset on every active field, the quantity field included.
        for (int i = 0; i < this.activeFields.size(); i++) {
            ((NumericField) this.activeFields.get(i)).reset();
        }
    }

    @Override
    public OrderTemplate createMessage(boolean flag) {
        // Delegates to the abstract buildMessage and passes the flag through unchanged.
        return buildMessage(flag);
    }

    public abstract OrderTemplate buildMessage(boolean param);

    @Override
    public void link(ExecutionNode node) {
        // Nodes that are not order entries are ignored.
        if (node instanceof OrderEntry) {
            // The range comes from the owner's current state before the other entry's quantity is
            // applied as text.
            applyDetails(this.order.getState());
            OrderEntry w = (OrderEntry) node;
            // The text must pass this entry's own input pattern. A value with more fraction digits
            // than this field's precision is therefore rejected, and the quantity stays unchanged.
            tryUpdate(getPriceFormat().formatIndex(w.quantityField.getValue()));
        }
    }

    @Override
    public String formatText(NumericField field, String value) {
        // The logic lives in the public formatField and formatLabel, so a subclass can override
        // them for its extra fields.
        return formatField(field, value);
    }

    @Override
    public String formatPlain(NumericField field, String str) {
        return formatLabel(field, str);
    }

    public String formatField(NumericField field, String value) {
        if (field == this.quantityField) {
            // Reads the order's state rather than this entry's, so the prefix follows the order's
            // current instrument.
            boolean currencyMode = this.order.getState().getQuote().getInstrument().isQtyInCurrency();
            TextFormatter s = this.order.getStringProvider();
            // The prefix and the value formatted by the options are joined by one space.
            return s.prefix(currencyMode) + " " + this.order.getOrderFactory().getOptions().formatCondition(value, s);
        }
        // Fields other than the value field format to an empty string.
        return "";
    }

    public String formatLabel(NumericField field, String str) {
        if (field == this.quantityField) {
            boolean currencyMode = this.order.getState().getQuote().getInstrument().isQtyInCurrency();
            // Unlike formatField, the label uses the string provider alone, without the options'
            // formatting.
            return this.order.getStringProvider().format(currencyMode, str);
        }
        return "";
    }

    /**
     * Calls incrementAt with the side's rule index on each active field, quantity first.
     */
    protected void updateFields() {
        for (int i = 0; i < this.activeFields.size(); i++) {
            ((NumericField) this.activeFields.get(i)).incrementAt(getInputContext());
        }
    }

    /**
     * A subclass adds its fields here so that start, resetState and updateFields cover them.
     */
    protected ArrayFilterList getActiveFields() {
        return this.activeFields;
    }

    /**
     * Index of the rule buffer the fields use: 0 for a buy, 1 for a sell.
     */
    protected int getInputContext() {
        return isInverted() ? 0 : 1;
    }

    protected FieldContext getFieldContext() {
        return this.fieldContext;
    }

    protected NumericField getQuantityField() {
        return this.quantityField;
    }

    protected void onBeforeChange() {
    }

    protected void onAfterChange() {
    }

    protected int getStartIndex() {
        // Returns decimalPlaces, the precision stored by applyDetails, not startIndex.
        return this.decimalPlaces;
    }

    private boolean isNotSpecial(long bestAmount) {
        // False for zero or infinite amounts.
        return (DecimalValue.isZero(bestAmount) || DecimalValue.isInfinite(bestAmount)) ? false : true;
    }

    protected int getDecimalPlaces() {
        // Unlike decimalPlaces, this is read live from the order's state on each call.
        return this.order.getState().getQuote().getInstrument().getPrecision();
    }

    protected void applyDetails(OrderDetails details) {
        // decimalPlaces is refreshed on every call. Precision, step and renderer notification
        // change only with minIncrement.
        this.decimalPlaces = this.state.getQuote().getInstrument().getPrecision();
        // Comes from the validation in onValidation, or from the order's state in link.
        int minIncrement = details.getMinIncrement();
        // startIndex starts at 0, so a first minIncrement of 0 changes nothing.
        if (this.startIndex != minIncrement) {
            this.startIndex = minIncrement;
            // Precision and step come from the same increment, so the field's digits and its step
            // always change together.
            this.quantityField.setPrecision(DecimalUtil.getScale(minIncrement));
            this.quantityField.setCustomStep(DecimalUtil.toDouble(minIncrement));
            // The cast picks the Valued overload, because the entry also implements other types
            // the renderer's added accepts. It fires once per increment change, not once per
            // validation.
            this.order.getRenderer().added((Valued) this);
        }
    }

    protected String formatValueOr(long value, int precision) {
        // Negative, zero or infinite values format as 0 at the given precision.
        if (isNotSpecial(value) && DecimalValue.signum(value) >= 0) {
            // Example: a negative amount fails the signum check and is formatted as zero at the
            // given precision.
            return getPriceFormat().formatIndex(value);
        }
        return getPriceFormat().formatIndex(DecimalValue.fromDoubleWithPrecision(0.0d, precision, precision));
    }

    protected IndexLookup getPriceFormat() {
        return this.order.getOrderFactory().getSettings();
    }

    /**
     * The pattern follows the field's current precision, so input that fitted before a validation
     * can fail after the increment changes.
     */
    protected String buildPattern(int fractionDigits) {
        // For 2 digits this accepts an optional +, digits, then an optional separator with up to 2
        // digits. The separator is escaped, so one character matches literally. Without fraction
        // digits, at least one digit and no sign is required.
        return fractionDigits > 0 ?
                "^[+]?[0-9]*(\\" + getPriceFormat().getName() + "[0-9]{0," + fractionDigits + "})?$" :
                "^[0-9]+[0-9]*$";
    }

    protected abstract boolean canEdit();

    /**
     * Supplies the quantity rule and editability that applyValidation reads.
     */
    protected abstract SizedOrderValidationParams getValidationParams(OrderValidationParams params);

    protected boolean accepts(OrderEntryTypeDetails orderEntryTypeDetails) {
        // Accepts any details by default; the constructor calls it before any field is set.
        return true;
    }

    /**
     * Runs last in applyValidation, after the quantity rule and the editable flag are set.
     */
    protected abstract void applyUpdate(OrderValidationParams params);

    protected static OrderEntryTypeDetails detailsOf(OrderEntryType type) {
        // Builds details with only the type set.
        OrderEntryTypeDetails orderEntryTypeDetails = new OrderEntryTypeDetails();
        orderEntryTypeDetails.setType(type);
        return orderEntryTypeDetails;
    }

    /** The quantity field as the editor's size input: its value's text, and the rule's message (empty when met). */
    @Override
    public String getSizeText() {
        return getTitle();
    }

    @Override
    public String getSizeHint() {
        // The hint is always empty.
        return "";
    }

    @Override
    public String getSizeError() {
        return getSubtitle();
    }

    @Override
    public boolean acceptSizeText(String text) {
        // Follows the same path as typed input: pattern check, hooks and the enabled recheck.
        return tryUpdate(text);
    }

    @Override
    public void stepSize(boolean up) {
        // Goes through setEnabled, so a disabled field ignores the step.
        setEnabled(up);
    }

    /** The quantity of an order on a position (LotSizeApplier), as the size input takes it. */
    @Override
    public String getLotSize() {
        return getSizeText();
    }

    @Override
    public void setLotSize(String lotSize) {
        // The lot size goes through the same text check, and a rejected value leaves the quantity
        // unchanged.
        acceptSizeText(lotSize);
    }
}
