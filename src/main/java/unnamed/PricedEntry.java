/*
 * Single query that tells whether an entry carries a price.
 */
package unnamed;

/**
 * An entry that may carry a price.
 */
public interface PricedEntry {
    boolean hasPrice();
}
