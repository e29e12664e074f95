/*
 * Concrete form of AttachOrderTemplate, with no fields of its own. It exposes a frozen shared
 * default instance through blank() and uses the same protocol floor of 39 as its parent.
 * Serialization and copying are otherwise delegated to AttachOrderTemplate, which handles
 * priceOffset after the priced fields.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class LimitAttachOrderTemplate extends AttachOrderTemplate implements Diffable {

    /**
     * Shared instance of this class with default field values.
     */
    public static final LimitAttachOrderTemplate INSTANCE = new LimitAttachOrderTemplate();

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
        // This floor matches the one in AttachOrderTemplate, so a version that passes here is not
        // rejected by that class.
        int version = in.getRegistrySize();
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

    protected void copyTo(LimitAttachOrderTemplate qq) {
        // Chains into AttachOrderTemplate.copyTo, which copies priceOffset after the priced and
        // sized fields.
        super.copyTo(qq);
    }

    @Override
    protected Object createCopy() {
        // A new LimitAttachOrderTemplate is filled by copyTo, so the copy keeps this runtime class
        // instead of the abstract parent's.
        LimitAttachOrderTemplate copy = new LimitAttachOrderTemplate();
        copyTo(copy);
        return copy;
    }


    @Override
    public String toString() {
        return "LimitAttachOrderTemplateTO{" +
                super.toString() +
                '}';
    }
}
