/*
 * A diffable holder for a single long value that can be read and written only from protocol
 * version 114 on. Serialization adds just that long after the base data. subtractFrom and addTo
 * combine it with a base object through TransferObjects.subtractLong and addLong. copyInto, equals
 * and hashCode all use the same field. The read-only INSTANCE, whose value stays at the default 0,
 * is the blank value.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

public class AgreementStateDoubleValueAnswer extends DiffableObject implements Diffable {
    public static final AgreementStateDoubleValueAnswer INSTANCE = new AgreementStateDoubleValueAnswer(); static {INSTANCE.makeReadOnly();}


    /**
     * Assigned in this class only by readFrom, subtractFrom, addTo and copyInto.
     */
    private long value;

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int protoVersion = in.getRegistrySize();
        // Any registry size below 114 rejects this type, and writeTo applies the same bound.
        if (protoVersion < 114) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.readFrom(in);
        // Read after the base data, matching the order in writeTo.
        value = in.readLong();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int protoVersion = out.getRegistrySize();
        if (protoVersion < 114) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.writeTo(out);
        out.writeLong(value);
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        AgreementStateDoubleValueAnswer baseTO = (AgreementStateDoubleValueAnswer)base;
        // The base must be of this class, or the cast throws; the stored result replaces the
        // value.
        value = TransferObjects.subtractLong(value, baseTO.value);
    }

    protected void copyInto(AgreementStateDoubleValueAnswer destination) {
        super.copyBase(destination);
        AgreementStateDoubleValueAnswer destinationTO = (AgreementStateDoubleValueAnswer)destination;
        // Copies the primitive value; super.copyBase handles the inherited state.
        destinationTO.value = value;
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        AgreementStateDoubleValueAnswer baseTO = (AgreementStateDoubleValueAnswer)base;
        value = TransferObjects.addLong(value, baseTO.value);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        AgreementStateDoubleValueAnswer that = (AgreementStateDoubleValueAnswer)o;
        if (value != that.value) return false;
        return true;
    }

    @Override
    public int hashCode() { 
        int hash = super.hashCode();
        // The cast keeps only the low 32 bits. For example, 4294967301 (2^32 + 5) contributes 5,
        // the same as a value of 5. This is harmless, because equal values still hash alike.
        hash = 31 * hash + (int)value;
        return hash;
    }




    @Override
    protected Object createCopy() {
        AgreementStateDoubleValueAnswer newInstance = new AgreementStateDoubleValueAnswer();
        copyInto(newInstance);
        return newInstance;
    }

    @Override
    public String toString() {
        return "" + "AgreementStateDoubleValueAnswerTO" + "{" +
                "value" + "=" + value +  ", " +
                 super.toString() +
            "}";
    }

}
