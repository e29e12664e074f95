/*
 * Holds one account's balances (buying power, cash, equity, fpl, margin, reverse risk level), its
 * codes, currency strings and references to metric, platform, stake and permission objects, and
 * streams them through DataReader/DataWriter with a layout chosen by the registry size, which
 * serves as the protocol version. A shared read-only instance built from the constructor defaults
 * is what blank() returns. subtractFrom and addTo combine an Account with another one field by
 * field through TransferObjects helpers, and createCopy uses copyTo to fill a new Account with the
 * same values and references. All sixteen fields appear in readFrom, writeTo, subtractFrom, addTo,
 * copyTo, equals, hashCode and toString, and these lists have to stay in step.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;

public class Account extends DiffableObject implements Diffable {
    /**
     * Reference fields (accMetrics, the five strings, platformType, stakeType, tradingPermissions)
     * go through nullIfEqual and firstNonNull in subtractFrom and addTo, while the long and int
     * fields go through the matching subtract and add helpers.
     */
    private ElementList accMetrics;
    private String accountCode;
    private PlatformType platformType;
    private long buyingPower;
    private long cash;
    private String clearingCode;
    private String currencyCode;
    private String currencyDescription;
    private String currencyFormatPattern;
    private long equity;
    private long fpl;
    private int id;
    private long margin;
    private long reverseRiskLevel;
    private StakeType stakeType;
    private InstrumentsPermissions tradingPermissions;

    /**
     * The same object is returned by blank() for every Account; it keeps the constructor defaults
     * and is frozen by the static block below.
     */
    public static final Account instance = new Account();

    public DiffableObject blank() {
        return instance;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        // ensureWritable runs before the assignment, so a read-only Account such as instance is
        // checked before any of its state changes; the other setters follow the same order.
        ensureWritable();
        this.id = id;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyFormatPattern() {
        return currencyFormatPattern;
    }

    public ElementList getAccMetrics() {
        return accMetrics;
    }

    public void setAccMetrics(ElementList accMetrics) {
        ensureWritable();
        this.accMetrics = accMetrics;
    }

    public InstrumentsPermissions getTradingPermissions() {
        return tradingPermissions;
    }

    public void setTradingPermissions(InstrumentsPermissions tradingPermissions) {
        ensureWritable();
        this.tradingPermissions = tradingPermissions;
    }

    static {
        // Static initialisers run in textual order, so instance has already been built when it is
        // frozen here; placed above the field declaration, this block would call makeReadOnly on a
        // null reference.
        instance.makeReadOnly();
    }

    /**
     * Every reference field starts non-null. makeReadOnly dereferences accMetrics, platformType,
     * stakeType and tradingPermissions without null checks.
     */
    public Account() {
        accMetrics = ElementList.EMPTY_LIST;
        accountCode = "";
        clearingCode = "";
        currencyCode = "";
        currencyDescription = "";
        currencyFormatPattern = "";
        platformType = PlatformType.UNKNOWN;
        stakeType = StakeType.UNKNOWN;
        tradingPermissions = InstrumentsPermissions.INSTANCE;
    }

    public void readFrom(DataReader in) throws IOException {
        // Each version gate below must equal the gate at the same position in writeTo, or every
        // later field is read from the wrong bytes. With version 60, for example, buyingPower,
        // cash, the currency strings, equity, margin and reverseRiskLevel are read, while
        // accMetrics, platformType, stakeType and tradingPermissions are skipped and keep the
        // values the object already held.
        int version = in.getRegistrySize();
        // The base part comes first in the stream, matching super.writeTo being called first in
        // writeTo.
        super.readFrom(in);
        // fields added in later protocol versions are only present when the version allows it
        if (version >= 69)
            accMetrics = (ElementList) in.readObject();
        accountCode = in.readString();
        if (version >= 58)
            buyingPower = in.readLong();
        if (version >= 17)
            cash = in.readLong();
        clearingCode = in.readString();
        if (version >= 12)
            currencyCode = in.readString();
        if (version >= 12)
            currencyDescription = in.readString();
        if (version >= 12)
            currencyFormatPattern = in.readString();
        if (version >= 17)
            equity = in.readLong();
        fpl = in.readLong();
        id = in.readInt();
        if (version >= 12)
            margin = in.readLong();
        if (version >= 73)
            platformType = (PlatformType) in.readObject();
        if (version >= 58)
            reverseRiskLevel = in.readLong();
        if (version >= 66)
            stakeType = (StakeType) in.readObject();
        if (version >= 83)
            tradingPermissions = (InstrumentsPermissions)in.readObject();
    }

    public void writeTo(DataWriter out) throws IOException {
        // Writes the same fields in the same order and under the same thresholds as readFrom; with
        // a version below 12, only accountCode, clearingCode, fpl and id follow the base part.
        int version = out.getRegistrySize();
        super.writeTo(out);
        if (version >= 69)
            out.writeObject(accMetrics);
        out.writeString(accountCode);
        if (version >= 58)
            out.writeLong(buyingPower);
        if (version >= 17)
            out.writeLong(cash);
        out.writeString(clearingCode);
        if (version >= 12)
            out.writeString(currencyCode);
        if (version >= 12)
            out.writeString(currencyDescription);
        if (version >= 12)
            out.writeString(currencyFormatPattern);
        if (version >= 17)
            out.writeLong(equity);
        out.writeLong(fpl);
        out.writeInt(id);
        if (version >= 12)
            out.writeLong(margin);
        if (version >= 73)
            out.writeObject(platformType);
        if (version >= 58)
            out.writeLong(reverseRiskLevel);
        if (version >= 66)
            out.writeObject(stakeType);
        if (version >= 83)
            out.writeObject(tradingPermissions);
    }

    protected void subtractFrom(DiffableObject that) {
        super.subtractFrom(that);
        // The cast requires that to be an Account. Each field of this object is overwritten with
        // the helper result against that0, while that0 is only read.
        Account that0 = (Account) that;
        accMetrics = (ElementList) TransferObjects.nullIfEqual(accMetrics, that0.accMetrics);
        accountCode = (String) TransferObjects.nullIfEqual(accountCode, that0.accountCode);
        buyingPower = TransferObjects.subtractLong(buyingPower, that0.buyingPower);
        cash = TransferObjects.subtractLong(cash, that0.cash);
        clearingCode = (String) TransferObjects.nullIfEqual(clearingCode, that0.clearingCode);
        currencyCode = (String) TransferObjects.nullIfEqual(currencyCode, that0.currencyCode);
        currencyDescription = (String) TransferObjects.nullIfEqual(currencyDescription, that0.currencyDescription);
        currencyFormatPattern = (String) TransferObjects.nullIfEqual(currencyFormatPattern, that0.currencyFormatPattern);
        equity = TransferObjects.subtractLong(equity, that0.equity);
        fpl = TransferObjects.subtractLong(fpl, that0.fpl);
        id = TransferObjects.subtractInt(id, that0.id);
        margin = TransferObjects.subtractLong(margin, that0.margin);
        platformType = (PlatformType) TransferObjects.nullIfEqual(platformType, that0.platformType);
        reverseRiskLevel = TransferObjects.subtractLong(reverseRiskLevel, that0.reverseRiskLevel);
        stakeType = (StakeType) TransferObjects.nullIfEqual(stakeType, that0.stakeType);
        tradingPermissions = (InstrumentsPermissions)TransferObjects.nullIfEqual(tradingPermissions, that0.tradingPermissions);
    }

    protected void copyTo(Account that) {
        // copyBase fills the inherited part. The assignments below pass references as they are, so
        // the copy shares accMetrics, platformType, stakeType and tradingPermissions with this
        // object.
        super.copyBase(that);
        that.id = id;
        that.accountCode = accountCode;
        that.clearingCode = clearingCode;
        that.fpl = fpl;
        that.margin = margin;
        that.currencyCode = currencyCode;
        that.currencyDescription = currencyDescription;
        that.currencyFormatPattern = currencyFormatPattern;
        that.cash = cash;
        that.equity = equity;
        that.reverseRiskLevel = reverseRiskLevel;
        that.buyingPower = buyingPower;
        that.stakeType = stakeType;
        that.platformType = platformType;
        that.accMetrics = accMetrics;
        that.tradingPermissions = tradingPermissions;
    }

    protected void addTo(DiffableObject that) {
        super.addTo(that);
        Account that0 = (Account) that;
        // Mirrors subtractFrom field by field: reference fields take firstNonNull of this value
        // and that0's, and numbers use addLong or addInt, so both methods must cover the same
        // fields.
        accMetrics = (ElementList) TransferObjects.firstNonNull(accMetrics, that0.accMetrics);
        accountCode = (String) TransferObjects.firstNonNull(accountCode, that0.accountCode);
        buyingPower = TransferObjects.addLong(buyingPower, that0.buyingPower);
        cash = TransferObjects.addLong(cash, that0.cash);
        clearingCode = (String) TransferObjects.firstNonNull(clearingCode, that0.clearingCode);
        currencyCode = (String) TransferObjects.firstNonNull(currencyCode, that0.currencyCode);
        currencyDescription = (String) TransferObjects.firstNonNull(currencyDescription, that0.currencyDescription);
        currencyFormatPattern = (String) TransferObjects.firstNonNull(currencyFormatPattern, that0.currencyFormatPattern);
        equity = TransferObjects.addLong(equity, that0.equity);
        fpl = TransferObjects.addLong(fpl, that0.fpl);
        id = TransferObjects.addInt(id, that0.id);
        margin = TransferObjects.addLong(margin, that0.margin);
        platformType = (PlatformType) TransferObjects.firstNonNull(platformType, that0.platformType);
        reverseRiskLevel = TransferObjects.addLong(reverseRiskLevel, that0.reverseRiskLevel);
        stakeType = (StakeType) TransferObjects.firstNonNull(stakeType, that0.stakeType);
        tradingPermissions = (InstrumentsPermissions) TransferObjects.firstNonNull(tradingPermissions, that0.tradingPermissions);
    }

    public boolean equals(Object o) {
        // The cast below is reached only after super.equals accepts o. Reference fields are
        // compared null-safely, so a field that is null on both sides counts as equal, and longs
        // and the int are compared exactly.
        if(!super.equals(o))
            return false;
        Account that = (Account) o;
        if(accMetrics == null ? that.accMetrics != null : !accMetrics.equals(that.accMetrics))
            return false;
        if(accountCode == null ? that.accountCode != null : !accountCode.equals(that.accountCode))
            return false;
        if(buyingPower != that.buyingPower)
            return false;
        if(cash != that.cash)
            return false;
        if(clearingCode == null ? that.clearingCode != null : !clearingCode.equals(that.clearingCode))
            return false;
        if(currencyCode == null ? that.currencyCode != null : !currencyCode.equals(that.currencyCode))
            return false;
        if(currencyDescription == null ? that.currencyDescription != null : !currencyDescription.equals(that.currencyDescription))
            return false;
        if(currencyFormatPattern == null ? that.currencyFormatPattern != null : !currencyFormatPattern.equals(that.currencyFormatPattern))
            return false;
        if(equity != that.equity)
            return false;
        if(fpl != that.fpl)
            return false;
        if(id != that.id)
            return false;
        if(margin != that.margin)
            return false;
        if(platformType == null ? that.platformType != null : !platformType.equals(that.platformType))
            return false;
        if(reverseRiskLevel != that.reverseRiskLevel)
            return false;
        if(stakeType == null ? that.stakeType != null : !stakeType.equals(that.stakeType))
            return false;
        return tradingPermissions == null ? that.tradingPermissions == null : tradingPermissions.equals(that.tradingPermissions);
    }

    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (accMetrics == null ? 0 : accMetrics.hashCode());
        result = 31 * result + (accountCode == null ? 0 : accountCode.hashCode());
        // Each (int) cast keeps only the low 32 bits of a long, so buyingPower values 0 and
        // 4294967296 add the same term; equals still tells such objects apart.
        result = 31 * result + (int) buyingPower;
        result = 31 * result + (int) cash;
        result = 31 * result + (clearingCode == null ? 0 : clearingCode.hashCode());
        result = 31 * result + (currencyCode == null ? 0 : currencyCode.hashCode());
        result = 31 * result + (currencyDescription == null ? 0 : currencyDescription.hashCode());
        result = 31 * result + (currencyFormatPattern == null ? 0 : currencyFormatPattern.hashCode());
        result = 31 * result + (int) equity;
        result = 31 * result + (int) fpl;
        result = 31 * result + id;
        result = 31 * result + (int) margin;
        result = 31 * result + (platformType == null ? 0 : platformType.hashCode());
        result = 31 * result + (int) reverseRiskLevel;
        result = 31 * result + (stakeType == null ? 0 : stakeType.hashCode());
        result = 31 * result + (tradingPermissions == null ? 0: tradingPermissions.hashCode());
        return result;
    }

    public boolean makeReadOnly() {
        // Nested objects are frozen only when super.makeReadOnly returns true; when it returns
        // false, they are left as they are and false is passed on.
        if (super.makeReadOnly()) {
            accMetrics.makeReadOnly();
            platformType.makeReadOnly();
            stakeType.makeReadOnly();
            tradingPermissions.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    protected Object createCopy() {
        // The constructor first sets the defaults, then copyTo overwrites all sixteen fields, so
        // no default survives in the copy.
        Account that = new Account();
        copyTo(that);
        return that;
    }

    public String toString() {
        // Fields are listed in declaration order, followed by the base text; String.valueOf prints
        // a null field as "null" instead of throwing.
        return "AccountTO{" + "accMetrics=" + String.valueOf(accMetrics) + ", " + "accountCode=" + String.valueOf(accountCode) + ", " + "buyingPower=" + buyingPower + ", " + "cash=" + cash + ", " + "clearingCode=" + String.valueOf(clearingCode) + ", " + "currencyCode=" + String.valueOf(currencyCode) + ", " + "currencyDescription=" + String.valueOf(currencyDescription) + ", " + "currencyFormatPattern=" + String.valueOf(currencyFormatPattern) + ", " + "equity=" + equity + ", " + "fpl=" + fpl + ", " + "id=" + id + ", " + "margin=" + margin + ", " + "platformType=" + String.valueOf(platformType) + ", " + "reverseRiskLevel=" + reverseRiskLevel + ", " + "stakeType=" + String.valueOf(stakeType) + ", " + "tradingPermissions=" + String.valueOf(tradingPermissions) + ", " + super.toString() + "}";
    }
}
