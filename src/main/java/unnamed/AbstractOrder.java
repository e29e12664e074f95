/*
 * Models one attached leg whose price is derived, not stored: basePrice plus or minus priceOffset,
 * with the sign taken from the subclass's direction and the reversed flag. Callers set the entry's
 * price with setPosition and its side with setReversed. They pass instrument rules in through
 * applyDetails and applyUpdate, then call validate or updateFields to refresh the flag that
 * isValid reports. Subclasses supply the direction, the empty template and the order type, and
 * buildMessage fills that template with the offset and, unless asked not to, the derived price.
 */
package unnamed;

/**
 * An order leg attached to an entry (take profit or stop loss). It follows the entry's price at a
 * price offset, on the side that the leg's direction and the entry's side give.
 */
public abstract class AbstractOrder {
    private final Order order;
    /**
     * Main price of the entry the leg follows.
     */
    private long basePrice;
    /**
     * Distance of the leg's price from the base price; always given as a positive number.
     */
    private long priceOffset;
    /**
     * True when the entry is a sell, so the leg sits on the other side of the price.
     */
    private boolean reversed;
    /**
     * Starts true, so isValid reports true until the first validate call, even while the offset is
     * still zero.
     */
    private boolean valid = true;
    /**
     * Zero or negative means there is no increment rule, so validate skips the whole-step check.
     */
    private int minIncrement;
    /**
     * Set by applyUpdate; while false, setPriceOffset refuses every change, though link still
     * copies an offset in directly.
     */
    private boolean offsetEditable = true;

    protected AbstractOrder(Order order) {
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }

    /**
     * +1 when the leg's price is above the entry's price for a buy (take profit), -1 when below
     * (stop loss).
     */
    protected abstract int getDirection();

    protected abstract AttachOrderTemplate createTemplate();

    /**
     * Type of the leg's own order (limit or stop), for its label.
     */
    public abstract OrderEntryTypeDetails getOrderType();

    /**
     * Takes over the offset of the leg it replaces when the entry type changes.
     */
    public void link(AbstractOrder previous) {
        priceOffset = previous.priceOffset;
    }

    public void setPosition(long basePrice) {
        this.basePrice = basePrice;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public long getPriceOffset() {
        return priceOffset;
    }

    /**
     * False when the offset is not editable for this instrument.
     */
    public boolean setPriceOffset(long priceOffset) {
        if (!offsetEditable) {
            return false;
        }
        this.priceOffset = priceOffset;
        return true;
    }

    public long getPrice() {
        // Example: base 1000, direction +1 and offset 50 give 1050; with reversed set, the sign
        // flips and the price becomes 950.
        return basePrice + (reversed ? -getDirection() : getDirection()) * priceOffset;
    }

    public String getPriceString() {
        return order.getOrderFactory().getSettings().formatIndex(getPrice());
    }

    /**
     * With param true the template carries no price, like the entry's own template.
     */
    public OrderTemplate buildMessage(boolean param) {
        AttachOrderTemplate template = createTemplate();
        template.setPriceOffset(priceOffset);
        if (!param) {
            template.setPrice(getPrice());
        }
        return template;
    }

    /**
     * A leg needs a positive offset in whole steps of the instrument's price increment, and a
     * positive price.
     */
    public void validate() {
        valid = priceOffset > 0 && getPrice() > 0
                && (minIncrement <= 0 || priceOffset % minIncrement == 0);
    }

    public boolean isValid() {
        return valid;
    }

    public void applyDetails(OrderDetails details) {
        minIncrement = details.getMinIncrement();
    }

    public void applyUpdate(AttachOrderValidationParams params) {
        offsetEditable = params.isPriceEditable();
    }

    /**
     * Revalidates the leg after the entry's fields changed.
     */
    public void updateFields() {
        validate();
    }
}
