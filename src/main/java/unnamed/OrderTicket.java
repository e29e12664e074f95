/*
 * Edits one optional market-field condition of an order. Validation results choose the instrument
 * and market field, one NumericField holds the condition value, and fillParameters copies the
 * condition with that value into the order parameters. The ticket is also the field's listener and
 * text renderer. Value changes therefore come back through updateValue, which adopts the price
 * increment for the current value as the field's step and precision. Changes are reported through
 * the context notifier, and edits invalidate the context.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class OrderTicket implements TextRenderer, ValueListener {
    /**
     * Starts at INSTANCE, so a first validation whose conditions equal INSTANCE is ignored and
     * leaves initialized false.
     */
    private OrderEditorConditionsData conditionsData;
    private OrderEditorMarketFieldCondition condition;
    /**
     * Set by activation or by a symbol change; applyCondition clears it once a condition has been
     * matched to validation data.
     */
    private boolean dirty = false;
    /**
     * Becomes true on the first validation whose conditions differ from the stored ones, whether
     * or not a default condition was found.
     */
    private boolean initialized = false;

    private final TradingContext context;
    private final ExpressionCompiler compiler;
    private final NumericField field;
    private int precision;
    private int pipCount;
    /**
     * Holds the increment the field last adopted. updateValue compares against it, so the field's
     * step and precision change only when the increment changes. Starting from 0, the first
     * non-zero increment is always adopted.
     */
    private long lastValue;

    public OrderTicket(TradingContext context) {
        conditionsData = OrderEditorConditionsData.INSTANCE;
        precision = 2;
        condition = new OrderEditorMarketFieldCondition();
        this.context = context;

        compiler = new ComparisonChecker(context.getSettings().getFormatter());
        // The single-buffer constructor stores the compiler at both indexes. Passing this ticket
        // as listener, and through DefaultFieldContext as renderer, routes the field's events and
        // text formatting back here.
        field = new NumericField(compiler, precision, this, new DefaultFieldContext(this),
            context.getSettings().getFormatter());
    }

    public void applyValidation(OrderValidationDetails2 validation) {
        OrderEditorConditionsData update = validation.getConditionsValidation();
        // Equal data returns before any state change or notification.
        if (conditionsData.equals(update)) {
            return;
        }
        conditionsData = update;

        // Captured before the default or the sync runs, so the activated notification fires only
        // when the active state flips.
        boolean wasActive = hasCondition();
        if (!initialized) {
            // The first differing validation always tries a default condition. Later ones only
            // resync an active condition, so an inactive ticket stays inactive.
            applyDefaultCondition(conditionsData);
            initialized = true;
        } else if (hasCondition()) {
            syncCondition();
        }

        // Notifications go out in this order: changed, then activated if the active state flipped,
        // then state changed.
        context.getNotifier().notifyChanged(this);
        if (wasActive != hasCondition()) {
            context.getNotifier().notifyActivated(this);
        }
        context.getNotifier().notifyStateChanged(this);
    }

    private void syncCondition() {
        OrderEditorInstrumentConditionsData instrumentData = findInstrumentCondition(conditionsData);
        if (instrumentData != null) {
            OrderEditorMarketFieldConditionData fieldData = findMarketFieldCondition(instrumentData);
            if (fieldData != null) {
                applyCondition(instrumentData, fieldData);
            }
        }
    }

    public boolean isValid() {
        if (hasCondition()) {
            // Field text is non-empty when the buffer is incomplete or the value is off the custom
            // step, and either makes an active condition invalid. An inactive ticket is always
            // valid.
            if (field == null || field.hasText()) {
                return false;
            }
        }
        return true;
    }

    public void fillParameters(OrderEditorParameters3 params) {
        // An inactive ticket adds nothing. The value is set on a clone, so the stored condition is
        // left as it was.
        if (hasCondition()) {
            OrderEditorMarketFieldCondition conditionCopy =
                (OrderEditorMarketFieldCondition) condition.clone();
            conditionCopy.setValue(field.getValue());
            params.setConditions(conditionCopy);
        }
    }

    public boolean canHaveConditions() {
        return conditionsData.isCanHaveConditions();
    }

    public boolean canEditConditions() {
        return conditionsData.isCanEditConditions();
    }

    public boolean hasCondition() {
        boolean isDefined =
            OrderEditorMarketFieldCondition.INSTANCE.equals(condition);
        // Active exactly when the condition is not equal to INSTANCE.
        return !isDefined;
    }

    public boolean setActive(boolean active) {
        if (active) {
            // Returns false with no change when a condition is already active or the validation
            // data does not allow conditions.
            if (hasCondition() || !canHaveConditions()) {
                return false;
            }
            // dirty is set before the sync. applyCondition clears it when a matching instrument
            // and market field are found, so it stays true only when none is found.
            dirty = true;
            field.reset();
            // The field reset above makes it pristine, so the incrementAt inside applyCondition
            // seeds the value from the buffer default under the new rule.
            syncCondition();
        } else {
            if (!hasCondition()) {
                return false;
            }
            // Deactivation swaps in a freshly constructed condition, and later hasCondition calls
            // decide by comparing it with INSTANCE.
            condition = new OrderEditorMarketFieldCondition();
            dirty = false;
        }

        // Both branches notify changed and state changed, but not activated.
        context.invalidate();
        context.getNotifier().notifyChanged(this);
        context.getNotifier().notifyStateChanged(this);
        return true;
    }

    public boolean setSymbol(String symbol) {
        if (!hasCondition()) {
            return false;
        }
        // Only the symbol changes here. Rule, precision and pip count are picked up at the next
        // syncCondition, which looks the instrument up by this symbol.
        condition.setSymbol(symbol);
        field.reset();
        dirty = true;
        context.invalidate();
        context.getNotifier().notifyChanged(this);
        return true;
    }

    public String getSymbol() {
        return condition.getSymbol();
    }

    public boolean setDirection(int direction) {
        if (!hasCondition()) {
            return false;
        }
        // Unlike setSymbol, changing the direction neither resets the field nor marks the ticket
        // dirty.
        condition.setDirection(direction);
        context.invalidate();
        context.getNotifier().notifyChanged(this);
        return true;
    }

    public boolean isBuy() {
        // 1 means buy and -1 means sell; any other value, such as 0, is neither.
        return condition.getDirection() == 1;
    }

    public boolean isSell() {
        return condition.getDirection() == -1;
    }

    public int getDirection() {
        return condition.getDirection();
    }

    public MarketField getMarketField() {
        return condition.getMarketField();
    }

    public void setMarketField(MarketField marketField) {
        // Does nothing, with no notifications, when inactive or when the market field is
        // unchanged.
        if (hasCondition() && !condition.getMarketField().equals(marketField)) {
            condition.setMarketField(marketField);
            field.reset();
            // After the reset, applyCondition reseeds the value from the buffer default evaluated
            // under the new market field's rule.
            syncCondition();
            context.invalidate();
            context.getNotifier().notifyChanged(this);
        }
    }

    public boolean isDirty() {
        return dirty;
    }

    ////////////////////////////////////
    // NumericField form integration
    ////////////////////////////////////

    public long getValue() {
        return field == null ? 0 : field.getValue();
    }

    public String getFormattedValue() {
        if (field == null) {
            return "";
        }
        // Uses the ticket's precision, not the field's, which updateValue and step may change.
        return FormatUtils.formatValue(field.getValue(), precision, context.getSettings().getFormatter());
    }

    public boolean applyText(String t) {
        if (field == null) {
            return false;
        }
        // Always uses buffer index 0, with the input pattern built for the ticket's precision.
        boolean res = field.applyTextInput(0, t, context.getSettings().getPattern(precision));
        if (res) {
            // Only accepted input refreshes the increment and persists; rejected input changes
            // nothing.
            refreshValue();
            context.persist();
        }
        return res;
    }

    public void step(boolean up) {
        // A disabled field causes no change and no persist.
        if (!isFieldEnabled()) {
            return;
        }
        String pattern = context.getSettings().getPattern(precision);
        // Re-entering the formatted current value marks user input and commits it at the ticket's
        // precision before the step.
        field.applyTextInput(0, getFormattedValue(), pattern);

        PriceIncrements pincs = getPriceIncrements();
        // The step direction is passed as +1 or -1 when looking up the increment.
        long inc = pincs.findIncrement(DecimalValue.toDouble(field.getValue()), up ? 1 : -1);
        lastValue = inc;
        // Because lastValue is updated here as well, the refreshValue after stepAt acts only if
        // getIncrementFor at the new value returns a different increment.
        field.setCustomStep(DecimalValue.toDouble(inc));
        field.setPrecision(DecimalValue.getPrecision(lastValue));

        field.stepAt(0, up);
        refreshValue();
        context.persist();
    }

    public String getText() {
        return field != null ? field.getText() : "";
    }

    public boolean isFieldEnabled() {
        return field.isEnabled();
    }

    private void refreshValue() {
        updateValue(true);
    }

    @Override
    public void onValueChanged(long value) {
        // Can re-enter: updateValue may call incrementAt, which calls back here only if it changes
        // the value. Because lastValue is set first, a further round happens only when the
        // increment changes again.
        refreshValue();
        context.getNotifier().notifyValueChanged(this);
    }

    @Override
    public void onTextChanged(String newText) {
        context.getNotifier().notifyTextChanged(this);
    }

    @Override
    public String formatText(NumericField whoAsks, String text) {
        // Only this ticket's own field gets formatted text; any other caller gets an empty string.
        if (whoAsks == field) {
            TextFormatter formatter = textFormatter();
            FormattedText fmt = context.getSettings().getTextFormatting().format(text,
                formatter, precision, pipCount);
            return textFormatter().decorate(fmt.getText());
        }
        return "";
    }

    @Override
    public String formatPlain(NumericField whoAsks, String text) {
        if (whoAsks == field) {
            return textFormatter().decorateRaw(text);
        }
        return "";
    }

    ////////////////////////////////////
    // symbol-dependent data extraction
    ////////////////////////////////////

    private void applyCondition(OrderEditorInstrumentConditionsData instrumentData,
        OrderEditorMarketFieldConditionData fieldData) {
        Instrument2 itm = instrumentData.getQuote().getInstrument();

        condition.setSymbol(itm.getSymbol());
        condition.setMarketField(fieldData.getMarketField());
        // A direction of 0 keeps the current direction.
        if (fieldData.getDirection() != 0) {
            condition.setDirection(fieldData.getDirection());
        }
        // The rule governs how the field's buffer is evaluated, and precision and pipCount drive
        // formatText.
        compiler.setRule(fieldData.getValueRule());
        precision = itm.getPrecision();
        pipCount = itm.getPipCount();

        // Passing false adopts the increment without committing, since incrementAt follows anyway.
        updateValue(false);
        // When the field is pristine, the value is seeded from the buffer default; otherwise the
        // current value is committed again so the text reflects the new rule.
        field.incrementAt(0);
        dirty = false;
    }

    private boolean applyDefaultCondition(OrderEditorConditionsData cond) {
        // Takes the first enabled market-field condition of the first instrument that has any. If
        // none exists, nothing changes and the method returns false.
        if (!cond.conditionsValidations.isEmpty()) {
            for (int i = 0; i < cond.conditionsValidations.size(); i++) {
                OrderEditorInstrumentConditionsData instrData =
                    (OrderEditorInstrumentConditionsData) cond.conditionsValidations.get(i);
                if (!instrData.getEnabledMarketFieldConditions().isEmpty()) {
                    applyCondition(instrData,
                        (OrderEditorMarketFieldConditionData) instrData.getEnabledMarketFieldConditions().get(0));
                    // Marked after the seeding incrementAt, so the default value is taken from the
                    // buffer once and later refreshes keep the current value.
                    field.markUserInput();
                    return true;
                }
            }
        }
        return false;
    }

    private OrderEditorInstrumentConditionsData findInstrumentCondition(OrderEditorConditionsData cond) {
        if (!cond.conditionsValidations.isEmpty()) {
            // With an empty symbol, the first instrument entry is used.
            if (condition.getSymbol().isEmpty()) {
                return (OrderEditorInstrumentConditionsData) cond.conditionsValidations.get(0);
            }
            for (int i = 0; i < cond.conditionsValidations.size(); i++) {
                OrderEditorInstrumentConditionsData instrData =
                    (OrderEditorInstrumentConditionsData) cond.conditionsValidations.get(i);
                if (instrData.getQuote().getInstrument().getSymbol().equals(condition.getSymbol())) {
                    return instrData;
                }
            }
        }
        return null;
    }

    private OrderEditorMarketFieldConditionData findMarketFieldCondition(OrderEditorInstrumentConditionsData instData) {
        // Searches the available conditions, not the enabled ones, matching the market field with
        // equals.
        if (!instData.getAvailableMarketFieldConditions().isEmpty()) {
            for (int i = 0; i < instData.getAvailableMarketFieldConditions().size(); i++) {
                OrderEditorMarketFieldConditionData fieldData =
                    (OrderEditorMarketFieldConditionData) instData.getAvailableMarketFieldConditions().get(i);
                if (fieldData.getMarketField().equals(condition.getMarketField())) {
                    return fieldData;
                }
            }
        }
        return null;
    }

    private PriceIncrements getPriceIncrements() {
        OrderEditorInstrumentConditionsData instData = findInstrumentCondition(conditionsData);
        // Falls back to PriceIncrements.DEFAULT when no instrument entry is found.
        return instData != null ? instData.getPriceIncrements() : PriceIncrements.DEFAULT;
    }

    private void updateValue(boolean attemptStep) {
        PriceIncrements pincs = getPriceIncrements();
        long inc = pincs.getIncrementFor(DecimalValue.toDouble(field.getValue()));
        if (lastValue != inc) {
            lastValue = inc;
            field.setCustomStep(DecimalValue.toDouble(inc));
            field.setPrecision(DecimalValue.getPrecision(lastValue));
            // With attemptStep, the value is committed again so the text is redrawn under the new
            // step and precision.
            if (attemptStep) {
                field.incrementAt(0);
            }
        }
    }

    private TextFormatter textFormatter() {
        return context.getTextFormatter();
    }
}
