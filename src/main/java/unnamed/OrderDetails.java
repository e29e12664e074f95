/*
 * Supplies an instrument's minimum increment. getSizeStep derives the quantity step from it
 * through DecimalUtil, so an implementer only has to provide getMinIncrement.
 */
package unnamed;

/**
 * Instrument details an order entry applies to its fields.
 */
public interface OrderDetails {
    /**
     * Minimum price increment of the instrument, the step of the limit field.
     */
    int getMinIncrement();

    /**
     * The quantity step: the minimum increment as a number.
     */
    default double getSizeStep() {
        return com.fenvetro.mobtr.api.DecimalUtil.toDouble(getMinIncrement());
    }
}
