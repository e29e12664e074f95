/*
 * Holds the settings of an order being edited (account, symbol, expiration, session flags,
 * conditions, agreement actions and a timestamp) as a transfer object that can be frozen. New
 * instances start from non-null defaults. Setters check writability and refuse null for object
 * fields, and makeReadOnly freezes the nested objects as well. createCopy makes a shallow copy,
 * subtractFrom and addTo turn the object into a difference against a base and back, and
 * writeTo/readFrom stream the fields in one fixed order gated by the protocol version. The frozen
 * DEFAULT is the blank base.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 *  Parameters for order being editted. Included to OrderEditorRequest.
 */
public class OrderEditorParameters3 extends DiffableObject implements Diffable {

    /**
     * Shared instance returned by blank(). It is frozen in the static block right after
     * construction, so code that needs different values must build its own instance or a copy.
     */
    public static final OrderEditorParameters3 DEFAULT = new OrderEditorParameters3();
    static {
        DEFAULT.makeReadOnly();
    }

    private int accountId;
    private ElementList agreementActions;
    private OrderEditorConditions conditions;
    private boolean daySession;

    private OrderExpirationEnum expiration;
    private long expireAt;
    private boolean extendedSession;
    private String symbol;
    private long timestamp;

    /**
     * Each object field starts at a shared non-null instance, so makeReadOnly can dereference it.
     * The primitive fields keep Java's 0 and false until set.
     */
    public OrderEditorParameters3() {
        symbol = "";
        expiration = OrderExpirationEnum.UNDEFINED;
        conditions = OrderEditorMarketFieldCondition.INSTANCE; // not nullable
        agreementActions = ElementList.EMPTY_LIST;
    }

    @Override
    protected Object createCopy() {
        // Builds a fresh writable instance and fills it through copyTo, so the copy holds the same
        // nested object references rather than clones.
        OrderEditorParameters3 copy = new OrderEditorParameters3();
        copyTo(copy);
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        // The cast below throws ClassCastException if super.equals accepts an object of another
        // type.
        if (!super.equals(obj)) {
            return false;
        }

        OrderEditorParameters3 other = (OrderEditorParameters3) obj;

        // Every field takes part in equality, including both session flags, so two instances that
        // differ only in timestamp are unequal.
        if (accountId != other.accountId) return false;
        if (agreementActions != null ? !agreementActions.equals(other.agreementActions) : other.agreementActions != null) return false;
        if (conditions != null ? !conditions.equals(other.conditions) : other.conditions != null) return false;
        if (daySession != other.daySession) return false;
        if (expiration != null ? !expiration.equals(other.expiration) : other.expiration != null) return false;
        if (expireAt != other.expireAt) return false;
        if (extendedSession != other.extendedSession) return false;
        if (symbol != null ? !symbol.equals(other.symbol) : other.symbol != null) return false;
        if (timestamp != other.timestamp) return false;

        return true;
    }

    public int getAccountId() {
        return accountId;
    }

    public OrderExpirationEnum getExpiration() {
        return expiration;
    }

