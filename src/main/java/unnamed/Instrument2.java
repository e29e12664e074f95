/*
 * Describes one tradable instrument: symbol and names, int prices and timestamps, long contract
 * figures, flags and four enums, starting at zero, false, empty or UNDEFINED. Values come mainly
 * from readFrom, which reads the 28 fields in alphabetical order by name and skips those added
 * after the peer's protocol version; writeTo writes the same sequence. A few setters guarded by
 * ensureWritable allow local edits, and createCopy builds a copy through copyTo. equals, hashCode
 * and toString each cover all 28 fields after the superclass part.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;

public class Instrument2 extends TransferObject implements Diffable {

    /**
     * Shared default, frozen by the static block so that no caller can change it.
     */
    public static final Instrument2 DEFAULT_INSTANCE = new Instrument2();

    static {
        DEFAULT_INSTANCE.makeReadOnly();
    }

    private String symbol = "";
    private String underlyingSymbol = "";
    private String name = "";
    private String descriptionString = "";
    private String path = "";

    /**
     * Stored and transferred only; this class does no price conversion with precision or pipCount.
     */
    private int precision;

    /**
     * Prices and timestamps are plain ints with no unit or scale applied here.
     */
    private int closeTimestamp;
    private int nextOpenTimestamp;
    private int openPrice;
    private int closePrice;
    /**
     * These two longs reach the wire only from protocol version 66; like lotSize, marginRate and
     * strike, they are hashed through an int cast.
     */
    private long dayClosePrice;
    private long multiplier;

    /**
     * Backs both isDelayed() and isMarked().
     */
    private boolean isDelayed;
    private boolean isExpired;

    private int pipCount;
    private long lotSize;
    private boolean tradable;
    private long marginRate;

    /**
     * The enum fields start at their UNDEFINED constants, so a new or default instance holds no
     * null enum when makeReadOnly reaches them.
     */
    private InstrumentTradingStatus tradingStatus = InstrumentTradingStatus.UNDEFINED;
    private EquityGroup equityGroup = EquityGroup.UNDEFINED;
    private InstrumentsFilterEnum instrumentsFilterEnum = InstrumentsFilterEnum.UNDEFINED;

    private boolean useT1Balance;
    private boolean qtyInCurrency;
    private boolean showLastAsDefault;

    private long strike;
    private OptionSideEnum optionSide = OptionSideEnum.UNDEFINED;
    private String maturityDate = "";
    private boolean aggregatedDepthAvailable;

    /**
     * Leaves every field at its declared default; createCopy relies on this before copyTo
     * overwrites the fields.
     */
    public Instrument2() {
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * Checks writability before nullness; getCode returns this same field.
     */
    public void setSymbol(String symbol) {
        ensureWritable();
        checkNotNull(symbol);
        this.symbol = symbol;
    }

    public String getDescriptionString() {
        return descriptionString;
    }

    public int getOpenPrice() {
        return openPrice;
    }

    public int getClosePrice() {
        return closePrice;
    }

    /**
     * isMarked returns this same flag.
     */
    public boolean isDelayed() {
        return isDelayed;
    }

    /**
     * A delayed instrument is marked in the watch list: an indicator by its symbol and a note below.
     */
    public boolean isMarked() {
        return isDelayed;
    }

    public int getPipCount() {
        return pipCount;
    }

    public InstrumentTradingStatus getTradingStatus() {
        return tradingStatus;
    }

    public String getUnderlyingSymbol() {
        return underlyingSymbol;
    }

    public boolean isQtyInCurrency() {
        return qtyInCurrency;
    }

    /**
     * getContractSize returns this same field.
     */
    public long getMultiplier() {
        return multiplier;
    }

    /** Units of the underlying per contract. */
    public long getContractSize() {
        return multiplier;
    }

    public int getPrecision() {
        return precision;
    }

    /**
     * Only writability is checked, since an int cannot be null.
     */
    public void setPrecision(int precision) {
        ensureWritable();
        this.precision = precision;
    }

    public boolean isTradable() {
        return tradable;
    }

    public void setTradable(boolean tradable) {
        ensureWritable();
        this.tradable = tradable;
    }

    public boolean isShowLastAsDefault() {
        return showLastAsDefault;
    }

    public OptionSideEnum getOptionSide() {
        return optionSide;
    }

    public long getStrike() {
        return strike;
    }

    public EquityGroup getEquityGroup() {
        return equityGroup;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public InstrumentsFilterEnum getInstrumentsFilterEnum() {
        return instrumentsFilterEnum;
    }

    public void setInstrumentsFilterEnum(InstrumentsFilterEnum instrumentsFilterEnum) {
        ensureWritable();
        this.instrumentsFilterEnum = instrumentsFilterEnum;
    }

    /** The instrument's code: its symbol. */
    public String getCode() {
        return symbol;
    }

    /**
     * Reads in exactly the order writeTo writes. Each guarded field is read only when the registry
     * size, used as the protocol version, reaches its threshold; otherwise it keeps its current
     * value. For example, at v = 66 the stream has dayClosePrice, multiplier, precision,
     * qtyInCurrency and underlyingSymbol, but not equityGroup (74) or maturityDate (116). Moving a
     * read or changing a threshold without the same change in writeTo shifts every later field.
     */
    @Override
    public void readFrom(DataReader reader) throws IOException {
        final int v = reader.getRegistrySize();

        super.readFrom(reader);
        // Comes first although its threshold is the highest, because the order follows field
        // names, not versions.
        if (v >= 123) {
            aggregatedDepthAvailable = reader.readBoolean();
        }
        // closePrice, closeTimestamp, descriptionString, isDelayed, name, nextOpenTimestamp,
        // openPrice and symbol have no guard and are present at every version.
        closePrice = reader.readInt();
        closeTimestamp = reader.readInt();
        if (v >= 66) {
            dayClosePrice = reader.readLong();
        }
        descriptionString = reader.readString();
        if (v >= 74) {
            equityGroup = (EquityGroup) reader.readObject();
        }
        if (v >= 121) {
            instrumentsFilterEnum = (InstrumentsFilterEnum) reader.readObject();
        }
        isDelayed = reader.readBoolean();
        if (v >= 73) {
            isExpired = reader.readBoolean();
        }
        if (v >= 41) {
            lotSize = reader.readLong();
        }
        if (v >= 48) {
            marginRate = reader.readLong();
        }
        if (v >= 116) {
            maturityDate = reader.readString();
        }
        if (v >= 66) {
            multiplier = reader.readLong();
        }
        name = reader.readString();
        nextOpenTimestamp = reader.readInt();
        openPrice = reader.readInt();
        if (v >= 74) {
            optionSide = (OptionSideEnum) reader.readObject();
        }
        if (v >= 8) {
            path = reader.readString();
        }
        if (v >= 40) {
            pipCount = reader.readInt();
        }
        if (v >= 66) {
            precision = reader.readInt();
        }
        if (v >= 66) {
            qtyInCurrency = reader.readBoolean();
        }
        if (v >= 74) {
            showLastAsDefault = reader.readBoolean();
        }
        if (v >= 74) {
            strike = reader.readLong();
        }
        symbol = reader.readString();
        if (v >= 48) {
            tradable = reader.readBoolean();
        }
        if (v >= 48) {
            // The threshold of 48 matches InstrumentTradingStatus, whose own readFrom and writeTo
            // throw below that version.
            tradingStatus = (InstrumentTradingStatus) reader.readObject();
        }
        if (v >= 66) {
            underlyingSymbol = reader.readString();
        }
        if (v >= 83) {
            useT1Balance = reader.readBoolean();
        }
    }

    /**
     * Writes the same sequence and thresholds as readFrom, so a peer reading at the same version
     * sees the fields at the same offsets.
     */
    @Override
    public void writeTo(DataWriter writer) throws IOException {
        final int v = writer.getRegistrySize();

        super.writeTo(writer);
        if (v >= 123) {
            writer.writeBoolean(aggregatedDepthAvailable);
        }
        writer.writeInt(closePrice);
        writer.writeInt(closeTimestamp);
        if (v >= 66) {
            writer.writeLong(dayClosePrice);
        }
        writer.writeString(descriptionString);
        if (v >= 74) {
            writer.writeObject(equityGroup);
        }
        if (v >= 121) {
            writer.writeObject(instrumentsFilterEnum);
        }
        writer.writeBoolean(isDelayed);
        if (v >= 73) {
            writer.writeBoolean(isExpired);
        }
        if (v >= 41) {
            writer.writeLong(lotSize);
        }
        if (v >= 48) {
            writer.writeLong(marginRate);
        }
        if (v >= 116) {
            writer.writeString(maturityDate);
        }
        if (v >= 66) {
            writer.writeLong(multiplier);
        }
        writer.writeString(name);
        writer.writeInt(nextOpenTimestamp);
        writer.writeInt(openPrice);
        if (v >= 74) {
            writer.writeObject(optionSide);
        }
        if (v >= 8) {
            writer.writeString(path);
        }
        if (v >= 40) {
            writer.writeInt(pipCount);
        }
        if (v >= 66) {
            writer.writeInt(precision);
        }
        if (v >= 66) {
            writer.writeBoolean(qtyInCurrency);
        }
        if (v >= 74) {
            writer.writeBoolean(showLastAsDefault);
        }
        if (v >= 74) {
            writer.writeLong(strike);
        }
        writer.writeString(symbol);
        if (v >= 48) {
            writer.writeBoolean(tradable);
        }
        if (v >= 48) {
            writer.writeObject(tradingStatus);
        }
        if (v >= 66) {
            writer.writeString(underlyingSymbol);
        }
        if (v >= 83) {
            writer.writeBoolean(useT1Balance);
        }
    }

    /**
     * Takes only the flags from the superclass through copyFlagsTo, then assigns all 28 fields;
     * strings and enums are shared, not duplicated.
     */
    protected void copyTo(Instrument2 target) {
        super.copyFlagsTo(target);
        Instrument2 copy = (Instrument2) target;
        copy.symbol = symbol;
        copy.underlyingSymbol = underlyingSymbol;
        copy.name = name;
        copy.descriptionString = descriptionString;
        copy.path = path;
        copy.precision = precision;
        copy.closeTimestamp = closeTimestamp;
        copy.nextOpenTimestamp = nextOpenTimestamp;
        copy.openPrice = openPrice;
        copy.closePrice = closePrice;
        copy.dayClosePrice = dayClosePrice;
        copy.multiplier = multiplier;
        copy.isDelayed = isDelayed;
        copy.isExpired = isExpired;
        copy.pipCount = pipCount;
        copy.lotSize = lotSize;
        copy.tradable = tradable;
        copy.marginRate = marginRate;
        copy.tradingStatus = tradingStatus;
        copy.equityGroup = equityGroup;
        copy.instrumentsFilterEnum = instrumentsFilterEnum;
        copy.useT1Balance = useT1Balance;
        copy.qtyInCurrency = qtyInCurrency;
        copy.showLastAsDefault = showLastAsDefault;
        copy.strike = strike;
        copy.optionSide = optionSide;
        copy.maturityDate = maturityDate;
        copy.aggregatedDepthAvailable = aggregatedDepthAvailable;
    }

    /**
     * Returns false as soon as super.equals does. Otherwise it compares each of the 28 fields,
     * treating two nulls as equal for reference fields.
     */
    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;

        Instrument2 that = (Instrument2) o;

        if (this.aggregatedDepthAvailable != that.aggregatedDepthAvailable) return false;
        if (this.closePrice != that.closePrice) return false;
        if (this.closeTimestamp != that.closeTimestamp) return false;
        if (this.dayClosePrice != that.dayClosePrice) return false;
        if (this.descriptionString != null) {
            if (!this.descriptionString.equals(that.descriptionString)) return false;
        } else if (that.descriptionString != null) return false;
        if (this.equityGroup != null) {
            if (!this.equityGroup.equals(that.equityGroup)) return false;
        } else if (that.equityGroup != null) return false;
        if (this.instrumentsFilterEnum != null) {
            if (!this.instrumentsFilterEnum.equals(that.instrumentsFilterEnum)) return false;
        } else if (that.instrumentsFilterEnum != null) return false;
        if (this.isDelayed != that.isDelayed) return false;
        if (this.isExpired != that.isExpired) return false;
        if (this.lotSize != that.lotSize) return false;
        if (this.marginRate != that.marginRate) return false;
        if (this.maturityDate != null) {
            if (!this.maturityDate.equals(that.maturityDate)) return false;
        } else if (that.maturityDate != null) return false;
        if (this.multiplier != that.multiplier) return false;
        if (this.name != null) {
            if (!this.name.equals(that.name)) return false;
        } else if (that.name != null) return false;
        if (this.nextOpenTimestamp != that.nextOpenTimestamp) return false;
        if (this.openPrice != that.openPrice) return false;
        if (this.optionSide != null) {
            if (!this.optionSide.equals(that.optionSide)) return false;
        } else if (that.optionSide != null) return false;
        if (this.path != null) {
            if (!this.path.equals(that.path)) return false;
        } else if (that.path != null) return false;
        if (this.pipCount != that.pipCount) return false;
        if (this.precision != that.precision) return false;
        if (this.qtyInCurrency != that.qtyInCurrency) return false;
        if (this.showLastAsDefault != that.showLastAsDefault) return false;
        if (this.strike != that.strike) return false;
        if (this.symbol != null) {
            if (!this.symbol.equals(that.symbol)) return false;
        } else if (that.symbol != null) return false;
        if (this.tradable != that.tradable) return false;
        if (this.tradingStatus != null) {
            if (!this.tradingStatus.equals(that.tradingStatus)) return false;
        } else if (that.tradingStatus != null) return false;
        if (this.underlyingSymbol != null) {
            if (!this.underlyingSymbol.equals(that.underlyingSymbol)) return false;
        } else if (that.underlyingSymbol != null) return false;
        if (this.useT1Balance != that.useT1Balance) return false;

        return true;
    }

    /**
     * Long fields are cast to int, which keeps only the low 32 bits. For example, a lotSize of
     * 0x1_0000_0005 contributes 5, the same as a lotSize of 5. Booleans add 1 or 0. Equal objects
     * still hash alike because the same fields are compared in equals.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (aggregatedDepthAvailable ? 1 : 0);
        result = 31 * result + closePrice;
        result = 31 * result + closeTimestamp;
        result = 31 * result + (int) dayClosePrice;
        result = 31 * result + (descriptionString != null ? descriptionString.hashCode() : 0);
        result = 31 * result + (equityGroup != null ? equityGroup.hashCode() : 0);
        result = 31 * result + (instrumentsFilterEnum != null ? instrumentsFilterEnum.hashCode() : 0);
        result = 31 * result + (isDelayed ? 1 : 0);
        result = 31 * result + (isExpired ? 1 : 0);
        result = 31 * result + (int) lotSize;
        result = 31 * result + (int) marginRate;
        result = 31 * result + (maturityDate != null ? maturityDate.hashCode() : 0);
        result = 31 * result + (int) multiplier;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + nextOpenTimestamp;
        result = 31 * result + openPrice;
        result = 31 * result + (optionSide != null ? optionSide.hashCode() : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + pipCount;
        result = 31 * result + precision;
        result = 31 * result + (qtyInCurrency ? 1 : 0);
        result = 31 * result + (showLastAsDefault ? 1 : 0);
        result = 31 * result + (int) strike;
        result = 31 * result + (symbol != null ? symbol.hashCode() : 0);
        result = 31 * result + (tradable ? 1 : 0);
        result = 31 * result + (tradingStatus != null ? tradingStatus.hashCode() : 0);
        result = 31 * result + (underlyingSymbol != null ? underlyingSymbol.hashCode() : 0);
        result = 31 * result + (useT1Balance ? 1 : 0);

        return result;
    }

    /**
     * The enums are frozen only when super.makeReadOnly returns true, and that boolean is returned
     * unchanged.
     */
    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Calls makeReadOnly directly on the enum fields, so these must not be null when the
            // object is frozen.
            equityGroup.makeReadOnly();
            instrumentsFilterEnum.makeReadOnly();
            optionSide.makeReadOnly();
            tradingStatus.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a new instance with defaults, then overwrites every field through copyTo.
     */
    @Override
    protected Object createCopy() {
        Instrument2 copy = new Instrument2();
        copyTo(copy);

        return copy;
    }

    /**
     * Every field, including the last, is followed by ", ", and the superclass text ends the
     * braces.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("InstrumentTO").append('{');

        buffer.append("aggregatedDepthAvailable").append('=').append(aggregatedDepthAvailable).append(", ");
        buffer.append("closePrice").append('=').append(closePrice).append(", ");
        buffer.append("closeTimestamp").append('=').append(closeTimestamp).append(", ");
        buffer.append("dayClosePrice").append('=').append(dayClosePrice).append(", ");
        buffer.append("descriptionString").append('=').append(descriptionString).append(", ");
        buffer.append("equityGroup").append('=').append(equityGroup).append(", ");
        buffer.append("instrumentsFilterEnum").append('=').append(instrumentsFilterEnum).append(", ");
        buffer.append("isDelayed").append('=').append(isDelayed).append(", ");
        buffer.append("isExpired").append('=').append(isExpired).append(", ");
        buffer.append("lotSize").append('=').append(lotSize).append(", ");
        buffer.append("marginRate").append('=').append(marginRate).append(", ");
        buffer.append("maturityDate").append('=').append(maturityDate).append(", ");
        buffer.append("multiplier").append('=').append(multiplier).append(", ");
        buffer.append("name").append('=').append(name).append(", ");
        buffer.append("nextOpenTimestamp").append('=').append(nextOpenTimestamp).append(", ");
        buffer.append("openPrice").append('=').append(openPrice).append(", ");
        buffer.append("optionSide").append('=').append(optionSide).append(", ");
        buffer.append("path").append('=').append(path).append(", ");
        buffer.append("pipCount").append('=').append(pipCount).append(", ");
        buffer.append("precision").append('=').append(precision).append(", ");
        buffer.append("qtyInCurrency").append('=').append(qtyInCurrency).append(", ");
        buffer.append("showLastAsDefault").append('=').append(showLastAsDefault).append(", ");
        buffer.append("strike").append('=').append(strike).append(", ");
        buffer.append("symbol").append('=').append(symbol).append(", ");
        buffer.append("tradable").append('=').append(tradable).append(", ");
        buffer.append("tradingStatus").append('=').append(tradingStatus).append(", ");
        buffer.append("underlyingSymbol").append('=').append(underlyingSymbol).append(", ");
        buffer.append("useT1Balance").append('=').append(useT1Balance).append(", ");
        buffer.append(super.toString());
        buffer.append('}');

        return buffer.toString();
    }

    /**
     * Like setClosePrice, requires a writable object and stores the int unchanged.
     */
    public void setOpenPrice(int openPrice) {
        ensureWritable();
        this.openPrice = openPrice;
    }

    public void setClosePrice(int closePrice) {
        ensureWritable();
        this.closePrice = closePrice;
    }
}
