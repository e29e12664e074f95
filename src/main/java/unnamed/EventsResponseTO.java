/*
 * Holds a list of events, the time of the last event and the request it answers, on top of
 * UpdateResponse. That request doubles as the change request: getUpdate returns it as it is, while
 * getFullUpdate first makes it writable and stores the writable form. Fields start at
 * EventsRequest.DEFAULT and ElementList.EMPTY_LIST instead of null, and BLANK is the frozen
 * baseline for diffs. Serialization writes events, lastEventTime and request after the base fields
 * and refuses registry sizes below 26. subtractFrom and addTo are the paired delta operations.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class EventsResponseTO extends com.fenvetro.mobtr.api.UpdateResponse implements com.fenvetro.mobtr.api.Diffable {
    /**
     * Public, unlike the private blank instances of the event classes; it is frozen in the static
     * block and is also what blank() returns.
     */
    public static final EventsResponseTO BLANK = new EventsResponseTO();

    private EventsRequest request;

    private ElementList events;

    /**
     * Stays 0 until it is set or read; diffs handle it as a plain long through subtractLong and
     * addLong.
     */
    private long lastEventTime;

    static {
        BLANK.makeReadOnly();
    }

    public EventsResponseTO() {
        this.request = EventsRequest.DEFAULT;
        this.events = ElementList.EMPTY_LIST;
    }

    @Override
    public DiffableObject blank() {
        return BLANK;
    }

    @Override
    public ChangeRequest getUpdate() {
        return this.request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        // ensureWritable runs before the field is replaced, so the swap sits behind the same guard
        // as the setters.
        ensureWritable();
        // The result of makeWritable is stored back, so later getUpdate calls return the same
        // instance the caller goes on editing.
        this.request = (EventsRequest) this.request.makeWritable();
        return this.request;
    }

    public ElementList getEvents() {
        return this.events;
    }

    public long getLastEventTime() {
        return this.lastEventTime;
    }

    public void setEvents(ElementList events) {
        ensureWritable();
        this.events = events;
    }

    public void setLastEventTime(long lastEventTime) {
        ensureWritable();
        this.lastEventTime = lastEventTime;
    }

    public void setRequest(EventsRequest request) {
        ensureWritable();
        this.request = request;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 26) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readFrom(in);
            // The read order events, lastEventTime, request must mirror writeTo exactly; any
            // change needs both methods updated together.
            this.events = (ElementList) in.readObject();
            this.lastEventTime = in.readLong();
            this.request = (EventsRequest) in.readObject();
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 26) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeTo(out);
            out.writeObject(this.events);
            out.writeLong(this.lastEventTime);
            out.writeObject(this.request);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject objToSubtract) {
        super.subtractFrom(objToSubtract);
        EventsResponseTO x = (EventsResponseTO) objToSubtract;
        this.events = (ElementList) TransferObjects.diff(this.events, x.events);
        // lastEventTime uses subtractLong here and addLong in addTo, so the two methods stay
        // counterparts field by field.
        this.lastEventTime = TransferObjects.subtractLong(this.lastEventTime, x.lastEventTime);
        this.request = (EventsRequest) TransferObjects.diff(this.request, x.request);
    }

    protected void copyTo(EventsResponseTO objTOToCopyInto) {
        super.copyTo(objTOToCopyInto);
        EventsResponseTO x = (EventsResponseTO) objTOToCopyInto;
        // Only references are copied, so the copy and the source share the same request and event
        // list objects.
        x.request = this.request;
        x.events = this.events;
        x.lastEventTime = this.lastEventTime;
    }

    @Override
    protected void addTo(DiffableObject objToAdd) {
        super.addTo(objToAdd);
        EventsResponseTO x = (EventsResponseTO) objToAdd;
        this.events = (ElementList) TransferObjects.merge(this.events, x.events);
        this.lastEventTime = TransferObjects.addLong(this.lastEventTime, x.lastEventTime);
        this.request = (EventsRequest) TransferObjects.merge(this.request, x.request);
    }

    @Override
    public boolean equals(Object o) {
        if (super.equals(o)) {
            EventsResponseTO x = (EventsResponseTO) o;
            if (this.events != null ? !this.events.equals(x.events) : x.events != null) {
                return false;
            } else if (this.lastEventTime != x.lastEventTime) {
                return false;
            } else {
                return this.request != null ? this.request.equals(x.request) : x.request == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.events != null ? this.events.hashCode() : 0);
        // The cast keeps only the low 32 bits of the long; for example 4294967301 (2^32 + 5)
        // contributes 5, just as 5 does, while equals still tells the two apart.
        result = 31 * result + (int) this.lastEventTime;
        result = 31 * result + (this.request != null ? this.request.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Both children are frozen without null checks, so neither field may hold null when
            // the superclass call reports true.
            this.events.makeReadOnly();
            this.request.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        EventsResponseTO copy = new EventsResponseTO();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("EventsResponseTO{").append("events=").append(String
                .valueOf(this.events)).append(", ").append("lastEventTime=")
                .append(this.lastEventTime).append(", ")
                .append("request=").append(String.valueOf(this.request)).append(", ")
                .append(super.toString()).append("}").toString();
    }
}
