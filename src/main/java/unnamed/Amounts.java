/*
 * Computes a position amount as size times the instrument multiplier, encoded with the size's own
 * decimal precision.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class Amounts {
    /**
     * Computes total position amount based on size and side multiplier.
     */
    public static long computeAmount(PositionInfo info) {
        double size = DecimalValue.toDouble(info.getSize());
        // LongFallback.orElse supplies 1.0 as the fallback multiplier. Example: size 2.5 at
        // precision 1 times multiplier 100 gives 250.0, encoded at precision 1.
        double multiplier = DecimalValue.toDouble(LongFallback.orElse(info.getInstrument().getMultiplier(), DecimalValue.fromDouble(1.0)));
        int precision = DecimalValue.getPrecision(info.getSize());
        return DecimalValue.fromDoubleWithPrecision(size * multiplier, precision, precision);
    }
}
