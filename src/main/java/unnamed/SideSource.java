/*
 * Side contract with an active flag, a setter that skips listener notification, and a loading
 * flag.
 */
package unnamed;

/**
 * An entry whose buy/sell side can be switched; listeners hear of side changes.
 */
public interface SideSource {
    boolean isActive();

    /**
     * Sets the side without notifying listeners; false when it was already set.
     */
    boolean setActiveQuietly(boolean active);

    boolean isLoading();
}
