/*
 * Appends K, M or B to a number string that is already scaled; no scaling happens here. For
 * example, "1.5" becomes "1.5K".
 */
package unnamed;

public class SuffixFormatter implements ScaledSuffixes {

    @Override
    public String formatThousands(String value) {
        return value + "K";
    }

    @Override
    public String formatMillions(String value) {
        return value + "M";
    }

    @Override
    public String formatBillions(String value) {
        return value + "B";
    }
}
