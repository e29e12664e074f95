/*
 * Read-only flags describing an order condition's direction: up or down, whether that direction
 * can be changed, and whether the condition is enabled and shown.
 */
package unnamed;

/**
 * The direction part of an order's price condition: whether the condition triggers when the price
 * goes up or down, and whether the user may change that.
 */
public interface OrderConditionModel {
    /**
     * True when the model decides whether the direction choice is shown.
     */
    boolean isVisibilityManaged();

    boolean isDirectionFixed();

    boolean isEnabled();

    /**
     * True when the condition triggers on a rising price.
     */
    boolean isUp();
}
