/*
 * Holds one order's state in mutable fields that a read-only flag can freeze, with the frozen
 * EMPTY instance as the shared blank. readFrom and writeTo move the fields over the wire in
 * field-name order, sending or skipping each one by the protocol version taken from
 * getRegistrySize. subtractFrom turns an instance into a delta against an earlier order, and addTo
 * rebuilds the full order from such a delta and that earlier order, so the two must stay inverse
 * field by field. equals, hashCode, toString and copyFieldsTo walk the same field set, so a new
 * field belongs in each of them.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;

/**
 * Transfer object for one order. Serialization is versioned by the protocol version on the reader
 * or writer, and changes are exchanged as diffs built by subtractFrom and applied by addTo.
 */
public class OrderTO extends DiffableObject implements Diffable {
    /**
     * Default for takeProfit and stopLoss. Those fields accept any TransferObject, and the getters
     * return EMPTY whenever the value is not an Order.
     */
    private static final TransferObject DEFAULT_ADAPTER = ErrorDetails.DEFAULT;
    /**
     * Shared read-only instance. blank() returns it, and the attached-order getters fall back to
     * it.
     */
    public static final OrderTO EMPTY = new OrderTO();

    static {
        // Freezing EMPTY here keeps callers from changing the shared blank. This block has to run
        // after EMPTY is assigned, which the declaration order guarantees.
        EMPTY.makeReadOnly();
    }

    /**
     * Every reference field starts non-null because makeReadOnly calls methods on most of them
     * without a null check.
     */
    private OrderStatusEnum status = OrderStatusEnum.UNDEFINED;
    /**
     * The enum and object fields start at their UNDEFINED, DEFAULT or INSTANCE constants, so a new
     * order and EMPTY hold placeholders rather than null, and readFrom keeps those placeholders
     * for any field the version leaves out.
     */
    private OrderTypeEnum type = OrderTypeEnum.UNDEFINED;
    private OrderSideEnum side = OrderSideEnum.UNDEFINED;
    private Instrument2 instrument = Instrument2.DEFAULT_INSTANCE;
    /**
     * size is an int while filledSize and volume are long, so each path uses the matching helper:
     * readInt and writeInt on the wire, subtractInt and addInt in diffs. Changing its type means
     * changing all four places together.
     */
    private int size;
    private long filledSize;
    /**
     * Prices are plain longs carried with readLong and writeLong; nothing here scales or checks
     * them, so they keep whatever units the peer sent.
     */
    private long price;
    /**
     * priceOffset, filledPrice, volume, closedTime, externalId, parentOrderId, ocoCode,
     * trailingPips and offsetOrder have no accessor in this class; readFrom, copyFieldsTo and the
     * diff methods are what change them.
     */
    private long priceOffset;
    private long filledPrice;
    private long volume;
    private int accountId;
    /**
     * String fields use "" for an absent value, not null: hasPositionCode tests the length, and
     * readFrom leaves "" in place when a version gate skips the field, as with orderId below
     * version 6.
     */
    private String orderId = "";
    private String externalId = "";
    private String parentOrderId = "";
    private String ocoCode = "";
    private OrderExpirationEnum expirationEnum = OrderExpirationEnum.UNDEFINED;
    private int trailingPips;
    private String positionCode = "";
    private long createdTime;
    private long changedTime;
    private long closedTime;
    private boolean editable;
    private boolean cancellable;
    private boolean canHaveAttachedOrders;
    /**
     * Read from version 63; older streams leave 0, and the class never compares it with
     * createdTime or any clock.
     */
    private long expireAt;
    /**
     * Read from version 73; older streams keep ShortSellType.UNDEFINED, which makeReadOnly still
     * visits.
     */
    private ShortSellType shortSellType = ShortSellType.UNDEFINED;
    /**
     * extendedSession comes from version 94 and daySession from 96, so a stream at version 95 sets
     * the first and leaves the second false.
     */
    private boolean extendedSession;
    private boolean daySession;
    private StopTypeEnum stopTypeEnum = StopTypeEnum.DEFAULT;
    /**
     * Can hold a whole nested OrderTO, which writeTo sends with writeObject from version 35, so
     * one order record may carry its attached take-profit order.
     */
    private TransferObject takeProfit = DEFAULT_ADAPTER;
    private TransferObject stopLoss = DEFAULT_ADAPTER;
    /**
     * Every new order starts with the same OrderEditorMarketFieldCondition.INSTANCE object, so
     * makeReadOnly on any such order freezes that one shared object; readFrom replaces it only
     * from version 86.
     */
    private OrderEditorConditions conditions = OrderEditorMarketFieldCondition.INSTANCE;
    /**
     * Compared in equals and hashCode and copied by copyFieldsTo, but left out of subtractFrom and
     * addTo, so a diff carries this flag just as the diff instance held it.
     */
    private boolean offsetOrder;

    public int getSize() {
        return size;
    }

