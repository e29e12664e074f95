/*
 * Collects expression operators, price ids and constants into a text result.
 */
package unnamed;

public interface ExpressionSink {
    void appendOperator(int op);
    void appendPrice(int priceId);
    void appendLong(long value);

    Object getText();

    Object getEmpty();
}
