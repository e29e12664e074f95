/*
 * Describes a paged query for position history: an account id, a side filter, a time range from
 * timeFrom to timeTo, and a page given by startIndex and pageSize. The frozen INSTANCE is the
 * blank base for subtractFrom and addTo and also the reference for isDefault. readFrom and writeTo
 * reject any version below 46 from getRegistrySize. Otherwise they stream the ints, the side
 * object and the two longs in one fixed order.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PositionHistoryRequest extends com.fenvetro.mobtr.api.ChangeRequest implements com.fenvetro.mobtr.api.Diffable {
    public static final PositionHistoryRequest INSTANCE = createInstance();
    private int accountId;
    private int pageSize;
    /**
     * Starts at UNDEFINED, never null, because makeReadOnly calls side.makeReadOnly without a null
     * check.
     */
    private PositionSide side = PositionSide.UNDEFINED;
    private int startIndex;
    private long timeFrom;
    private long timeTo;

    private static PositionHistoryRequest createInstance() {
        PositionHistoryRequest instance = new PositionHistoryRequest();
        instance.makeReadOnly();
        return instance;
    }

    @Override
    public boolean isDefault() {
        // Default means full equality with INSTANCE, parent fields included: accountId 0, pageSize
        // 0, side UNDEFINED, startIndex 0 and both times 0 is default, while the same request with
        // pageSize 20 is not.
        return equals(INSTANCE);
    }

    @Override
    public com.fenvetro.mobtr.api.DiffableObject blank() {
        return INSTANCE;
    }

    protected void copyTo(PositionHistoryRequest other) {
        // The numeric fields are copied by value; only side is an object, and its reference is
        // shared with the copy.
        super.copyTo(other);
        other.accountId = accountId;
        other.side = side;
        other.timeFrom = timeFrom;
        other.timeTo = timeTo;
        other.startIndex = startIndex;
        other.pageSize = pageSize;
    }

    @Override
    public void readFrom(com.fenvetro.mobtr.api.DataReader reader) throws IOException {
        // 46 is the lowest version accepted, and the check runs before super.readFrom so a
        // rejected stream has nothing read from it.
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion < 46) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readFrom(reader);
        // The order must mirror writeTo exactly (accountId, pageSize, side, startIndex, timeFrom,
        // timeTo); most values are raw ints and longs, so a mismatch shifts numbers into the wrong
        // fields instead of failing at a cast.
        this.accountId = reader.readInt();
        this.pageSize = reader.readInt();
        this.side = (PositionSide) reader.readObject();
        this.startIndex = reader.readInt();
        this.timeFrom = reader.readLong();
        this.timeTo = reader.readLong();
    }

    @Override
    public void writeTo(com.fenvetro.mobtr.api.DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion < 46) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeTo(writer);
        writer.writeInt(this.accountId);
        writer.writeInt(this.pageSize);
        writer.writeObject(this.side);
        writer.writeInt(this.startIndex);
        writer.writeLong(this.timeFrom);
        writer.writeLong(this.timeTo);
    }

    @Override
    protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject other) {
        super.subtractFrom(other);
        PositionHistoryRequest otherInstance = (PositionHistoryRequest) other;
        // Numbers go through subtractInt and subtractLong and side through diff; addTo pairs each
        // of these with addInt, addLong or merge on the same field, so a new field needs an entry
        // in both.
        this.accountId = com.fenvetro.mobtr.api.TransferObjects.subtractInt(this.accountId, otherInstance.accountId);
        this.pageSize = com.fenvetro.mobtr.api.TransferObjects.subtractInt(this.pageSize, otherInstance.pageSize);
        this.side = (PositionSide) com.fenvetro.mobtr.api.TransferObjects.diff(this.side, otherInstance.side);
        this.startIndex = com.fenvetro.mobtr.api.TransferObjects.subtractInt(this.startIndex, otherInstance.startIndex);
        this.timeFrom = com.fenvetro.mobtr.api.TransferObjects.subtractLong(this.timeFrom, otherInstance.timeFrom);
        this.timeTo = com.fenvetro.mobtr.api.TransferObjects.subtractLong(this.timeTo, otherInstance.timeTo);
    }

    @Override
    protected void addTo(com.fenvetro.mobtr.api.DiffableObject other) {
        super.addTo(other);
        PositionHistoryRequest otherInstance = (PositionHistoryRequest) other;
        this.accountId = com.fenvetro.mobtr.api.TransferObjects.addInt(this.accountId, otherInstance.accountId);
        this.pageSize = com.fenvetro.mobtr.api.TransferObjects.addInt(this.pageSize, otherInstance.pageSize);
        this.side = (PositionSide) com.fenvetro.mobtr.api.TransferObjects.merge(this.side, otherInstance.side);
        this.startIndex = com.fenvetro.mobtr.api.TransferObjects.addInt(this.startIndex, otherInstance.startIndex);
        this.timeFrom = com.fenvetro.mobtr.api.TransferObjects.addLong(this.timeFrom, otherInstance.timeFrom);
        this.timeTo = com.fenvetro.mobtr.api.TransferObjects.addLong(this.timeTo, otherInstance.timeTo);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        PositionHistoryRequest that = (PositionHistoryRequest) o;
        if (this.accountId != that.accountId) {
            return false;
        }
        if (this.pageSize != that.pageSize) {
            return false;
        }
        // side is the only field compared null-safely with equals; all the others are primitives
        // and are compared with !=.
        if (this.side != null ? !this.side.equals(that.side) : that.side != null) {
            return false;
        }
        if (this.startIndex != that.startIndex) {
            return false;
        }
        if (this.timeFrom != that.timeFrom) {
            return false;
        }
        return this.timeTo == that.timeTo;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + this.accountId;
        result = 31 * result + this.pageSize;
        result = 31 * result + (this.side != null ? this.side.hashCode() : 0);
        result = 31 * result + this.startIndex;
        // The (int) cast keeps only the low 32 bits of each long, so timeFrom values 0 and
        // 4294967296 add the same amount to the hash; equals still tells them apart.
        result = 31 * result + (int) this.timeFrom;
        result = 31 * result + (int) this.timeTo;
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // side is the only child object to freeze; the other five fields are primitives.
            this.side.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        PositionHistoryRequest copy = new PositionHistoryRequest();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "PositionHistoryRequest{accountId=" + this.accountId + ", pageSize=" + this.pageSize + ", side=" + this.side + ", startIndex=" + this.startIndex + ", timeFrom=" + this.timeFrom + ", timeTo=" + this.timeTo + ", " + super.toString() + "}";
    }
}
