/*
 * Connects one order's handler, chosen by symbol through the ExecutionContext, and its current
 * strategy to an optional display, and reacts to the validation responses that come back.
 * applyState and removeState build a request from the context, the strategy's message and the
 * handler settings, and hand it to the display with setVersion. Responses arrive through
 * dataChanged and are dispatched to the visit methods. applyState sets upToDate, and the next
 * validation that reaches the strategy starts it and clears the flag. Both send methods do nothing
 * until a display is set.
 */
package unnamed;

public class Order implements OrderHost, LiveObjectStateListener, OrderEditorResponseVisitor {
    /**
     * Set by changeStrategy; the next validation that gets past the DEFAULT check calls isReady on
     * the handler once and clears it.
     */
    private boolean dirty = false;
    private OrderEditorProvider display;
    private boolean enabled;
    private boolean upToDate = true;

    @Override
    public TextFormatter getStringProvider() {
        return this.stringProvider;
    }

    public boolean isShown() {
        OrderEditorProvider display = this.display;
        // Needs a display, that display reporting up to date, and the enabled flag.
        return display != null && display.isUpToDate() && this.enabled;
    }

    private void setEnabledState(boolean enabled) {
        // The renderer is notified on every call, even when the value does not change.
        this.enabled = enabled;
        this.renderer.added(this);
    }

    /**
     * Holds this shared instance until the first validation arrives, so getInstrument and
     * getTradingRules read from it before then.
     */
    private OrderValidationDetails2 state = OrderValidationDetails2.INSTANCE;
    private final TextFormatter stringProvider;
    private final OrderEditorContext context;
    private final ExecutionContext orderFactory;
    private BaseOrderParams orderHandler;
    private ExecutionNode strategy;
    private OrderEditorListener renderer;

    @Override
    public OrderEditorListener getRenderer() {
        return this.renderer;
    }

    public void setRenderer(OrderEditorListener renderer) {
        this.renderer = renderer;
        // A null renderer falls back to the factory's root listener.
        if (this.renderer == null) {
            this.renderer = orderFactory.getRoot();
        }
    }

    @Override
    public ExecutionContext getOrderFactory() {
        return this.orderFactory;
    }

    public OrderEditorContext getContext() {
        return this.context;
    }

    public ExecutionNode getStrategy() {
        return this.strategy;
    }

    public Order(ExecutionContext factory, OrderEditorContext context, String name, TextFormatter stringProvider) {
        // The factory is checked first because lookup and getRoot use it. lookup runs before the
        // context and string provider checks, so it is called even when a later check throws.
        // Every order starts with a MarketOrder strategy.
        if (factory == null) {
            throw new IllegalStateException("Order factory can't be null");
        }
        this.orderFactory = factory;
        this.orderHandler = factory.lookup(name, this);
        this.renderer = this.orderFactory.getRoot();
        if (context == null) {
            throw new IllegalStateException("Context can't be null");
        }
        this.context = context;
        if (stringProvider == null) {
            throw new IllegalStateException("String provider can't be null");
        }
        this.stringProvider = stringProvider;
        this.strategy = new MarketOrder(this);
    }

    public boolean changeStrategy(OrderEntryTypeDetails details) {
        // An equal entry type changes nothing and returns false. Otherwise the factory resolves
        // the new strategy from the old one, and the order is marked dirty and resent.
        if (this.strategy.getResult().equals(details)) {
            return false;
        }

        this.strategy = this.orderFactory.resolve(this, details, this.strategy);
        this.dirty = true;
        applyState();
        return true;
    }

    public boolean changeOrder(String symbol) {
        // The same symbol returns false. Otherwise the strategy is reset to MarketOrder, and the
        // old handler's replaceWith receives the new one before the field is swapped and the state
        // resent.
        if (this.orderHandler.getSettings().getSymbol().equals(symbol)) {
            return false;
        }

        this.strategy = new MarketOrder(this);
        BaseOrderParams handler = getOrderFactory().lookup(symbol, this);
        this.orderHandler.replaceWith(handler);
        this.orderHandler = handler;
        applyState();
        return true;
    }

    public BaseOrderParams getOrderHandler() {
        return this.orderHandler;
    }

    @Override
    public void refresh() {
        // While upToDate is false, each refresh sends the state again because the flag ends false;
        // initialize on the factory runs on every call.
        if (!this.upToDate) {
            applyState();
            this.upToDate = false;
        }
        getOrderFactory().initialize(this);
    }

