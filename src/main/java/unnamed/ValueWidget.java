package unnamed;

import com.fenvetro.mobtr.api.DecimalUtil;
import com.fenvetro.mobtr.api.DecimalValue;

/**
 * Base for strategies built around one numeric value field. Subclasses supply displayability and
 * validation state.
 */
public abstract class ValueWidget implements ExecutionNode, Valued, TextRenderer {
    private final ArrayFilterList widgets = new ArrayFilterList();
    private final ExpressionCompiler formatter;
    private final NumericField valueField;
    private int decimalPlaces;
    private int startIndex;
    private final FieldContext provider;
    private final OrderEntryTypeDetails strategyParam;
    private final Order owner;

    public ValueWidget(Order order, OrderEntryTypeDetails param) {
        // Runs before any field is set, so overrides must not rely on subclass or own fields.
        if (!isValidRoot(param)) {
            throw new IllegalStateException(param + " is incorrect for class " + getClass().getName());
        }

        this.strategyParam = param;
        this.owner = order;
        this.provider = order.getOrderFactory().getNodeFor(this);
        this.formatter = new ComparisonChecker(getFormatter());

        // The value field starts at 0 and is the first entry in widgets.
        this.valueField = new NumericField(this.formatter, 0, new CallbackAdapter(this), this.provider, getFormatter());
        this.widgets.add(this.valueField);
    }

    @Override
    public String getSubtitle() {
        return this.valueField.getText();
    }

    @Override
    public String getTitle() {
        return getFormatter().formatIndex(this.valueField.getValue());
    }

    @Override
    public long getTimestamp() {
        return this.valueField.getValue();
    }

    @Override
    public boolean tryUpdate(String stringVal) {
        onBeforeChange();

        // Input must match the pattern for the field's current precision. Only accepted input
        // sends a replacement and runs the hooks.
        boolean applied = this.valueField.applyTextInput(getVisibilityFlag(), stringVal, buildPattern(this.valueField.getPrecision()));
        if (applied) {
            this.owner.removeState();
            onAfterChange();
            this.owner.updateEnabled();
        }
        return applied;
    }

    @Override
    public void setEnabled(boolean increment) {
        // Steps the value up or down only while the field is enabled.
        if (isVisible()) {
            onBeforeChange();

            this.valueField.stepAt(getVisibilityFlag(), increment);
            onAfterChange();
            this.owner.updateEnabled();
        }
    }

    @Override
    public boolean isVisible() {
        return this.valueField.isEnabled();
    }

    @Override
    public OrderEntryTypeDetails getResult() {
        return this.strategyParam;
    }

    @Override
    public void handle(OrderValidationDetails2 validation) {
        applyRange(validation);

        SizedOrderValidationParams state = createState(validation.getOrderValidation());
        this.formatter.setRule(state.getQuantityRule());
        this.valueField.setEnabled(state.isQuantityEditable());

        bindState(validation.getOrderValidation());
        updateWidgets();
        getOwner().updateEnabled();
    }

    @Override
    public void start() {
        // Every widget must be a NumericField, or the cast throws.
        for (int i = 0; i < this.widgets.size(); i++) {
            ((NumericField) this.widgets.get(i)).markUserInput();
        }
    }

    @Override
    public final boolean isReady() {
        // Non-short-circuit &, so computeDisplayable always runs.
        return !this.valueField.hasText() & computeDisplayable();
    }

    @Override
    public void link(ExecutionNode node) {
        if (node instanceof ValueWidget) {
            // The range comes from the owner's current state before the other widget's value is
            // applied as text.
            applyRange(this.owner.getState());
            ValueWidget w = (ValueWidget) node;
            tryUpdate(getFormatter().formatIndex(w.valueField.getValue()));
        }
    }

