/*
 * One listener for every model event of the order editor, split by verb (added, changed, cleared,
 * removed, replaced, updated) and overloaded by the kind of object. Java picks an overload from
 * the argument's static type. An object that implements several of these parameter types must
 * therefore be cast to choose its event, as OrderEntry casts itself to Valued. Quotes, errors,
 * sessions, toggles and execution nodes are only ever added, while AbstractOrder is the one kind
 * that has every verb.
 */
package unnamed;

import java.util.List;

/**
 * Events of the order editor's model: each part of the order (entry, legs, parameters, ticket,
 * statuses, errors) is added, changed, updated, replaced, cleared or removed.
 */
public interface OrderEditorListener {
    void added(AbstractOrder order);

    void added(AbstractOrder order, boolean active);

    void added(BaseOrderParams params);

    void added(BaseQuote quote);

    /**
     * The list is raw, so its elements arrive untyped.
     */
    void added(BaseQuote quote, List shortSellTypes, boolean editable);

    void added(OrderEntryUpdate update);

    void added(ErrorDetails errorDetails);

    void added(ExecutionNode node);

    void added(MultiSlotSession session, int slot);

    void added(OptionQuote optionQuote);

    void added(Order order);

    void added(Identifiable identifiable);

    void added(OrderTicket ticket);

    void added(PairToggles toggles);

    void added(PegOrder order);

    void added(Valued valued);

    void added(Selectable selectable);

    void added(Restrictable restrictable);

    void changed(AbstractOrder order);

    void changed(OrderTicket ticket);

    void cleared(AbstractOrder order);

    void removed(AbstractOrder order);

    void removed(BaseOrderParams params);

    void removed(OptionQuote optionQuote);

    void removed(Order order);

    void removed(Identifiable identifiable);

    void removed(OrderTicket ticket);

    void removed(Valued valued);

    void removed(Selectable selectable);

    void replaced(AbstractOrder order);

    void replaced(OrderTicket ticket);

    void updated(AbstractOrder order);

    void updated(Identifiable identifiable);

    void updated(OrderTicket ticket);

    void updated(Valued valued);
}
