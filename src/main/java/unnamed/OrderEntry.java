package unnamed;

import com.fenvetro.mobtr.api.DecimalUtil;
import com.fenvetro.mobtr.api.DecimalValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of an order entry type (market, limit, stop...): holds the quantity field, the fields the
 * user is editing, and the last validation from the server. Each validation sets the quantity
 * rule and hands the type's own parameters and the instrument details to the subclass.
 */
public abstract class OrderEntry implements ExecutionNode, TextRenderer {
    private final Order order;
    private final OrderEntryTypeDetails details;
    private final List<NumericField> activeFields = new ArrayList<>();
    private final FieldContext fieldContext = new DefaultFieldContext(this);
    private final ExpressionCompiler quantityRule;
    private final NumericField quantityField;
    private OrderValidationDetails2 state = OrderValidationDetails2.INSTANCE;
    private Instrument2 instrument = Instrument2.DEFAULT_INSTANCE;

    public OrderEntry(Order order, OrderEntryTypeDetails details) {
        this.order = order;
        this.details = details;
        quantityRule = new ComparisonChecker(getPriceFormat());
        quantityField = new NumericField(quantityRule, 0, new CallbackAdapter(this), fieldContext, getPriceFormat());
        activeFields.add(quantityField);
    }

    protected static OrderEntryTypeDetails detailsOf(OrderEntryType type) {
        OrderEntryTypeDetails details = new OrderEntryTypeDetails();
        details.setType(type);
        return details;
    }

    public Order getOrder() {
        return order;
    }

    public OrderEntryTypeDetails getTypeDetails() {
        return details;
    }

    @Override
    public OrderEntryTypeDetails getResult() {
        return getTypeDetails();
    }

    /**
     * True for a buy; the side picks which of a field's two rules (buy or sell) applies.
     */
    public boolean isInverted() {
        return false;
    }

    /**
     * Index of the rule buffer the fields use: 0 for a buy, 1 for a sell.
     */
    protected int getInputContext() {
        return isInverted() ? 0 : 1;
    }

    protected IndexLookup getPriceFormat() {
        return order.getOrderFactory().getSettings();
    }

    protected FieldContext getFieldContext() {
        return fieldContext;
    }

    /**
     * The fields the user is editing, in the order they were touched.
     */
    protected List<NumericField> getActiveFields() {
        return activeFields;
    }

    protected NumericField getQuantityField() {
        return quantityField;
    }

    public long getQuantity() {
        return quantityField.getValue();
    }

    public Instrument2 getInstrument() {
        return instrument;
    }

    /**
     * Entries that are parts of another entry get the instrument from it.
     */
    public void setInstrument(Instrument2 instrument) {
        this.instrument = instrument;
    }

    protected int getPrecision() {
        return instrument.getPrecision();
    }

    protected int getScale() {
        return instrument.getPipCount();
    }

    /**
     * Market price the entry starts from: the ask for a buy, the bid for a sell.
     */
    protected long getBasePrice() {
        MarketQuote quote = state.getQuote();
        int price = isInverted() ? quote.getAsk() : quote.getBid();
        return DecimalValue.fromDoubleWithPrecision(DecimalUtil.toDouble(price), getPrecision(), getPrecision());
    }

    /**
     * Takes over the quantity of the entry it replaces.
     */
    @Override
    public void link(ExecutionNode node) {
        if (node instanceof OrderEntry) {
            long quantity = ((OrderEntry) node).getQuantity();
            if (quantity != 0) {
                quantityField.applyTextInput(getInputContext(), getPriceFormat().formatIndex(quantity), ".*");
            }
        }
    }

    @Override
    public void handle(OrderValidationDetails2 validationDetails) {
        onValidation(validationDetails);
    }

    /**
     * Applies a validation: the quantity rule, the type's own parameters and the instrument
     * details.
     */
    protected void onValidation(OrderValidationDetails2 validationDetails) {
        state = validationDetails;
        instrument = validationDetails.getQuote().getInstrument();
        applyValidation(validationDetails.getOrderValidation());
        applyDetails(validationDetails);
        updateFields();
        onUpdated();
    }

    /**
     * Ready to send when no field shows an error.
     */
    @Override
    public boolean isReady() {
        return isComplete();
    }

    protected boolean isComplete() {
        return canEdit() && !quantityField.hasText();
    }

    /**
     * Clears what the user entered.
     */
    protected void resetState() {
        for (NumericField field : activeFields) {
            field.reset();
        }
    }

    /**
     * From now on the fields keep what the user types instead of following the defaults.
     */
    @Override
    public void start() {
        for (NumericField field : activeFields) {
            field.markUserInput();
        }
    }

    @Override
    public OrderTemplate createMessage(boolean flag) {
        return buildMessage(flag);
    }

    public abstract OrderTemplate buildMessage(boolean param);

    protected abstract SizedOrderValidationParams getValidationParams(OrderValidationParams params);

    protected abstract void applyUpdate(OrderValidationParams params);

    protected abstract boolean canEdit();

    /**
     * Called when a field value changed.
     */
    protected void onActivate() {
    }

    /**
     * Hook for the instrument details of a validation; the quantity field takes nothing from them.
     */
    protected void applyDetails(OrderDetails details) {
    }

    /**
     * Re-evaluates the fields against the current rules.
     */
    protected void updateFields() {
        for (NumericField field : activeFields) {
            field.incrementAt(getInputContext());
        }
    }

    /**
     * Applies the server's parameters of this entry type: the quantity rule, then the type's own.
     */
    public void applyValidation(OrderValidationParams params) {
        SizedOrderValidationParams sized = getValidationParams(params);
        quantityRule.setRule(sized.getQuantityRule());
        quantityField.setEnabled(sized.isQuantityEditable());
        applyUpdate(params);
    }

    /**
     * Hook run after a validation was applied to the fields.
     */
    protected void onUpdated() {
    }

    /**
     * Rechecks whether the order can be sent.
     */
    public void validate() {
        order.updateEnabled();
    }

    public String formatField(NumericField field, String value) {
        return value;
    }

    public String formatLabel(NumericField field, String value) {
        return value;
    }

    @Override
    public String formatText(NumericField field, String text) {
        return formatField(field, text);
    }

    @Override
    public String formatPlain(NumericField field, String text) {
        return formatLabel(field, text);
    }
}
