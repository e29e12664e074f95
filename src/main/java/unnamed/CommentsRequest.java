/*
 * Adds one symbol string to the TimestampRequestTO base; CommentsResponse carries an object of
 * this class as its request. The read-only INSTANCE, with an empty symbol, is the default for
 * blank() and isDefault(). readFrom and writeTo handle the symbol after the base fields and refuse
 * registry sizes below 83. subtractFrom, addTo, copyTo, equals and hashCode each run the base
 * logic first and then handle the symbol.
 */
package unnamed;

import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CommentsRequest extends TimestampRequestTO implements com.fenvetro.mobtr.api.Diffable {

    public static final CommentsRequest INSTANCE = new CommentsRequest();

    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * Starts empty; setSymbol rejects null, so a null can only come from readFrom, subtractFrom,
     * addTo or copyTo.
     */
    private String symbol = "";

    @Override
    public boolean isDefault() {
        return equals(INSTANCE);
    }

    @Override
    public com.fenvetro.mobtr.api.DiffableObject blank() {
        return INSTANCE;
    }

    public void setSymbol(String symbol) {
        ensureWritable();
        checkNotNull(symbol);
        this.symbol = symbol;
    }

    @Override
    public void readFrom(com.fenvetro.mobtr.api.DataReader reader) throws IOException {
        int i;
        // Gate 83 matches the add-comment classes; a reader reporting 82 throws before the base
        // fields are read.
        if ((i = reader.getRegistrySize()) < 83)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + i);
        super.readFrom(reader);
        // Read after the base fields, mirroring writeTo, which writes the symbol last.
        symbol = reader.readString();
    }

    @Override
    public void writeTo(com.fenvetro.mobtr.api.DataWriter writer) throws IOException {
        int i;
        if ((i = writer.getRegistrySize()) < 83)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + i);
        super.writeTo(writer);
        writer.writeString(symbol);
    }

    @Override
    protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject obj) {
        super.subtractFrom(obj);
        CommentsRequest other = (CommentsRequest) obj;
        symbol = (String) TransferObjects.nullIfEqual(symbol, other.symbol);
    }

    protected void copyTo(CommentsRequest target) {
        super.copyTo(target);
        target.symbol = symbol;
    }

    @Override
    protected void addTo(com.fenvetro.mobtr.api.DiffableObject obj) {
        super.addTo(obj);
        CommentsRequest other = (CommentsRequest) obj;
        // Pairs with nullIfEqual in subtractFrom; both handle the symbol only after the base class
        // has handled its own fields.
        symbol = (String) TransferObjects.firstNonNull(symbol, other.symbol);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        CommentsRequest other = (CommentsRequest) obj;
        if (symbol != null ? !symbol.equals(other.symbol) : other.symbol != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode();
        // Folds the symbol into the base hash with multiplier 31; a null symbol adds 0, matching
        // equals treating two nulls as equal.
        i = i * 31 + (symbol != null ? symbol.hashCode() : 0);
        return i;
    }

    @Override
    protected Object createCopy() {
        CommentsRequest copy = new CommentsRequest();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "CommentsRequestTO{" +
                "symbol=" + symbol + ", " +
                super.toString() +
                "}";
    }
}
