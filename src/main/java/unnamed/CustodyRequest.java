/*
 * Describes a custody query: a time window given by start and end timestamps and a target that is
 * either a broker or an instrument symbol, with the kind of target recorded in type. The setters
 * first require the request to be writable, and setting broker or symbol also switches type.
 * Fields are serialised after the base fields in a fixed order, and protocol versions below 83 are
 * refused. subtractFrom and addTo pair nullIfEqual with firstNonNull and subtractLong with addLong
 * per field. isDefault compares against the read-only INSTANCE, whose values come from the
 * constructor.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;

import java.io.IOException;
import java.io.InvalidObjectException;

public class CustodyRequest extends ChangeRequest implements Diffable {

    @Override
    public boolean isDefault() {
        // True only when every field, plus whatever super.equals compares, matches INSTANCE:
        // UNDEFINED type, empty broker and symbol, and zero timestamps.
        return equals(CustodyRequest.INSTANCE);
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    public static final CustodyRequest INSTANCE = new CustodyRequest();

    // The shared default instance is read-only.
    static {
        INSTANCE.makeReadOnly();
    }

    /**
     * Timestamps are not assigned here and so start at zero; broker and symbol start empty rather
     * than null.
     */
    public CustodyRequest() {
        type = CustodyType.UNDEFINED;
        broker = "";
        symbol = "";
    }

    /**
     * A read-only request fails in ensureWritable before anything changes, and broker passes
     * through checkNotNull before any assignment. type becomes BROKER but symbol keeps its earlier
     * value, so after setSymbol("X") and then setBroker("Y"), type is BROKER and both strings are
     * set.
     */
    public void setBroker(String broker) {
        ensureWritable();
        checkNotNull(broker);
        this.type = CustodyType.BROKER;
        this.broker = broker;
    }

    /**
     * Same checks as setBroker but sets type to INSTRUMENT; whichever of the two setters runs last
     * decides type.
     */
    public void setSymbol(String symbol) {
        ensureWritable();
        checkNotNull(symbol);
        this.type = CustodyType.INSTRUMENT;
        this.symbol = symbol;
    }

    /**
     * No ordering against endTimestamp is checked; either timestamp may be set first, to any
     * value.
     */
    public void setStartTimestamp(long startTimestamp) {
        ensureWritable();
        this.startTimestamp = startTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        ensureWritable();
        this.endTimestamp = endTimestamp;
    }

    private long startTimestamp;
    private long endTimestamp;
    private CustodyType type;
    private String broker;
    private String symbol;

    @Override
    public void readFrom(DataReader dr) throws IOException {
        // Registry size is used as the protocol version; anything below 83 throws before the base
        // fields are read.
        int modelVersion = dr.getRegistrySize();
        if (modelVersion < 83)
            throw new InvalidObjectException(
                new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(
                    modelVersion)
                              .toString());
        super.readFrom(dr);
        // Stream order is broker, endTimestamp, startTimestamp, symbol, then type as a nested
        // object, matching writeTo exactly.
        broker = dr.readString();
        endTimestamp = dr.readLong();
        startTimestamp = dr.readLong();
        symbol = dr.readString();
        type = (CustodyType) dr.readObject();
    }

    @Override
    public void writeTo(DataWriter dw) throws IOException {
        int modelVersion = dw.getRegistrySize();
        if (modelVersion < 83)
            throw new InvalidObjectException(
                new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(
                    modelVersion)
                              .toString());
        super.writeTo(dw);
        dw.writeString(broker);
        dw.writeLong(endTimestamp);
        dw.writeLong(startTimestamp);
        dw.writeString(symbol);
        dw.writeObject(type);
    }

    @Override
    protected void subtractFrom(DiffableObject lastObj) {
        super.subtractFrom(lastObj);
        CustodyRequest that = (CustodyRequest) lastObj;
        this.broker = (String) TransferObjects.nullIfEqual(this.broker, that.broker);
        // Timestamps go through subtractLong, while the two strings and type go through
        // nullIfEqual with the matching field of lastObj.
        this.endTimestamp = TransferObjects.subtractLong(this.endTimestamp, that.endTimestamp);
        this.startTimestamp = TransferObjects.subtractLong(this.startTimestamp, that.startTimestamp);
        this.symbol = (String) TransferObjects.nullIfEqual(this.symbol, that.symbol);
        this.type = (CustodyType) TransferObjects.nullIfEqual(this.type, that.type);
    }

    protected void copyTo(CustodyRequest obj) {
        // Delegates base state to the superclass, then copies type by reference, the two strings
        // and both timestamps.
        super.copyTo(obj);
        CustodyRequest that = obj;
        that.type = this.type;
        that.broker = this.broker;
        that.symbol = this.symbol;
        that.startTimestamp = this.startTimestamp;
        that.endTimestamp = this.endTimestamp;
    }

    @Override
    protected void addTo(DiffableObject diff) {
        super.addTo(diff);
        CustodyRequest that = (CustodyRequest) diff;
        // Mirrors subtractFrom: firstNonNull for broker, symbol and type, addLong for the
        // timestamps, this object's value first.
        this.broker = (String) TransferObjects.firstNonNull(this.broker, that.broker);
        this.endTimestamp = TransferObjects.addLong(this.endTimestamp, that.endTimestamp);
        this.startTimestamp = TransferObjects.addLong(this.startTimestamp, that.startTimestamp);
        this.symbol = (String) TransferObjects.firstNonNull(this.symbol, that.symbol);
        this.type = (CustodyType) TransferObjects.firstNonNull(this.type, that.type);
    }

    @Override
    public boolean equals(Object object) {
        if (!super.equals(object))
            return false;
        CustodyRequest that = (CustodyRequest) object;
        if (this.broker != null ? !this.broker.equals(that.broker) : that.broker != null)
            return false;
        if (this.endTimestamp != that.endTimestamp)
            return false;
        if (this.startTimestamp != that.startTimestamp)
            return false;
        if (this.symbol != null ? !this.symbol.equals(that.symbol) : that.symbol != null)
            return false;
        if (this.type != null ? !this.type.equals(that.type) : that.type != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int res = super.hashCode();
        res = 31 * res + (this.broker != null ? this.broker.hashCode() : 0);
        // The (int) casts keep only the low 32 bits of each timestamp, so timestamps differing by
        // a multiple of 2^32 hash alike.
        res = 31 * res + (int) this.endTimestamp;
        res = 31 * res + (int) this.startTimestamp;
        res = 31 * res + (this.symbol != null ? this.symbol.hashCode() : 0);
        res = 31 * res + (this.type != null ? this.type.hashCode() : 0);
        return res;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // type is frozen only when the superclass call returns true; it is the sole child
            // handled here because the other fields are strings or primitives.
            type.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        // Copies into a new default request, so fields absent from copyTo would silently keep the
        // constructor defaults.
        CustodyRequest obj = new CustodyRequest();
        copyTo(obj);
        return obj;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("CustodyRequestTO{").append("broker=").append(broker).append(", ").append(
            "endTimestamp=").append(endTimestamp).append(", ").append(
            "startTimestamp=").append(startTimestamp).append(", ").append(
            "symbol=").append(symbol).append(", ").append(
            "type=").append(type)
                                 .append(", ").append(super.toString()).append('}')
                                 .toString();
    }
}
