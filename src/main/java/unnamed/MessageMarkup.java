/*
 * Describes one markup element by two int positions and a string key, as an object that can be
 * streamed, diffed, merged, compared and copied. The default has both ints at 0 and an empty key,
 * and the shared INSTANCE is frozen when the class loads and returned by blank. Streaming needs a
 * protocol value of at least 66. Streaming, diffing, merging, equality and hashing visit the
 * fields in the order from, key, to rather than the declaration order, and readFrom must keep the
 * same order as writeTo.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Rich text markup element
 */
public class MessageMarkup extends DiffableObject implements Diffable {

    public static final MessageMarkup INSTANCE = new MessageMarkup();

    static {INSTANCE.makeReadOnly();}

    private int from;
    private int to;
    private String key;

    /**
     * Creates new <code>MessageMarkup</code> instance with default values
     */
    public MessageMarkup() {

        key = "";
    }


 @Override
 public DiffableObject blank() {
     return INSTANCE;
 }

 @Override
 public void readFrom(DataReader in) throws IOException {
     int protVersion = in.getRegistrySize();
     if (protVersion < 66)
         throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protVersion);
     super.readFrom(in);
     from = in.readInt();
     key = in.readString();
     // Reading to last matches writeTo; reordering on only one side would misread every field
     // after the change.
     to = in.readInt();
 }

 @Override
 public void writeTo(DataWriter out) throws IOException {
     int protVersion = out.getRegistrySize();
     if (protVersion < 66)
         throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protVersion);
     super.writeTo(out);
     out.writeInt(from);
     out.writeString(key);
     out.writeInt(to);
 }

 @Override
 protected void subtractFrom(DiffableObject q) {
     super.subtractFrom(q);
     MessageMarkup x = (MessageMarkup)q;
     // The int fields go through subtractInt here and addInt in addTo, while the key uses
     // nullIfEqual and firstNonNull, so the two kinds of field are diffed by different rules.
     from = TransferObjects.subtractInt(from, x.from);
     key = (String)TransferObjects.nullIfEqual(key, x.key);
     to = TransferObjects.subtractInt(to, x.to);
 }

 protected void copyTo(MessageMarkup to) {
     super.copyBase(to);
     MessageMarkup x = to;
     x.from = from;
     // this.to is needed because the parameter named to hides the field.
     x.to = this.to;
     x.key = key;
 }

 @Override
 protected void addTo(DiffableObject q) {
     super.addTo(q);
     MessageMarkup x = (MessageMarkup)q;
     from = TransferObjects.addInt(from, x.from);
     key = (String)TransferObjects.firstNonNull(key, x.key);
     to = TransferObjects.addInt(to, x.to);
 }

 @Override
 public boolean equals(Object o) {
     if (!super.equals(o))
         return false;
     MessageMarkup x = (MessageMarkup)o;
     if (from != x.from)
         return false;
     if (key != null ? !key.equals(x.key) : x.key != null)
         return false;
     if (to != x.to)
         return false;
     return true;
 }

 @Override
 public int hashCode() {
     int h = super.hashCode();
     h = 31 * h + from;
     h = 31 * h + (key != null ? key.hashCode() : 0);
     // With a base hash of 0, from 2, an empty key (hash 0) and to 5, this gives
     // 31*(31*(31*0+2)+0)+5 = 1927.
     h = 31 * h + to;
     return h;
 }

 @Override
 protected Object createCopy() {
     MessageMarkup x = new MessageMarkup();
     copyTo(x);
     return x;
 }

 @Override
 public String toString() {
     StringBuffer buf = new StringBuffer();
     buf.append("MessageMarkupTO{");
     buf.append("from=").append(from);
     buf.append(", ");
     buf.append("key=").append(key);
     buf.append(", ");
     buf.append("to=").append(to);
     buf.append(", ");
     buf.append(super.toString());
     buf.append("}");
     return buf.toString();
 }

}
