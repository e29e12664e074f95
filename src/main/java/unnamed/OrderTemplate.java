/*
 * Abstract root of the order template hierarchy, built on DiffableObject. It sets the lowest
 * protocol floor, version 39, for reading and writing, and otherwise passes stream handling to
 * DiffableObject. Its copyTo connects the subclasses' copyTo chains to DiffableObject.copyBase.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class OrderTemplate extends DiffableObject implements Diffable {


    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Every subclass calls this through super.readFrom, so 39 is checked again even when a
        // stricter subclass floor has already passed.
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 39)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        super.writeTo(out);
    }

    protected void copyTo(OrderTemplate qq) {
        // Copying ends here: each subclass copyTo calls its parent's until this call to copyBase.
        super.copyBase(qq);
    }

    @Override
    protected Object createCopy() {
        // Concrete subclasses such as EmptyOrderTemplate override this to return a populated
        // instance of their own type.
        return null;
    }


    @Override
    public String toString() {
        return "OrderTemplateTO{" +
                super.toString() +
                '}';
    }
}
