/*
 * Generic single-method contract that receives an order of type T and returns nothing.
 */
package unnamed;

/**
 * A change applied to an order node before the editor shows it.
 */
public interface OrderModifier<T> {
    void apply(T order);
}
