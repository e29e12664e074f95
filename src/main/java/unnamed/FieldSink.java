/*
 * Receives payment field values and can be enabled, disabled or cleared.
 */
package unnamed;

public interface FieldSink {

    void put(PaymentField field, StringPair value);

    void setEnabled(boolean enabled);

    void clear();
}
