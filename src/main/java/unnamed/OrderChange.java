/*
 * A change applied in place to a target of type T through applyTo.
 */
package unnamed;

/**
 * A change applied to an order entry.
 */
public interface OrderChange<T> {
    void applyTo(T source);
}
