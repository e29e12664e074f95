package unnamed;

import java.util.List;

/**
 * Listener of one order being edited: its fields, legs, quotes, toggles, ticket and errors.
 */
public interface OrderListener extends OrderModelListener {
    void onOrderRefreshed(Order order);

    void onRestrictionChanged(Restrictable restrictable);

    void onIdentifierChanged(Identifiable identifiable);

    void onIdentifierCleared(Identifiable identifiable);

    void onIdentifierValidated(Identifiable identifiable);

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

    void onOrderFieldFocused(AbstractOrder order);

    void onOrderFieldUpdated(AbstractOrder order);

    void onOrderFieldReset(AbstractOrder order);

    void onOrderFieldEnabledChanged(AbstractOrder order, boolean enabled);

    void onPegChanged(PegOrder order);

    void onOrderEntryUpdated(OrderEntryUpdate update);

    void onSlotChanged(MultiSlotSession session, int previousSlot);

    void onQuoteChanged(BaseQuote quote);

    void onRelatedQuotesChanged(BaseQuote quote, List relatedOptions, boolean underlyingRelated);

    void onOptionQuoteCleared(OptionQuote quote);

    void onTogglesChanged(PairToggles toggles);

    void onError(ErrorDetails error);

    void onTicketChanged(OrderTicket ticket);

    void onTicketCleared(OrderTicket ticket);

    void onTicketValidated(OrderTicket ticket);

    void onTicketUpdated(OrderTicket ticket);

    void onTicketReset(OrderTicket ticket);
}
