/*
 * Models a request for agreements whose only own field is a string, empty by default, streamed
 * after the ChangeRequest data for protocol versions from 101. A public read-only INSTANCE is the
 * default value, the diff base returned by blank() and the reference for isDefault. subtractFrom
 * and addTo turn a full object into a delta and back by nulling or restoring that string.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Transfer object
 */
public class AgreementsRequest extends ChangeRequest implements Diffable {
    /**
     * Public so responses can use it as their default request; it is frozen in the static block
     * right after it is constructed.
     */
    public static final AgreementsRequest INSTANCE = new AgreementsRequest();

    static {
        INSTANCE.makeReadOnly();
    }

    private String dummy;

    public AgreementsRequest() {
        this.dummy = "";
    }

    @Override
    public boolean isDefault() {
        // Compared through equals, so superclass state counts as well as the string; a freshly
        // constructed request with an empty string is the default case.
        return equals(INSTANCE);
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader dis) throws IOException {
        int version = dis.getRegistrySize();
        if (version < 101) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readFrom(dis);
        // Read with readString to match writeString in writeTo, and only after the version check
        // above has passed.
        dummy = dis.readString();
    }

    @Override
    public void writeTo(DataWriter dos) throws IOException {
        int version = dos.getRegistrySize();
        if (version < 101) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(dos);
        dos.writeString(dummy);
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        AgreementsRequest newObj = (AgreementsRequest) base;
        // A string equal to the base's becomes null in the delta; e.g. "" against the default ""
        // gives null.
        dummy = (String) TransferObjects.nullIfEqual(dummy, newObj.dummy);
    }

    protected void copyTo(AgreementsRequest blank) {
        super.copyTo(blank);
        blank.dummy = dummy;
    }

    @Override
    protected void addTo(DiffableObject delta) {
        super.addTo(delta);
        AgreementsRequest newObj = (AgreementsRequest) delta;
        // Restores the string from the delta when this side holds none, as after subtractFrom.
        dummy = (String) TransferObjects.firstNonNull(dummy, newObj.dummy);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        AgreementsRequest castObj = (AgreementsRequest) obj;
        // Null-safe string comparison; hashCode uses 0 for a null string to stay consistent with
        // it.
        if (dummy != null ? !dummy.equals(castObj.dummy) : castObj.dummy != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        hashCode = hashCode * 31 + (dummy != null ? dummy.hashCode() : 0);
        return hashCode;
    }

    @Override
    protected Object createCopy() {
        AgreementsRequest blank = new AgreementsRequest();
        copyTo(blank);
        return blank;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("AgreementsRequestTO")
                .append('{').append("dummy").append('=').append(dummy).append(", ")
                .append(super.toString())
                .append('}').toString();
    }

}
