/*
 * Is a ChangeRequest whose only own field is the string dummy, used as it stands. isDefault
 * compares the whole object with the read-only DEFAULT, and blank() returns that same instance.
 * Reading and writing require protocol 101 or higher. subtractFrom and addTo handle dummy with
 * nullIfEqual and firstNonNull.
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

public class MenuSettingsRequestTO extends ChangeRequest implements Diffable {
    public static final MenuSettingsRequestTO DEFAULT = new MenuSettingsRequestTO();
     static {DEFAULT.makeReadOnly();}
    
        /**
         * Starts empty, so a fresh instance matches DEFAULT unless readFrom or the base fields
         * change it.
         */
        private String dummy = "";

        @Override
        public boolean isDefault() {
            // Defined through equals, so base-class fields and dummy must both match DEFAULT. For
            // example, a fresh instance returns true.
            return equals(DEFAULT);
        }

        @Override
        public DiffableObject blank() {
            return DEFAULT;
        }

        @Override
        public void readFrom(DataReader in) throws IOException {
            int protocolVersion = in.getRegistrySize();
            // The floor of 101 is the highest of the classes here. writeTo repeats it, so both
            // directions refuse older peers.
            if (protocolVersion < 101)
               throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
            super.readFrom(in);
            dummy = in.readString();
        }

        @Override
        public void writeTo(DataWriter out) throws IOException {
            int protocolVersion = out.getRegistrySize();
            if (protocolVersion < 101)
               throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
            super.writeTo(out);
            out.writeString(dummy);
        }

        @Override
        protected void subtractFrom(DiffableObject o) {
            super.subtractFrom(o);
            MenuSettingsRequestTO b = (MenuSettingsRequestTO) o;
            // Mirrored by firstNonNull in addTo on the same field.
            dummy = (String) TransferObjects.nullIfEqual(dummy, b.dummy);
        }

        protected void copyTo(MenuSettingsRequestTO copy) {
            // Unlike MenuItemTO, this calls super.copyTo, not copyBase, for the base fields.
            super.copyTo(copy);
            copy.dummy = dummy;
        }

        @Override
        protected void addTo(DiffableObject o) {
            super.addTo(o);
            MenuSettingsRequestTO b = (MenuSettingsRequestTO) o;
            dummy = (String) TransferObjects.firstNonNull(dummy, b.dummy);
        }

        @Override
        public boolean equals(Object o) {
            if (! super.equals(o)) return false;
            MenuSettingsRequestTO that = (MenuSettingsRequestTO) o;
            if (dummy != null ? ! dummy.equals(that.dummy) : that.dummy != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hash = super.hashCode();
            hash = hash * 31 + (dummy != null ? dummy.hashCode() : 0);
            return hash;
        }

        @Override
        protected Object createCopy() {
            MenuSettingsRequestTO copy = new MenuSettingsRequestTO();
            copyTo(copy);
            return copy;
        }

        @Override
        public String toString() {
            return "MenuSettingsRequestTO{" + "dummy=" + dummy + ", " + super.toString() + "}";
        }
    }
