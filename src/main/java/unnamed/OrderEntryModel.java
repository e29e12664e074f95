/*
 * A composite entry that forwards OrderEntry's abstract steps to its own abstract methods. It
 * links only to an entry whose type it accepts and clears its fields otherwise.
 */
package unnamed;

/**
 * An order entry made of other entries (e.g. the quotes of an OCO order). It takes over from the
 * previous entry only when it accepts that entry's type, and builds its own message.
 */
public abstract class OrderEntryModel extends OrderEntry {
    protected OrderEntryModel(Order host, OrderEntryTypeDetails allowed) {
        super(host, allowed);
    }

    protected Order getHost() {
        return getOrder();
    }

    /**
     * Also decides in the base constructor whether the given details fit, before subclass fields
     * exist.
     */
    protected abstract boolean accepts(OrderEntryTypeDetails current);

    protected abstract SizedOrderValidationParams asSizedParams(OrderValidationParams params);

    protected abstract void applyValidationParams(OrderValidationParams params);

    /**
     * Re-declared abstract because buildMessage below calls it, and OrderEntry's createMessage
     * calls buildMessage. A concrete subclass must implement it, which ends that chain.
     */
    @Override
    public abstract OrderTemplate createMessage(boolean submission);

    @Override
    public OrderTemplate buildMessage(boolean param) {
        return createMessage(param);
    }

    @Override
    protected SizedOrderValidationParams getValidationParams(OrderValidationParams params) {
        return asSizedParams(params);
    }

    @Override
    protected void applyUpdate(OrderValidationParams params) {
        applyValidationParams(params);
    }

    /**
     * The parts decide whether the entry is complete.
     */
    @Override
    protected boolean canEdit() {
        return true;
    }

    @Override
    public void link(ExecutionNode node) {
        // The other entry's type details decide. A non-entry node, or an entry whose type is
        // rejected, resets this entry's fields instead.
        if (node instanceof OrderEntry && accepts(((OrderEntry) node).getResult())) {
            super.link(node);
        } else {
            resetState();
        }
    }
}
