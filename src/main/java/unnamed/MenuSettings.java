/*
 * Holds a list of instruments for menu settings as an object that can be written through a
 * DataWriter, read back through a DataReader, diffed against and merged with another instance,
 * compared, hashed and frozen. Reads and writes refuse any protocol value below 101 and handle the
 * base class state before the single list field. createCopy builds a default instance and hands it
 * to copyTo, which shares the list by reference instead of copying it. blank returns the shared
 * INSTANCE, whose list is the empty list set by the constructor.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class MenuSettings extends DiffableObject implements Diffable {

    public static final MenuSettings INSTANCE = new MenuSettings();

    private ElementList instruments;

    /**
     * Creates new <code>MenuSettings</code> instance with default values
     */
    public MenuSettings() {

        instruments = ElementList.EMPTY_LIST;
    }


 @Override
 public DiffableObject blank() {
     return INSTANCE;
 }

 @Override
 public void readFrom(DataReader in) throws IOException {
     int protVersion = in.getRegistrySize();
     // A value of 100 from getRegistrySize throws here before any data is consumed; 101 or more
     // goes on to read.
     if (protVersion < 101)
         throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protVersion);
     super.readFrom(in);
     // Must stay after super.readFrom and match the single writeObject in writeTo, or every later
     // read falls out of step with the stream.
     instruments = (ElementList)in.readObject();
 }

 @Override
 public void writeTo(DataWriter out) throws IOException {
     int protVersion = out.getRegistrySize();
     if (protVersion < 101)
         throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protVersion);
     super.writeTo(out);
     out.writeObject(instruments);
 }

 @Override
 protected void subtractFrom(DiffableObject q) {
     super.subtractFrom(q);
     MenuSettings x = (MenuSettings)q;
     instruments = (ElementList)TransferObjects.diff(instruments, x.instruments);
 }

 protected void copyTo(MenuSettings to) {
     super.copyBase(to);
     MenuSettings x = to;
     x.instruments = instruments;
 }

 @Override
 protected void addTo(DiffableObject q) {
     super.addTo(q);
     MenuSettings x = (MenuSettings)q;
     instruments = (ElementList)TransferObjects.merge(instruments, x.instruments);
 }

 @Override
 public boolean equals(Object o) {
     if (!super.equals(o))
         return false;
     MenuSettings x = (MenuSettings)o;
     if (instruments != null ? !instruments.equals(x.instruments) : x.instruments != null)
         return false;
     return true;
 }

 @Override
 public int hashCode() {
     int h = super.hashCode();
     // Uses the same field as equals, so equal instances hash alike; with a base hash of 1 and a
     // list hash of 5 this gives 31*1+5 = 36.
     h = 31 * h + (instruments != null ? instruments.hashCode() : 0);
     return h;
 }

 @Override
 public boolean makeReadOnly() {
     if (!super.makeReadOnly())
         return false;
     instruments.makeReadOnly();
     return true;
 }

 @Override
 protected Object createCopy() {
     MenuSettings x = new MenuSettings();
     copyTo(x);
     return x;
 }

 @Override
 public String toString() {
     StringBuffer buf = new StringBuffer();
     buf.append("MenuSettingsTO{");
     buf.append("instruments=").append(instruments);
     buf.append(", ");
     buf.append(super.toString());
     buf.append("}");
     return buf.toString();
 }

}
