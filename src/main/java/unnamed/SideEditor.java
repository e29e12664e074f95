/*
 * Side contract: an active flag, the current inversion, and a switch that reports whether it
 * changed anything.
 */
package unnamed;

/**
 * A priced entry's buy/sell side; inverted means the other side than the default.
 */
public interface SideEditor {
    boolean isActive();

    boolean isInverted();

    /**
     * False when the side was already set.
     */
    boolean switchSide(boolean inverted);
}
