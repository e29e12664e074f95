/*
 * Single conversion from an encoded long order size to its display string.
 */
package unnamed;

/**
 * Formats an order size given in the encoded DecimalValue long form.
 */
public interface SizeFormat {
    String formatSize(long size);
}