    public OrderEditorConditions getConditions() {
        return conditions;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public String getSymbol() {
        return symbol;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int hashCode() {
        // Mixes the base hash with each field in the same order as equals, using the multiplier 31
        // and adding 1 or 0 for booleans. The int casts keep only the low 32 bits of the longs: an
        // expireAt of 4294967301 (2^32 + 5) contributes 5. Equal objects still hash alike.
        int result = super.hashCode();
        result = 31 * result + accountId;
        result = 31 * result + (agreementActions != null ? agreementActions.hashCode() : 0);
        result = 31 * result + (conditions != null ? conditions.hashCode() : 0);
        result = 31 * result + (daySession ? 1 : 0);
        result = 31 * result + (expiration != null ? expiration.hashCode() : 0);
        result = 31 * result + (int) expireAt;
        result = 31 * result + (extendedSession ? 1 : 0);
        result = 31 * result + (symbol != null ? symbol.hashCode() : 0);
        result = 31 * result + (int) timestamp;
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // The nested objects are frozen only when the base call returns true; a false result skips
        // them and is passed on. All three fields must be non-null here, which the constructor and
        // the null-checked setters maintain.
        if (super.makeReadOnly()) {
            agreementActions.makeReadOnly();
            conditions.makeReadOnly();
            expiration.makeReadOnly();
            return true;
        }
        return false;
    }

    public void setAccountId(int accountId) {
        // Every setter calls ensureWritable before anything else. The object-typed setters then
        // call checkNotNull, and only then assign the field.
        ensureWritable();
        this.accountId = accountId;
    }

    public ElementList getAgreementActions() {
        return agreementActions;
    }

    public void setAgreementActions(ElementList aggrementActions) {
        ensureWritable();
        checkNotNull(aggrementActions);
        this.agreementActions = aggrementActions;
    }

    public void setConditions(OrderEditorConditions conditions) {
        ensureWritable();
        checkNotNull(conditions);
        this.conditions = conditions;
    }

    public void setDaySession(boolean daySession) {
        ensureWritable();
        this.daySession = daySession;
    }

    public void setExpiration(OrderExpirationEnum expiration) {
        ensureWritable();
        checkNotNull(expiration);
        this.expiration = expiration;
    }

    public void setExpireAt(long expireAt) {
        ensureWritable();
        this.expireAt = expireAt;
    }

    public void setExtendedSession(boolean extendedSession) {
        ensureWritable();
        this.extendedSession = extendedSession;
    }

    public void setSymbol(String symbol) {
        ensureWritable();
        checkNotNull(symbol);
        this.symbol = symbol;
    }

    public void setTimestamp(long timestamp) {
        ensureWritable();
        this.timestamp = timestamp;
    }

    @Override
    public DiffableObject blank() {
        // The frozen DEFAULT is the base against which this type is blanked.
        return DEFAULT;
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        // Reduces this object to a difference against base, field by field. Numeric fields go
        // through the TransferObjects subtract helpers and object fields through nullIfEqual.
        // addTo covers the same seven fields with the add helpers and firstNonNull, so a field
        // added here needs a matching line there. The cast throws ClassCastException for a base of
        // another type.
        super.subtractFrom(base);
        OrderEditorParameters3 o = (OrderEditorParameters3) base;
        accountId = TransferObjects.subtractInt(accountId, o.accountId);
        agreementActions = (ElementList) TransferObjects.nullIfEqual(agreementActions, o.agreementActions);
        conditions = (OrderEditorConditions) TransferObjects.nullIfEqual(conditions, o.conditions);
        expiration = (OrderExpirationEnum) TransferObjects.nullIfEqual(expiration, o.expiration);
        expireAt = TransferObjects.subtractLong(expireAt, o.expireAt);
        symbol = (String) TransferObjects.nullIfEqual(symbol, o.symbol);
        timestamp = TransferObjects.subtractLong(timestamp, o.timestamp);
    }

    protected void copyTo(OrderEditorParameters3 copy) {
        // Base state goes through copyBase. All nine fields, including both session flags, are
        // then assigned by reference, so mutable nested objects end up shared between source and
        // copy.
        super.copyBase(copy);
        OrderEditorParameters3 o = (OrderEditorParameters3) copy;
        o.symbol = symbol;
        o.accountId = accountId;
        o.expiration = expiration;
        o.expireAt = expireAt;
        o.timestamp = timestamp;
        o.conditions = conditions;
        o.agreementActions = agreementActions;
        o.extendedSession = extendedSession;
        o.daySession = daySession;
    }

    @Override
    protected void addTo(DiffableObject base) {
        // Counterpart of subtractFrom over the same fields. It uses addInt/addLong where that used
        // subtractInt/subtractLong, and firstNonNull where that used nullIfEqual, always passing
        // this object's value first.
        super.addTo(base);
        OrderEditorParameters3 other = (OrderEditorParameters3) base;
        accountId = TransferObjects.addInt(accountId, other.accountId);
        agreementActions = (ElementList) TransferObjects.firstNonNull(agreementActions, other.agreementActions);
        conditions = (OrderEditorConditions) TransferObjects.firstNonNull(conditions, other.conditions);
        expiration = (OrderExpirationEnum) TransferObjects.firstNonNull(expiration, other.expiration);
        expireAt = TransferObjects.addLong(expireAt, other.expireAt);
        symbol = (String) TransferObjects.firstNonNull(symbol, other.symbol);
        timestamp = TransferObjects.addLong(timestamp, other.timestamp);
    }

    @Override
    public void writeTo(DataWriter writer) throws IOException {
        // The protocol version is taken from the writer's registry size, and anything below 39 is
        // rejected before any field is written. After the base part, the fields go out in a fixed
        // order, and each later-added field is written only once the version reaches its
        // threshold. At version 90, for example, the stream holds accountId, agreementActions,
        // conditions, expiration, expireAt, symbol and timestamp, but neither session flag.
        int version = writer.getRegistrySize();
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.writeTo(writer);
        writer.writeInt(accountId);
        if (version >= 87) {
            writer.writeObject(agreementActions);
        }
        if (version >= 86) {
            writer.writeObject(conditions);
        }
        if (version >= 96) {
            writer.writeBoolean(daySession);
        }
        writer.writeObject(expiration);
        if (version >= 63) {
            writer.writeLong(expireAt);
        }
        if (version >= 94) {
            writer.writeBoolean(extendedSession);
        }
        writer.writeString(symbol);
        if (version >= 79) {
            writer.writeLong(timestamp);
        }
    }

    @Override
    public void readFrom(DataReader reader) throws IOException {
        // Must mirror writeTo exactly in both order and thresholds, or every later value is read
        // from the wrong position. A field skipped for an older version is left untouched. On a
        // fresh instance that means the constructor default, or 0 and false.
        int version = reader.getRegistrySize();
        if (version < 39) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        }
        super.readFrom(reader);
        accountId = reader.readInt();
        if (version >= 87) {
            agreementActions = (ElementList) reader.readObject();
        }
        if (version >= 86) {
            conditions = (OrderEditorConditions) reader.readObject();
        }
        if (version >= 96) {
            daySession = reader.readBoolean();
        }
        expiration = (OrderExpirationEnum) reader.readObject();
        if (version >= 63) {
            expireAt = reader.readLong();
        }
        if (version >= 94) {
            extendedSession = reader.readBoolean();
        }
        symbol = reader.readString();
        if (version >= 79) {
            timestamp = reader.readLong();
        }
    }

    @Override
    public String toString() {
        return "OrderEditorParametersTO{" + "accountId=" + accountId + ", " + "agreementActions=" + agreementActions + ", " + "conditions=" + conditions + ", " + "daySession=" + daySession + ", " + "expiration=" + expiration + ", " + "expireAt=" + expireAt + ", " + "extendedSession=" + extendedSession + ", " + "symbol=" + symbol + ", " + "timestamp=" + timestamp + ", " + super.toString() + "}";
    }

}
