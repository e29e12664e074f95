/*
 * Holds one item id as a change request. A frozen INSTANCE with an empty id is both the blank base
 * and the yardstick for isDefault. The id is written after the superclass data and read back from
 * the same place, and registry sizes below 77 are refused on both paths. subtractFrom and addTo
 * pair up on the id against a shared base. equals and hashCode handle a null id, and isValid
 * accepts every state.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class NewsDetailsRequest extends ChangeRequest implements Diffable {
    private String itemId = "";

    public static final NewsDetailsRequest INSTANCE = new NewsDetailsRequest();
    static {
        INSTANCE.makeReadOnly();
    }

    public NewsDetailsRequest() {}

    @Override
    public boolean isDefault() {
        // Compares against the frozen INSTANCE, so any id other than the default, or any differing
        // superclass field, makes this false.
        return equals(INSTANCE);
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        // Writability comes first and the null check second, so a frozen request is stopped before
        // its argument is examined.
        ensureWritable();
        checkNotNull(itemId);
        this.itemId = itemId;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Below 77 the read is refused; the same limit guards writeTo.
        if (version < 77)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " +
                            version);

        super.readFrom(in);
        itemId = in.readString();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 77)
            throw new InvalidObjectException(
                    "Unable to serialize/deserialize this class for protocol version " +
                            version);

        super.writeTo(out);
        out.writeString(itemId);
    }

    @Override
    protected void subtractFrom(DiffableObject diffBase) {
        super.subtractFrom(diffBase);
        NewsDetailsRequest base = (NewsDetailsRequest) diffBase;
        // addTo restores this field with firstNonNull against the same base.
        itemId = (String) TransferObjects.nullIfEqual(itemId, base.itemId);
    }

    protected void copyTo(NewsDetailsRequest newsDetailsRequest) {
        super.copyTo(newsDetailsRequest);
        newsDetailsRequest.itemId = itemId;
    }

    @Override
    protected void addTo(DiffableObject diffBase) {
        super.addTo(diffBase);
        NewsDetailsRequest base = (NewsDetailsRequest) diffBase;
        itemId = (String) TransferObjects.firstNonNull(itemId, base.itemId);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;

        NewsDetailsRequest that = (NewsDetailsRequest) obj;

        if (itemId != null ? !itemId.equals(that.itemId) : that.itemId != null) return false;
        return true;
    }

    @Override
    public boolean isValid() {
        // Accepts every state, including the empty id.
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Worked example: super 2 and an id hash of 5 give 31*2+5 = 67; a null id adds 0.
        result = 31 * result + (itemId != null ? itemId.hashCode() : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        // copyTo fills the new instance, superclass fields first.
        NewsDetailsRequest newsDetailsRequest = new NewsDetailsRequest();
        copyTo(newsDetailsRequest);
        return newsDetailsRequest;
    }

    public String toString() {
        return "NewsDetailsRequestTO{" +
                "itemId=" + itemId +
                ", " + super.toString() +
                '}';
    }
}
