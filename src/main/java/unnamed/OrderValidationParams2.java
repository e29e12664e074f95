/*
 * Abstract base for the order validation parameter transfer objects; it adds no fields of its own.
 * readFrom and writeTo only reject revisions below 124 and delegate to DiffableObject, and the
 * subclasses shown here call them before they stream anything of their own. copyTo forwards to
 * copyBase, so subclass copyTo methods can chain up to it.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

@SuppressWarnings("unchecked")
public abstract class OrderValidationParams2 extends DiffableObject implements Diffable {

    @Override
    public void readFrom(DataReader in) throws IOException {
        // A subclass running this check again through super costs one more comparison and does not
        // change the outcome.
        final int revision = in.getRegistrySize();
        if (revision < 124)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version" +
                    " " + revision);

        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        final int revision = out.getRegistrySize();
        if (revision < 124)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version" +
                    " " + revision);

        super.writeTo(out);
    }

    protected void copyTo(OrderValidationParams2 notnullA) {
        // Subclasses such as MultiOrderValidationParams reach copyBase through this method instead
        // of calling it directly.
        super.copyBase(notnullA);
    }

    @Override
    protected Object createCopy() {
        return null;
    }

    @Override
    public String toString() {
        // Wraps the base string, so subclass toString output ends with this wrapper.
        return "IPOOrderValidationParamsTO{" +
                super.toString() +
                "}";
    }
}
