/*
 * Adds nothing to TimestampRequestTO except its own frozen INSTANCE, a version floor of 99 on
 * serialization, and an isDefault test against that instance. Reading, writing and copying
 * delegate to the parent.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Video request transfer object; it adds no fields of its own.
 */
public class VideoRequestTO extends unnamed.TimestampRequestTO implements com.fenvetro.mobtr.api.Diffable {
    @Override
    public boolean isDefault() {
        // True when equals reports that this request matches the shared blank INSTANCE.
        return this.equals(INSTANCE);
    }


    public static final VideoRequestTO INSTANCE = new VideoRequestTO();

    @Override
    public DiffableObject blank() { return INSTANCE; }

    protected void copyTo(VideoRequestTO obj) {
        // Calls the parent's copyTo rather than copyBase, so the parent's own copying runs in
        // full.
        super.copyTo(obj);
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Versions below 99 throw before the parent reads anything.
        if (version < 99)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readFrom(in);
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 99)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeTo(out);
    }

    static {
        INSTANCE.makeReadOnly();
    }

    @Override
    protected Object createCopy() {
        VideoRequestTO copy = new VideoRequestTO();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "VideoRequestTO{" +
            super.toString() +  "}" ;
    }
}