    public OrderEditorProvider getDisplay() {
        return this.display;
    }

    public void setDisplay(OrderEditorProvider display) {
        OrderEditorProvider previous = this.display;
        // applyState here still sees the previous display, since the field is replaced only
        // afterwards, so the detached display gets a last request after its handler is released.
        if (previous != null) {
            previous.removeListener(this);
            this.orderHandler.release();
            applyState();
        }
        this.display = display;
        // Passing null only detaches; otherwise the handler is acquired and the listener
        // registered before the first request is sent.
        if (display != null) {
            this.orderHandler.acquire();
            this.display.addListener(this);
            applyState();
        }
    }

    public void applyState() {
        OrderEditorProvider display = this.display;
        // Without a display nothing is sent and upToDate is left as it was.
        if (display == null) {
            return;
        }
        this.upToDate = true;
        OrderEditorRequest request = display.getRequest();
        // alternates the value so that each request differs from the previous one
        request.setForceRequestDummy("a".equals(request.getForceRequestDummy()) ? "b" : "a");
        // Sends a submit with createMessage(true); removeState sends a replace with
        // createMessage(false) and leaves upToDate alone.
        request.submitOrder(this.context, this.strategy.createMessage(true), this.orderHandler.getSettings());
        this.display.setVersion(request);
    }

    public void removeState() {
        OrderEditorProvider display = this.display;
        if (display == null) {
            return;
        }
        OrderEditorRequest request = display.getRequest();
        request.setForceRequestDummy("a".equals(request.getForceRequestDummy()) ? "b" : "a");
        request.replaceOrder(this.context, this.strategy.createMessage(false), this.orderHandler.getSettings());
        this.display.setVersion(request);
    }

    @Override
    public void updateEnabled() {
        ExecutionNode strategy = this.strategy;
        // Because & binds tighter than &&, isActive on the handler is called whenever a strategy
        // exists, even if it is not ready.
        setEnabledState(strategy != null && strategy.isReady() & this.orderHandler.isActive());
    }

    @Override
    public void visitValidationDetails(OrderValidationDetails2 state) {
        // The state is stored before the DEFAULT check, so getState reflects every validation even
        // when the rest is skipped.
        this.state = state;

        if (OrderEntryTypeDetails.DEFAULT.equals(this.strategy.getResult())) {
            return;
        }

        this.orderHandler.setState(state);
        if (this.dirty) {
            // The result of isReady is not used here; the call happens once per changeStrategy.
            this.orderHandler.isReady();
            this.dirty = false;
        }
        this.strategy.handle(state);
        // Starting the strategy and clearing upToDate here ties one start to each applyState.
        if (this.upToDate) {
            getStrategy().start();
            getRenderer().removed(this);
            this.upToDate = false;
        }

    }

    @Override
    public void visitIssueDetails(OrderIssueDetails details) {
        //    NOOP
    }

    @Override
    public void visitError(ErrorDetails error) {
        // Errors are handed to the renderer as added items.
        getRenderer().added(error);
    }

    /**
     * The order changed: a replacement is sent for a new validation and the enabled state is
     * checked again.
     */
    public void invalidate() {
        removeState();
        updateEnabled();
    }

    /**
     * Instrument of the last validation.
     */
    public Instrument2 getInstrument() {
        // Reads the instrument from the stored state's quote, so the result follows the latest
        // validation.
        return this.state.getQuote().getInstrument();
    }

    /**
     * @return order state
     */
    public OrderValidationDetails2 getState() {
        return this.state;
    }

    /**
     * The trading rules of the instrument (its steps), as the last validation gave them.
     */
    public OrderDetails getTradingRules() {
        // The validation state object itself is returned as the trading rules.
        return getState();
    }

    /**
     * Snapshot status changes are ignored; only dataChanged drives this object.
     */
    @Override
    public void becomeUpToDate(LiveObject snapshot) {
    }

    @Override
    public void becomeNotUpToDate(LiveObject snapshot) {
    }

    @Override
    public void becomeInactive(LiveObject snapshot) {
    }

    public void dispose() {
        // The handler is reset before detaching, and setDisplay(null) then releases it and sends a
        // last request to the old display.
        this.orderHandler.reset();
        setDisplay((OrderEditorProvider) null);
    }

    @Override
    public void dataChanged(LiveObject snapshot) {
        ((OrderEditorResponse) snapshot.getRecord()).accept(this);
    }
}
