/*
 * A single long value with an optional int token that picks a currency, where NO_CURRENCY_TOKEN
 * (-1) marks that no token is set. It has no nested objects, so it keeps the base makeReadOnly. It
 * diffs and merges both fields with arithmetic helpers instead of diff and merge. It is serialized
 * from protocol version 66 onward as token then value.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class InstrumentDataValue extends DiffableObject implements Diffable {
    public static final InstrumentDataValue DEFAULT_INSTANCE;

    @Override
    public DiffableObject blank() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The initial token, tested by hasCurrencyToken; setCurrencyToken accepts any int, so passing
     * -1 clears a token.
     */
    public static final int NO_CURRENCY_TOKEN = -1;

    /**
     * Defaults to 0, so DEFAULT_INSTANCE holds value 0 and no token.
     */
    private long value;
    private int currencyToken = NO_CURRENCY_TOKEN;

    public boolean hasCurrencyToken() {
        return currencyToken != NO_CURRENCY_TOKEN;
    }

    public long getValue() {
        return value;
    }

    public int getCurrencyToken() {
        return currencyToken;
    }

    public void setValue(long value) {
        ensureWritable();
        this.value = value;
    }

    public void setCurrencyToken(int currencyToken) {
        ensureWritable();
        this.currencyToken = currencyToken;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        final int version = in.getRegistrySize();
        if (version >= 66) {
            super.readFrom(in);
            // The token is read before the value, the reverse of the field declarations; writeTo
            // uses the same order, and changing one method alone would misread both fields.
            currencyToken = in.readInt();
            value = in.readLong();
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
            out.writeInt(currencyToken);
            out.writeLong(value);
        }
        else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        final InstrumentDataValue instrumentdatavalueto = (InstrumentDataValue) base;
        // Both fields go through subtractInt and subtractLong here and through addInt and addLong
        // in addTo, so the token is handled as a number like the value during a delta.
        currencyToken = TransferObjects.subtractInt(currencyToken, instrumentdatavalueto.currencyToken);
        value = TransferObjects.subtractLong(value, instrumentdatavalueto.value);
    }

    protected void copyTo(InstrumentDataValue copy) {
        // Both fields are primitives and copy by value, so after copyBase the copy's fields do not
        // depend on this object.
        super.copyBase(copy);
        final InstrumentDataValue instrumentdatavalueto = (InstrumentDataValue) copy;
        instrumentdatavalueto.currencyToken = currencyToken;
        instrumentdatavalueto.value = value;
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        final InstrumentDataValue instrumentdatavalueto = (InstrumentDataValue) base;
        currencyToken = TransferObjects.addInt(currencyToken, instrumentdatavalueto.currencyToken);
        value = TransferObjects.addLong(value, instrumentdatavalueto.value);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        final InstrumentDataValue instrumentdatavalueto = (InstrumentDataValue) obj;
        // After the base check, both the token and the value must match exactly.
        return currencyToken == instrumentdatavalueto.currencyToken && value == instrumentdatavalueto.value;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode();
        i = i * 31 + currencyToken;
        // The cast keeps only the low 32 bits of the long: values 5 and 4294967301 (2^32 + 5) both
        // add 5, so they hash alike while staying unequal.
        i = i * 31 + (int) value;
        return i;
    }

    @Override
    protected Object createCopy() {
        final InstrumentDataValue instrumentdatavalueto = new InstrumentDataValue();
        copyTo(instrumentdatavalueto);
        return instrumentdatavalueto;
    }

    @Override
    public String toString() {
        final StringBuffer s = new StringBuffer();
        s.append("InstrumentDataValueTO{");
        s.append("currencyToken=").append(currencyToken);
        s.append(", ");
        s.append("value=").append(value);
        s.append(", ");
        s.append(super.toString());
        s.append("}");
        return s.toString();
    }

    static {
        // No setter is called, so the frozen default holds value 0 and token -1.
        DEFAULT_INSTANCE = new InstrumentDataValue();
        DEFAULT_INSTANCE.makeReadOnly();
    }

}
