/*
 * Mutual-funds order entry node in which the user gives either a size or a volume, each backed by
 * a numeric field, plus a buy/sell side. The kinds, states and stateTags lists are parallel: index
 * i holds a slot kind, its NumericField and its comparison checker, and selectedIndex chooses
 * which slot goes into the message. handle builds the slots from the first validation response,
 * then on every response refreshes their editability, precision, step and rule. link copies the
 * whole slot setup from another controller. Edits invalidate the host, and visible changes are
 * reported to the host renderer.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class SessionController implements ExecutionNode, SideSource, SizeSource, VolumeSource, QuantityInput {
    /**
     * Mirrors whether validation marks the side as editable; a change triggers a renderer update.
     */
    private boolean isLoading;
    /**
     * The side: true is written into the message as buy.
     */
    private boolean isActive;

    /**
     * Stays true until the first handle call, which is the only call that builds the slots.
     */
    private boolean initial;
    private OrderEntryTypeDetails request;

    /**
     * -1 while nothing is selected; otherwise an index into the three parallel lists.
     */
    private int selectedIndex;

    private final Order host;

    private final ArrayFilterList kinds;
    private final ArrayFilterList states;
    private final ArrayFilterList stateTags;

    public SessionController(Order host) {
        this.initial = true;
        this.selectedIndex = -1;

        this.kinds = new ArrayFilterList();
        this.states = new ArrayFilterList();
        this.stateTags = new ArrayFilterList();

        this.host = host;
        this.request = new OrderEntryTypeDetails();
        // The request's type is set only here; link later copies parameters into it.
        this.request.setType(OrderEntryType.MUTUAL_FUNDS_MARKET);
    }

    public SlotKind currentKind() {
        // Gives NONE when nothing is selected, for example before the first validation response.
        return selectedIndex >= 0 ? (SlotKind) kinds.get(selectedIndex) : SlotKind.NONE;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public ArrayFilterList getKinds() {
        return kinds;
    }

    Order getHost() {
        return host;
    }

    private int activeFlag() {
        // Maps the side to a field position, 0 while active and 1 otherwise; parameter updates,
        // text input and stepping all pass it to the field.
        return isActive ? 0 : 1;
    }

    /**
     * All three lists are emptied together so their indexes stay aligned, and the selection is
     * dropped.
     */
    private void clearAll() {
        states.clear();
        stateTags.clear();
        kinds.clear();
        selectedIndex = -1;
    }

    private boolean setActive(boolean flag, boolean notify) {
        // Returns false without notifying when the side is unchanged, so callers can tell whether
        // anything happened.
        if (isActive == flag) {
            return false;
        }
        isActive = flag;
        if (notify) {
            host.getRenderer().added(this);
        }
        return true;
    }

    private boolean selectIndex(int index, boolean notify) {
        // Out-of-range indexes are ignored. For example, if validation enabled neither size nor
        // volume, the list is empty, selectIndex(0) returns false and selectedIndex stays -1.
        if (index >= 0 && index < kinds.size()) {
            selectedIndex = index;
            if (notify) {
                host.getRenderer().added(this);
            }
            // The host is invalidated on every successful selection, whether or not the renderer
            // was notified.
            host.invalidate();
            return true;
        }
        return false;
    }

    @Override
    public OrderEntryTypeDetails getResult() {
        return request;
    }

    @Override
    public OrderTemplate createMessage(boolean sending) {
        MutualFundsOrderTemplate order = new MutualFundsOrderTemplate();
        order.setBuy(isActive);
        int index = selectedIndex;
        // Only the selected slot is written, so the other of size and volume stays unset in the
        // message.
        if (index >= 0) {
            SlotKind kind = (SlotKind) kinds.get(index);
            NumericField numericState = (NumericField) states.get(selectedIndex);
            if (kind.equals(SlotKind.PRIMARY)) {
                order.setSize(numericState.getValue());
            } else if (kind.equals(SlotKind.SECONDARY)) {
                order.setVolume(numericState.getValue());
            }
        }
        order.makeReadOnly();
        return order;
    }

    @Override
    public boolean isReady() {
        if (selectedIndex < 0) {
            return false;
        }
        return !((NumericField) states.get(selectedIndex)).hasText() && !currentKind().equals(SlotKind.NONE);
    }

    @Override
    public void link(ExecutionNode target) {
        // Only another SessionController is copied; other node types leave this one unchanged.
        if (target instanceof SessionController) {
            SessionController controller = (SessionController) target;
            // Clearing first makes the copy replace this controller's slots instead of appending
            // to them.
            clearAll();
            setActive(controller.isActive, true);
            kinds.addAll(controller.kinds);
            states.addAll(controller.states);
            stateTags.addAll(controller.stateTags);
            // The selection is copied after the lists so the index falls in range; a source index
            // of -1 leaves this one at -1.
            selectIndex(controller.selectedIndex, true);
            request.setParameters(controller.getResult().getParameters());
        }
    }

    private void addKind(SlotKind kind) {
        // The same settings object is handed to the comparison checker and to the field.
        IndexLookup formatter = this.host.getOrderFactory().getSettings();
        this.kinds.add(kind);
        ComparisonChecker comparison = new ComparisonChecker(formatter);
        this.stateTags.add(comparison);
        // The field starts at 0 and gets a KindListener for this kind, so its edits are reported
        // as changes of this controller.
        NumericField state = new NumericField(comparison, 0, new KindListener(this, kind), this.host.getOrderFactory().getNodeFor(this), formatter);
        this.states.add(state);
    }

    private void applyParams(SlotKind kind, MarketOrderValueParams params) {
        // Kinds that validation did not enable have no slot and are skipped.
        int index = this.kinds.indexOf(kind);
        if (index < 0) {
            return;
        }
        NumericField state = (NumericField) this.states.get(index);
        ExpressionCompiler comparison = (ExpressionCompiler) this.stateTags.get(index);
        state.setEnabled(params.getEditable());
        state.setPrecision(params.getRule().getPrecision());
        // Only the first increment value is used as the custom step.
        state.setCustomStep(DecimalValue.toDouble(params.getRule().getIncrements().getFirstValue()));
        comparison.setRule(params.getRule().getRule());
        state.incrementAt(activeFlag());
    }

    @Override
    public void handle(OrderValidationDetails2 details) {
        MutualFundsOrderValidationParams validation = (MutualFundsOrderValidationParams) details.getOrderValidation();
        this.host.getOrderFactory().getSettings();

        // Slots, selection and side are set up only once; later responses keep the user's choices
        // and only refresh parameters.
        if (this.initial) {
            clearAll();
            // Size is added before volume, so when both are enabled size is index 0 and is
            // selected by default.
            if (validation.getSizeParams().getEnabled()) {
                addKind(SlotKind.PRIMARY);
            }
            if (validation.getVolumeParams().getEnabled()) {
                addKind(SlotKind.SECONDARY);
            }
            selectIndex(0, true);
            // isActive becomes true only when the default side equals BUY.
            setActive(validation.getDefaultSide().equals(OrderOperationEnum.BUY), true);
        }

        // The renderer is notified only when side editability actually changes.
        if (this.isLoading != validation.isSideEditable()) {
            this.isLoading = validation.isSideEditable();
            this.host.getRenderer().added(this);
        }
        // Parameters are applied on every response, including the first, after the slots exist.
        applyParams(SlotKind.PRIMARY, validation.getSizeParams());
        applyParams(SlotKind.SECONDARY, validation.getVolumeParams());
        this.initial = false;
        // updateEnabled runs last, after initial is cleared and all fields are refreshed.
        this.host.updateEnabled();
    }

    @Override
    public void start() {
        for (int i = 0; i < this.states.size(); i++) {
            ((NumericField) this.states.get(i)).markUserInput();
        }
    }

    @Override
    public boolean isActive() {
        return this.isActive;
    }

    @Override
    public boolean setActiveQuietly(boolean active) {
        // Changes the side without a renderer update; the result tells whether it changed.
        return setActive(active, false);
    }

    @Override
    public boolean isLoading() {
        return this.isLoading;
    }

    private NumericField fieldOf(SlotKind type) {
        int index = this.kinds.indexOf(type);
        if (index < 0) {
            return null;
        }
        return (NumericField) this.states.get(index);
    }

    private long valueOf(SlotKind type) {
        NumericField target = fieldOf(type);
        // A missing kind reads as 0, which textOf then formats like any other value.
        return target != null ? target.getValue() : 0;
    }

    private String textOf(SlotKind type) {
        return this.host.getOrderFactory().getSettings().formatIndex(valueOf(type));
    }

    private boolean setKindText(SlotKind type, String value) {
        NumericField target = fieldOf(type);
        if (target == null) {
            return false;
        }
        // Text is applied at the side position and checked against a label derived from the
        // field's precision; the host is invalidated only when the field accepts it.
        boolean apply = target.applyTextInput(activeFlag(), value, stateLabel(target));
        if (apply) {
            this.host.invalidate();
        }
        return apply;
    }

    private void setKindFlag(SlotKind type, boolean up) {
        NumericField target = fieldOf(type);
        if (target == null) {
            return;
        }
        // The host is invalidated after every step on an existing field.
        target.stepAt(activeFlag(), up);
        this.host.invalidate();
    }

    private String labelOf(SlotKind type) {
        NumericField target = fieldOf(type);
        // An absent kind gives an empty label.
        return target == null ? "" : target.getText();
    }

    private String stateLabel(NumericField state) {
        // The label is looked up from the field's precision, not from its value.
        return this.host.getOrderFactory().getNameForIndex(state.getPrecision());
    }

    @Override
    public boolean setPrimaryText(String text) {
        return setKindText(SlotKind.PRIMARY, text);
    }

    @Override
    public String primaryText() {
        return textOf(SlotKind.PRIMARY);
    }

    @Override
    public String primaryLabel() {
        return labelOf(SlotKind.PRIMARY);
    }

    @Override
    public void setPrimaryFlag(boolean up) {
        setKindFlag(SlotKind.PRIMARY, up);
    }

    @Override
    public long primaryTimestamp() {
        // Returns the raw size value, or 0 when no size slot exists.
        return valueOf(SlotKind.PRIMARY);
    }

    @Override
    public boolean primaryFlag() {
        NumericField state = fieldOf(SlotKind.PRIMARY);
        // False both when size was not enabled by validation and when its field is disabled.
        return state != null && state.isEnabled();
    }

    @Override
    public boolean setSecondaryText(String text) {
        return setKindText(SlotKind.SECONDARY, text);
    }

    @Override
    public String secondaryText() {
        return textOf(SlotKind.SECONDARY);
    }

    @Override
    public String secondaryLabel() {
        return labelOf(SlotKind.SECONDARY);
    }

    @Override
    public void setSecondaryFlag(boolean up) {
        setKindFlag(SlotKind.SECONDARY, up);
    }

    @Override
    public long secondaryTimestamp() {
        return valueOf(SlotKind.SECONDARY);
    }

    @Override
    public boolean secondaryFlag() {
        NumericField state = fieldOf(SlotKind.SECONDARY);
        return state != null && state.isEnabled();
    }

    @Override
    public String getDisplayText(NumericField state, String raw) {
        // The field's position in states gives its kind; a field not owned here yields an empty
        // string.
        int index = this.states.indexOf(state);
        if (index < 0) {
            return "";
        }
        TextFormatter convert = this.host.getStringProvider();
        SlotKind type = (SlotKind) this.kinds.get(index);
        if (SlotKind.PRIMARY.equals(type)) {
            // Primary text is the quantity-mode prefix, a space and then the formatted number.
            return convert.prefix(this.host.getState().getQuote().getInstrument().isQtyInCurrency()) + " " + this.host.getOrderFactory().getOptions().formatCondition(raw, convert);
        } else if (SlotKind.SECONDARY.equals(type)) {
            // Volume display text is formatted with the field's precision and then decorated.
            return convert.decorate(this.host.getOrderFactory().getOptions().format(raw, convert, state.getPrecision(), 0).getText());
        } else {
            return "";
        }
    }

    @Override
    public String getEditText(NumericField state, String raw) {
        int index = this.states.indexOf(state);
        if (index < 0) {
            return "";
        }
        TextFormatter convert = this.host.getStringProvider();
        SlotKind type = (SlotKind) this.kinds.get(index);
        if (SlotKind.PRIMARY.equals(type)) {
            // The size edit text depends on whether the quote's instrument counts quantity in
            // currency.
            boolean prefixed = this.host.getState().getQuote().getInstrument().isQtyInCurrency();
            return this.host.getStringProvider().format(prefixed, raw);
        } else if (SlotKind.SECONDARY.equals(type)) {
            // Volume edit text is the raw string passed through decorateRaw, without precision
            // formatting.
            return convert.decorateRaw(raw);
        } else {
            return "";
        }
    }
}
