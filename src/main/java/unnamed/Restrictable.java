/*
 * Contract for an item reporting restriction and holding a satisfied flag.
 */
package unnamed;

public interface Restrictable {
    boolean isRestricted();

    boolean isSatisfied();

    boolean setSatisfied(boolean enabled);
}
