/*
 * Request carrying a type code, a symbol, a date string and a category id on top of the
 * TimestampRequestTO superclass, with a read-only DEFAULT as its blank baseline. Its wire form
 * grows by version: nothing below 92 is accepted, dateString joins at 93 and categoryId at 115.
 * readFrom and writeTo apply the same gates in the same alphabetical field order. Diffing,
 * equality, hashing and copying each call the superclass first and then handle these four fields.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ReportsRequestTO extends TimestampRequestTO implements Diffable {

    public static final ReportsRequestTO DEFAULT = new ReportsRequestTO();

    static {
        DEFAULT.makeReadOnly();
    }

    /**
     * Zero by default, as is categoryId. Both go through the numeric diff helpers rather than
     * nullIfEqual.
     */
    private int type = 0;
    private String symbol = "";
    private String dateString = "";
    private int categoryId;

    /**
     * Compares the whole object, superclass state included, against DEFAULT, so a request that
     * differs only in inherited fields is not default.
     */
    @Override
    public boolean isDefault() {
        return equals(DEFAULT);
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    protected void copyTo(ReportsRequestTO object) {
        super.copyTo(object);
        object.type = type;
        object.symbol = symbol;
        object.dateString = dateString;
        object.categoryId = categoryId;
    }

    /**
     *  Reads the object of this class.
     * @param f    Data reader.
     * @throws InvalidObjectException If used protocol version not supports (de)serialization of this class.
     * @throws IOException Error while reading data.
     */
    @Override
    public void readFrom(DataReader f) throws IOException {
        int vn = f.getRegistrySize();
        if(vn < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + vn);
        super.readFrom(f);
        // At version 100, categoryId is skipped and keeps its prior value, while dateString is
        // read, so the stream holds dateString, symbol, type after the superclass part. At 115 or
        // above all four fields are present.
        if(vn >= 115)
            categoryId = f.readInt();
        if(vn >= 93)
            dateString = f.readString();
        symbol = f.readString();
        type = f.readInt();
    }

    /**
     *  Saves the object of this class.
     * @param f    Data writer.
     * @throws InvalidObjectException If used protocol version not supports (de)serialization of this class.
     * @throws IOException Error while writing data.
     */
    @Override
    public void writeTo(DataWriter f) throws IOException {
        int vn = f.getRegistrySize();
        if(vn < 92)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + vn);
        super.writeTo(f);
        // Gates match readFrom one for one. Writing at versions 93 to 114 drops categoryId without
        // any error, so a nonzero category id does not reach such a peer.
        if(vn >= 115)
            f.writeInt(categoryId);
        if(vn >= 93)
            f.writeString(dateString);
        f.writeString(symbol);
        f.writeInt(type);
    }

    @Override
    protected void subtractFrom(DiffableObject diffableobject) {
        super.subtractFrom(diffableobject);
        ReportsRequestTO object = (ReportsRequestTO) diffableobject;
        // Numbers go through subtractInt and strings through nullIfEqual. addTo applies addInt and
        // firstNonNull to the same four fields.
        categoryId = TransferObjects.subtractInt(categoryId, object.categoryId);
        dateString = (String) TransferObjects.nullIfEqual(dateString, object.dateString);
        symbol = (String) TransferObjects.nullIfEqual(symbol, object.symbol);
        type = TransferObjects.subtractInt(type, object.type);
    }

    @Override
    protected void addTo(DiffableObject diffableobject) {
        super.addTo(diffableobject);
        ReportsRequestTO object = (ReportsRequestTO) diffableobject;
        categoryId = TransferObjects.addInt(categoryId, object.categoryId);
        dateString = (String) TransferObjects.firstNonNull(dateString, object.dateString);
        symbol = (String) TransferObjects.firstNonNull(symbol, object.symbol);
        type = TransferObjects.addInt(type, object.type);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }

        ReportsRequestTO other = (ReportsRequestTO) obj;

        if (categoryId != other.categoryId) {
            return false;
        }
        if (dateString != null ? !dateString.equals(other.dateString) : other.dateString != null) {
            return false;
        }
        if (symbol != null ? !symbol.equals(other.symbol) : other.symbol != null) {
            return false;
        }
        if (type != other.type) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode();
        // For example, a super hash of 1 and a categoryId of 4 start the chain at 1 * 31 + 4 = 35
        // before the string and type terms are folded in.
        i = i * 31 + categoryId;
        i = i * 31 + (dateString != null ? dateString.hashCode() : 0);
        i = i * 31 + (symbol != null ? symbol.hashCode() : 0);
        i = i * 31 + type;
        return i;
    }

    @Override
    protected Object createCopy() {
        ReportsRequestTO object = new ReportsRequestTO();
        copyTo(object);
        return object;
    }

    @Override
    public String toString() {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("ReportsRequestTO{");
        stringbuffer.append("categoryId=").append(categoryId);
        stringbuffer.append(", ");
        stringbuffer.append("dateString=").append(dateString);
        stringbuffer.append(", ");
        stringbuffer.append("symbol=").append(symbol);
        stringbuffer.append(", ");
        stringbuffer.append("type=").append(type);
        stringbuffer.append(", ");
        stringbuffer.append(super.toString());
        stringbuffer.append("}");
        return stringbuffer.toString();
    }
}
