/*
 * ChartAxis subclass whose format ignores autoScale and data, wrapping the value as a DecimalValue
 * and passing it to the NumberFormatter given at construction.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

/**
 * Formats labels with the given formatter.
 */
public class NumberLabelFormat extends ChartAxis {

    private final NumberFormatter formatter;

    public NumberLabelFormat(NumberFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public String format(double v) {
        return formatter.formatValue(DecimalValue.fromDouble(v));
    }
}
