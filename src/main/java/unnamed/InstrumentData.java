/*
 * Stores an instrument's values keyed by InstrumentPropertyEnum in a HashBucketMap, beside a
 * currency list that the values point into by token. Lookups go from property to list to value:
 * getEntry takes the first value in a property's list, and getCurrency turns a value's token into
 * an element of currencies. Missing keys and empty lists fall back to shared defaults instead of
 * null. On the wire and in diff, merge, equality and hashing, currencies come before data, for
 * protocol version 66 and up.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class InstrumentData extends DiffableObject implements Diffable {
    public static final InstrumentData DEFAULT_INSTANCE;

    @Override
    public DiffableObject blank() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Lookups return Object and the accessors cast each value to ElementList, so every value
     * stored under a key must be an ElementList.
     */
    private HashBucketMap data = HashBucketMap.INSTANCE;
    private ElementList currencies = ElementList.EMPTY_LIST;

    public CurrencyTo getCurrency(InstrumentDataValue param) {
        // Without a token the shared CurrencyTo.DEFAULT is returned; with one, the token is used
        // as the index, so token 2 yields currencies.get(2).
        if (param.hasCurrencyToken()) {
            return (CurrencyTo) currencies.get(param.getCurrencyToken());
        }
        return CurrencyTo.DEFAULT;
    }

    public ElementList getCurrencies(InstrumentPropertyEnum instrumentpropertyenum) {
        // A null lookup result gives the empty list, so callers can iterate the result without a
        // null check.
        Object obj1 = data.get(instrumentpropertyenum);
        if (obj1 != null) {
            return (ElementList) obj1;
        }
        return ElementList.EMPTY_LIST;
    }

    /**
     * Only the first element is returned: a list of three values yields element 0, while a null
     * lookup or a list of size 0 yields InstrumentDataValue.DEFAULT_INSTANCE.
     */
    public InstrumentDataValue getEntry(InstrumentPropertyEnum param) {
        Object obj = data.get(param);
        if (obj != null) {
            ElementList elementlist = (ElementList) obj;
            if (elementlist.size() > 0) {
                return (InstrumentDataValue) elementlist.get(0);
            }
        }
        return InstrumentDataValue.DEFAULT_INSTANCE;
    }

    /** The values of each property, a list (one per currency) under the property. */
    public void setData(HashBucketMap data) {
        ensureWritable();
        checkNotNull(data);
        this.data = data;
    }

    /** The currencies that the values' tokens index. */
    public void setCurrencies(ElementList currencies) {
        ensureWritable();
        checkNotNull(currencies);
        this.currencies = currencies;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        final int version = in.getRegistrySize();
        if (version >= 66) {
            super.readFrom(in);
            // Currencies are read before data, matching writeTo but not the order in which the
            // fields are declared.
            currencies = (ElementList)in.readObject();
            data = (HashBucketMap)in.readObject();
        }
        else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        final int version = out.getRegistrySize();
        if (version >= 66) {
            super.writeTo(out);
            out.writeObject(currencies);
            out.writeObject(data);
        }
        else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        final InstrumentData instrumentdatato = (InstrumentData) base;
        // Each field is diffed against the base's, and addTo merges them back in the same order.
        currencies = (ElementList)TransferObjects.diff(currencies, instrumentdatato.currencies);
        data = (HashBucketMap)TransferObjects.diff(data, instrumentdatato.data);
    }

    protected void copyTo(InstrumentData copy) {
        // After copyBase copies the base state, the copy gets the same map and list objects, not
        // new ones.
        super.copyBase(copy);
        final InstrumentData instrumentdatato = (InstrumentData) copy;
        instrumentdatato.data = data;
        instrumentdatato.currencies = currencies;
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        final InstrumentData instrumentdatato = (InstrumentData) base;
        currencies = (ElementList)TransferObjects.merge(currencies, instrumentdatato.currencies);
        data = (HashBucketMap)TransferObjects.merge(data, instrumentdatato.data);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        final InstrumentData instrumentdatato = (InstrumentData) obj;
        {
            final ElementList currenciesReferent = currencies;
            final ElementList currenciesReferent1 = instrumentdatato.currencies;
            // Currencies are compared first, so differing currencies return false without
            // comparing the maps.
            if (currenciesReferent != null ? !currenciesReferent.equals(currenciesReferent1) : currenciesReferent1 != null) {
                return false;
            }
        }
        {
            final HashBucketMap dataReferent1 = data;
            final HashBucketMap dataReferent2 = instrumentdatato.data;
            return dataReferent1 != null ? dataReferent1.equals(dataReferent2) : dataReferent2 == null;
        }
    }

    @Override
    public int hashCode() {
        // Computes (base*31 + currencies hash)*31 + data hash, with null adding 0; hashes 1, 2 and
        // 3 give 1026.
        int i = super.hashCode();
        i *= 31;
        final ElementList currenciesReferent = currencies;
        i += currenciesReferent == null ? 0 : currenciesReferent.hashCode();
        i *= 31;
        final HashBucketMap dataReferent = data;
        i += dataReferent == null ? 0 : dataReferent.hashCode();
        return i;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Both nested structures are frozen, only after a true base result.
            currencies.makeReadOnly();
            data.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        final InstrumentData instrumentdatato = new InstrumentData();
        copyTo(instrumentdatato);
        return instrumentdatato;
    }

    @Override
    public String toString() {
        final StringBuffer s = new StringBuffer();
        s.append("InstrumentDataTO{");
        s.append("currencies=").append(String.valueOf(currencies));
        s.append(", ");
        s.append("data=").append(String.valueOf(data));
        s.append(", ");
        s.append(super.toString());
        s.append("}");
        return s.toString();
    }

    static {
        // Built after the field initializers, so the frozen default holds HashBucketMap.INSTANCE
        // and the empty list.
        DEFAULT_INSTANCE = new InstrumentData();
        DEFAULT_INSTANCE.makeReadOnly();
    }

}
