/*
 * Formats a quantity's absolute value, adding the unit only for currency-quantity instruments.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class QuantityFormatter {
    public static String format(long qty, String unit, Instrument2 symbol) {
        return DecimalValue.format(DecimalValue.abs(qty)) + (symbol.isQtyInCurrency() ? " " + unit : "");
    }
}
