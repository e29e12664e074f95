/*
 * Holds one event record (its type, severity and time) as a diffable transfer object. The object
 * can be written to and read from a data stream, diffed against and merged with another instance,
 * copied, and frozen. After the superclass's fields, the stream carries eventType, then severity,
 * then time, in the same order in readFrom and writeTo. Setters call ensureWritable before
 * assigning. A shared DEFAULT instance, frozen in the static block at the end, is returned by
 * blank() as the baseline.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class Event2 extends DiffableObject implements Diffable {
  private long time;
  private EventSeverity severity = EventSeverity.NORMAL;
  private EventType eventType = EventType.PLACED_ORDER_EVENT;

  /**
   * DEFAULT starts with time 0, severity NORMAL and type PLACED_ORDER_EVENT, the field
   * initialisers above.
   */
  public static final Event2 DEFAULT = new Event2();



  @Override
  public DiffableObject blank() {
    return DEFAULT;
  }

  public EventType getEventType() {
    return eventType;
  }

  public void setEventType(EventType eventType) {
    ensureWritable();
    this.eventType = eventType;
  }

  public long getTime() {
    return time;
  }

  public void setTime(long time) {
    ensureWritable();
    this.time = time;
  }

  @Override
  public void readFrom(DataReader reader) throws IOException {
    // The registry size serves as the protocol version. Anything below 26 throws before anything
    // is read from the reader.
    int version = reader.getRegistrySize();
    if (version < 26) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    super.readFrom(reader);
    // The three values go into locals and are assigned only after the last read returns. An
    // IOException partway through therefore leaves this class's fields as they were.
    EventType readType = (EventType)reader.readObject();
    EventSeverity readSeverity = (EventSeverity)reader.readObject();
    long readTime = reader.readLong();
    eventType = readType;
    severity = readSeverity;
    time = readTime;
  }

  @Override
  public void writeTo(DataWriter writer) throws IOException {
    int version = writer.getRegistrySize();
    if (version < 26) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    super.writeTo(writer);
    EventType type = eventType;
    // The write order must mirror readFrom exactly, or every later value would be read into the
    // wrong field.
    writer.writeObject(type);
    EventSeverity eventSeverity = severity;
    writer.writeObject(eventSeverity);
    long value = time;
    writer.writeLong(value);
  }

  @Override
  protected void subtractFrom(DiffableObject other) {
    super.subtractFrom(other);
    Event2 event = (Event2)other;
    // Each field is replaced with its difference from the matching field of other. The two enums
    // use TransferObjects.diff and the time uses subtractLong. addTo applies merge and addLong to
    // the same fields.
    eventType = (EventType)TransferObjects.diff(eventType, event.eventType);
    severity = (EventSeverity)TransferObjects.diff(severity, event.severity);
    time = TransferObjects.subtractLong(time, event.time);
  }

  protected void copyTo(Event2 target) {
    super.copyBase(target);
    Event2 copy = (Event2)target;
    // The enum references are shared with the target, not copied.
    copy.severity = severity;
    copy.eventType = eventType;
    copy.time = time;
  }

  @Override
  protected void addTo(DiffableObject other) {
    super.addTo(other);
    Event2 event = (Event2)other;
    eventType = (EventType)TransferObjects.merge(eventType, event.eventType);
    severity = (EventSeverity)TransferObjects.merge(severity, event.severity);
    time = TransferObjects.addLong(time, event.time);
  }

  @Override
  public boolean equals(Object o) {
    if (!super.equals(o)) {
      return false;
    } else {
      Event2 event2 = (Event2)o;
      EventType type = eventType;
      if (type != null ? !type.equals(event2.eventType) : event2.eventType != null) {
        return false;
      } else {
        EventSeverity eventSeverity = severity;
        if (eventSeverity != null ? !eventSeverity.equals(event2.severity) : event2.severity != null) {
          return false;
        } else {
          return time == event2.time;
        }
      }
    }
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = result * 31 + super.hashCode();
    EventType type = eventType;
    result = result * 31 + (type != null ? type.hashCode() : 0);
    EventSeverity eventSeverity = severity;
    result = result * 31 + (eventSeverity != null ? eventSeverity.hashCode() : 0);
    // The cast keeps only the low 32 bits of time, so times 1 and 4294967297 add the same amount
    // here.
    result = result * 31 + (int)time;
    return result;
  }

  @Override
  public boolean makeReadOnly() {
    // The enum fields are frozen only when super.makeReadOnly returns true. Otherwise false is
    // passed straight back.
    if (super.makeReadOnly()) {
      eventType.makeReadOnly();
      severity.makeReadOnly();
      return true;
    } else {
      return false;
    }
  }

  @Override
  protected Object createCopy() {
    Event2 copy = new Event2();
    copyTo(copy);
    return copy;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    // The superclass's text is appended last, inside the braces.
    sb.append("EventTO{");
    sb.append("eventType=");
    sb.append(eventType);
    sb.append(", ");
    sb.append("severity=");
    sb.append(severity);
    sb.append(", ");
    sb.append("time=");
    sb.append(time);
    sb.append(", ");
    sb.append(super.toString());
    sb.append('}');
    return sb.toString();
  }

  // the shared default instance is made immutable
  static {
    DEFAULT.makeReadOnly();
  }
}
