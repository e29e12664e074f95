package com.fenvetro.mobtr.api;

public class DecimalUtil implements Comparable {
    private static final double[] scales = new double[16];
    private static final double[] inverses = new double[16];
    protected int value;

    static {
        scales[0] = Double.POSITIVE_INFINITY;
        double scale = 100000000.0;
        for (int desired = 1; desired <= 9; desired++) {
            scales[desired] = scale;
            inverses[desired] = 1.0 / scale;
            scale /= 10.0;
        }
        double inverse = 10.0;
        for (int i = 10; i <= 15; i++) {
            scales[i] = 1.0 / inverse;
            inverses[i] = inverse;
            inverse *= 10.0;
        }
    }

    // -----------------------------------------------------------------------
    // usable static methods for working with packed int representation
    // -----------------------------------------------------------------------

    public static double toDouble(int value) {
        // The arithmetic shift keeps the mantissa's sign. Code 0 multiplies by infinity, so 0
        // gives NaN and 16 or -16 give the two infinities.
        int mantissa = value >> 4;
        int decimals = value & 0xf;
        return decimals <= 9 ? (double) mantissa * scales[decimals] : (double) mantissa / inverses[decimals];
    }

    public static int encode(double value) {
        if (Double.isNaN(value))
            return 0;

        int scale = scales.length - 1;
        // Starts at the finest scale, 15, and moves to coarser scales until |value| /
        // scales[scale] no longer exceeds the divisor constant. Scale 0 holds infinity, so the
        // loop always stops there.
        for (double threshold = Math.abs(value) / 1.342177274E08; threshold > scales[scale]; scale--) {
            // do nothing
        }

        if (0 == scale) {
            return value > 0 ? 16 : -16;
        }

        // Rounds half up. Example: for 1.25 at scale 15 the mantissa is 1250000, and the loop
        // below strips it to 125 at scale 11, giving 125 << 4 | 11 = 2011.
        int mantissa = (int) Math.floor(value / scales[scale] + 0.5);
        if (0 == mantissa) {
            // A value that rounds to zero, including 0.0 and -0.0, becomes 1, which is mantissa 0
            // with code 1.
            return 1;
        }

        while (scale > 1 && 0 == (mantissa % 10)) {
            scale--;
            mantissa /= 10;
        }
        return (mantissa << 4) | scale;
    }

    public static int encodeWithPrecision(double value, int fromPrecision,
                                          int toPrecision) {
        if (Double.isNaN(value))
            return 0;

        // toPrecision caps the digits after the point: 2 gives a starting scale of 11.
        // fromPrecision sets the fewest digits kept when trailing zeros are stripped. Example:
        // encodeWithPrecision(1.5, 0, 2) gives mantissa 150 at scale 11, then strips to 15 at
        // scale 10.
        int scale = Math.min(scales.length - 1, Math.max(0, toPrecision + 9));
        for (double threshold = Math.abs(value) / 1.342177274E08; threshold > scales[scale]; scale--) {
            // do nothing
        }

        if (0 == scale) {
            return value > 0 ? 16 : -16;
        }
        int mantissa = (int) Math.floor(value / scales[scale] + 0.5);
        int rightBound = Math.max(1, fromPrecision + 9);
        while (scale > rightBound && 0 == (mantissa % 10)) {
            scale--;
            mantissa /= 10;
        }
        return (mantissa << 4) | scale;
    }

    public static String format(int processed) {
        int decimals = processed & 0xf;
        // Code 0 is never a number here. The whole int 0 is NaN, and otherwise the sign gives the
        // infinity.
        if (decimals == 0)
            return (processed == 0) ? "N/A" : (processed > 0) ? "Inf" : "-Inf";

        int mantissa = processed >> 4;
        if (decimals <= 9) {
            // Codes 1 to 9 give whole numbers. A long is used because a mantissa times up to 1e8
            // can exceed int range.
            long value = (long) mantissa *
                    (long) scales[decimals];
            int intvalue = (int) value;
            return ((long) intvalue == value)
                    ? Integer.toString(intvalue) : Long.toString(value);
        }
        StringBuffer buf = new StringBuffer(15);
        if (mantissa < 0) {
            buf.append('-');
            mantissa = -mantissa;
        }
        // The small epsilon keeps products like 2.9999999 from flooring a whole unit low. f is the
        // fractional digits as an integer. Example: mantissa 105 with code 11 gives i = 1, f = 5,
        // and one padding zero, so the result is "1.05".
        int i = (int) Math.floor(((double) mantissa)
                * scales[decimals] + 0.0000004);
        int f = mantissa - (int) Math.floor(((double) i)
                / scales[decimals] + 0.5);
        buf.append(Integer.toString(i));
        buf.append('.');
        String s = Integer.toString(f);
        for (decimals = decimals - 9 - s.length(); --decimals >= 0; )
            buf.append('0');
        buf.append(s);
        return buf.toString();
    }

    // Like encode(double), but throws NumberFormatException
    public static int parse(String s) throws NumberFormatException {
       // Double.parseDouble accepts "NaN", which packs to 0, and throws NullPointerException for
       // null.
       return encode(Double.parseDouble(s));
    }

    public static int compare(int a, int b) {
        if (a == b)
            return 0;
        // The NaN code sorts above every other value.
        if (a == 0)
            return 1;
        if (b == 0)
            return -1;
        double difference = toDouble(a) - toDouble(b);
        // The difference is measured in millionths, so values less than half a millionth apart
        // compare as equal. For example, 1.25 and 1.2500001 return 0.
        double maxValue = difference / scales[scales.length - 1];
        if (maxValue > 0.5)
            return 1;
        if (maxValue < -0.5)
            return -1;
        return 0;
    }

    @Override
    public String toString() {
        return format(value);
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public boolean equals(Object that) {
        // Compares packed ints, so one number packed at different scales, such as 15 at code 10
        // and 150 at code 11, is unequal here even though compare returns 0.
        return (that == this) || (((that instanceof DecimalUtil) &&
                (value == ((DecimalUtil) that).value)));
    }

    @Override
    public int compareTo(Object x) {
        return ((x == this) ? 0 : compare(value, ((DecimalUtil) x).value));
    }

    public static int sign(int value) {
        int mantissa = value >> 4;
        // Reads only the mantissa, so NaN (0) gives 0 and the infinities give plus or minus 1.
        return mantissa == 0 ? 0 : mantissa > 0 ? 1 : -1;
    }

    public static int getScale(int value) {
        // Gives the count of digits after the point, for example 2 for code 11; codes below 9 give
        // negative results.
        return (value & 0xf) - 9;
    }

    /**
     * The part of the value after the decimal point, as a plain number.
     */
    public static double getFractionalPart(int value) {
        // Java's % keeps the dividend's sign, so -1.25 yields -0.25.
        return toDouble(value) % 1;
    }

}
