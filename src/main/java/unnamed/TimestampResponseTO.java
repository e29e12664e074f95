/*
 * Abstract update response that carries added events, removed events, error details, the last
 * timestamp, a snapshot flag and a token. The lists start as ElementList.EMPTY_LIST, the errors as
 * ErrorDetails.DEFAULT and the token as "". readFrom and writeTo need a registry size of at least
 * 77 and add the removed-events list and the token only from 93 on, each at a fixed position in
 * the stream. subtractFrom and addTo pair diff with merge for the objects, subtractLong with
 * addLong for the timestamp, and nullIfEqual with firstNonNull for the token.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;
import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class TimestampResponseTO extends UpdateResponse implements Diffable {
    private ElementList events = ElementList.EMPTY_LIST;
    private ElementList removedEvents = ElementList.EMPTY_LIST;
    private ErrorDetails errorTO = ErrorDetails.DEFAULT;
    /**
     * Stays 0 until it is set or read; the hash uses only its low 32 bits.
     */
    private long lastTimestamp;
    /**
     * Compared in equals, copied by copyTo, and hashed as 1 or 0.
     */
    private boolean snapshot;
    private String token = "";

    public long getLastTimestamp() {
        return this.lastTimestamp;
    }

    public ErrorDetails getErrorTO() {
        return this.errorTO;
    }

    public boolean isSnapshot() {
        return this.snapshot;
    }

    public ElementList getEvents() {
        return this.events;
    }

    public String getToken() {
        return this.token;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 77) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readFrom(in);
            // The order is errorTO, events, lastTimestamp, then removedEvents from 93 on,
            // snapshot, then token from 93 on. At size 90 the stream holds only errorTO, events,
            // lastTimestamp and snapshot, and removedEvents and token keep their current values.
            this.errorTO = (ErrorDetails) in.readObject();
            this.events = (ElementList) in.readObject();
            this.lastTimestamp = in.readLong();
            // removedEvents sits between lastTimestamp and snapshot, so this check must stay ahead
            // of readBoolean to match writeTo.
            if (version >= 93) {
                this.removedEvents = (ElementList) in.readObject();
            }
            this.snapshot = in.readBoolean();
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
            out.writeObject(this.errorTO);
            out.writeObject(this.events);
            out.writeLong(this.lastTimestamp);
            // Each version check must match readFrom at the same position; moving the token write
            // ahead of snapshot would shift the boolean for readers at 93 or higher.
            if (version >= 93) {
                out.writeObject(this.removedEvents);
            }
            out.writeBoolean(this.snapshot);

            if (version >= 93) {
                out.writeString(this.token);
            }
        }
    }

    @Override
    protected void subtractFrom(DiffableObject objToSubtract) {
        // Base fields are reduced first, then each own field through the helper that addTo pairs
        // with it.
        super.subtractFrom(objToSubtract);
        TimestampResponseTO x = (TimestampResponseTO) objToSubtract;
        this.errorTO = (ErrorDetails) TransferObjects.diff(this.errorTO, x.errorTO);
        this.events = (ElementList) TransferObjects.diff(this.events, x.events);
        this.lastTimestamp = TransferObjects.subtractLong(this.lastTimestamp, x.lastTimestamp);
        this.removedEvents = (ElementList) TransferObjects.diff(this.removedEvents, x.removedEvents);
        this.token = (String) TransferObjects.nullIfEqual(this.token, x.token);
    }

    protected void copyTo(TimestampResponseTO objTOToCopyInto) {
        super.copyTo(objTOToCopyInto);
        // All six fields are copied, the objects by reference and the primitives by value,
        // snapshot included.
        TimestampResponseTO x = (TimestampResponseTO) objTOToCopyInto;
        x.errorTO = this.errorTO;
        x.events = this.events;
        x.lastTimestamp = this.lastTimestamp;
        x.removedEvents = this.removedEvents;
        x.snapshot = this.snapshot;
        x.token = this.token;
    }

    @Override
    protected void addTo(DiffableObject objToAdd) {
        super.addTo(objToAdd);
        TimestampResponseTO x = (TimestampResponseTO) objToAdd;
        this.errorTO = (ErrorDetails) TransferObjects.merge(this.errorTO, x.errorTO);
        this.events = (ElementList) TransferObjects.merge(this.events, x.events);
        this.lastTimestamp = TransferObjects.addLong(this.lastTimestamp, x.lastTimestamp);
        this.removedEvents = (ElementList) TransferObjects.merge(this.removedEvents, x.removedEvents);
        // The token uses firstNonNull, which is paired with nullIfEqual in subtractFrom.
        this.token = (String) TransferObjects.firstNonNull(this.token, x.token);
    }

    @Override
    public boolean equals(Object o) {
        if (super.equals(o)) {
            TimestampResponseTO x = (TimestampResponseTO) o;
            // The cast assumes super.equals returns true only when o is a TimestampResponseTO; the
            // six fields are then checked in the same order hashCode mixes them.
            if (this.errorTO != null ? !this.errorTO.equals(x.errorTO) : x.errorTO != null) {
                return false;
            } else if (this.events != null ? !this.events.equals(x.events) : x.events != null) {
                return false;
            } else if (this.lastTimestamp != x.lastTimestamp) {
                return false;
            } else if (this.removedEvents != null ? !this.removedEvents.equals(x.removedEvents) : x.removedEvents != null) {
                return false;
            } else if (this.snapshot != x.snapshot) {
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
        result = 31 * result + (this.errorTO != null ? this.errorTO.hashCode() : 0);
        result = 31 * result + (this.events != null ? this.events.hashCode() : 0);
        result = 31 * result + (int) this.lastTimestamp;
        result = 31 * result + (this.removedEvents != null ? this.removedEvents.hashCode() : 0);
        // The boolean contributes 1 or 0 before the next multiply-by-31 step.
        result = 31 * result + (this.snapshot ? 1 : 0);
        result = 31 * result + (this.token != null ? this.token.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // The three object fields are frozen without null checks, so none may be null when the
            // superclass call reports true; token is a String and is left as it is.
            this.errorTO.makeReadOnly();
            this.events.makeReadOnly();
            this.removedEvents.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        return null;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("TimestampResponseTO{").append("errorTO=").append(String.valueOf(this.errorTO)).append(", ").append("events=").append(String.valueOf(this.events)).append(", ").append("lastTimestamp=").append(this.lastTimestamp).append(", ").append("removedEvents=").append(String.valueOf(this.removedEvents)).append(", ").append("snapshot=").append(this.snapshot).append(", ").append("token=").append(String.valueOf(this.token)).append(", ").append(super.toString()).append("}").toString();
    }

    public void setEvents(ElementList events) {
        ensureWritable();
        this.events = events;
    }

    public void setLastTimestamp(long lastTimestamp) {
        ensureWritable();
        this.lastTimestamp = lastTimestamp;
    }

    public void setSnapshot(boolean snapshot) {
        ensureWritable();
        this.snapshot = snapshot;
    }

    /**
     * Unlike TimestampRequestTO.setToken, this setter runs no checkNotNull, so a null is stored as
     * given; equals, hashCode and toString all handle a null token.
     */
    public void setToken(String token) {
        ensureWritable();
        this.token = token;
    }
}
