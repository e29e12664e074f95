/*
 * Formats a packed size as its absolute value and, only for instruments whose quantity is in
 * currency, appends one space and the label.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

/**
 * Text for an order size, packed as the protocol carries sizes (DecimalValue, as QuantityFormatter
 * reads them): the amount without its sign, followed by the status label when the instrument's
 * quantity is given in currency.
 */
public final class OrderSizeFormatter {

    private OrderSizeFormatter() {
    }

    public static String format(long size, String statusLabel, Instrument2 instrument) {
        // The instrument must be non-null because isQtyInCurrency is always called, and a null
        // label prints as "null" when the suffix is used.
        return DecimalValue.format(DecimalValue.abs(size))
                + (instrument.isQtyInCurrency() ? " " + statusLabel : "");
    }
}
