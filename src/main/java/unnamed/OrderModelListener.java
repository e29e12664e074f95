/*
 * Declares the model's callbacks as overloads grouped by the part that changed, each with an empty
 * default except onUpdate and reset, which every implementer must define. Many are reached through
 * OrderListener's mapping of editor events rather than being called by name.
 */
package unnamed;

import java.util.List;

/**
 * Events of the order editor's model, one callback for each part that changes. Every callback
 * does nothing by default, so a view overrides only the parts it shows; a composite view forwards
 * each one to its children.
 */
public interface OrderModelListener {
    /**
     * One of the two callbacks without a default; the signature leaves the data's type open.
     */
    void onUpdate(Object data);

    void reset();

    /**
     * Moves the focus to the first field that shows an error; false when none does.
     */
    default boolean focusError() {
        // Listeners without error fields keep this default and so never take the focus.
        return false;
    }

    /**
     * OrderListener's changed(AbstractOrder) lands here, not on a callback named for a change.
     */
    default void onAbstractOrderAdded(AbstractOrder order) {
    }

    default void onAbstractOrderChanged(AbstractOrder order) {
    }

    default void onAbstractOrderCleared(AbstractOrder order) {
    }

    default void onAbstractOrderLoaded(AbstractOrder order, boolean completed) {
    }

    default void onAbstractOrderRemoved(AbstractOrder order) {
    }

    default void onAbstractOrderReset(AbstractOrder order) {
    }

    default void onAbstractOrderUpdated(AbstractOrder order) {
    }

    default void onOrderUpdated(AbstractOrder order) {
    }

    default void onBaseQuoteChanged(BaseQuote order) {
    }

    default void onErrorDetailsChanged(ErrorDetails error) {
    }

    default void onExecutionNodeChanged(ExecutionNode node) {
    }

    default void onNodeChanged(ExecutionNode node) {
    }

    default void onOptionQuoteChanged(OptionQuote order) {
    }

    default void onOptionQuoteUpdated(OptionQuote order) {
    }

    /**
     * Reached after onOrderRefreshed when OrderListener hears that an order was removed.
     */
    default void onOrderBound(Order order) {
    }

    default void onOrderChanged(Order order) {
    }

    default void onOrderDataChanged(OrderDataModel data) {
    }

    default void onOrderDataUpdated(OrderDataModel data) {
    }

    default void onOrderErrorChanged(OrderErrorModel error) {
    }

    default void onOrderErrorCleared(OrderErrorModel error) {
    }

    default void onOrderErrorUpdated(OrderErrorModel error) {
    }

    default void onOrderExecutionChanged(OrderExecutionModel execution) {
    }

    default void onOrderExecutionCleared(OrderExecutionModel execution) {
    }

    default void onOrderExecutionUpdated(OrderExecutionModel execution) {
    }

    default void onOrderParamsChanged(BaseOrderParams params) {
    }

    default void onOrderParamsUpdated(BaseOrderParams params) {
    }

    default void onOrderTemplateChanged(OrderTemplate template) {
    }

    default void onOrderTicketAdded(OrderTicket ticket) {
    }

    default void onOrderTicketChanged(OrderTicket ticket) {
    }

    default void onOrderTicketCleared(OrderTicket ticket) {
    }

    default void onOrderTicketRemoved(OrderTicket ticket) {
    }

    default void onOrderTicketUpdated(OrderTicket ticket) {
    }

    default void onPegOrderChanged(PegOrder order) {
    }

    /**
     * hasCurrentItems receives the boolean of OrderListener's added(BaseQuote, List, boolean).
     */
    default void onShortSellTypesChanged(BaseQuote order, List<ShortSellType> items, boolean hasCurrentItems) {
    }

    default void onSideChanged(SideOrderModel order) {
    }

    default void onDetailsChanged(OrderDetails details) {
    }

    default void onOptionsChanged(OrderOptions options) {
    }

    default void onOrderInputChanged(OrderInput order) {
    }

    default void onPriceChanged(PriceInput order) {
    }

    default void onPriceTextChanged(PriceInput order) {
    }

    default void onPriceErrorChanged(PriceInput order) {
    }

    default void onSizeChanged(SizeInput order) {
    }

    default void onSizeTextChanged(SizeInput order) {
    }

    default void onSizeErrorChanged(SizeInput order) {
    }

    default void onVolumeChanged(VolumeInput order) {
    }

    default void onVolumeErrorChanged(VolumeInput order) {
    }

    /**
     * The parameter callbacks are overloaded by parameter class, and the argument's compile-time
     * type picks which overload runs, so an override must match the class the caller uses.
     */
    default void onParameterSet(NumberParameter parameter) {
    }

    default void onParameterChanged(NumberParameter parameter) {
    }

    default void onParameterCleared(NumberParameter parameter) {
    }

    default void onParameterSet(LongParameter parameter) {
    }

    default void onParameterChanged(LongParameter parameter) {
    }

    default void onParameterCleared(LongParameter parameter) {
    }

    /**
     * DoubleParameter has only a set callback, with no changed or cleared one.
     */
    default void onParameterSet(DoubleParameter parameter) {
    }

    default void onParameterSet(TextParameter parameter) {
    }

    default void onParameterChanged(TextParameter parameter) {
    }

    default void onParameterSet(ExecutionNode node) {
    }

    /**
     * Overload of onOrderChanged(Order) for TradeOrder; which one runs depends on the argument's
     * declared type.
     */
    default void onOrderChanged(TradeOrder order) {
    }

    default void onPriceOrderChanged(PriceOrder order) {
    }

    default void onPriceOrderUpdated(PriceOrder order) {
    }

    default void onPriceOrderReset(PriceOrder order) {
    }

    default void onStopOrderChanged(StopOrder order) {
    }

    default void onStopOrderUpdated(StopOrder order) {
    }

    default void onStopOrderReset(StopOrder order) {
    }

    default void onStopLimitOrderChanged(StopLimitOrder order) {
    }

    default void onStopLimitOrderUpdated(StopLimitOrder order) {
    }

    default void onDurationChanged(OrderDuration duration) {
    }
}
