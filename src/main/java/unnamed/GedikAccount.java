/*
 * An Account subtype that adds no fields of its own and limits the inherited serialization to
 * protocol version 66 and later. Apart from that check, the class provides only copying, the
 * frozen INSTANCE returned by blank() and a labelled toString. Equality, hashing and diffing are
 * inherited unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

public class GedikAccount extends Account implements Diffable {
    public static final GedikAccount INSTANCE = new GedikAccount(); static {INSTANCE.makeReadOnly();}


    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int protoVersion = in.getRegistrySize();
        // The check runs before super.readFrom, so a stream below 66 is rejected before any
        // Account field is read.
        if (protoVersion < 66) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int protoVersion = out.getRegistrySize();
        if (protoVersion < 66) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        // Writes exactly the Account data; this class contributes nothing further to the stream.
        super.writeTo(out);
    }

    protected void copyInto(GedikAccount destination) {
        // Delegates entirely to Account.copyTo, since this class has no state of its own.
        super.copyTo(destination);
    }

    @Override
    protected Object createCopy() {
        GedikAccount newInstance = new GedikAccount();
        // A fresh instance filled through copyInto, so createCopy keeps the concrete class.
        copyInto(newInstance);
        return newInstance;
    }

    @Override
    public String toString() {
        return "" + "GedikAccountTO" + "{" +
                 super.toString() +
            "}";
    }

}
