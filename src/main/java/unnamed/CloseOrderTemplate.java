/*
 * Concrete sized order template with no fields of its own. It exposes a frozen shared default
 * instance through blank() and refuses to read or write below protocol version 59. Otherwise it
 * passes serialization and copying straight to SizedOrderTemplate.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CloseOrderTemplate extends SizedOrderTemplate implements Diffable {

    /**
     * Shared instance of this class with default field values.
     */
    public static final CloseOrderTemplate INSTANCE = new CloseOrderTemplate();

    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * Returns shared instance of this class with default field values.
     *
     * @return shared instance of this class with default field values.
     */
    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }



    @Override
    public void readFrom(DataReader in) throws IOException {
        // A version of 58 throws here before the stream is touched; 59 and above continue into
        // SizedOrderTemplate.
        int version = in.getRegistrySize();
        if (version < 59)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 59)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        super.writeTo(out);
    }

    protected void copyTo(CloseOrderTemplate qq) {
        // Nothing is added at this level; the overload exists so createCopy can call copyTo with
        // this exact type.
        super.copyTo(qq);
    }

    @Override
    protected Object createCopy() {
        // A fresh CloseOrderTemplate is filled by copyTo, so the copy keeps this runtime class
        // rather than that of a superclass.
        CloseOrderTemplate copy = new CloseOrderTemplate();
        copyTo(copy);
        return copy;
    }


    @Override
    public String toString() {
        return "CloseOrderTemplateTO{" +
                super.toString() +
                '}';
    }
}
