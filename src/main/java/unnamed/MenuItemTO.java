/*
 * Carries a single name string on the DiffableObject base. The read-only DEFAULT is what blank()
 * returns. Serialization needs protocol 66 or higher, in both directions. The subtractFrom/addTo
 * pair uses nullIfEqual and firstNonNull on the name.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MenuItemTO extends DiffableObject implements Diffable {
    public static final MenuItemTO DEFAULT = new MenuItemTO();
        static {DEFAULT.makeReadOnly();}
    
        /**
         * Starts empty, and that empty value is what DEFAULT holds.
         */
        private String name = "";

        @Override
        public DiffableObject blank() {
            return DEFAULT;
        }

        @Override
        public void readFrom(DataReader in) throws IOException {
            int protocolVersion = in.getRegistrySize();
            // This class's floor is 66, higher than the 51 used by the depth objects. writeTo
            // checks the same value.
            if (protocolVersion < 66)
               throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
            super.readFrom(in);
            name = in.readString();
        }

        @Override
        public void writeTo(DataWriter out) throws IOException {
            int protocolVersion = out.getRegistrySize();
            if (protocolVersion < 66)
               throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
            super.writeTo(out);
            out.writeString(name);
        }

        @Override
        protected void subtractFrom(DiffableObject o) {
            super.subtractFrom(o);
            MenuItemTO b = (MenuItemTO) o;
            // addTo applies firstNonNull to the same field, so the two methods stay paired.
            name = (String) TransferObjects.nullIfEqual(name, b.name);
        }

        protected void copyTo(MenuItemTO copy) {
            // Uses copyBase for the base fields, then shares the name string with the copy.
            super.copyBase(copy);
            copy.name = name;
        }

        @Override
        protected void addTo(DiffableObject o) {
            super.addTo(o);
            MenuItemTO b = (MenuItemTO) o;
            name = (String) TransferObjects.firstNonNull(name, b.name);
        }

        @Override
        public boolean equals(Object o) {
            if (! super.equals(o)) return false;
            // The cast relies on super.equals having returned false for other classes.
            MenuItemTO that = (MenuItemTO) o;
            if (name != null ? ! name.equals(that.name) : that.name != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hash = super.hashCode();
            hash = hash * 31 + (name != null ? name.hashCode() : 0);
            return hash;
        }

        @Override
        protected Object createCopy() {
            MenuItemTO copy = new MenuItemTO();
            copyTo(copy);
            return copy;
        }

        @Override
        public String toString() {
            return "MenuItemTO{" + "name=" + name + ", " + super.toString() + "}";
        }
    }
