/*
 * Request object that adds a single string field, dummy, to ChangeRequest, with a frozen DEFAULT
 * that isDefault compares against and blank returns. Serialization is allowed from protocol
 * version 92. Diff, merge, equality, hashing and copying each handle dummy after delegating to the
 * base class.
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

public class MoodOfTheDayRequest extends ChangeRequest
    implements Diffable
{
    public static final MoodOfTheDayRequest DEFAULT = new MoodOfTheDayRequest();
    static {
        DEFAULT.makeReadOnly();
    }

    @Override
    public boolean isDefault() {
        // Compares by value through equals, so any request whose base state and dummy match
        // DEFAULT counts as default, not only the DEFAULT object itself.
        return equals(DEFAULT);
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    
    /**
     * Starts as the empty string; readFrom, addTo, subtractFrom and copyTo can replace it.
     */
    private String dummy = "";

    protected void copyTo(MoodOfTheDayRequest paramMoodOfTheDayRequest) {
        super.copyTo(paramMoodOfTheDayRequest);
        paramMoodOfTheDayRequest.dummy = dummy;
    }

    @Override
    public void readFrom(DataReader paramDataReader)
        throws IOException {
        int version = paramDataReader.getRegistrySize();
        // Versions below 92 are rejected before anything is read. From 92 on, dummy follows the
        // base data, and writeTo emits it in the same place.
        if (version < 92)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.readFrom(paramDataReader);
        dummy = paramDataReader.readString();
    }

    @Override
    public void writeTo(DataWriter paramDataWriter)
        throws IOException {
        int version = paramDataWriter.getRegistrySize();
        if (version < 92)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.writeTo(paramDataWriter);
        paramDataWriter.writeString(dummy);
    }

    @Override
    protected void subtractFrom(DiffableObject diffableobject) {
        super.subtractFrom(diffableobject);
        MoodOfTheDayRequest q1 = (MoodOfTheDayRequest)diffableobject;
        // nullIfEqual against the other request's dummy; addTo pairs with this through
        // firstNonNull.
        dummy = (String)TransferObjects.nullIfEqual(dummy, q1.dummy);
    }

    @Override
    protected void addTo(DiffableObject diffableobject) {
        super.addTo(diffableobject);
        MoodOfTheDayRequest q1 = (MoodOfTheDayRequest)diffableobject;
        dummy = (String)TransferObjects.firstNonNull(dummy, q1.dummy);
    }

    @Override
    public boolean equals(Object obj) {
        if(!super.equals(obj))
            return false;
        MoodOfTheDayRequest q1 = (MoodOfTheDayRequest)obj;
        if(dummy != null ? !dummy.equals(q1.dummy) : q1.dummy != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash1 = super.hashCode();
        hash1 = hash1 * 31 + (dummy == null ? 0 : dummy.hashCode());
        return hash1;
    }

    @Override
    protected Object createCopy() {
        // copyTo chains through ChangeRequest.copyTo before copying dummy, so the base state is
        // carried over too.
        MoodOfTheDayRequest moodoftheday = new MoodOfTheDayRequest();
        copyTo(moodoftheday);
        return moodoftheday;
    }

    @Override
    public String toString() {
        return (new StringBuffer()).append("MoodOfTheDayRequestTO{").append("dummy=").append(dummy).append(", ").append(super.toString()).append("}").toString();
    }
}