    /**
     * An empty string means no position code. This check assumes positionCode is not null.
     */
    public boolean hasPositionCode() {
        return positionCode.length() > 0;
    }

    /**
     * false for an order read below version 28.
     */
    public boolean isEditable() {
        return editable;
    }

    /**
     * Returns EMPTY, never null, when takeProfit holds the default adapter or another non-Order
     * value.
     */
    public OrderTO getTakeProfitOrder() {
        // A null left here by subtractFrom also fails the instanceof test, so diffs return EMPTY
        // as well.
        return takeProfit instanceof OrderTO ? (OrderTO) takeProfit : EMPTY;
    }

    /**
     * false below version 42; this flag is independent of the attached-order getters, which can
     * still return EMPTY when it is true.
     */
    public boolean canHaveAttachedOrders() {
        return canHaveAttachedOrders;
    }

    /**
     * Returns EMPTY, never null, when stopLoss is not an Order, in the same way as
     * getTakeProfitOrder.
     */
    public OrderTO getStopLossOrder() {
        return stopLoss instanceof OrderTO ? (OrderTO) stopLoss : EMPTY;
    }

    /**
     * 0 for an order read below version 63.
     */
    public long getExpireAt() {
        return expireAt;
    }

    /**
     * 0 for an order read below version 23.
     */
    public long getCreatedTime() {
        return createdTime;
    }

    public int getAccountId() {
        return accountId;
    }

    /**
     * Each setter calls ensureWritable before assigning, so the writability check comes first and
     * no field is touched when it fails.
     */
    public void setAccountId(int accountId) {
        ensureWritable();
        this.accountId = accountId;
    }

    /**
     * checkNotNull precedes the store so the empty-string convention is never replaced by null.
     */
    public void setOrderId(String orderId) {
        ensureWritable();
        checkNotNull(orderId);
        this.orderId = orderId;
    }

    /**
     * checkNotNull runs before the store because makeReadOnly calls instrument.makeReadOnly() with
     * no null test.
     */
    public void setInstrument(Instrument2 instrument) {
        ensureWritable();
        checkNotNull(instrument);
        this.instrument = instrument;
    }

    public void setSide(OrderSideEnum side) {
        ensureWritable();
        checkNotNull(side);
        this.side = side;
    }

    public void setType(OrderTypeEnum type) {
        ensureWritable();
        checkNotNull(type);
        this.type = type;
    }

    /**
     * No range check: zero and negative sizes are stored as given, and filledSize is not compared
     * with it.
     */
    public void setSize(int size) {
        ensureWritable();
        this.size = size;
    }

    public void setFilledSize(long filledSize) {
        ensureWritable();
        this.filledSize = filledSize;
    }

    public void setPrice(long price) {
        ensureWritable();
        this.price = price;
    }

    public void setStatus(OrderStatusEnum status) {
        ensureWritable();
        checkNotNull(status);
        this.status = status;
    }

    public void setExpirationEnum(OrderExpirationEnum expirationEnum) {
        ensureWritable();
        checkNotNull(expirationEnum);
        this.expirationEnum = expirationEnum;
    }

    public void setCancellable(boolean cancellable) {
        ensureWritable();
        this.cancellable = cancellable;
    }

    public void setCreatedTime(long createdTime) {
        ensureWritable();
        this.createdTime = createdTime;
    }

    /**
     * Instrument2.DEFAULT_INSTANCE until set or read, and null only on a diff whose instrument
     * matched the base.
     */
    public Instrument2 getInstrument() {
        return instrument;
    }

    public long getPrice() {
        return price;
    }

    public long getFilledSize() {
        return filledSize;
    }