    @Override
    public String formatText(NumericField field, String value) {
        if (field == this.valueField) {
            boolean currencyMode = this.owner.getState().getQuote().getSettings().isCurrencyMode();
            TextFormatter s = this.owner.getStringProvider();
            return s.prefix(currencyMode) + " " + this.owner.getOrderFactory().getOptions().formatCondition(value, s);
        }
        // Fields other than the value field format to an empty string.
        return "";
    }

    @Override
    public String formatPlain(NumericField field, String str) {
        if (field == this.valueField) {
            boolean currencyMode = this.owner.getState().getQuote().getSettings().isCurrencyMode();
            return this.owner.getStringProvider().format(currencyMode, str);
        }
        return "";
    }

    protected void updateWidgets() {
        for (int i = 0; i < this.widgets.size(); i++) {
            ((NumericField) this.widgets.get(i)).incrementAt(getVisibilityFlag());
        }
    }

    protected ArrayFilterList getWidgets() {
        return this.widgets;
    }

    protected int getVisibilityFlag() {
        // Negation of isUnlocked: 1 when locked, 0 when unlocked, and 0 by default.
        return isUnlocked() ^ true ? 1 : 0;
    }

    protected FieldContext getValueProvider() {
        return this.provider;
    }

    protected Order getOwner() {
        return this.owner;
    }

    protected NumericField getValueField() {
        return this.valueField;
    }

    protected void onBeforeChange() {
    }

    protected void onAfterChange() {
    }

    protected int getStartIndex() {
        return this.decimalPlaces;
    }

    private boolean isNotSpecial(long bestAmount) {
        // False for zero or infinite amounts.
        return (DecimalValue.isZero(bestAmount) || DecimalValue.isInfinite(bestAmount)) ? false : true;
    }

    protected int getDecimalPlaces() {
        return this.owner.getState().getQuote().getSettings().getPrecision();
    }

    protected void applyRange(OrderValidationDetails2 validation) {
        // decimalPlaces is refreshed on every call. Precision, step and renderer notification
        // change only with minIncrement.
        this.decimalPlaces = validation.getQuote().getSettings().getDecimalPlaces();
        int minIncrement = validation.getMinIncrement();
        // startIndex starts at 0, so a first minIncrement of 0 changes nothing.
        if (this.startIndex != minIncrement) {
            this.startIndex = minIncrement;
            this.valueField.setPrecision(DecimalUtil.getScale(minIncrement));
            this.valueField.setCustomStep(DecimalUtil.toDouble(minIncrement));
            this.owner.getRenderer().added(this);
        }
    }

    protected String formatValueOr(long value, int precision) {
        // Negative, zero or infinite values format as 0 at the given precision.
        if (isNotSpecial(value) && DecimalValue.signum(value) >= 0) {
            return getFormatter().formatIndex(value);
        }
        return getFormatter().formatIndex(DecimalValue.fromDoubleWithPrecision(0.0d, precision, precision));
    }

    protected IndexLookup getFormatter() {
        return this.owner.getOrderFactory().getSettings();
    }

    protected String buildPattern(int fractionDigits) {
        // For 2 digits this accepts an optional +, digits, then an optional separator with up to 2
        // digits. The separator is escaped, so one character matches literally. Without fraction
        // digits, at least one digit and no sign is required.
        return fractionDigits > 0 ?
                "^[+]?[0-9]*(\\" + getFormatter().getName() + "[0-9]{0," + fractionDigits + "})?$" :
                "^[0-9]+[0-9]*$";
    }

    public boolean isUnlocked() {
        return true;
    }

    protected abstract boolean computeDisplayable();

    protected abstract SizedOrderValidationParams createState(OrderValidationParams params);

    protected boolean isValidRoot(OrderEntryTypeDetails orderEntryTypeDetails) {
        return true;
    }

    protected abstract void bindState(OrderValidationParams params);

    protected static OrderEntryTypeDetails wrapRoot(OrderEntryType type) {
        OrderEntryTypeDetails orderEntryTypeDetails = new OrderEntryTypeDetails();
        orderEntryTypeDetails.setType(type);
        return orderEntryTypeDetails;
    }
}
