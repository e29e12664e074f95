/*
 * Carries a numeric id and a name string through the DiffableObject framework. Serialization
 * writes the base fields, then id, then name, and readFrom consumes them in that order; protocol
 * versions below 99 are rejected. For diffs the id goes through subtractInt and addInt while the
 * name goes through nullIfEqual and firstNonNull, and equals and hashCode both handle a null name.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Transfer object for a category of media, made of an id and a name.
 */
public class MediaCategoryTO extends DiffableObject implements com.fenvetro.mobtr.api.Diffable {

    private int id;
    /**
     * Starts empty rather than null; only readFrom, copies and the diff methods replace it, since
     * this class has no setter.
     */
    private String name = "";

    /**
     * Shared frozen template with id 0 and an empty name; MediaTO uses it as the default category.
     */
    public static final MediaCategoryTO INSTANCE = new MediaCategoryTO();
    @Override
    public DiffableObject blank() { return INSTANCE; }

    protected void copyTo(MediaCategoryTO obj) {
        super.copyBase(obj);
        obj.id = id;
        obj.name = name;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // A version below 99 throws InvalidObjectException. For example, 98 fails, while 99 reads
        // the base fields and then id and name.
        int version = in.getRegistrySize();
        if (version < 99)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readFrom(in);
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 99)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeTo(out);
        out.writeInt(id);
        out.writeString(name);
    }

    @Override
    protected void subtractFrom(DiffableObject template) {
        super.subtractFrom(template);
        MediaCategoryTO other = (MediaCategoryTO) template;
        id = TransferObjects.subtractInt(id, other.id);
        name = (String) TransferObjects.nullIfEqual(name, other.name);

    }

    @Override
    protected void addTo(DiffableObject diff) {
        super.addTo(diff);
        MediaCategoryTO other = (MediaCategoryTO) diff;
        id = TransferObjects.addInt(id, other.id);
        name = (String) TransferObjects.firstNonNull(name, other.name);

    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        MediaCategoryTO other = (MediaCategoryTO) obj;
        if (id != other.id) return false;
        // Null-safe string comparison: two null names are equal, and a null and a non-null name
        // are not.
        if (name != null ? !name.equals(other.name) : other.name != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + id;
        // A null name contributes 0, matching the null handling in equals.
        result = result * 31 + (name != null ? name.hashCode() : 0);

        return result;
    }

    static {
        INSTANCE.makeReadOnly();
    }

    @Override
    protected Object createCopy() {
        MediaCategoryTO copy = new MediaCategoryTO();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "MediaCategoryTO{" +
            "id=" + id + ", " +
            "name=" + name + ", " +
            super.toString() +  "}" ;
    }
}
