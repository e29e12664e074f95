/*
 * A single accessor that returns the trigger price already formatted as a string.
 */
package unnamed;

/**
 * An attached order that is activated by a trigger price.
 */
public interface ActiveOrder {
    String getTriggerPriceString();
}
