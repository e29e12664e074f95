/*
 * Holds a set of instrument search conditions as a DiffableObject that can be frozen, serialized
 * against a protocol version, diffed and merged. The conditions are two type lists, two symbols, a
 * maturity date, an option side and a strike price. Every setter calls ensureWritable first, so
 * the frozen DEFAULT rejects changes. readFrom and writeTo handle the seven fields in one fixed
 * order and gate six of them on version 116, so the two methods must change together. subtractFrom
 * and addTo apply TransferObjects helpers field by field against another InstrumentCriteria, and
 * equals, hashCode, copyTo and toString cover the same seven fields.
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

public class InstrumentCriteria extends DiffableObject
    implements Diffable
{
    /**
     * Built with the initializer defaults and frozen by the static block below; blank hands this
     * one object to every caller.
     */
    public static final InstrumentCriteria DEFAULT = new InstrumentCriteria();
    static {
        DEFAULT.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    private ElementList instrumentTypes;
    private String maturityDate;
    private OptionSideEnum optionSide;
    private long strikePrice;
    private String symbol;
    private ElementList underlyingInstrumentTypes;
    private String underlyingSymbol;

    {
    	// Every new instance starts with empty lists, empty strings and OptionSideEnum.UNDEFINED,
    	// and strikePrice keeps the Java default 0. These are also the values left in any field
    	// that readFrom skips at versions 74 to 115.
    	this.instrumentTypes = ElementList.EMPTY_LIST;
    	this.underlyingInstrumentTypes = ElementList.EMPTY_LIST;
        this.symbol = "";
        this.underlyingSymbol = "";
        this.optionSide = OptionSideEnum.UNDEFINED;
        this.maturityDate = "";
    }

    public ElementList getInstrumentTypes() {
        return instrumentTypes;
    }
    /**
     * Checks writability before the null check, then stores the caller's list reference itself
     * rather than a copy.
     */
    public void setInstrumentTypes(ElementList filters) {
        ensureWritable();
        checkNotNull(filters);
        this.instrumentTypes = filters;
    }

    public ElementList getUnderlyingInstrumentTypes() {
        return underlyingInstrumentTypes;
    }
    public void setUnderlyingInstrumentTypes(ElementList filters) {
        ensureWritable();
        checkNotNull(filters);
        this.underlyingInstrumentTypes = filters;
    }
    public String getUnderlyingSymbol() {
        return underlyingSymbol;
    }
    public void setUnderlyingSymbol(String symbol) {
        ensureWritable();
        checkNotNull(symbol);
        this.underlyingSymbol = symbol;
    }
    public String getMaturityDate() {
        return maturityDate;
    }
    public void setMaturityDate(String date) {
        ensureWritable();
        checkNotNull(date);
        this.maturityDate = date;
    }
    public long getStrikePrice() {
        return strikePrice;
    }
    /**
     * A primitive long needs no null check, so any value, including a negative one, is accepted
     * once writability is confirmed.
     */
    public void setStrikePrice(long price) {
        ensureWritable();
        this.strikePrice = price;
    }
    public String getSymbol() {
        return symbol;
    }
    public void setSymbol(String s) {
    	ensureWritable();
        checkNotNull(s);
        this.symbol = s;
    }
    public OptionSideEnum getOptionSide() {
        return optionSide;
    }
    public void setOptionSide(OptionSideEnum optionside) {
        ensureWritable();
        checkNotNull(optionside);
        this.optionSide = optionside;
    }

    /**
     * Copies the base state through copyBase, then assigns each field reference directly, so
     * source and target share the same list and string objects; createCopy relies on this.
     */
    protected void copyTo(InstrumentCriteria paramInstrumentCriteria) {
        super.copyBase(paramInstrumentCriteria);
        paramInstrumentCriteria.instrumentTypes = instrumentTypes;
        paramInstrumentCriteria.underlyingInstrumentTypes = underlyingInstrumentTypes;
        paramInstrumentCriteria.symbol = symbol;
        paramInstrumentCriteria.underlyingSymbol = underlyingSymbol;
        paramInstrumentCriteria.optionSide = optionSide;
        paramInstrumentCriteria.maturityDate = maturityDate;
        paramInstrumentCriteria.strikePrice = strikePrice;
    }

    @Override
    public void readFrom(DataReader paramDataReader)
        throws IOException {
        // The reader's registry size serves as the protocol version. Below 74 nothing is read and
        // InvalidObjectException is thrown; from 74 to 115 only instrumentTypes is read; from 116
        // all seven fields are read. For example, at version 100 maturityDate stays "" and
        // strikePrice stays 0 from the initializer.
        int version = paramDataReader.getRegistrySize();
        if (version < 74)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.readFrom(paramDataReader);
        instrumentTypes = (ElementList)paramDataReader.readObject();
        // This read order must match the write order in writeTo field for field, or each value
        // lands in the wrong field or is read with the wrong reader call.
        if(version >= 116)
            maturityDate = paramDataReader.readString();
        if(version >= 116)
            optionSide = (OptionSideEnum)paramDataReader.readObject();
        if(version >= 116)
            strikePrice = paramDataReader.readLong();
        if(version >= 116)
            symbol = paramDataReader.readString();
        if(version >= 116)
            underlyingInstrumentTypes = (ElementList)paramDataReader.readObject();
        if(version >= 116)
            underlyingSymbol = paramDataReader.readString();
    }

    @Override
    public void writeTo(DataWriter paramDataWriter)
        throws IOException {
        // Mirrors readFrom with the same gates and order. A writer at version 116 or above emits
        // all seven fields after the base data; one between 74 and 115 emits only instrumentTypes.
        int version = paramDataWriter.getRegistrySize();
        if (version < 74)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.writeTo(paramDataWriter);
        paramDataWriter.writeObject(instrumentTypes);
        if(version >= 116)
            paramDataWriter.writeString(maturityDate);
        if(version >= 116)
            paramDataWriter.writeObject(optionSide);
        if(version >= 116)
            paramDataWriter.writeLong(strikePrice);
        if(version >= 116)
            paramDataWriter.writeString(symbol);
        if(version >= 116)
            paramDataWriter.writeObject(underlyingInstrumentTypes);
        if(version >= 116)
            paramDataWriter.writeString(underlyingSymbol);
    }

    @Override
    protected void subtractFrom(DiffableObject diffableobject) {
        // Replaces each object field with the result of nullIfEqual against the other object's
        // field, in the same order as the stream. The cast throws ClassCastException if the
        // argument is not an InstrumentCriteria.
        super.subtractFrom(diffableobject);
        InstrumentCriteria q1 = (InstrumentCriteria)diffableobject;
        instrumentTypes = (ElementList)TransferObjects.nullIfEqual(instrumentTypes, q1.instrumentTypes);
        maturityDate = (String)TransferObjects.nullIfEqual(maturityDate, q1.maturityDate);
        optionSide = (OptionSideEnum)TransferObjects.nullIfEqual(optionSide, q1.optionSide);
        // strikePrice is a primitive, so it goes through subtractLong instead of nullIfEqual.
        strikePrice = TransferObjects.subtractLong(strikePrice, q1.strikePrice);
        symbol = (String)TransferObjects.nullIfEqual(symbol, q1.symbol);
        underlyingInstrumentTypes = (ElementList)TransferObjects.nullIfEqual(underlyingInstrumentTypes, q1.underlyingInstrumentTypes);
        underlyingSymbol = (String)TransferObjects.nullIfEqual(underlyingSymbol, q1.underlyingSymbol);
    }

    @Override
    protected void addTo(DiffableObject diffableobject) {
        // Counterpart of subtractFrom: each object field becomes firstNonNull of its own value and
        // the other object's, and strikePrice goes through addLong.
        super.addTo(diffableobject);
        InstrumentCriteria q1 = (InstrumentCriteria)diffableobject;
        instrumentTypes = (ElementList)TransferObjects.firstNonNull(instrumentTypes, q1.instrumentTypes);
        maturityDate = (String)TransferObjects.firstNonNull(maturityDate, q1.maturityDate);
        optionSide = (OptionSideEnum)TransferObjects.firstNonNull(optionSide, q1.optionSide);
        strikePrice = TransferObjects.addLong(strikePrice, q1.strikePrice);
        symbol = (String)TransferObjects.firstNonNull(symbol, q1.symbol);
        underlyingInstrumentTypes = (ElementList)TransferObjects.firstNonNull(underlyingInstrumentTypes, q1.underlyingInstrumentTypes);
        underlyingSymbol = (String)TransferObjects.firstNonNull(underlyingSymbol, q1.underlyingSymbol);
    }

    @Override
    public boolean equals(Object obj) {
        // The cast is reached only after super.equals returned true. Each object field is then
        // compared with a null-safe check and strikePrice by value.
        if(!super.equals(obj))
            return false;
        InstrumentCriteria q1 = (InstrumentCriteria)obj;
        if(instrumentTypes != null ? !instrumentTypes.equals(q1.instrumentTypes) : q1.instrumentTypes != null)
            return false;
        if(maturityDate != null ? !maturityDate.equals(q1.maturityDate) : q1.maturityDate != null)
            return false;
        if(optionSide != null ? !optionSide.equals(q1.optionSide) : q1.optionSide != null)
            return false;
        if(strikePrice != q1.strikePrice)
            return false;
        if(symbol != null ? !symbol.equals(q1.symbol) : q1.symbol != null)
            return false;
        if(underlyingInstrumentTypes != null ? !underlyingInstrumentTypes.equals(q1.underlyingInstrumentTypes) : q1.underlyingInstrumentTypes != null)
            return false;
        if(underlyingSymbol != null ? !underlyingSymbol.equals(q1.underlyingSymbol) : q1.underlyingSymbol != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash1 = super.hashCode();
        // Combines the same fields in the same order as equals, with a null field contributing 0,
        // so objects that are equal hash alike.
        hash1 = hash1 * 31 + (instrumentTypes == null ? 0 : instrumentTypes.hashCode());
        hash1 = hash1 * 31 + (maturityDate == null ? 0 : maturityDate.hashCode());
        hash1 = hash1 * 31 + (optionSide == null ? 0 : optionSide.hashCode());
        // The cast keeps only the low 32 bits of strikePrice, so 0 and 4294967296 add the same
        // amount here; equals still tells them apart.
        hash1 = hash1 * 31 + (int)strikePrice;
        hash1 = hash1 * 31 + (symbol == null ? 0 : symbol.hashCode());
        hash1 = hash1 * 31 + (underlyingInstrumentTypes == null ? 0 : underlyingInstrumentTypes.hashCode());
        hash1 = hash1 * 31 + (underlyingSymbol == null ? 0 : underlyingSymbol.hashCode());
        return hash1;
    }

    @Override
    public boolean makeReadOnly() {
        // The list and enum fields are frozen only when super.makeReadOnly returns true. They are
        // dereferenced without a null check, so they must be non-null when this runs. The strings
        // and the primitive need no freezing.
        if(super.makeReadOnly()) {
            instrumentTypes.makeReadOnly();
            optionSide.makeReadOnly();
            underlyingInstrumentTypes.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        // The fresh instance's initializer defaults are overwritten at once by copyTo.
        InstrumentCriteria instrumentcriteriato = new InstrumentCriteria();
        copyTo(instrumentcriteriato);
        return instrumentcriteriato;
    }

    @Override
    public String toString() {
        return (new StringBuffer()).append("InstrumentCriteriaTO{").append("instrumentTypes=").append(instrumentTypes).append(", ").append("maturityDate=").append(maturityDate).append(", ").append("optionSide=").append(optionSide).append(", ").append("strikePrice=").append(strikePrice).append(", ").append("symbol=").append(symbol).append(", ").append("underlyingInstrumentTypes=").append(underlyingInstrumentTypes).append(", ").append("underlyingSymbol=").append(underlyingSymbol).append(", ").append(super.toString()).append("}").toString();
    }
}
