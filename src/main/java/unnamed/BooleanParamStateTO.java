/*
 * Extends ParamState with a single enabled flag, which is serialized after the parent's data and
 * only for streams at version 94 or later. Within this class the flag is set only by readFrom and
 * copyTo; otherwise it stays false. equals, hashCode and toString each fold in the parent's result
 * first.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public class BooleanParamStateTO extends ParamState implements Diffable {

    public static final BooleanParamStateTO DEFAULT = new BooleanParamStateTO();
    static { DEFAULT.makeReadOnly(); }


    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }


    // Transfer Object support

    private boolean enabled;



    public boolean isEnabled() {
        return this.enabled;
    }


    @Override
    public void readFrom(DataReader in) throws IOException {
        int v = in.getRegistrySize();
        // Version 94 is the lowest this class accepts, so an older stream fails before the parent
        // reads anything. writeTo applies the same floor.
        if (v < 94) throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        super.readFrom(in);
        enabled = in.readBoolean();

    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int v = out.getRegistrySize();
        if (v < 94) throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
        super.writeTo(out);
        out.writeBoolean(enabled);

    }





    // used internally for cloning and object copying
    protected void copyTo(BooleanParamStateTO copyTarget) {
        // Parent fields are copied through ParamState's copyInto before the flag, and createCopy
        // depends on this to produce a full duplicate.
        super.copyInto(copyTarget);
        copyTarget.enabled = enabled;
    }


    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        BooleanParamStateTO other = (BooleanParamStateTO) obj;
        if (enabled != other.enabled) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int h = 0;
        h = h * 31 + super.hashCode();
        // With a parent hash of 4 and enabled true, the hash is (0*31+4)*31+1 = 125.
        h = h * 31 + (enabled ? 1 : 0);
        return h;
    }


    @Override
    protected Object createCopy() {
        BooleanParamStateTO copy = new BooleanParamStateTO();
        copyTo(copy);
        return copy;
    }

    // to string

    @Override
    public String toString() {
        return new StringBuffer("BooleanParamStateTO{").append("enabled=").append(enabled)
                .append(", ").append(super.toString()).append("}").toString();
    }

}
