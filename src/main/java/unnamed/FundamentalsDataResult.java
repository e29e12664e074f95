/*
 * Couples an id string with an InstrumentData as a diffable transfer object. Unlike
 * FundamentalsDataParams, every per-field step handles data before id, including the version 66
 * wire form, so readFrom and writeTo must keep that order together. Setters need a writable object
 * and reject null. makeReadOnly freezes the nested data once the base freeze returns true.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class FundamentalsDataResult extends DiffableObject implements Diffable {
    public static final FundamentalsDataResult DEFAULT_INSTANCE;

    @Override
    public DiffableObject blank() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts as the empty string with the shared frozen default data, so a new object exposes no
     * null through its getters until a read, diff or merge replaces a field.
     */
    private String id = "";
    private InstrumentData data = InstrumentData.DEFAULT_INSTANCE;

    public String getId() {
        return id;
    }

    public InstrumentData getData() {
        return data;
    }

    public void setId(String id) {
        ensureWritable();
        checkNotNull(id);
        this.id = id;
    }

    public void setData(InstrumentData data) {
        ensureWritable();
        checkNotNull(data);
        this.data = data;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        final int version = in.getRegistrySize();
        if (version >= 66) {
            super.readFrom(in);
            // Data comes before id on the wire, the reverse of the declaration order; keep this in
            // step with writeTo, or both fields are misread.
            data = (InstrumentData) in.readObject();
            id = in.readString();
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
            out.writeObject(data);
            out.writeString(id);
        }
        else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        final FundamentalsDataResult fundamentalsdataresultto = (FundamentalsDataResult) base;
        // Data is diffed and the id passed through nullIfEqual against the base, mirrored by merge
        // and firstNonNull in addTo.
        data = (InstrumentData) TransferObjects.diff(data, fundamentalsdataresultto.data);
        id = (String) TransferObjects.nullIfEqual(id, fundamentalsdataresultto.id);
    }

    protected void copyTo(FundamentalsDataResult copy) {
        // Copies the base state with copyBase, then shares the same id string and InstrumentData
        // reference instead of creating new ones.
        super.copyBase(copy);
        final FundamentalsDataResult fundamentalsdataresultto = (FundamentalsDataResult) copy;
        fundamentalsdataresultto.id = id;
        fundamentalsdataresultto.data = data;
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        final FundamentalsDataResult fundamentalsdataresultto = (FundamentalsDataResult) base;
        data = (InstrumentData) TransferObjects.merge(data, fundamentalsdataresultto.data);
        id = (String) TransferObjects.firstNonNull(id, fundamentalsdataresultto.id);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        final FundamentalsDataResult fundamentalsdataresultto = (FundamentalsDataResult) obj;
        {
            final InstrumentData dataReferent = data;
            final InstrumentData dataReferent1 = fundamentalsdataresultto.data;
            // The cast above relies on super.equals having returned true; data is compared first,
            // and a mismatch there returns false before the ids are checked.
            if (dataReferent != null ? !dataReferent.equals(dataReferent1) : dataReferent1 != null) {
                return false;
            }
        }
        {
            final String idReferent = id;
            final String idReferent1 = fundamentalsdataresultto.id;
            return idReferent != null ? idReferent.equals(idReferent1) : idReferent1 == null;
        }
    }

    @Override
    public int hashCode() {
        // Mixing order matches equals (base, data, id): base 2, data 5 and id 0 give (2*31+5)*31+0
        // = 2077.
        int i = super.hashCode();
        i *= 31;
        final InstrumentData dataReferent = data;
        i += dataReferent == null ? 0 : dataReferent.hashCode();
        i *= 31;
        final String idReferent = id;
        i += idReferent == null ? 0 : idReferent.hashCode();
        return i;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Only data is frozen, because the id is an immutable String, and only after the base
            // call returns true.
            data.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        final FundamentalsDataResult fundamentalsdataresultto = new FundamentalsDataResult();
        copyTo(fundamentalsdataresultto);
        return fundamentalsdataresultto;
    }

    @Override
    public String toString() {
        final StringBuffer s = new StringBuffer();
        s.append("FundamentalsDataResultTO{");
        s.append("data=").append(String.valueOf(data));
        s.append(", ");
        s.append("id=").append(String.valueOf(id));
        s.append(", ");
        s.append(super.toString());
        s.append("}");
        return s.toString();
    }

    static {
        // Holds the empty id and InstrumentData.DEFAULT_INSTANCE and is frozen, for blank() to
        // return.
        DEFAULT_INSTANCE = new FundamentalsDataResult();
        DEFAULT_INSTANCE.makeReadOnly();
    }
}
