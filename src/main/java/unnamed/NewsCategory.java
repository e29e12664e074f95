/*
 * Holds an id and a name as a diffable object, with a frozen INSTANCE of empty strings as its
 * blank base. Only the id has a setter. The name changes only through readFrom, subtractFrom,
 * addTo or when copyTo writes into a target. Both strings are written after the superclass data,
 * id first, and read back in that order, with registry sizes below 77 refused on both paths.
 * createCopy builds a new object and fills it through copyTo, which hands the superclass part to
 * copyBase.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class NewsCategory extends DiffableObject implements Diffable {
    private String id = "";
    private String name = "";

    public static final NewsCategory INSTANCE = new NewsCategory();
    static {
        INSTANCE.makeReadOnly();
    }

    public NewsCategory() {}

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    public String getId() {
        return id;
    }

    /**
     * Writability is checked before the null check, and only then is the id stored.
     */
    public void setId(String id) {
        ensureWritable();
        checkNotNull(id);
        this.id = id;
    }

    public String getName() {
        return name;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Registry sizes below 77 are refused before the superclass data is read.
        if (version < 77)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " +
                            version);

        super.readFrom(in);
        // The order must match writeTo: id first, then name.
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 77)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " +
                            version);

        super.writeTo(out);
        out.writeString(id);
        out.writeString(name);
    }

    @Override
    protected void subtractFrom(DiffableObject diffBase) {
        super.subtractFrom(diffBase);
        NewsCategory base = (NewsCategory) diffBase;
        id = (String) TransferObjects.nullIfEqual(id, base.id);
        // Both strings go through nullIfEqual against the base; addTo applies firstNonNull to the
        // same two fields.
        name = (String) TransferObjects.nullIfEqual(name, base.name);
    }

    protected void copyTo(NewsCategory newsCategory) {
        // The superclass state is copied through copyBase, then both strings by reference.
        super.copyBase(newsCategory);
        newsCategory.id = id;
        newsCategory.name = name;
    }

    @Override
    protected void addTo(DiffableObject diffBase) {
        super.addTo(diffBase);
        NewsCategory base = (NewsCategory) diffBase;
        id = (String) TransferObjects.firstNonNull(id, base.id);
        name = (String) TransferObjects.firstNonNull(name, base.name);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;

        NewsCategory that = (NewsCategory) obj;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        // Null-safe: two null values count as equal.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (id != null ? id.hashCode() : 0);
        // Worked example: super 1, an id hash of 2 and a name hash of 3 give 31+2 = 33, then
        // 31*33+3 = 1026.
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        NewsCategory newsCategory = new NewsCategory();
        copyTo(newsCategory);
        return newsCategory;
    }

    public String toString() {
        return "NewsCategoryTO{" +
                "id=" + id +
                ", " + "name=" + name +
                ", " + super.toString() +
                '}';
    }
}
