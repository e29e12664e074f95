/*
 * Carries one custody record: a symbol, a broker name and code, a percentage, start and end
 * volumes, and change figures over a period, a week, one, three and six months and a year, all
 * held as long values. writeTo and readFrom serialise the fields in a fixed order unrelated to
 * their declaration order. Both refuse protocol versions below 83, and they include brokerCode
 * only from version 85 on. subtractFrom and addTo rewrite each field against an earlier record or
 * a difference, using nullIfEqual and firstNonNull for strings and subtractLong and addLong for
 * longs. The read-only INSTANCE is what blank() returns.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class Custody extends DiffableObject implements Diffable {

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    public static final Custody INSTANCE = new Custody();

    // The shared default instance is read-only.
    static {
        INSTANCE.makeReadOnly();
    }

    public String getSymbol() {
        return symbol;
    }

    public String getBroker() {
        return broker;
    }

    public String getBrokerCode() {
        return brokerCode;
    }

    public long getPercentage() {
        return percentage;
    }

    public long getEndVolume() {
        return endVolume;
    }

    public long getStartVolume() {
        return startVolume;
    }

    public long getPeriodChange() {
        return periodChange;
    }

    public long getWeekChange() {
        return weekChange;
    }

    public long getMonthChange() {
        return monthChange;
    }

    public long getMonth3Change() {
        return month3Change;
    }

    public long getMonth6Change() {
        return month6Change;
    }

    public long getYearChange() {
        return yearChange;
    }

    /**
     * No constructor assigns these, so on a new Custody the strings are null and the longs zero
     * until readFrom, copyTo or addTo fills them; each getter returns its field as stored.
     */
    private String symbol;
    private String broker;
    private String brokerCode;
    private long percentage;
    private long endVolume;
    private long startVolume;
    private long periodChange;
    private long weekChange;
    private long monthChange;
    private long month3Change;
    private long month6Change;
    private long yearChange;

    @Override
    public void readFrom(DataReader dr) throws IOException {
        // The reader's registry size is used as the protocol version: 83 and 84 read every field
        // except brokerCode, and 85 or higher read brokerCode as well.
        int modelVersion = dr.getRegistrySize();
        if (modelVersion < 83)
            throw new InvalidObjectException(
                new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(
                    modelVersion)
                              .toString());
        super.readFrom(dr);
        // Fields follow the stream order shared with writeTo, which is the alphabetical order of
        // the field names, with brokerCode optional; moving a line here or in writeTo alone would
        // desynchronise the stream.
        this.broker = dr.readString();
        // brokerCode is only transferred from protocol version 85 on
        if (modelVersion >= 85)
            this.brokerCode = dr.readString();
        // With version 83 or 84 the brokerCode read above is skipped, so brokerCode keeps its
        // prior value, null on a freshly constructed object, and the next bytes are read as
        // endVolume.
        this.endVolume = dr.readLong();
        this.month3Change = dr.readLong();
        this.month6Change = dr.readLong();
        this.monthChange = dr.readLong();
        this.percentage = dr.readLong();
        this.periodChange = dr.readLong();
        this.startVolume = dr.readLong();
        this.symbol = dr.readString();
        this.weekChange = dr.readLong();
        this.yearChange = dr.readLong();
    }

    @Override
    public void writeTo(DataWriter dw) throws IOException {
        // Same threshold as readFrom, so a version this method accepts can also be read back by
        // readFrom.
        int modelVersion = dw.getRegistrySize();
        if (modelVersion < 83)
            throw new InvalidObjectException(
                new StringBuffer()
                    .append("Unable to serialize/deserialize this class for protocol version ")
                    .append(modelVersion)
                    .toString());
        super.writeTo(dw);
        dw.writeString(this.broker);
        // This test mirrors the one in readFrom; if the two differed, a reader would take the
        // brokerCode string's bytes as endVolume and misread every later field.
        if (modelVersion >= 85)
            dw.writeString(this.brokerCode);
        dw.writeLong(this.endVolume);
        dw.writeLong(this.month3Change);
        dw.writeLong(this.month6Change);
        dw.writeLong(this.monthChange);
        dw.writeLong(this.percentage);
        dw.writeLong(this.periodChange);
        dw.writeLong(this.startVolume);
        dw.writeString(this.symbol);
        dw.writeLong(this.weekChange);
        dw.writeLong(this.yearChange);
    }

    @Override
    protected void subtractFrom(DiffableObject lastObj) {
        super.subtractFrom(lastObj);
        Custody that = (Custody) lastObj;
        // Each string field goes through nullIfEqual and each long through subtractLong, pairing
        // this object's value with the matching field of lastObj; afterwards this object holds
        // those helper results instead of its own values.
        this.broker = (String) TransferObjects.nullIfEqual(this.broker, that.broker);
        this.brokerCode = (String) TransferObjects.nullIfEqual(this.brokerCode, that.brokerCode);
        this.endVolume = TransferObjects.subtractLong(this.endVolume, that.endVolume);
        this.month3Change = TransferObjects.subtractLong(this.month3Change, that.month3Change);
        this.month6Change = TransferObjects.subtractLong(this.month6Change, that.month6Change);
        this.monthChange = TransferObjects.subtractLong(this.monthChange, that.monthChange);
        this.percentage = TransferObjects.subtractLong(this.percentage, that.percentage);
        this.periodChange = TransferObjects.subtractLong(this.periodChange, that.periodChange);
        this.startVolume = TransferObjects.subtractLong(this.startVolume, that.startVolume);
        this.symbol = (String) TransferObjects.nullIfEqual(this.symbol, that.symbol);
        this.weekChange = TransferObjects.subtractLong(this.weekChange, that.weekChange);
        this.yearChange = TransferObjects.subtractLong(this.yearChange, that.yearChange);
    }

    protected void copyTo(Custody obj) {
        // After the base copy, every one of the twelve fields is assigned to obj; the strings are
        // copied by reference, which is harmless because strings are immutable.
        super.copyBase(obj);
        Custody that = obj;
        that.symbol = this.symbol;
        that.broker = this.broker;
        that.brokerCode = this.brokerCode;
        that.percentage = this.percentage;
        that.endVolume = this.endVolume;
        that.startVolume = this.startVolume;
        that.periodChange = this.periodChange;
        that.weekChange = this.weekChange;
        that.monthChange = this.monthChange;
        that.month3Change = this.month3Change;
        that.month6Change = this.month6Change;
        that.yearChange = this.yearChange;
    }

    @Override
    protected void addTo(DiffableObject diff) {
        super.addTo(diff);
        Custody that = (Custody) diff;
        // Mirrors subtractFrom field for field: firstNonNull where subtractFrom used nullIfEqual,
        // addLong where it used subtractLong, with this object's value passed first each time.
        this.broker = (String) TransferObjects.firstNonNull(this.broker, that.broker);
        this.brokerCode = (String) TransferObjects.firstNonNull(this.brokerCode, that.brokerCode);
        this.endVolume = TransferObjects.addLong(this.endVolume, that.endVolume);
        this.month3Change = TransferObjects.addLong(this.month3Change, that.month3Change);
        this.month6Change = TransferObjects.addLong(this.month6Change, that.month6Change);
        this.monthChange = TransferObjects.addLong(this.monthChange, that.monthChange);
        this.percentage = TransferObjects.addLong(this.percentage, that.percentage);
        this.periodChange = TransferObjects.addLong(this.periodChange, that.periodChange);
        this.startVolume = TransferObjects.addLong(this.startVolume, that.startVolume);
        this.symbol = (String) TransferObjects.firstNonNull(this.symbol, that.symbol);
        this.weekChange = TransferObjects.addLong(this.weekChange, that.weekChange);
        this.yearChange = TransferObjects.addLong(this.yearChange, that.yearChange);
    }

    @Override
    public boolean equals(Object object) {
        if (!super.equals(object))
            return false;
        Custody that = (Custody) object;
        // Compares the same twelve fields as copyTo, strings null-safely and longs by value, after
        // super.equals has accepted the object.
        if (this.broker != null ? !this.broker.equals(that.broker) : that.broker != null)
            return false;
        if (this.brokerCode != null ? !this.brokerCode.equals(that.brokerCode) : that.brokerCode != null)
            return false;
        if (this.endVolume != that.endVolume)
            return false;
        if (this.month3Change != that.month3Change)
            return false;
        if (this.month6Change != that.month6Change)
            return false;
        if (this.monthChange != that.monthChange)
            return false;
        if (this.percentage != that.percentage)
            return false;
        if (this.periodChange != that.periodChange)
            return false;
        if (this.startVolume != that.startVolume)
            return false;
        if (this.symbol != null ? !this.symbol.equals(that.symbol) : that.symbol != null)
            return false;
        if (this.weekChange != that.weekChange)
            return false;
        if (this.yearChange != that.yearChange)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int res = super.hashCode();
        res = 31 * res + (this.broker != null ? this.broker.hashCode() : 0);
        res = 31 * res + (this.brokerCode != null ? this.brokerCode.hashCode() : 0);
        // The (int) cast keeps only the low 32 bits of each long. As a result, 1 and 4294967297
        // (2^32 plus 1) add the same amount to the hash. Equal objects still get equal hashes.
        res = 31 * res + (int) this.endVolume;
        res = 31 * res + (int) this.month3Change;
        res = 31 * res + (int) this.month6Change;
        res = 31 * res + (int) this.monthChange;
        res = 31 * res + (int) this.percentage;
        res = 31 * res + (int) this.periodChange;
        res = 31 * res + (int) this.startVolume;
        res = 31 * res + (this.symbol != null ? this.symbol.hashCode() : 0);
        res = 31 * res + (int) this.weekChange;
        res = 31 * res + (int) this.yearChange;
        return res;
    }

    @Override
    protected Object createCopy() {
        // A fresh Custody has null strings and zero longs, and copyTo then overwrites all of them
        // along with the base state.
        Custody obj = new Custody();
        copyTo(obj);
        return obj;
    }

    @Override
    public String toString() {
        // Fields are listed in stream order, followed by the superclass text.
        return new StringBuffer().append("CustodyTO{").append("broker=").append(broker).append(", ").append(
            "brokerCode=").append(brokerCode)
                                 .append(", ").append("endVolume=").append(endVolume).append(", ")
                                 .append("month3Change=").append(month3Change).append(", ").append("month6Change=").append(
            month6Change)
                                 .append(", ").append("monthChange=").append(monthChange).append(", ")
                                 .append("percentage=").append(percentage).append(", ").append("periodChange=").append(
            periodChange)
                                 .append(", ").append("startVolume=").append(startVolume).append(", ")
                                 .append("symbol=").append(symbol).append(", ").append("weekChange=").append(weekChange)
                                 .append(", ").append("yearChange=").append(yearChange).append(", ").append(super.toString())
                                 .append('}').toString();
    }
}
