/*
 * A permission set stored as one long bit mask, with three query methods that each test a single
 * bit and one that tests for an empty mask. The mask is serialized only from protocol version 83
 * on. subtractFrom and addTo treat the mask as a number, through TransferObjects.subtractLong and
 * addLong, not bit by bit. The setter calls ensureWritable first, and the read-only INSTANCE, with
 * mask 0, is the blank value.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

public class InstrumentsPermissions extends DiffableObject implements Diffable {
    public static final InstrumentsPermissions INSTANCE = new InstrumentsPermissions(); static {INSTANCE.makeReadOnly();}



    /**
     * Bits 2, 4 and 8 are queried below. For example, mask 6 gives trade and view true and manage
     * false.
     */
    private long instrumentsMask;

    public boolean hasTradeInstruments() {
        // The masked result is either 0 or 2, so the comparison with 0L is a single-bit test.
        return (instrumentsMask & 2L) > 0L;
    }

    public boolean hasViewInstruments() {
        return (instrumentsMask & 4L) > 0L;
    }

    public boolean hasManageInstruments() {
        return (instrumentsMask & 8L) > 0L;
    }

    public void setInstrumentsMask(long instrumentsMask) {
        ensureWritable();
        this.instrumentsMask = instrumentsMask;
    }

    public boolean hasNoInstruments() {
        // The whole mask is compared with 0. For example, mask 1 sets none of the three queried
        // bits, yet still does not count as having no instruments.
        return instrumentsMask == 0L;
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int protoVersion = in.getRegistrySize();
        // Any registry size below 83 rejects the type in both directions.
        if (protoVersion < 83) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.readFrom(in);
        instrumentsMask = in.readLong();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int protoVersion = out.getRegistrySize();
        if (protoVersion < 83) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
        super.writeTo(out);
        out.writeLong(instrumentsMask);
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        InstrumentsPermissions baseTO = (InstrumentsPermissions)base;
        // The mask is combined with the base's mask arithmetically, not by bitwise operations.
        instrumentsMask = TransferObjects.subtractLong(instrumentsMask, baseTO.instrumentsMask);
    }

    protected void copyInto(InstrumentsPermissions destination) {
        super.copyBase(destination);
        InstrumentsPermissions destinationTO = (InstrumentsPermissions)destination;
        // The mask is a primitive, so the copy is independent of this object.
        destinationTO.instrumentsMask = instrumentsMask;
    }

    @Override
    protected void addTo(DiffableObject base) {
        super.addTo(base);
        InstrumentsPermissions baseTO = (InstrumentsPermissions)base;
        instrumentsMask = TransferObjects.addLong(instrumentsMask, baseTO.instrumentsMask);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        InstrumentsPermissions that = (InstrumentsPermissions)o;
        if (instrumentsMask != that.instrumentsMask) return false;
        return true;
    }

    @Override
    public int hashCode() { 
        int hash = super.hashCode();
        // The cast keeps only the low 32 bits. For example, mask 2^32 + 2 hashes like mask 2, and
        // equal masks still hash alike.
        hash = 31 * hash + (int)instrumentsMask;
        return hash;
    }




    @Override
    protected Object createCopy() {
        InstrumentsPermissions newInstance = new InstrumentsPermissions();
        copyInto(newInstance);
        return newInstance;
    }

    @Override
    public String toString() {
        return "" + "InstrumentsPermissionsTO" + "{" +
                "instrumentsMask" + "=" + instrumentsMask +  ", " +
                 super.toString() +
            "}";
    }

}
