/*
 * Adapts the generic added, removed, updated, changed, replaced and cleared events inherited from
 * OrderModelListener and OrderEditorListener into named callbacks. Each default method below
 * overrides one of those events and forwards it to one or two named callbacks. Some of those
 * callbacks are declared in this interface and some are inherited from a parent interface. The
 * target is picked by the argument's type: an Identifiable, Valued, AbstractOrder, OrderTicket and
 * so on each have their own set of forwards. Beyond that, the order inside each default is the
 * only order of calls this code fixes.
 */
package unnamed;

import java.util.List;

/**
 * Listener of one order being edited: its fields, legs, quotes, toggles, ticket and errors. The
 * model's events (OrderEditorListener) reach a view holder here and go on to its callbacks of
 * either naming, this one or OrderModelListener's; a holder overrides only those it uses.
 */
public interface OrderListener extends OrderModelListener, OrderEditorListener {
    /**
     * The default removed(Order) calls this first and then calls onOrderBound with the same order.
     */
    void onOrderRefreshed(Order order);

    /**
     * The callbacks declared from here down to onTicketReset have no default body, so every
     * concrete implementing class must supply one for each of them, even an empty one.
     */
    void onRestrictionChanged(Restrictable restrictable);

    void onIdentifierChanged(Identifiable identifiable);

    void onIdentifierCleared(Identifiable identifiable);

    void onIdentifierValidated(Identifiable identifiable);

    /**
     * Reached from updated(Valued). added(Valued) goes to onValueRangeChanged instead, and
     * removed(Valued) goes to onValueValidated.
     */
    void onValueChanged(Valued valued);

    void onValueRangeChanged(Valued valued);

    void onValueValidated(Valued valued);

    void onSelectionChanged(Selectable selectable);

    void onSelectionListChanged(Selectable selectable);

    void onParamsChanged(BaseOrderParams params);

    void onParamsValidated(BaseOrderParams params);

    void onOrderFieldChanged(AbstractOrder order);

    void onOrderFieldCleared(AbstractOrder order);

    void onOrderFieldValidated(AbstractOrder order);

    /**
     * The default cleared(AbstractOrder) calls this one, not onOrderFieldCleared.
     */
    void onOrderFieldFocused(AbstractOrder order);

    void onOrderFieldUpdated(AbstractOrder order);

    void onOrderFieldReset(AbstractOrder order);

    void onOrderFieldEnabledChanged(AbstractOrder order, boolean enabled);

    void onPegChanged(PegOrder order);

    void onOrderEntryUpdated(OrderEntryUpdate update);

    /**
     * added(MultiSlotSession, int) passes its slot argument in unchanged as previousSlot.
     */
    void onSlotChanged(MultiSlotSession session, int previousSlot);

    void onQuoteChanged(BaseQuote quote);

    /**
     * Fed by added(BaseQuote, List, boolean). Its list and flag arrive here as relatedOptions and
     * underlyingRelated, and the same three arguments then go on to onShortSellTypesChanged.
     */
    void onRelatedQuotesChanged(BaseQuote quote, List relatedOptions, boolean underlyingRelated);

    void onOptionQuoteCleared(OptionQuote quote);

    void onTogglesChanged(PairToggles toggles);

    void onError(ErrorDetails error);

    void onTicketChanged(OrderTicket ticket);

    void onTicketCleared(OrderTicket ticket);

    void onTicketValidated(OrderTicket ticket);

    void onTicketUpdated(OrderTicket ticket);

    void onTicketReset(OrderTicket ticket);

    /**
     * Where a default calls two callbacks, the one declared in this interface runs first. An
     * exception thrown from it stops the second from running.
     */
    @Override
    default void added(Identifiable identifiable) {
        onIdentifierChanged(identifiable);
    }

    @Override
    default void removed(Identifiable identifiable) {
        onIdentifierCleared(identifiable);
    }

    @Override
    default void updated(Identifiable identifiable) {
        onIdentifierValidated(identifiable);
    }

    @Override
    default void added(Restrictable restrictable) {
        onRestrictionChanged(restrictable);
    }

    @Override
    default void added(Valued valued) {
        onValueRangeChanged(valued);
    }

    @Override
    default void removed(Valued valued) {
        onValueValidated(valued);
    }

    @Override
    default void updated(Valued valued) {
        onValueChanged(valued);
    }

    @Override
    default void added(Selectable selectable) {
        onSelectionChanged(selectable);
    }

