/*
 * Forwards FieldSink calls to two separate targets: put writes into a FieldStore and setEnabled
 * switches iban mode on a PaymentSession.
 */
package unnamed;

public class FieldSinkAdapter implements FieldSink {

    private final PaymentSession session;

    private final FieldStore store;

    public FieldSinkAdapter(PaymentSession session,
                            FieldStore store) {
        this.session = session;
        this.store = store;
    }

    /**
     * FieldStore is backed by a Hashtable, so a null field or value throws NullPointerException
     * here.
     */
    @Override
    public void put(PaymentField field, StringPair value) {
        store.put(field, value);
    }

    /**
     * Enabling maps to turning on the session's iban mode.
     */
    @Override
    public void setEnabled(boolean enabled) {
        session.setIbanMode(enabled);
    }

    @Override
    public void clear() {

    }
}
