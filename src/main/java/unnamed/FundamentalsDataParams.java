/*
 * Holds a string id and an Instrument2 as a diffable transfer object that can be serialized,
 * diffed against a base, merged back, copied, compared and frozen. Callers fill a writable
 * instance through the setters, which reject null. makeReadOnly then freezes the object together
 * with its nested instrument. subtractFrom and addTo are the two halves of a delta: one reduces
 * each field against a base and the other rebuilds it. Any new field therefore needs matching
 * steps there and in readFrom, writeTo, copyTo, equals, hashCode and toString.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class FundamentalsDataParams extends DiffableObject implements Diffable {
    /**
     * Shared instance that blank() hands out; it is built and made read-only in the static block
     * at the end of the class.
     */
    public static final FundamentalsDataParams DEFAULT_INSTANCE;

    private String id = "";
    private Instrument2 instrument = Instrument2.DEFAULT_INSTANCE;

    public String getId() {
        return id;
    }

    public Instrument2 getInstrument() {
        return instrument;
    }

    public void setId(String id) {
        // Both checks run before the assignment, so if either throws, the field keeps its old
        // value.
        ensureWritable();
        checkNotNull(id);
        this.id = id;
    }

    public void setInstrument(Instrument2 instrument) {
        ensureWritable();
        checkNotNull(instrument);
        this.instrument = instrument;
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The registry size serves as the protocol version: 66 and above read the fields, and
        // anything lower throws InvalidObjectException with that version in the message.
        final int version = in.getRegistrySize();
        if (version >= 66) {
            super.readFrom(in);
            // The order id then instrument must match writeTo, or every later field in the stream
            // is misread.
            id = in.readString();
            instrument = (Instrument2) in.readObject();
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
            out.writeString(id);
            out.writeObject(instrument);
        }
        else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        // The cast makes another FundamentalsDataParams a precondition for base; any other class
        // throws ClassCastException here.
        final FundamentalsDataParams fundamentalsdataparamsto = (FundamentalsDataParams) base;
        // The id passes through nullIfEqual here and firstNonNull in addTo, and the instrument
        // through diff here and merge there; each pair must stay matched.
        id = (String)TransferObjects.nullIfEqual(id, fundamentalsdataparamsto.id);
        instrument = (Instrument2)TransferObjects.diff(instrument, fundamentalsdataparamsto.instrument);
    }

    protected void copyTo(FundamentalsDataParams copy) {
        // After copyBase the copy shares the same id string and Instrument2 object, since only
        // references are assigned.
        super.copyBase(copy);
        final FundamentalsDataParams fundamentalsdataparamsto = (FundamentalsDataParams) copy;
        fundamentalsdataparamsto.id = id;
        fundamentalsdataparamsto.instrument = instrument;
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        final FundamentalsDataParams fundamentalsdataparamsto = (FundamentalsDataParams) base;
        id = (String)TransferObjects.firstNonNull(id, fundamentalsdataparamsto.id);
        instrument = (Instrument2)TransferObjects.merge(instrument, fundamentalsdataparamsto.instrument);
    }

    @Override
    public boolean equals(Object obj) {
        // The cast below runs only after super.equals returned true; both fields are then compared
        // null-safely, with two nulls counting as equal.
        if (!super.equals(obj)) {
            return false;
        }
        final FundamentalsDataParams fundamentalsdataparamsto = (FundamentalsDataParams)obj;
        {
            final String idReferent = id;
            final String idReferent1 = fundamentalsdataparamsto.id;
            if (idReferent != null ? !idReferent.equals(idReferent1) : idReferent1 != null) {
                return false;
            }
        }
        {
            final Instrument2 instrumentReferent = instrument;
            final Instrument2 instrumentReferent1 = fundamentalsdataparamsto.instrument;
            return instrumentReferent != null ? instrumentReferent.equals(instrumentReferent1) : instrumentReferent1 == null;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the base hash with id then instrument, with null adding 0: base 1, id 2 and
        // instrument 3 give (1*31+2)*31+3 = 1026.
        int i = super.hashCode();
        i *= 31;
        final String idReferent = id;
        i += idReferent == null ? 0 : idReferent.hashCode();
        i *= 31;
        final Instrument2 instrumentReferent = instrument;
        i += instrumentReferent == null ? 0/*neutral element*/ : instrumentReferent.hashCode();
        return i;
    }

    @Override
    public boolean makeReadOnly() {
        // The instrument is frozen only when the base call returns true; a false result is passed
        // back without touching it.
        if (super.makeReadOnly()) {
            instrument.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        final FundamentalsDataParams fundamentalsdataparamsto = new FundamentalsDataParams();
        copyTo(fundamentalsdataparamsto);
        return fundamentalsdataparamsto;
    }

    @Override
    public String toString() {
        final StringBuffer s = new StringBuffer();
        s.append("FundamentalsDataParamsTO{");
        s.append("id=").append(String.valueOf(id));
        s.append(", ");
        s.append("instrument=").append(String.valueOf(instrument));
        s.append(", ");
        s.append(super.toString());
        s.append("}");
        return s.toString();
    }

    static {
        DEFAULT_INSTANCE = new FundamentalsDataParams();
        DEFAULT_INSTANCE.makeReadOnly();
    }
}