    @Override
    default void removed(Selectable selectable) {
        onSelectionListChanged(selectable);
    }

    @Override
    default void added(Order order) {
        onOrderChanged(order);
    }

    /**
     * One removal produces two callbacks, always in this order: onOrderRefreshed and then
     * onOrderBound.
     */
    @Override
    default void removed(Order order) {
        onOrderRefreshed(order);
        onOrderBound(order);
    }

    @Override
    default void added(OptionQuote optionQuote) {
        onOptionQuoteChanged(optionQuote);
    }

    /**
     * The cleared callback comes first, then onOptionQuoteUpdated with the same quote.
     */
    @Override
    default void removed(OptionQuote optionQuote) {
        onOptionQuoteCleared(optionQuote);
        onOptionQuoteUpdated(optionQuote);
    }

    @Override
    default void added(AbstractOrder order) {
        onOrderFieldChanged(order);
        onAbstractOrderAdded(order);
    }

    /**
     * The active flag is passed unchanged to both callbacks.
     */
    @Override
    default void added(AbstractOrder order, boolean active) {
        onOrderFieldEnabledChanged(order, active);
        onAbstractOrderLoaded(order, active);
    }

    @Override
    default void removed(AbstractOrder order) {
        onOrderFieldCleared(order);
        onAbstractOrderRemoved(order);
    }

    @Override
    default void updated(AbstractOrder order) {
        onOrderFieldUpdated(order);
        onAbstractOrderUpdated(order);
    }

    @Override
    default void changed(AbstractOrder order) {
        onOrderFieldValidated(order);
        onAbstractOrderChanged(order);
    }

    @Override
    default void replaced(AbstractOrder order) {
        onOrderFieldReset(order);
        onAbstractOrderReset(order);
    }

    /**
     * cleared maps to onOrderFieldFocused. onOrderFieldCleared is reached from
     * removed(AbstractOrder) instead.
     */
    @Override
    default void cleared(AbstractOrder order) {
        onOrderFieldFocused(order);
        onAbstractOrderCleared(order);
    }

    @Override
    default void added(PegOrder order) {
        onPegChanged(order);
        onPegOrderChanged(order);
    }

    @Override
    default void added(OrderEntryUpdate update) {
        onOrderEntryUpdated(update);
    }

    @Override
    default void added(MultiSlotSession session, int slot) {
        onSlotChanged(session, slot);
    }

    @Override
    default void added(BaseQuote quote, List shortSellTypes, boolean editable) {
        onRelatedQuotesChanged(quote, shortSellTypes, editable);
        onShortSellTypesChanged(quote, shortSellTypes, editable);
    }

    @Override
    default void added(ErrorDetails errorDetails) {
        onError(errorDetails);
        onErrorDetailsChanged(errorDetails);
    }

    @Override
    default void added(OrderTicket ticket) {
        onTicketValidated(ticket);
        onOrderTicketAdded(ticket);
    }

    @Override
    default void removed(OrderTicket ticket) {
        onTicketCleared(ticket);
        onOrderTicketRemoved(ticket);
    }

    @Override
    default void updated(OrderTicket ticket) {
        onTicketUpdated(ticket);
        onOrderTicketUpdated(ticket);
    }

    @Override
    default void changed(OrderTicket ticket) {
        onTicketChanged(ticket);
        onOrderTicketChanged(ticket);
    }

    /**
     * replaced maps to onTicketReset, followed by the parent's onOrderTicketCleared.
     */
    @Override
    default void replaced(OrderTicket ticket) {
        onTicketReset(ticket);
        onOrderTicketCleared(ticket);
    }

    @Override
    default void added(BaseOrderParams params) {
        onParamsChanged(params);
        onOrderParamsChanged(params);
    }

    @Override
    default void removed(BaseOrderParams params) {
        onParamsValidated(params);
        onOrderParamsUpdated(params);
    }

    @Override
    default void added(BaseQuote quote) {
        onQuoteChanged(quote);
        onBaseQuoteChanged(quote);
    }

    @Override
    default void added(PairToggles toggles) {
        onTogglesChanged(toggles);
    }

    /**
     * This forwards to one callback, and that callback is not declared in this interface.
     * added(PairToggles) above also calls a single callback, but the one it calls is declared
     * here.
     */
    @Override
    default void added(ExecutionNode node) {
        onExecutionNodeChanged(node);
    }
}
