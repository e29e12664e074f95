/*
 * Holds a transfer recipient: an identifier, a name, a summary, an account number, an IBAN number
 * with its flag, and nested country, city, bank, branch and currency objects. The nested fields
 * start as shared constants, and copyTo copies their references, so several recipients can point
 * at the same nested objects. makeReadOnly freezes this object and then each nested object, which
 * is how the static block also freezes the shared constants. readFrom and writeTo refuse protocol
 * versions below 112 and stream currency and ibanNumber only from 113. The diff methods pair each
 * field with its counterpart through TransferObjects.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MoneyTransferRecipient extends DiffableObject implements Diffable {

    /**
     * The static block that follows calls makeReadOnly on this instance. Through the override
     * below, that call also freezes Country.INSTANCE, City.INSTANCE, MoneyTransferBank.INSTANCE,
     * MoneyTransferBankBranch.INSTANCE and CurrencyTo.DEFAULT, since this instance's nested fields
     * hold exactly those objects.
     */
    public static final MoneyTransferRecipient INSTANCE = new MoneyTransferRecipient();

    static {INSTANCE.makeReadOnly();}

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Fields
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private String identifier = "";
    private String name = "";
    /**
     * summary and currency have no getters; they are reached only through the stream, copy, diff,
     * equality and toString code.
     */
    private String summary = "";
    /**
     * Each nested field starts as a shared constant, not a per-instance object, so every new
     * recipient refers to the same five default objects.
     */
    private Country country = Country.INSTANCE;
    private City city = City.INSTANCE;
    private MoneyTransferBank bank = MoneyTransferBank.INSTANCE;
    private MoneyTransferBankBranch branch = MoneyTransferBankBranch.INSTANCE;
    private String accountNumber = "";
    private String ibanNumber = "";
    private boolean iban = false;

    private CurrencyTo currency = CurrencyTo.DEFAULT;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public MoneyTransferRecipient() {}

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Lookup and defaults
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public DiffableObject blank() { return INSTANCE; }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Getters
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public String getIdentifier() { return identifier; }
    public String getName() { return name; }
    public Country getCountry() { return country; }
    public City getCity() { return city; }
    public MoneyTransferBank getBank() { return bank; }
    public MoneyTransferBankBranch getBranch() { return branch; }
    public String getAccountNumber() { return accountNumber; }
    public String getIbanNumber() { return ibanNumber; }
    public boolean isIban() { return iban; }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Serialization
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The value from getRegistrySize is used as the protocol version; this class needs at
        // least 112, a higher bound than the bank and branch classes.
        int protocolVersion = in.getRegistrySize();
        if (protocolVersion < 112)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readFrom(in);
        accountNumber = in.readString();
        // Nested objects are read through readObject and cast; if the stream holds another type at
        // that position, the cast throws ClassCastException.
        bank = (MoneyTransferBank)in.readObject();
        branch = (MoneyTransferBankBranch)in.readObject();
        city = (City)in.readObject();
        country = (Country)in.readObject();
        // currency and ibanNumber are on the stream only from version 113, and the iban flag sits
        // between them. For example, with a version 112 stream a fresh object keeps
        // CurrencyTo.DEFAULT and an empty ibanNumber.
        if (protocolVersion >= 113)
            currency = (CurrencyTo)in.readObject();
        iban = in.readBoolean();
        if (protocolVersion >= 113)
            ibanNumber = in.readString();
        identifier = in.readString();
        name = in.readString();
        summary = in.readString();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int protocolVersion = out.getRegistrySize();
        // Same lower bound as readFrom, so a version below 112 produces no output.
        if (protocolVersion < 112)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeTo(out);
        out.writeString(accountNumber);
        out.writeObject(bank);
        out.writeObject(branch);
        out.writeObject(city);
        out.writeObject(country);
        // These gates must match readFrom exactly; otherwise the boolean and every later string
        // would be read from the wrong position.
        if (protocolVersion >= 113)
            out.writeObject(currency);
        out.writeBoolean(iban);
        if (protocolVersion >= 113)
            out.writeString(ibanNumber);
        out.writeString(identifier);
        out.writeString(name);
        out.writeString(summary);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Diffable implementation
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void subtractFrom(DiffableObject r) {
        super.subtractFrom(r);
        MoneyTransferRecipient that = (MoneyTransferRecipient) r;
        this.accountNumber = (String) TransferObjects.nullIfEqual(this.accountNumber, that.accountNumber);
        // Nested objects go through the same nullIfEqual as the strings, so any of them may be
        // null afterwards; the iban flag is passed to no helper and keeps this object's value.
        this.bank = (MoneyTransferBank) TransferObjects.nullIfEqual(this.bank, that.bank);
        this.branch = (MoneyTransferBankBranch) TransferObjects.nullIfEqual(this.branch, that.branch);
        this.city = (City) TransferObjects.nullIfEqual(this.city, that.city);
        this.country = (Country) TransferObjects.nullIfEqual(this.country, that.country);
        this.currency = (CurrencyTo) TransferObjects.nullIfEqual(this.currency, that.currency);
        this.ibanNumber = (String) TransferObjects.nullIfEqual(this.ibanNumber, that.ibanNumber);
        this.identifier = (String) TransferObjects.nullIfEqual(this.identifier, that.identifier);
        this.name = (String) TransferObjects.nullIfEqual(this.name, that.name);
        this.summary = (String) TransferObjects.nullIfEqual(this.summary, that.summary);
    }

    protected void copyTo(MoneyTransferRecipient tor) {
        // Copies the base state through copyBase, then the field references. Nested objects are
        // shared with the copy, not duplicated, so a change to one nested object is visible
        // through both recipients.
        super.copyBase(tor);
        MoneyTransferRecipient that = (MoneyTransferRecipient) tor;
        that.identifier = this.identifier;
        that.name = this.name;
        that.summary = this.summary;
        that.country = this.country;
        that.city = this.city;
        that.bank = this.bank;
        that.branch = this.branch;
        that.accountNumber = this.accountNumber;
        that.ibanNumber = this.ibanNumber;
        that.iban = this.iban;
        that.currency = this.currency;
    }

    @Override
    protected void addTo(DiffableObject l) {
        super.addTo(l);
        MoneyTransferRecipient that = (MoneyTransferRecipient) l;
        this.accountNumber = (String) TransferObjects.firstNonNull(this.accountNumber, that.accountNumber);
        // Each field, nested objects included, becomes firstNonNull of this value and the
        // counterpart's, with this object's value first; the iban flag is left untouched.
        this.bank = (MoneyTransferBank) TransferObjects.firstNonNull(this.bank, that.bank);
        this.branch = (MoneyTransferBankBranch) TransferObjects.firstNonNull(this.branch, that.branch);
        this.city = (City) TransferObjects.firstNonNull(this.city, that.city);
        this.country = (Country) TransferObjects.firstNonNull(this.country, that.country);
        this.currency = (CurrencyTo) TransferObjects.firstNonNull(this.currency, that.currency);
        this.ibanNumber = (String) TransferObjects.firstNonNull(this.ibanNumber, that.ibanNumber);
        this.identifier = (String) TransferObjects.firstNonNull(this.identifier, that.identifier);
        this.name = (String) TransferObjects.firstNonNull(this.name, that.name);
        this.summary = (String) TransferObjects.firstNonNull(this.summary, that.summary);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Base overrides
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        // Continues only when super.equals returned true; the cast throws ClassCastException for
        // other types. Nested objects are compared through their own equals, null-safely, and iban
        // directly.
        if (!super.equals(o))
            return false;
        MoneyTransferRecipient that = (MoneyTransferRecipient) o;
        if (this.accountNumber != null ? !this.accountNumber.equals(that.accountNumber) : that.accountNumber != null)
            return false;
        if (this.bank != null ? !this.bank.equals(that.bank) : that.bank != null)
            return false;
        if (this.branch != null ? !this.branch.equals(that.branch) : that.branch != null)
            return false;
        if (this.city != null ? !this.city.equals(that.city) : that.city != null)
            return false;
        if (this.country != null ? !this.country.equals(that.country) : that.country != null)
            return false;
        if (this.currency != null ? !this.currency.equals(that.currency) : that.currency != null)
            return false;
        if (this.iban != that.iban)
            return false;
        if (this.ibanNumber != null ? !this.ibanNumber.equals(that.ibanNumber) : that.ibanNumber != null)
            return false;
        if (this.identifier != null ? !this.identifier.equals(that.identifier) : that.identifier != null)
            return false;
        if (this.name != null ? !this.name.equals(that.name) : that.name != null)
            return false;
        if (this.summary != null ? !this.summary.equals(that.summary) : that.summary != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with the factor 31, a null field counting as 0 and the iban flag
        // as 1 or 0; nested objects add their own hashCode.
        int result = super.hashCode();
        result = 31 * result + (this.accountNumber != null ? this.accountNumber.hashCode() : 0);
        result = 31 * result + (this.bank != null ? this.bank.hashCode() : 0);
        result = 31 * result + (this.branch != null ? this.branch.hashCode() : 0);
        result = 31 * result + (this.city != null ? this.city.hashCode() : 0);
        result = 31 * result + (this.country != null ? this.country.hashCode() : 0);
        result = 31 * result + (this.currency != null ? this.currency.hashCode() : 0);
        result = 31 * result + (this.iban ? 1 : 0);
        result = 31 * result + (this.ibanNumber != null ? this.ibanNumber.hashCode() : 0);
        result = 31 * result + (this.identifier != null ? this.identifier.hashCode() : 0);
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + (this.summary != null ? this.summary.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // The cascade runs only when super.makeReadOnly reports true. Each nested field must be
        // non-null at that point, or the call on it throws NullPointerException. Because nested
        // objects may be shared, freezing one recipient also freezes them for every recipient that
        // refers to them.
        if (super.makeReadOnly()) {
            bank.makeReadOnly();
            branch.makeReadOnly();
            city.makeReadOnly();
            country.makeReadOnly();
            currency.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        // Copies into a fresh instance through copyTo; the nested objects stay shared with this
        // one.
        MoneyTransferRecipient copy = new MoneyTransferRecipient();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Nested objects are printed through their own toString, so the bank appears as
        // MoneyTransfersBankTO{...} inside this text.
        sb.append("MoneyTransferRecipientTO{");
        sb.append("accountNumber=").append(accountNumber);
        sb.append(", ").append("bank=").append(bank);
        sb.append(", ").append("branch=").append(branch);
        sb.append(", ").append("city=").append(city);
        sb.append(", ").append("country=").append(country);
        sb.append(", ").append("currency=").append(currency);
        sb.append(", ").append("iban=").append(iban);
        sb.append(", ").append("ibanNumber=").append(ibanNumber);
        sb.append(", ").append("identifier=").append(identifier);
        sb.append(", ").append("name=").append(name);
        sb.append(", ").append("summary=").append(summary);
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

}
