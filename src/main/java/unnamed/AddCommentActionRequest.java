/*
 * Holds an add-comment change: a long client comment id, the comment text and a symbol string, on
 * top of the ChangeRequest base. A shared read-only INSTANCE holds the defaults; blank() returns
 * it and isDefault() compares against it. readFrom and writeTo move the three fields after the
 * base fields in one fixed order, and refuse any stream whose getRegistrySize() is below 83.
 * subtractFrom and addTo work each field against another object of this class through paired
 * TransferObjects helpers. copyTo, equals and hashCode cover the same three fields after their
 * base calls.
 */
package unnamed;

import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AddCommentActionRequest extends com.fenvetro.mobtr.api.ChangeRequest implements com.fenvetro.mobtr.api.Diffable {
    /**
     * Shared default built from the field initialisers alone (empty symbol and comment, id 0),
     * then made read-only in the static block below.
     */
    public static final AddCommentActionRequest INSTANCE = new AddCommentActionRequest();

    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * The setters reject null through checkNotNull, so a null field can only arrive through
     * readFrom, subtractFrom, addTo or copyTo; equals and hashCode check for null for that reason.
     */
    private String symbol = "";

    private long clientCommentId;
    private String comment = "";

    @Override
    public boolean isDefault() {
        // Field-by-field comparison with INSTANCE: a fresh object counts as default, and calling
        // setClientCommentId(5) makes it non-default.
        return equals(INSTANCE);
    }

    @Override
    public com.fenvetro.mobtr.api.DiffableObject blank() {
        return INSTANCE;
    }

    public void setComment(String comment) {
        ensureWritable();
        checkNotNull(comment);
        this.comment = comment;
    }

    public void setSymbol(String symbol) {
        ensureWritable();
        checkNotNull(symbol);
        this.symbol = symbol;
    }

    /**
     * No null check is needed for a primitive; any long, including 0 and negatives, is stored as
     * given.
     */
    public void setClientCommentId(long clientCommentId) {
        ensureWritable();
        this.clientCommentId = clientCommentId;
    }

    @Override
    public void readFrom(com.fenvetro.mobtr.api.DataReader reader) throws IOException {
        int ver;
        // A stream reporting 82 is refused before the base fields or any of this class's fields
        // are read; 83 and above go on.
        if ((ver = reader.getRegistrySize()) < 83)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.readFrom(reader);
        // Read order id, comment, symbol must mirror writeTo; reordering either side makes every
        // later field read the wrong data.
        clientCommentId = reader.readLong();
        comment = reader.readString();
        symbol = reader.readString();
    }

    @Override
    public void writeTo(com.fenvetro.mobtr.api.DataWriter writer) throws IOException {
        int ver;
        // Same 83 threshold as readFrom, so writing and reading accept the same sizes.
        if ((ver = writer.getRegistrySize()) < 83)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + ver);
        super.writeTo(writer);
        writer.writeLong(clientCommentId);
        writer.writeString(comment);
        writer.writeString(symbol);
    }

    @Override
    protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject obj) {
        super.subtractFrom(obj);
        AddCommentActionRequest other = (AddCommentActionRequest) obj;
        // The id uses the long-specific subtract helper while both strings use nullIfEqual; addTo
        // pairs these with addLong and firstNonNull, so the two methods must change together.
        clientCommentId = TransferObjects.subtractLong(clientCommentId, other.clientCommentId);
        comment = (String) TransferObjects.nullIfEqual(comment, other.comment);
        symbol = (String) TransferObjects.nullIfEqual(symbol, other.symbol);
    }
    /**
     * Runs the base copy first, then copies the three fields; createCopy relies on this, so a new
     * field left out here keeps its default in every copy.
     */
    protected void copyTo(AddCommentActionRequest target) {
        super.copyTo(target);
        target.symbol = symbol;
        target.clientCommentId = clientCommentId;
        target.comment = comment;
    }

    @Override
    protected void addTo(com.fenvetro.mobtr.api.DiffableObject obj) {
        super.addTo(obj);
        AddCommentActionRequest other = (AddCommentActionRequest) obj;
        clientCommentId = TransferObjects.addLong(clientCommentId, other.clientCommentId);
        comment = (String) TransferObjects.firstNonNull(comment, other.comment);
        symbol = (String) TransferObjects.firstNonNull(symbol, other.symbol);

    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        AddCommentActionRequest other = (AddCommentActionRequest) obj;
        if (clientCommentId != other.clientCommentId)
            return false;
        if (comment != null ? !comment.equals(other.comment) : other.comment != null)
            return false;
        if (symbol != null ? !symbol.equals(other.symbol) : other.symbol != null)
            return false;
        return true;
    }

    @Override
    public boolean isValid() {
        // Accepts every field combination, including an empty comment and symbol.
        return true;
    }

    @Override
    public int hashCode() {
        int i = super.hashCode();
        // The cast keeps only the low 32 bits: 4294967297L (2^32 + 1) adds 1 here, the same as 1L.
        i = i * 31 + (int) clientCommentId;
        i = i * 31 + (comment != null ? comment.hashCode() : 0);
        i = i * 31 + (symbol != null ? symbol.hashCode() : 0);
        return i;
    }

    @Override
    protected Object createCopy() {
        AddCommentActionRequest copy = new AddCommentActionRequest();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        // The base class's text is appended after this class's fields, inside the same braces.
        return "AddCommentActionRequestTO{" +
                "clientCommentId=" + clientCommentId + ", " +
                "comment=" + comment + ", " +
                "symbol=" + symbol + ", " +
                super.toString() +
                "}";
    }
}
