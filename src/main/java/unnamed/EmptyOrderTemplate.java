/*
 * Concrete order template that extends OrderTemplate directly and adds no fields. It exposes a
 * frozen shared default instance through blank() and refuses to read or write below protocol
 * version 57. Serialization and copying are otherwise left entirely to OrderTemplate.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class EmptyOrderTemplate extends OrderTemplate implements Diffable {

    /**
     * Shared instance of this class with default field values.
     */
    public static final EmptyOrderTemplate INSTANCE = new EmptyOrderTemplate();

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
        // A version of 56 throws here before the stream is touched. 57 and above reach
        // OrderTemplate, whose own floor of 39 is then already met.
        int version = in.getRegistrySize();
        if (version < 57)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 57)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        super.writeTo(out);
    }

    protected void copyTo(EmptyOrderTemplate qq) {
        // No fields are added here; the typed overload lets createCopy pass an EmptyOrderTemplate.
        super.copyTo(qq);
    }

    @Override
    protected Object createCopy() {
        // A new EmptyOrderTemplate is built and filled by copyTo, so the copy keeps this runtime
        // class.
        EmptyOrderTemplate copy = new EmptyOrderTemplate();
        copyTo(copy);
        return copy;
    }


    @Override
    public String toString() {
        return "EmptyOrderTemplateTO{" +
                super.toString() +
                '}';
    }
}
