/*
 * Holds an hour and a minute as two ints and plugs them into the DiffableObject framework.
 * readFrom and writeTo stream them after the base fields, subtractFrom and addTo turn an instance
 * into a diff against a template and back, and copyTo feeds createCopy. A shared read-only
 * INSTANCE is the blank template, and both directions refuse protocol versions below 126.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Transfer object that describes a local time of day by its hour and minute.
 */
public class LocalTimeTO extends DiffableObject implements com.fenvetro.mobtr.api.Diffable {
    /**
     * No range is enforced on hour or minute; readFrom accepts any int and stores it as is.
     */
    private int hour;
    private int minute;

    /**
     * Built with both fields at 0 and frozen by the static block below, so blank() always hands
     * out this one shared template.
     */
    public static final LocalTimeTO INSTANCE = new LocalTimeTO();
    @Override
    public DiffableObject blank() { return INSTANCE; }

    protected void copyTo(LocalTimeTO obj) {
        super.copyBase(obj);
        obj.hour = hour;
        obj.minute = minute;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // getRegistrySize is read as the protocol version. For example, 125 throws before anything
        // is consumed, while 126 reads the base fields and then hour and minute.
        int version = in.getRegistrySize();
        if (version < 126)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readFrom(in);
        hour = in.readInt();
        minute = in.readInt();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 126)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        // Must write in the same order readFrom reads: base fields, then hour, then minute.
        super.writeTo(out);
        out.writeInt(hour);
        out.writeInt(minute);
    }

    @Override
    protected void subtractFrom(DiffableObject template) {
        super.subtractFrom(template);
        LocalTimeTO other = (LocalTimeTO) template;
        hour = TransferObjects.subtractInt(hour, other.hour);
        minute = TransferObjects.subtractInt(minute, other.minute);

    }

    @Override
    protected void addTo(DiffableObject diff) {
        super.addTo(diff);
        LocalTimeTO other = (LocalTimeTO) diff;
        hour = TransferObjects.addInt(hour, other.hour);
        minute = TransferObjects.addInt(minute, other.minute);

    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        LocalTimeTO other = (LocalTimeTO) obj;
        if (hour != other.hour) return false;
        if (minute != other.minute) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + hour;
        result = result * 31 + minute;

        return result;
    }

    static {
        INSTANCE.makeReadOnly();
    }

    @Override
    protected Object createCopy() {
        LocalTimeTO copy = new LocalTimeTO();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "LocalTimeTO{" +
            "hour=" + hour + ", " +
            "minute=" + minute + ", " +
            super.toString() +  "}" ;
    }
}
