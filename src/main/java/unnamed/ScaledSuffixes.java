package unnamed;

/**
 * Adds a scale marker to text already produced by formatValue.
 */
public interface ScaledSuffixes {
    String formatThousands(String abbreviatedValue);

    String formatMillions(String abbreviatedValue);

    String formatBillions(String abbreviatedValue);
}
