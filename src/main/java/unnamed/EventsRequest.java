/*
 * Carries one timestamp as a change-request transfer object. The timestamp is serialized after the
 * base request's fields and is diffed or merged with long arithmetic. A frozen DEFAULT instance is
 * the baseline returned by blank(). isDefault compares against it with equals, so a request counts
 * as default when its timestamp is 0 and the base fields match DEFAULT's.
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

public class EventsRequest extends ChangeRequest implements Diffable {
  private long lastTimeStamp;

  /**
   * DEFAULT keeps lastTimeStamp at 0. The static block at the end freezes it.
   */
  public static final EventsRequest DEFAULT = new EventsRequest();

  @Override
  public DiffableObject blank() {
    return DEFAULT;
  }

  @Override
  public boolean isDefault() {
    // This is a value comparison through equals, not an identity check against DEFAULT.
    return equals(DEFAULT);
  }

  public long getLastTimeStamp() {
    return lastTimeStamp;
  }

  public void setLastTimeStamp(long timeStamp) {
    ensureWritable();
    lastTimeStamp = timeStamp;
  }

  @Override
  public void readFrom(DataReader reader) throws IOException {
    int version = reader.getRegistrySize();
    // The registry size serves as the protocol version. Below 26 nothing is read and the call
    // throws.
    if (version < 26) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    super.readFrom(reader);
    // The value is read into a local first, so the field changes only once the read has returned.
    long value = reader.readLong();
    lastTimeStamp = value;
  }

  @Override
  public void writeTo(DataWriter writer) throws IOException {
    int version = writer.getRegistrySize();
    if (version < 26) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    super.writeTo(writer);
    long value = lastTimeStamp;
    writer.writeLong(value);
  }

  @Override
  protected void subtractFrom(DiffableObject other) {
    super.subtractFrom(other);
    EventsRequest request = (EventsRequest)other;
    // The stamp becomes TransferObjects.subtractLong of this and other. addTo applies addLong to
    // the same field.
    lastTimeStamp = TransferObjects.subtractLong(lastTimeStamp, request.lastTimeStamp);
  }

  protected void copyTo(EventsRequest target) {
    // The base request's fields are copied first, then the timestamp.
    super.copyTo(target);
    EventsRequest copy = (EventsRequest)target;
    copy.lastTimeStamp = lastTimeStamp;
  }

  @Override
  protected void addTo(DiffableObject other) {
    super.addTo(other);
    EventsRequest request = (EventsRequest)other;
    lastTimeStamp = TransferObjects.addLong(lastTimeStamp, request.lastTimeStamp);
  }

  @Override
  public boolean equals(Object o) {
    if (!super.equals(o)) {
      return false;
    } else {
      EventsRequest other = (EventsRequest)o;
      if (lastTimeStamp != other.lastTimeStamp) return false;
      return true;
    }
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = result * 31 + super.hashCode();
    // Only the low 32 bits of the stamp reach the hash.
    result = result * 31 + (int)lastTimeStamp;
    return result;
  }

  @Override
  protected Object createCopy() {
    EventsRequest copy = new EventsRequest();
    copyTo(copy);
    return copy;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("EventsRequestTO{");
    sb.append("lastTimeStamp=");
    sb.append(lastTimeStamp);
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
