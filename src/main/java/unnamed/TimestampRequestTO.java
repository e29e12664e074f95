/*
 * Abstract change request that holds a timestamp, a string named dummy and a token, with both
 * strings defaulting to "". Serialization needs a registry size of at least 77 and writes dummy,
 * then timestamp, and adds the token only from 93 on, so streams at sizes 77 to 92 leave it out.
 * isDefault compares against the blank() instance. subtractFrom and addTo pair nullIfEqual with
 * firstNonNull for the strings and subtractLong with addLong for the timestamp.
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

public abstract class TimestampRequestTO extends ChangeRequest implements Diffable {
    private long timestamp;

    private String dummy = "";

    private String token = "";

    public void setTimestamp(long timestamp) {
        ensureWritable();
        this.timestamp = timestamp;
    }

    public void setDummy(String dummy) {
        ensureWritable();
        // Both string setters pass their argument through checkNotNull before storing it; the long
        // timestamp has no such step.
        checkNotNull(dummy);
        this.dummy = dummy;
    }

    @Override
    public boolean isDefault() {
        // Compares against whatever blank() returns; the result is true only when the base fields,
        // dummy, timestamp and token all equal that instance.
        return this.equals(blank());
    }

    public void setToken(String token) {
        ensureWritable();
        checkNotNull(token);
        this.token = token;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 77) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readFrom(in);
            this.dummy = in.readString();
            this.timestamp = in.readLong();
            // For registry sizes 77 through 92 the token is not on the stream and keeps its
            // current value, which is "" on a fresh object; at size 93 the order is dummy,
            // timestamp, token.
            if (version >= 93) {
                this.token = in.readString();
            }
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 77) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeTo(out);
            out.writeString(this.dummy);
            out.writeLong(this.timestamp);
            // Must mirror the condition in readFrom, or a reader at the same size would misread
            // the end of the stream.
            if (version >= 93) {
                out.writeString(this.token);
            }
        }
    }

    @Override
    protected void subtractFrom(DiffableObject objToSubtract) {
        super.subtractFrom(objToSubtract);
        TimestampRequestTO x = (TimestampRequestTO) objToSubtract;
        // The strings use nullIfEqual, the counterpart of firstNonNull in addTo; equals and
        // hashCode below compare and hash the strings null-safely.
        this.dummy = (String) TransferObjects.nullIfEqual(this.dummy, x.dummy);
        this.timestamp = TransferObjects.subtractLong(this.timestamp, x.timestamp);
        this.token = (String) TransferObjects.nullIfEqual(this.token, x.token);
    }

    protected void copyTo(TimestampRequestTO objTOToCopyInto) {
        super.copyTo(objTOToCopyInto);
        TimestampRequestTO x = (TimestampRequestTO) objTOToCopyInto;
        x.timestamp = this.timestamp;
        x.dummy = this.dummy;
        x.token = this.token;
    }

    @Override
    protected void addTo(DiffableObject objToAdd) {
        super.addTo(objToAdd);
        TimestampRequestTO x = (TimestampRequestTO) objToAdd;
        this.dummy = (String) TransferObjects.firstNonNull(this.dummy, x.dummy);
        this.timestamp = TransferObjects.addLong(this.timestamp, x.timestamp);
        this.token = (String) TransferObjects.firstNonNull(this.token, x.token);
    }

    @Override
    public boolean equals(Object o) {
        if (super.equals(o)) {
            TimestampRequestTO x = (TimestampRequestTO) o;
            if (this.dummy != null ? !this.dummy.equals(x.dummy) : x.dummy != null) {
                return false;
            } else if (this.timestamp != x.timestamp) {
                return false;
            } else {
                return this.token != null ? this.token.equals(x.token) : x.token == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.dummy != null ? this.dummy.hashCode() : 0);
        // The cast to int keeps only the low 32 bits of the timestamp.
        result = 31 * result + (int) this.timestamp;
        result = 31 * result + (this.token != null ? this.token.hashCode() : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        return null;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("TimestampRequestTO{").append("dummy=").append(String.valueOf(this.dummy)).append(", ").append("timestamp=").append(this.timestamp).append(", ").append("token=").append(String.valueOf(this.token)).append(", ").append(super.toString()).append("}").toString();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }
}