    /**
     * 0 for an order read below version 66.
     */
    public long getFilledPrice() {
        return filledPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * On an instance turned into a diff by subtractFrom this returns null when the status matched
     * the base, and the other reference getters behave the same way.
     */
    public OrderStatusEnum getStatus() {
        return status;
    }

    /**
     * 0 for an order read below version 71.
     */
    public long getChangedTime() {
        return changedTime;
    }

    public OrderTypeEnum getType() {
        return type;
    }

    public ShortSellType getShortSellType() {
        return shortSellType;
    }

    /**
     * false for an order read below version 74, since the field is not on the wire there.
     */
    public boolean isCancellable() {
        return cancellable;
    }

    public OrderEditorConditions getConditions() {
        return conditions;
    }

    public OrderExpirationEnum getExpirationEnum() {
        return expirationEnum;
    }

    /**
     * false for an order read below version 94.
     */
    public boolean isExtendedSession() {
        return extendedSession;
    }

    /**
     * false for an order read below version 96.
     */
    public boolean isDaySession() {
        return daySession;
    }

    /**
     * UNDEFINED for any order read below version 126.
     */
    public OrderSideEnum getSide() {
        return side;
    }

    /**
     * Diff operations use this as the baseline for an order with no prior state.
     */
    @Override
    public DiffableObject blank() {
        // Because the blank holds only placeholders, "" strings and zero numbers, a diff against
        // it subtracts nothing from the numbers and keeps every non-default reference, so it
        // carries the whole order.
        return EMPTY;
    }

    /**
     * The field order here must match writeTo exactly, including every version gate. A field
     * absent at the given version keeps its current value, which is the default on a fresh
     * instance. For example, at version 50 externalId is not read and stays "".
     */
    @Override
    public void readFrom(DataReader reader) throws IOException {
        // Example at version 30: the gates let through accountId, closedTime, createdTime and
        // editable, then the ungated expirationEnum, instrument and ocoCode, then orderId,
        // parentOrderId and positionCode, then price, size, status, trailingPips and type, fifteen
        // values in all; every other field keeps its current value.
        int version = reader.getRegistrySize();
        // State from the superclass comes first on the wire, before any Order field.
        super.readFrom(reader);
        this.accountId = reader.readInt();
        // Gates are tested in wire order, not version order, so a version-42 field comes before
        // version-28 ones; each read has to stay exactly where it is.
        if(version >= 42)
            this.canHaveAttachedOrders = reader.readBoolean();
        if(version >= 74)
            this.cancellable = reader.readBoolean();
        if(version >= 71)
            this.changedTime = reader.readLong();
        if(version >= 28)
            this.closedTime = reader.readLong();
        // value is read and discarded
        if(version < 6 && version >= -27)
            reader.readString();
        // The cast trusts the stream; an object of another type throws ClassCastException here,
        // with the earlier fields already overwritten.
        if(version >= 86)
            this.conditions = (OrderEditorConditions) reader.readObject();
        if(version >= 23)
            this.createdTime = reader.readLong();
        if(version >= 96)
            this.daySession = reader.readBoolean();
        if(version >= 28)
            this.editable = reader.readBoolean();
        // expirationEnum, instrument, ocoCode, price, size, status, trailingPips and type are read
        // at every version, so they form the fixed part of the record.
        this.expirationEnum = (OrderExpirationEnum) reader.readObject();
        if(version >= 63)
            this.expireAt = reader.readLong();
        if(version >= 94)
            this.extendedSession = reader.readBoolean();
        if(version >= 54)
            this.externalId = reader.readString();
        // filledPrice and filledSize share the version 66 gate and are read in that order.
        if(version >= 66)
            this.filledPrice = reader.readLong();
        if(version >= 66)
            this.filledSize = reader.readLong();
        this.instrument = (Instrument2) reader.readObject();
        this.ocoCode = reader.readString();
        if(version >= 61)
            this.offsetOrder = reader.readBoolean();
        // From version 6 orderId and parentOrderId are read; for versions -27 to 5 an unnamed
        // string takes the slot between them and is dropped, so orderId stays as it was, and below
        // -27 neither slot exists.
        if(version >= 6)
            this.orderId = reader.readString();
        // value is read and discarded
        if(version < 6 && version >= -27)
            reader.readString();
        if(version >= 6)
            this.parentOrderId = reader.readString();
        if(version >= 19)
            this.positionCode = reader.readString();
        this.price = reader.readLong();
        if(version >= 36)
            this.priceOffset = reader.readLong();
        if(version >= 73)
            this.shortSellType = (ShortSellType) reader.readObject();
        // side and volume exist only from version 126. Below that they keep UNDEFINED and 0.
        if(version >= 126)
            this.side = (OrderSideEnum) reader.readObject();
        // readInt matches writeInt in writeTo, so size is 32 bits on the wire while price and
        // volume are 64.
        this.size = reader.readInt();
        this.status = (OrderStatusEnum) reader.readObject();
        // stopLoss, stopTypeEnum and takeProfit share the version 35 gate and must stay together
        // in this order.
        if(version >= 35)
            this.stopLoss = (TransferObject) reader.readObject();
        if(version >= 35)
            this.stopTypeEnum = (StopTypeEnum) reader.readObject();
        if(version >= 35)
            this.takeProfit = (TransferObject) reader.readObject();
        this.trailingPips = reader.readInt();
        this.type = (OrderTypeEnum) reader.readObject();
        // volume is the last field at version 126 and above, and anything after it in the stream
        // is left unread by this method.
        if(version >= 126)
            this.volume = reader.readLong();
    }

    /**
     * This must mirror readFrom field for field and gate for gate. A mismatch shifts every later
     * field on the reader's side.
     */
    @Override
    public void writeTo(DataWriter writer) throws IOException {
        // Values are written as they stand, and a field whose gate is closed is not sent, so a
        // reader at that version never sees it; writing at version 125, for instance, drops side
        // and volume.
        int version = writer.getRegistrySize();
        super.writeTo(writer);
        writer.writeInt(this.accountId);
        if(version >= 42) {
            writer.writeBoolean(this.canHaveAttachedOrders);
        }
        if(version >= 74) {
            writer.writeBoolean(this.cancellable);
        }
        if(version >= 71) {
            writer.writeLong(this.changedTime);
        }
        if(version >= 28) {
            writer.writeLong(this.closedTime);
        }
        // Writes an empty placeholder so older readers in the -27 to 5 range find a string where
        // they expect one.
        if(version < 6 && version >= -27) {
            writer.writeString("");
        }
        if(version >= 86) {
            writer.writeObject(this.conditions);
        }
        if(version >= 23) {
            writer.writeLong(this.createdTime);
        }
        if(version >= 96) {
            writer.writeBoolean(this.daySession);
        }
        if(version >= 28) {
            writer.writeBoolean(this.editable);
        }
        writer.writeObject(this.expirationEnum);
        if(version >= 63) {
            writer.writeLong(this.expireAt);
        }
        if(version >= 94) {
            writer.writeBoolean(this.extendedSession);
        }
        if(version >= 54) {
            writer.writeString(this.externalId);
        }
        if(version >= 66) {
            writer.writeLong(this.filledPrice);
        }
        if(version >= 66) {
            writer.writeLong(this.filledSize);
        }
        // instrument and the other objects go through writeObject, so their own serialization,
        // including any version check of theirs, runs at this point in the record.
        writer.writeObject(this.instrument);
        writer.writeString(this.ocoCode);
        if(version >= 61) {
            writer.writeBoolean(this.offsetOrder);
        }
        if(version >= 6) {
            writer.writeString(this.orderId);
        }
        // The second placeholder for versions -27 through 5, matching the discarded read in
        // readFrom.
        if(version < 6 && version >= -27) {
            writer.writeString("");
        }
        if(version >= 6) {
            writer.writeString(this.parentOrderId);
        }
        if(version >= 19) {
            writer.writeString(this.positionCode);
        }
        writer.writeLong(this.price);
        if(version >= 36) {
            writer.writeLong(this.priceOffset);
        }
        if(version >= 73) {
            writer.writeObject(this.shortSellType);
        }
        // side is sent only from version 126, the same limit OrderSideEnum.writeTo enforces;
        // without this gate an older writer would reach that check and throw
        // InvalidObjectException.
        if(version >= 126) {
            writer.writeObject(this.side);
        }
        writer.writeInt(this.size);
        writer.writeObject(this.status);
        if(version >= 35) {
            writer.writeObject(this.stopLoss);
        }
        if(version >= 35) {
            writer.writeObject(this.stopTypeEnum);
        }
        if(version >= 35) {
            writer.writeObject(this.takeProfit);
        }
        writer.writeInt(this.trailingPips);
        writer.writeObject(this.type);
        if(version >= 126) {
            writer.writeLong(this.volume);
        }
    }

    /**
     * Turns this object into a diff against other. Numeric fields become differences, and
     * reference fields become null when they equal other's value. Example: price 105 against 100
     * leaves 5. Boolean fields and the superclass state are not handled here apart from the super
     * call.
     */
    @Override
    protected void subtractFrom(DiffableObject other) {
        // The superclass state is diffed before this class's fields, in the same order addTo uses.
        super.subtractFrom(other);
        // A cast failure means other was not an Order. Callers must pair objects of the same type.
        OrderTO order = (OrderTO)other;
        // Unchanged numbers become 0 rather than null: accountId 7 against 7 leaves 0, and addTo
        // adding 0 back to the base gives 7 again. Only reference fields use null for unchanged.
        this.accountId = TransferObjects.subtractInt(this.accountId,  order.accountId);
        this.changedTime = TransferObjects.subtractLong(this.changedTime,  order.changedTime);
        this.closedTime = TransferObjects.subtractLong(this.closedTime,  order.closedTime);
        this.conditions = (OrderEditorConditions) TransferObjects.nullIfEqual(this.conditions,  order.conditions);
        this.createdTime = TransferObjects.subtractLong(this.createdTime,  order.createdTime);
        this.expirationEnum = (OrderExpirationEnum) TransferObjects.nullIfEqual(this.expirationEnum,  order.expirationEnum);
        this.expireAt = TransferObjects.subtractLong(this.expireAt,  order.expireAt);
        this.externalId = (String) TransferObjects.nullIfEqual(this.externalId,  order.externalId);
        this.filledPrice = TransferObjects.subtractLong(this.filledPrice,  order.filledPrice);
        this.filledSize = TransferObjects.subtractLong(this.filledSize,  order.filledSize);
        this.instrument = (Instrument2) TransferObjects.nullIfEqual(this.instrument,  order.instrument);
        this.ocoCode = (String) TransferObjects.nullIfEqual(this.ocoCode,  order.ocoCode);
        this.orderId = (String) TransferObjects.nullIfEqual(this.orderId,  order.orderId);
        this.parentOrderId = (String) TransferObjects.nullIfEqual(this.parentOrderId,  order.parentOrderId);
        this.positionCode = (String) TransferObjects.nullIfEqual(this.positionCode,  order.positionCode);
        this.price = TransferObjects.subtractLong(this.price,  order.price);
        this.priceOffset = TransferObjects.subtractLong(this.priceOffset,  order.priceOffset);
        this.shortSellType = (ShortSellType) TransferObjects.nullIfEqual(this.shortSellType,  order.shortSellType);
        // side is diffed at every version, but writeTo sends it only from 126, so a reader below
        // that never receives it.
        this.side = (OrderSideEnum) TransferObjects.nullIfEqual(this.side,  order.side);
        // size 10 against a base of 4 leaves 6.
        this.size = TransferObjects.subtractInt(this.size,  order.size);
        this.status = (OrderStatusEnum) TransferObjects.nullIfEqual(this.status,  order.status);
        // Attached orders are not diffed field by field: stopLoss becomes null only when it equals
        // the base as a whole, and otherwise the full nested object stays in the diff.
        this.stopLoss = (TransferObject) TransferObjects.nullIfEqual(this.stopLoss,  order.stopLoss);
        this.stopTypeEnum = (StopTypeEnum) TransferObjects.nullIfEqual(this.stopTypeEnum,  order.stopTypeEnum);
        this.takeProfit = (TransferObject) TransferObjects.nullIfEqual(this.takeProfit,  order.takeProfit);
        this.trailingPips = TransferObjects.subtractInt(this.trailingPips,  order.trailingPips);
        this.type = (OrderTypeEnum) TransferObjects.nullIfEqual(this.type,  order.type);
        this.volume = TransferObjects.subtractLong(this.volume,  order.volume);
    }

    /**
     * Shallow copy. Nested objects such as instrument, takeProfit, stopLoss and conditions are
     * shared with the source, not duplicated.
     */
    protected void copyFieldsTo(OrderTO copy) {
        // super.copyBase copies the inherited state first. Fields are assigned directly, bypassing
        // the setters, so ensureWritable and checkNotNull are not consulted on the target, and a
        // field missing from this list would keep its default in every copy.
        super.copyBase(copy);
        copy.status = status;
        copy.type = type;
        copy.side = side;
        copy.instrument = instrument;
        copy.size = size;
        copy.filledSize = filledSize;
        copy.price = price;
        copy.priceOffset = priceOffset;
        copy.filledPrice = filledPrice;
        copy.volume = volume;
        copy.accountId = accountId;
        copy.orderId = orderId;
        copy.externalId = externalId;
        copy.parentOrderId = parentOrderId;
        copy.ocoCode = ocoCode;
        copy.expirationEnum = expirationEnum;
        copy.trailingPips = trailingPips;
        copy.positionCode = positionCode;
        copy.createdTime = createdTime;
        copy.changedTime = changedTime;
        copy.closedTime = closedTime;
        copy.editable = editable;
        copy.cancellable = cancellable;
        copy.canHaveAttachedOrders = canHaveAttachedOrders;
        copy.offsetOrder = offsetOrder;
        copy.expireAt = expireAt;
        copy.shortSellType = shortSellType;
        copy.extendedSession = extendedSession;
        copy.daySession = daySession;
        copy.stopTypeEnum = stopTypeEnum;
        copy.takeProfit = takeProfit;
        copy.stopLoss = stopLoss;
        copy.conditions = conditions;
    }

    /**
     * The inverse of subtractFrom. It adds the numeric differences back onto other's values and
     * fills each reference field from other where the diff holds null. Example: a diff price of 5
     * on a base of 100 gives 105.
     */
    @Override
    protected void addTo(DiffableObject other) {
        // The six boolean fields, canHaveAttachedOrders, cancellable, daySession, editable,
        // extendedSession and offsetOrder, are not touched here, so the rebuilt order keeps the
        // flags the diff itself carried.
        super.addTo(other);
        OrderTO order = (OrderTO)other;
        this.accountId = TransferObjects.addInt(this.accountId,  order.accountId);
        this.changedTime = TransferObjects.addLong(this.changedTime,  order.changedTime);
        this.closedTime = TransferObjects.addLong(this.closedTime,  order.closedTime);
        this.conditions = (OrderEditorConditions) TransferObjects.firstNonNull(this.conditions,  order.conditions);
        this.createdTime = TransferObjects.addLong(this.createdTime,  order.createdTime);
        this.expirationEnum = (OrderExpirationEnum) TransferObjects.firstNonNull(this.expirationEnum,  order.expirationEnum);
        this.expireAt = TransferObjects.addLong(this.expireAt,  order.expireAt);
        this.externalId = (String) TransferObjects.firstNonNull(this.externalId,  order.externalId);
        this.filledPrice = TransferObjects.addLong(this.filledPrice,  order.filledPrice);
        this.filledSize = TransferObjects.addLong(this.filledSize,  order.filledSize);
        // A diff that holds another instrument switches the order to it, and a null keeps the
        // base's instrument.
        this.instrument = (Instrument2) TransferObjects.firstNonNull(this.instrument,  order.instrument);
        this.ocoCode = (String) TransferObjects.firstNonNull(this.ocoCode,  order.ocoCode);
        this.orderId = (String) TransferObjects.firstNonNull(this.orderId,  order.orderId);
        this.parentOrderId = (String) TransferObjects.firstNonNull(this.parentOrderId,  order.parentOrderId);
        this.positionCode = (String) TransferObjects.firstNonNull(this.positionCode,  order.positionCode);
        this.price = TransferObjects.addLong(this.price,  order.price);
        this.priceOffset = TransferObjects.addLong(this.priceOffset,  order.priceOffset);
        this.shortSellType = (ShortSellType) TransferObjects.firstNonNull(this.shortSellType,  order.shortSellType);
        this.side = (OrderSideEnum) TransferObjects.firstNonNull(this.side,  order.side);
        // size 6 on a base of 4 gives 10, undoing the subtractFrom example.
        this.size = TransferObjects.addInt(this.size,  order.size);
        // A null status in the diff takes the base's, such as STATUS_WORKING, while a non-null one
        // replaces it.
        this.status = (OrderStatusEnum) TransferObjects.firstNonNull(this.status,  order.status);
        // A nested order that changed arrives whole in the diff and replaces the base's attached
        // order outright.
        this.stopLoss = (TransferObject) TransferObjects.firstNonNull(this.stopLoss,  order.stopLoss);
        this.stopTypeEnum = (StopTypeEnum) TransferObjects.firstNonNull(this.stopTypeEnum,  order.stopTypeEnum);
        this.takeProfit = (TransferObject) TransferObjects.firstNonNull(this.takeProfit,  order.takeProfit);
        this.trailingPips = TransferObjects.addInt(this.trailingPips,  order.trailingPips);
        this.type = (OrderTypeEnum) TransferObjects.firstNonNull(this.type,  order.type);
        this.volume = TransferObjects.addLong(this.volume,  order.volume);
    }

    /**
     * Reference fields are compared null-safely because a diff produced by subtractFrom can hold
     * nulls. The superclass check runs first, and the cast after it relies on that check having
     * already rejected foreign types.
     */
    @Override
    public boolean equals(Object obj) {
        // Every path through the nested tests assigns result, so it ends true only when all fields
        // pass, checked in the same field-name order as the wire format.
        boolean result = true;
        if(!super.equals(obj)) {
            result = false;
        } else {
            OrderTO order = (OrderTO) obj;
            // Primitive fields compare with ==, and each reference field uses the null-safe test,
            // so two diffs that both hold null in a field count as equal there.
            if(this.accountId == order.accountId) {
                if(this.canHaveAttachedOrders == order.canHaveAttachedOrders) {
                    if(this.cancellable == order.cancellable) {
                        if(this.changedTime == order.changedTime) {
                            if(this.closedTime == order.closedTime) {
                                OrderEditorConditions oe = this.conditions;
                                // Equality of conditions is whatever OrderEditorConditions.equals
                                // decides.
                                if((oe != null)? oe.equals(order.conditions) : (order.conditions == null)) {
                                    if(this.createdTime == order.createdTime) {
                                        if(this.daySession == order.daySession) {
                                            if(this.editable == order.editable) {
                                                OrderExpirationEnum oee = this.expirationEnum;
                                                if((oee != null)? oee.equals(order.expirationEnum) : (order.expirationEnum == null)) {
                                                    if(this.expireAt == order.expireAt) {
                                                        if(this.extendedSession == order.extendedSession) {
                                                            String s = this.externalId;
                                                            if((s != null)? s.equals(order.externalId) : (order.externalId == null)) {
                                                                if(this.filledPrice == order.filledPrice) {
                                                                    if(this.filledSize == order.filledSize) {
                                                                        Instrument2 i = this.instrument;
                                                                        if((i != null)? i.equals(order.instrument) : (order.instrument == null)) {
                                                                            String s2 = this.ocoCode;
                                                                            if((s2 != null)? s2.equals(order.ocoCode) : (order.ocoCode == null)) {
                                                                                // offsetOrder is compared even though the diff
                                                                                // methods skip it.
                                                                                if(this.offsetOrder == order.offsetOrder) {
                                                                                    s2 = this.orderId;
                                                                                    if((s2 != null)? s2.equals(order.orderId) : (order.orderId == null)) {
                                                                                        s2 = this.parentOrderId;
                                                                                        if((s2 != null)? s2.equals(order.parentOrderId) : (order.parentOrderId == null)) {
                                                                                            s2 = this.positionCode;
                                                                                            if((s2 != null)? s2.equals(order.positionCode) : (order.positionCode == null)) {
                                                                                                // Example: two orders alike except for price 100 and
                                                                                                // 105 fail here and return false without checking
                                                                                                // priceOffset or any later field.
                                                                                                if(this.price == order.price) {
                                                                                                    if(this.priceOffset == order.priceOffset) {
                                                                                                        ShortSellType sst = this.shortSellType;
                                                                                                        if((sst != null)? sst.equals(order.shortSellType) : (order.shortSellType == null)) {
                                                                                                            OrderSideEnum ose = this.side;
                                                                                                            if((ose != null)? ose.equals(order.side) : (order.side == null)) {
                                                                                                                if(this.size == order.size) {
                                                                                                                    OrderStatusEnum ost = this.status;
                                                                                                                    if((ost != null)? ost.equals(order.status) : (order.status == null)) {
                                                                                                                        TransferObject sl = this.stopLoss;
                                                                                                                        // Attached orders compare through their own equals,
                                                                                                                        // so for nested OrderTO values the check recurses
                                                                                                                        // into their fields.
                                                                                                                        if((sl != null)? sl.equals(order.stopLoss) : (order.stopLoss == null)) {
                                                                                                                            StopTypeEnum ste = this.stopTypeEnum;
                                                                                                                            if((ste != null)? ste.equals(order.stopTypeEnum) : (order.stopTypeEnum == null)) {
                                                                                                                                sl = this.takeProfit;
                                                                                                                                if((sl != null)? sl.equals(order.takeProfit) : (order.takeProfit == null)) {
                                                                                                                                    if(this.trailingPips == order.trailingPips) {
                                                                                                                                        OrderTypeEnum ote = this.type;
                                                                                                                                        if((ote != null)? ote.equals(order.type) : (order.type == null)) {
                                                                                                                                            if(this.volume == order.volume) {
                                                                                                                                                result = true;
                                                                                                                                            } else {
                                                                                                                                                result = false;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            result = false;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        result = false;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    result = false;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                result = false;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            result = false;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        result = false;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    result = false;
                                                                                                                }
                                                                                                            } else {
                                                                                                                result = false;
                                                                                                            }
                                                                                                        } else {
                                                                                                            result = false;
                                                                                                        }
                                                                                                    } else {
                                                                                                        result = false;
                                                                                                    }
                                                                                                } else {
                                                                                                    result = false;
                                                                                                }
                                                                                            } else {
                                                                                                result = false;
                                                                                            }
                                                                                        } else {
                                                                                            result = false;
                                                                                        }
                                                                                    } else {
                                                                                        result = false;
                                                                                    }
                                                                                } else {
                                                                                    result = false;
                                                                                }
                                                                            } else {
                                                                                result = false;
                                                                            }
                                                                        } else {
                                                                            result = false;
                                                                        }
                                                                    } else {
                                                                        result = false;
                                                                    }
                                                                } else {
                                                                    result = false;
                                                                }
                                                            } else {
                                                                result = false;
                                                            }
                                                        } else {
                                                            result = false;
                                                        }
                                                    } else {
                                                        result = false;
                                                    }
                                                } else {
                                                    result = false;
                                                }
                                            } else {
                                                result = false;
                                            }
                                        } else {
                                            result = false;
                                        }
                                    } else {
                                        result = false;
                                    }
                                } else {
                                    result = false;
                                }
                            } else {
                                result = false;
                            }
                        } else {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Long fields are cast to int, which keeps only their low 32 bits. Two values that differ only
     * above bit 31 therefore hash the same, which is allowed but collides.
     */
    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each field with the multiply-by-31 step,
        // covering the same fields equals tests, so equal orders get equal hashes.
        int result = super.hashCode();
        result = 31 * result + this.accountId;
        // Booleans contribute 1 or 0.
        result = 31 * result + (this.canHaveAttachedOrders ? 1 : 0);
        result = 31 * result + (this.cancellable ? 1 : 0);
        // Example: changedTime 4294967297 and 1 both cast to int 1, so they add the same term.
        result = 31 * result + (int) this.changedTime;
        result = 31 * result + (int) this.closedTime;
        // A null field, possible in a diff, contributes 0, which matches the null-safe equals.
        result = 31 * result + (this.conditions != null ? this.conditions.hashCode() : 0);
        result = 31 * result + (int) this.createdTime;
        result = 31 * result + (this.daySession ? 1 : 0);
        result = 31 * result + (this.editable ? 1 : 0);
        result = 31 * result + (this.expirationEnum != null ? this.expirationEnum.hashCode() : 0);
        result = 31 * result + (int) this.expireAt;
        result = 31 * result + (this.extendedSession ? 1 : 0);
        result = 31 * result + (this.externalId != null ? this.externalId.hashCode() : 0);
        result = 31 * result + (int) this.filledPrice;
        result = 31 * result + (int) this.filledSize;
        result = 31 * result + (this.instrument != null ? this.instrument.hashCode() : 0);
        result = 31 * result + (this.ocoCode != null ? this.ocoCode.hashCode() : 0);
        result = 31 * result + (this.offsetOrder ? 1 : 0);
        result = 31 * result + (this.orderId != null ? this.orderId.hashCode() : 0);
        result = 31 * result + (this.parentOrderId != null ? this.parentOrderId.hashCode() : 0);
        result = 31 * result + (this.positionCode != null ? this.positionCode.hashCode() : 0);
        result = 31 * result + (int) this.price;
        result = 31 * result + (int) this.priceOffset;
        result = 31 * result + (this.shortSellType != null ? this.shortSellType.hashCode() : 0);
        result = 31 * result + (this.side != null ? this.side.hashCode() : 0);
        result = 31 * result + this.size;
        result = 31 * result + (this.status != null ? this.status.hashCode() : 0);
        result = 31 * result + (this.stopLoss != null ? this.stopLoss.hashCode() : 0);
        result = 31 * result + (this.stopTypeEnum != null ? this.stopTypeEnum.hashCode() : 0);
        result = 31 * result + (this.takeProfit != null ? this.takeProfit.hashCode() : 0);
        result = 31 * result + this.trailingPips;
        result = 31 * result + (this.type != null ? this.type.hashCode() : 0);
        result = 31 * result + (int) this.volume;
        return result;
    }

    /**
     * Returns false when the superclass reports it was not frozen by this call, and then nested
     * objects are left alone. Otherwise each reference field is frozen too. A null field here, as
     * left by subtractFrom, would throw.
     */
    @Override
    public boolean makeReadOnly() {
        if(!super.makeReadOnly()) {
            return false;
        }
        // Only object fields are frozen here, since strings are immutable in Java and primitives
        // need nothing; a new object-typed field needs a line of its own here.
        this.conditions.makeReadOnly();
        this.expirationEnum.makeReadOnly();
        this.instrument.makeReadOnly();
        this.shortSellType.makeReadOnly();
        this.side.makeReadOnly();
        this.status.makeReadOnly();
        // stopLoss and takeProfit may hold nested orders, so this call reaches their own
        // makeReadOnly, or DEFAULT_ADAPTER's when none is attached.
        this.stopLoss.makeReadOnly();
        this.stopTypeEnum.makeReadOnly();
        this.takeProfit.makeReadOnly();
        this.type.makeReadOnly();
        return true;
    }

    /**
     * Copies go through copyFieldsTo, so nested objects stay shared with the source.
     */
    @Override
    protected Object createCopy() {
        OrderTO order = new OrderTO();
        copyFieldsTo(order);
        return order;
    }

    /**
     * Lists every field as name=value in field-name order before the superclass text; a null field
     * in a diff prints as null, since StringBuffer.append writes that for a null reference.
     */
    @Override
    public String toString() {
        // Superclass state is appended last.
        return (new StringBuffer()).append("OrderTO{").append("accountId=").append(this.accountId).append(", ")
                .append("canHaveAttachedOrders=").append(this.canHaveAttachedOrders).append(", ").append("cancellable=")
                .append(this.cancellable).append(", ").append("changedTime=").append(this.changedTime).append(", ")
                .append("closedTime=").append(this.closedTime).append(", ").append("conditions=").append(this.conditions)
                .append(", ").append("createdTime=").append(this.createdTime).append(", ").append("daySession=").append(this
                .daySession).append(", ").append("editable=").append(this.editable).append(", ").append("expirationEnum=")
                .append(this.expirationEnum).append(", ").append("expireAt=").append(this.expireAt).append(", ")
                .append("extendedSession=").append(this.extendedSession).append(", ").append("externalId=").append(
                        this.externalId).append(", ").append("filledPrice=").append(this.filledPrice).append(", ")
                .append("filledSize=").append(this.filledSize).append(", ").append("instrument=").append(this.instrument)
                .append(", ").append("ocoCode=").append(this.ocoCode).append(", ").append("offsetOrder=").append(this
                .offsetOrder).append(", ").append("orderId=").append(this.orderId).append(", ").append("parentOrderId=")
                .append(this.parentOrderId).append(", ").append("positionCode=").append(this.positionCode).append(", ")
                .append("price=").append(this.price).append(", ").append("priceOffset=").append(this.priceOffset).append
                        (", ")
                .append("shortSellType=").append(this.shortSellType).append(", ").append("side=").append(this.side).append(", ")
                .append("size=").append(this.size).append(", ").append("status=").append(this.status).append(", ")
                .append("stopLoss=").append(this.stopLoss).append(", ").append("stopTypeEnum=").append(this.stopTypeEnum)
                .append(", ").append("takeProfit=").append(this.takeProfit).append(", ").append("trailingPips=").append(this
                .trailingPips).append(", ").append("type=").append(this.type).append(", ").append("volume=").append(this.volume)
                .append(", ").append(super.toString()).append("}").toString();
    }
}
