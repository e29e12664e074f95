/*
 * Holds two strings, code and summary, that are written to and read from a versioned binary
 * stream. readFrom and writeTo refuse any protocol version below 83. Otherwise they handle the
 * superclass part first, then both strings in one fixed order. A shared INSTANCE is frozen once
 * when the class loads. createCopy, equals, hashCode and toString all cover the same two fields,
 * so a new field has to be added to each of them.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class BrokerTO extends TransferObject implements Diffable {
    /**
     * Built before the static block runs; its fields already hold the empty-string defaults
     * because instance initializers run inside the constructor, wherever they appear in the
     * source.
     */
    public static final BrokerTO INSTANCE = new BrokerTO();

    static {
        INSTANCE.makeReadOnly();
    }

    private String code = "";
    private String summary = "";

    public String getCode() {
        return code;
    }

    public String getSummary() {
        return summary;
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        // The registry size reported by the reader serves as the protocol version; for example 82
        // throws before anything is read, while 83 reads on.
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion < 83) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readFrom(reader);
        // Read order mirrors writeTo exactly; swapping these two lines alone would put each string
        // into the other field.
        code = reader.readString();
        summary = reader.readString();
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion < 83) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeTo(writer);
        writer.writeString(code);
        writer.writeString(summary);
    }

    /**
     * Fills dst after copying the superclass flags; createCopy calls it on a freshly built object.
     */
    protected void copyTo(BrokerTO dst) {
        super.copyFlagsTo(dst);
        dst.code = this.code;
        dst.summary = this.summary;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        BrokerTO brokerto = (BrokerTO) o;
        if (code != null ? !code.equals(brokerto.code) : brokerto.code != null) {
            return false;
        }
        if (summary != null ? !summary.equals(brokerto.summary) : brokerto.summary != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (summary != null ? summary.hashCode() : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        BrokerTO b = new BrokerTO();
        copyTo(b);
        return b;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("BrokerTO{");
        sb.append("code=").append(code).append(", ");
        sb.append("summary=").append(summary).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
}
