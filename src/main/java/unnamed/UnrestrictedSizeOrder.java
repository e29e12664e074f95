/*
 * A flag pair: isUnrestricted reads and setUnrestricted writes the same setting.
 */
package unnamed;

/**
 * An order node whose size may be free of the lot size.
 */
public interface UnrestrictedSizeOrder {
    boolean isUnrestricted();

    void setUnrestricted(boolean unrestricted);
}
