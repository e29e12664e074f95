package com.fenvetro.mobtr.api;

/**
 * Decimal value packed into a long: the mantissa is kept in the upper 60 bits,
 * the index into the power-of-ten table in the lower 4 bits.
 * <p>
 * Zero DecimalValue has special meaning - N/A. Positive and negative infinity are
 * represented by non-zero values with zero power index.
 */
public class DecimalValue {

    protected long value;

    public static long abs(long dvalue) {
        return dvalue < 0 ? negate(dvalue) : dvalue;
    }

    public static double toDouble(long dvalue) {
        int exp = (int)(dvalue & 0x0F);
        // An arithmetic shift keeps the mantissa's sign; the low 4 bits index POWER_TABLE. For
        // example, 0x35 gives 3 * 1e+4 = 30000.
        return (double)(dvalue >> 4) * POWER_TABLE[exp];
    }

    public static long fromDouble(double value) {
        if (Double.isNaN(value)) {
            return 0;
        }
        int exp = POWER_TABLE.length - 1;
        double abs = (value >= 0) ? value : -value;
        abs = abs / 576460752303423488d;    // 2^59, largest mantissa
        // Starting from the finest scale, the scale is made coarser until the mantissa fits in
        // 2^59.
        while (abs > POWER_TABLE[exp]) {
            exp--;
        }
        if (exp == 0) {
            // Index 0 means the value is too large to represent; the mantissa of ±1 with index 0
            // encodes ±infinity.
            return value > 0 ? 16L : -16L;
        }
        long mantissa = (long)Math.floor(value / POWER_TABLE[exp] + 0.5);
        if (mantissa == 0) {
            // A nonzero value that rounds to a mantissa of 0 becomes 1, which has index 1 and
            // mantissa 0; this differs from N/A (0).
            return 1;
        }
        while (exp > 1) {
            // Trailing zeros are stripped, so equal values tend to share one packed form; for
            // example, 1.50 is stored as mantissa 15 with index 10.
            if (mantissa % 10 == 0) {
                mantissa /= 10;
                exp--;
            } else {
                break;
            }
        }
        return (mantissa << 4) | exp;
    }

    /**
     * Converts FP value to packed representation with restricted precision.
     * At most maxPrecision decimal digits after dot are kept; trailing zeros
     * are dropped, but not below minPrecision digits after dot.
     */
    public static long fromDoubleWithPrecision(double value, int minPrecision, int maxPrecision) {
        if (Double.isNaN(value)) {
            return 0;
        }
        // Precision p maps to index p+9, so p=2 uses index 11 (1e-2), limited to the range 0 to
        // 15.
        int pdx = Math.min(POWER_TABLE.length - 1, Math.max(0, maxPrecision + 9));
        double abs = (value >= 0) ? value : -value; // fast abs
        abs = abs / 576460752303423488d;    // 2^59, largest mantissa
        while (abs > POWER_TABLE[pdx]) {
            pdx--;
        }
        if (pdx == 0) {
            return (value > 0) ? 16 : -16;
        }
        long mantissa = (long)Math.floor(value / POWER_TABLE[pdx] + 0.5);
        // Stripping zeros stops at minPrecision's index, and never goes below 1, so index 0
        // (infinity) is not reached.
        int minPdx = Math.max(1, minPrecision + 9);
        while (pdx > minPdx && (mantissa % 10) == 0) {
            pdx--;
            mantissa /= 10;
        }
        return (mantissa << 4) | pdx;
    }

    public static String format(long dvalue) {
        int precision = (int)(dvalue & 0x0f);
        switch (precision) {
            case 0: return dvalue == 0 ? "N/A" : dvalue > 0 ? "Inf" : "-Inf";
            default: /* do nothing */
        }
        long units = dvalue >> 4;
        // Indices 1 to 9 are whole multiples of 1e+8 down to 1e0, so the value prints as an
        // integer.
        if (precision <= 9 ) {
            // integer value
            return Long.toString(units * (long)POWER_TABLE[precision]);
        }
        // precision > 9 ->
        StringBuffer sb = new StringBuffer(15);
        if (units < 0) {
            sb.append('-');
            units = -units;
        }
        // decompose floating point into integer and frac parts
        long intPart = (long)Math.floor(units * POWER_TABLE[precision] + 0.0000004); // 4E-7
        int fracPart = (int)(units - (long)Math.floor(intPart / POWER_TABLE[precision] + 0.5));
        sb.append(Long.toString(intPart)).append('.');
        String fracText = Integer.toString(fracPart);
        // Leading zeros pad the fraction to precision-9 digits; for example, 105 at 1e-2 gives
        // "1." then "0" then "5".
        int cc = precision - 9 - fracText.length();
        while (--cc >= 0) {
            sb.append('0');
        }
        return sb.append(fracText).toString();
    }

    public static long parse(String value) throws NumberFormatException {
        return fromDouble(Double.parseDouble(value));
    }

    public static int compare(long dv1, long dv2) {
        if (dv1 == dv2) {
            return 0;
        }
        if (dv1 == 0) {
            return 1;   // N/A is greater than any value
        }
        if (dv2 == 0) {
            return -1;  // any value is less than N/A
        }
        double ddiff = toDouble(dv1) - toDouble(dv2);
        // quantitize on noise
        ddiff /= POWER_TABLE[POWER_TABLE.length - 1];
        if (ddiff > 0.5) {
            return 1;
        }
        if (ddiff < -0.5) {
            return -1;
        }
        return 0;
    }

    public String toString() {
        return format(value);
    }

    public int hashCode() {
        return (int)(value ^ (value >>> 32));
    }
    
    // static manipulation and arithmetics ->
    
    public static boolean isZero(long dv) {
        return dv == 0;
    }

    public static boolean isInfinite(long dv) {
        return ((dv & 0x0F) == 0) && (dv != 0);
    }

    public static int signum(long dv) {
        long base = dv >> 4;
        return base == 0 ? 0 : base > 0 ? +1 : -1;
    }
    
    public static long negate(long dv) {
        // negates the mantissa, keeps the power index
        return (dv ^ 0xFFFFFFFFFFFFFFF0L) + 16L;
    }

    /**
     * @return effective precision for decimal value within range [-9..6]
     */
    public static int getPrecision(long dv) {
        return (int)((dv & 0x0F) - 9);
    }

    private static final double[] POWER_TABLE = {
        Double.POSITIVE_INFINITY, // Infinity
        1e+8d, 1e+7d, 1e+6d, 1e+5d, 1e+4d, 1e+3d, 1e+2d, 1e+1d, 1e0d,
        1e-1d, 1e-2d, 1e-3d, 1e-4d, 1e-5d, 1e-6d
    };
}
