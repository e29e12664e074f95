/*
 * Evaluates a PaymentField into a list of values.
 */
package unnamed;

public interface ValueSource {
    ArrayFilterList evaluate(PaymentField field);
}
