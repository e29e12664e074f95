/*
 * OCO order entry model holding a fixed number of child quotes, one per slot, plus per-slot lists
 * of allowed entry types and matching validation parameters. Incoming validation parameters
 * replace those lists and push each slot's parameters down. A slot whose current type is no longer
 * offered is switched to a fallback type. Reset, validation and completeness checks run on every
 * slot, updates pass the instrument down, and linking to a quote sets each slot's direction. The
 * message is an OCO template wrapping one child message per slot.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

import java.util.List;

public class MultiSlotSession extends OrderEntryModel {
    /**
     * slotUrls.get(i) and slotActions.get(i) are parallel: the entry type at position k for slot i
     * is validated with the parameters at position k.
     */
    private List<List<OrderEntryTypeDetails>> slotUrls;
    private List<DefaultQuote> slots;
    private List<List<PricedOrderValidationParams>> slotActions;

    public MultiSlotSession(Order host, OrderEntryTypeDetails allowed, int quotes) {
        super(host, allowed);
        this.slots = new ArrayFilterList();
        this.slotUrls = new ArrayFilterList();
        this.slotActions = new ArrayFilterList();
        // One empty type list and one empty parameter list are added per slot, so index i lines up
        // across all three lists until validation replaces the two lists.
        for (int i = 0; i < quotes; i++) {
            this.slots.add(new DefaultQuote(host));
            this.slotUrls.add(new ArrayFilterList());
            this.slotActions.add(new ArrayFilterList());
        }
    }

    public int getSlotCount() {
        return this.slots.size();
    }

    public BaseQuote getSlot(int i) {
        return (BaseQuote) this.slots.get(i);
    }

    @Override
    public OrderTemplate createMessage(boolean submission) {
        OcoOrderTemplate order = new OcoOrderTemplate();
        ElementList elements = new ElementList();
        for (BaseQuote quote : this.slots) {
            elements.add(quote.createMessage(submission));
        }
        order.setOrders(elements);
        // The quantity is attached only when the message is not a submission.
        if (!submission) {
            order.setQuantity(getQuantity());
        }
        return order;
    }

    @Override
    protected boolean accepts(OrderEntryTypeDetails current) {
        return OrderEntryType.OCO.equals(current.getType());
    }

    @Override
    protected SizedOrderValidationParams asSizedParams(OrderValidationParams params) {
        return (SizedOrderValidationParams) params;
    }

    @Override
    protected void applyValidationParams(OrderValidationParams params) {
        OcoOrderValidationParams ocoParams = (OcoOrderValidationParams) params;
        this.slotUrls = ocoParams.getAvailableTypes();
        this.slotActions = ocoParams.getParams();
        // Slot i is paired with the i-th received type list and parameter list.
        for (int i = 0; i < this.slotActions.size(); i++) {
            DefaultQuote slot = (DefaultQuote) this.slots.get(i);
            List<OrderEntryTypeDetails> urlList = this.slotUrls.get(i);
            // indexOf compares the slot's current entry details with the offered list; -1 means
            // its type is no longer offered.
            int currentIndex = urlList.indexOf(slot.getResult());
            if (currentIndex < 0) {
                // the first slot falls back to a stop order, the others to a limit order
                OrderEntryType safeValue = i == 0 ? OrderEntryType.STOP : OrderEntryType.LIMIT;
                // For example, with slot 0 offered [LIMIT, STOP] this gives index 1; if STOP were
                // absent, indexOfType returns 0 and the first offered type is used.
                int typeIndex = indexOfType(urlList, safeValue);
                slot.setTypeDetails(urlList.get(typeIndex));
                slot.applyValidation(this.slotActions.get(i).get(typeIndex));
                // The renderer is told which slot changed, because that slot's type was replaced
                // and not just its parameters.
                getHost().getRenderer().added(this, i);
            } else {
                slot.applyValidation(this.slotActions.get(i).get(currentIndex));
            }
        }
    }

    @Override
    protected void resetState() {
        super.resetState();
        for (BaseQuote quote : this.slots) {
            quote.resetState();
        }
    }

    @Override
    protected boolean isComplete() {
        boolean complete = true;
        for (BaseQuote quote : this.slots) {
            // &= does not short-circuit, so every slot's isComplete is evaluated even after one
            // returns false.
            complete &= quote.isComplete();
        }
        return complete;
    }

    @Override
    protected void onValidation(OrderValidationDetails2 details) {
        super.onValidation(details);
        for (BaseQuote quote : this.slots) {
            quote.onValidation(details);
        }
    }

    @Override
    protected void onUpdated() {
        super.onUpdated();
        for (BaseQuote quote : this.slots) {
            // Runs after super.onUpdated(), so each slot receives whatever instrument the parent
            // update left in place.
            quote.setInstrument(getInstrument());
        }
    }

    @Override
    public void link(ExecutionNode target) {
        super.link(target);
        if (target instanceof BaseQuote) {
            for (BaseQuote quote : this.slots) {
                // Every slot takes the linked quote's active flag as its direction.
                quote.applyDirection(((BaseQuote) target).isActive());
            }
        }
    }

    /**
     * Returns the first position whose type equals the given one, or 0 when none matches; an empty
     * list also yields 0.
     */
    private static int indexOfType(List<OrderEntryTypeDetails> list, OrderEntryType type) {
        for (int i = 0; i < list.size(); i++) {
            if (type.equals(((OrderEntryTypeDetails) list.get(i)).getType())) {
                return i;
            }
        }
        return 0;
    }
}
