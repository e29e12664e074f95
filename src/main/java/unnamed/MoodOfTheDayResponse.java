/*
 * Response built on UpdateResponse that pairs a MoodOfTheDayRequest with an ErrorDetails and a
 * MoodOfTheDayTO. New instances point at the shared DEFAULT or INSTANCE objects of those types
 * until readFrom, addTo, subtractFrom, copyTo or getFullUpdate replaces them. From protocol
 * version 92, the three fields are serialized in the order error, mood, request, and equality,
 * hashing, diff and merge follow that same order.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MoodOfTheDayResponse extends UpdateResponse
    implements Diffable
{
    public static final MoodOfTheDayResponse DEFAULT = new MoodOfTheDayResponse();
    static {
        DEFAULT.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    private MoodOfTheDayRequest request;
    private ErrorDetails error;
    private MoodOfTheDayTO mood;

    {
    	// These are shared objects, not per-instance copies, so they must not be changed in place;
    	// getFullUpdate swaps in the result of makeWritable before handing the request out.
    	request = MoodOfTheDayRequest.DEFAULT;
        error = ErrorDetails.DEFAULT;
        mood = MoodOfTheDayTO.INSTANCE;
    }

    @Override
    public ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        ensureWritable();
        return this.request = (MoodOfTheDayRequest)request.makeWritable();
    }

    /**
     * Assigns the three references directly, so the copy shares them with this response.
     */
    protected void copyTo(MoodOfTheDayResponse paramMoodOfTheDayResponse) {
        super.copyTo(paramMoodOfTheDayResponse);
        paramMoodOfTheDayResponse.request = request;
        paramMoodOfTheDayResponse.error = error;
        paramMoodOfTheDayResponse.mood = mood;
    }

    @Override
    public void readFrom(DataReader paramDataReader)
        throws IOException {
        int version = paramDataReader.getRegistrySize();
        if (version < 92)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.readFrom(paramDataReader);
        // The read order error, mood, request must stay in step with writeTo, or each cast fails
        // on the wrong object.
        error = (ErrorDetails)paramDataReader.readObject();
        mood = (MoodOfTheDayTO)paramDataReader.readObject();
        request = (MoodOfTheDayRequest)paramDataReader.readObject();
    }

    @Override
    public void writeTo(DataWriter paramDataWriter)
        throws IOException {
        int version = paramDataWriter.getRegistrySize();
        if (version < 92)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.writeTo(paramDataWriter);
        paramDataWriter.writeObject(error);
        paramDataWriter.writeObject(mood);
        paramDataWriter.writeObject(request);
    }

    @Override
    protected void subtractFrom(DiffableObject diffableobject) {
        super.subtractFrom(diffableobject);
        MoodOfTheDayResponse q1 = (MoodOfTheDayResponse)diffableobject;
        // Each field becomes nullIfEqual with its counterpart, and addTo pairs with this through
        // firstNonNull in the same order.
        error = (ErrorDetails)TransferObjects.nullIfEqual(error, q1.error);
        mood = (MoodOfTheDayTO)TransferObjects.nullIfEqual(mood, q1.mood);
        request = (MoodOfTheDayRequest)TransferObjects.nullIfEqual(request, q1.request);
    }

    @Override
    protected void addTo(DiffableObject diffableobject) {
        super.addTo(diffableobject);
        MoodOfTheDayResponse q1 = (MoodOfTheDayResponse)diffableobject;
        error = (ErrorDetails)TransferObjects.firstNonNull(error, q1.error);
        mood = (MoodOfTheDayTO)TransferObjects.firstNonNull(mood, q1.mood);
        request = (MoodOfTheDayRequest)TransferObjects.firstNonNull(request, q1.request);
    }

    @Override
    public boolean equals(Object obj) {
    	if(!super.equals(obj))
            return false;
        MoodOfTheDayResponse q1 = (MoodOfTheDayResponse)obj;
        if(error != null ? !error.equals(q1.error) : q1.error != null)
            return false;
        if(mood != null ? !mood.equals(q1.mood) : q1.mood != null)
            return false;
        if(request != null ? !request.equals(q1.request) : q1.request != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash1 = super.hashCode();
        hash1 = hash1 * 31 + (error == null ? 0 : error.hashCode());
        hash1 = hash1 * 31 + (mood == null ? 0 : mood.hashCode());
        hash1 = hash1 * 31 + (request == null ? 0 : request.hashCode());
        return hash1;
    }

    @Override
    public boolean makeReadOnly() {
        if(super.makeReadOnly()) {
            // Freezing cascades into all three parts only after the base call returns true; each
            // part is dereferenced directly and must be non-null here.
            error.makeReadOnly();
            mood.makeReadOnly();
            request.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        MoodOfTheDayResponse moodoftheday = new MoodOfTheDayResponse();
        copyTo(moodoftheday);
        return moodoftheday;
    }

    @Override
    public String toString() {
        return (new StringBuffer()).append("MoodOfTheDayResponseTO{").append("error=").append(error).append(", ").append("mood=").append(mood).append(", ").append("request=").append(request).append(", ").append(super.toString()).append("}").toString();
    }
}
