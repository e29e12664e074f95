/*
 * Maps payment fields to string pairs in a Hashtable supplied by the caller and stored by
 * reference, so the caller sees each change.
 */
package unnamed;

import java.util.Hashtable;

public class FieldStore {

    private final Hashtable values;

    FieldStore(Hashtable values) {
        this.values = values;
    }

    /**
     * Gives StringPair.EMPTY for an absent field instead of null, while remove returns null on a
     * miss.
     */
    public StringPair get(PaymentField field) {
        return contains(field) ? (StringPair) values.get(field) : StringPair.EMPTY;
    }

    void put(PaymentField field, StringPair value) {
        values.put(field, value);
    }

    public StringPair remove(PaymentField field) {
        return (StringPair) values.remove(field);
    }

    boolean contains(PaymentField field) {
        return values.containsKey(field);
    }

    public void clear() {
        values.clear();
    }
}
