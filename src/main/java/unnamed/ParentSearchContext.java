/*
 * Extends SearchContextTO with a parent id string and follows the same freeze, serialize and diff
 * cycle as its superclass. A frozen INSTANCE with an empty parent id is the blank base. The parent
 * id follows the superclass data in the stream, in both writeTo and readFrom, and registry sizes
 * below 78 are refused. There is no setter, so the id changes only through readFrom, subtractFrom,
 * addTo or when copyTo writes into a target.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ParentSearchContext extends SearchContextTO implements Diffable {
    private String parentId = "";

    public static final ParentSearchContext INSTANCE = new ParentSearchContext();
    static {
        INSTANCE.makeReadOnly();
    }

    public ParentSearchContext() {}

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Registry sizes below 78 are refused before the superclass data is read.
        if (version < 78)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " +
                            version);

        super.readFrom(in);
        // Read after the superclass fields, mirroring writeTo.
        parentId = in.readString();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 78)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " +
                            version);

        super.writeTo(out);
        out.writeString(parentId);
    }

    @Override
    protected void subtractFrom(DiffableObject diffBase) {
        super.subtractFrom(diffBase);
        ParentSearchContext base = (ParentSearchContext) diffBase;
        // addTo reverses this with firstNonNull against the same base.
        parentId = (String) TransferObjects.nullIfEqual(parentId, base.parentId);
    }

    protected void copyTo(ParentSearchContext parentSearchContext) {
        super.copyTo(parentSearchContext);
        // Superclass state is copied first, then the id reference.
        parentSearchContext.parentId = parentId;
    }

    @Override
    protected void addTo(DiffableObject diffBase) {
        super.addTo(diffBase);
        ParentSearchContext base = (ParentSearchContext) diffBase;
        parentId = (String) TransferObjects.firstNonNull(parentId, base.parentId);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;

        ParentSearchContext that = (ParentSearchContext) obj;

        // Null-safe: two null ids are equal.
        if (parentId != null ? !parentId.equals(that.parentId) : that.parentId != null) return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Worked example: super 3 and a parent id hash of 4 give 31*3+4 = 97.
        result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        ParentSearchContext parentSearchContext = new ParentSearchContext();
        // Built fresh and filled through copyTo, so both the superclass state and the parent id
        // carry over.
        copyTo(parentSearchContext);
        return parentSearchContext;
    }

    public String toString() {
        return "ParentSearchContextTO{" +
                "parentId=" + parentId +
                ", " + super.toString() +
                '}';
    }
}
