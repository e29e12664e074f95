/*
 * Builds a cash transfer request: the recipient's name, bank, city, branch, account or IBAN, a
 * description, a payment date, a payment type code and an amount, along with an account id.
 * Setters call ensureWritable before each assignment, and INSTANCE is frozen as soon as the class
 * loads; isDefault compares an instance against it. readFrom and writeTo refuse protocol versions
 * below 78 and stream paymentDate only from version 112 and paymentTypeCode only from 124. Both
 * methods must keep one field order. The diff methods pair each field with its counterpart,
 * subtractLong and addLong for the longs and the TransferObjects string helpers for the strings.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MoneyTransferCashRequest extends ChangeRequest implements Diffable {

    /**
     * Made read-only by the static block that follows; that block runs after this initializer
     * because Java executes static initializers in textual order. isDefault and blank both use
     * this single object.
     */
    public static final MoneyTransferCashRequest INSTANCE = new MoneyTransferCashRequest();

    static {INSTANCE.makeReadOnly();}

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Fields
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private long accountId = 0L;
    private String recipientName = "";
    private String bankId = "";
    private String cityId = "";
    private String branchId = "";
    private String bankAccountNo = "";
    private String iban = "";
    private String descriptionString = "";
    private String paymentDate = "";
    /**
     * The amount is a long; hashCode folds in only its low 32 bits.
     */
    private long amount = 0L;
    private String paymentTypeCode = "";
    private boolean withIban = false;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public MoneyTransferCashRequest() {}

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Lookup and defaults
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public boolean isDefault() { return equals(INSTANCE); }

    @Override
    public DiffableObject blank() { return INSTANCE; }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Setters
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public void setRecipientName(String value) { ensureWritable(); checkNotNull(value); recipientName = value; }
    public void setBankId(String value) { ensureWritable(); checkNotNull(value); bankId = value; }
    public void setCityId(String value) { ensureWritable(); checkNotNull(value); cityId = value; }
    public void setBranchId(String value) { ensureWritable(); checkNotNull(value); branchId = value; }
    public void setBankAccountNo(String value) { ensureWritable(); checkNotNull(value); bankAccountNo = value; }
    /**
     * Unlike the other String setters, this one makes no checkNotNull call, so whatever value is
     * passed, null included, is stored as is.
     */
    public void setIban(String value) { ensureWritable(); iban = value; }
    public void setDescriptionString(String value) { ensureWritable(); checkNotNull(value); descriptionString = value; }
    public void setAmount(long value) { ensureWritable(); amount = value; }
    public void setWithIban(boolean value) { ensureWritable(); withIban = value; }
    public void setPaymentDate(String value) { ensureWritable(); checkNotNull(value); paymentDate = value; }

    public void setPaymentTypeCode(String value) { ensureWritable(); checkNotNull(value); paymentTypeCode = value; }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Serialization
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The value from getRegistrySize is taken as the protocol version; any version below 78
        // throws InvalidObjectException before reading starts.
        int protocolVersion = in.getRegistrySize();
        if (protocolVersion < 78)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.readFrom(in);
        // After the superclass state, the two longs come first, then the strings in alphabetical
        // order, then withIban last. writeTo must emit exactly this sequence.
        accountId = in.readLong();
        amount = in.readLong();
        bankAccountNo = in.readString();
        bankId = in.readString();
        branchId = in.readString();
        cityId = in.readString();
        descriptionString = in.readString();
        iban = in.readString();
        // paymentDate is on the stream only from version 112, and paymentTypeCode only from 124;
        // on an older stream the field keeps its current value. For example, a fresh object read
        // from a version 115 stream gets paymentDate, but paymentTypeCode stays the empty string.
        if (protocolVersion >= 112)
            paymentDate = in.readString();
        if (protocolVersion >= 124)
            paymentTypeCode = in.readString();
        recipientName = in.readString();
        withIban = in.readBoolean();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        // Same lower bound as readFrom, so a version below 78 produces no output.
        int protocolVersion = out.getRegistrySize();
        if (protocolVersion < 78)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        super.writeTo(out);
        out.writeLong(accountId);
        out.writeLong(amount);
        out.writeString(bankAccountNo);
        out.writeString(bankId);
        out.writeString(branchId);
        out.writeString(cityId);
        out.writeString(descriptionString);
        out.writeString(iban);
        // The version gates here must match readFrom exactly. A field skipped on write has to be
        // skipped on read too, or every later value would shift by one field.
        if (protocolVersion >= 112)
            out.writeString(paymentDate);
        if (protocolVersion >= 124)
            out.writeString(paymentTypeCode);
        out.writeString(recipientName);
        out.writeBoolean(withIban);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Diffable implementation
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void subtractFrom(DiffableObject r) {
        super.subtractFrom(r);
        MoneyTransferCashRequest that = (MoneyTransferCashRequest) r;
        // The longs go through TransferObjects.subtractLong and the strings through nullIfEqual,
        // each paired with the counterpart's field; withIban goes through no helper and keeps this
        // object's value.
        this.accountId = TransferObjects.subtractLong(this.accountId, that.accountId);
        this.amount = TransferObjects.subtractLong(this.amount, that.amount);
        this.bankAccountNo = (String) TransferObjects.nullIfEqual(this.bankAccountNo, that.bankAccountNo);
        this.bankId = (String) TransferObjects.nullIfEqual(this.bankId, that.bankId);
        this.branchId = (String) TransferObjects.nullIfEqual(this.branchId, that.branchId);
        this.cityId = (String) TransferObjects.nullIfEqual(this.cityId, that.cityId);
        this.descriptionString = (String) TransferObjects.nullIfEqual(this.descriptionString, that.descriptionString);
        this.iban = (String) TransferObjects.nullIfEqual(this.iban, that.iban);
        this.paymentDate = (String) TransferObjects.nullIfEqual(this.paymentDate, that.paymentDate);
        this.paymentTypeCode = (String) TransferObjects.nullIfEqual(this.paymentTypeCode, that.paymentTypeCode);
        this.recipientName = (String) TransferObjects.nullIfEqual(this.recipientName, that.recipientName);
    }

    protected void copyTo(MoneyTransferCashRequest tor) {
        // Unlike the other transfer classes here, which use copyBase, this one delegates to the
        // ChangeRequest copyTo before assigning its twelve fields.
        super.copyTo(tor);
        MoneyTransferCashRequest that = (MoneyTransferCashRequest) tor;
        that.accountId = this.accountId;
        that.recipientName = this.recipientName;
        that.bankId = this.bankId;
        that.cityId = this.cityId;
        that.branchId = this.branchId;
        that.bankAccountNo = this.bankAccountNo;
        that.iban = this.iban;
        that.descriptionString = this.descriptionString;
        that.paymentDate = this.paymentDate;
        that.amount = this.amount;
        that.paymentTypeCode = this.paymentTypeCode;
        that.withIban = this.withIban;
    }

    @Override
    protected void addTo(DiffableObject l) {
        super.addTo(l);
        MoneyTransferCashRequest that = (MoneyTransferCashRequest) l;
        // The longs are combined by TransferObjects.addLong and the strings by firstNonNull, with
        // this object's value first. withIban is not passed to either helper and keeps this
        // object's value.
        this.accountId = TransferObjects.addLong(this.accountId, that.accountId);
        this.amount = TransferObjects.addLong(this.amount, that.amount);
        this.bankAccountNo = (String) TransferObjects.firstNonNull(this.bankAccountNo, that.bankAccountNo);
        this.bankId = (String) TransferObjects.firstNonNull(this.bankId, that.bankId);
        this.branchId = (String) TransferObjects.firstNonNull(this.branchId, that.branchId);
        this.cityId = (String) TransferObjects.firstNonNull(this.cityId, that.cityId);
        this.descriptionString = (String) TransferObjects.firstNonNull(this.descriptionString, that.descriptionString);
        this.iban = (String) TransferObjects.firstNonNull(this.iban, that.iban);
        this.paymentDate = (String) TransferObjects.firstNonNull(this.paymentDate, that.paymentDate);
        this.paymentTypeCode = (String) TransferObjects.firstNonNull(this.paymentTypeCode, that.paymentTypeCode);
        this.recipientName = (String) TransferObjects.firstNonNull(this.recipientName, that.recipientName);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Base overrides
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @SuppressWarnings({"SimplifiableIfStatement", "RedundantIfStatement"})
    @Override
    public boolean equals(Object o) {
        // Continues only if super.equals returned true; the cast throws ClassCastException for
        // other types. The longs and the boolean are compared directly, and the strings
        // null-safely.
        if (!super.equals(o))
            return false;
        MoneyTransferCashRequest that = (MoneyTransferCashRequest) o;
        if (this.accountId != that.accountId)
            return false;
        if (this.amount != that.amount)
            return false;
        if (this.bankAccountNo != null ? !this.bankAccountNo.equals(that.bankAccountNo) : that.bankAccountNo != null)
            return false;
        if (this.bankId != null ? !this.bankId.equals(that.bankId) : that.bankId != null)
            return false;
        if (this.branchId != null ? !this.branchId.equals(that.branchId) : that.branchId != null)
            return false;
        if (this.cityId != null ? !this.cityId.equals(that.cityId) : that.cityId != null)
            return false;
        if (this.descriptionString != null ? !this.descriptionString.equals(that.descriptionString) : that.descriptionString != null)
            return false;
        if (this.iban != null ? !this.iban.equals(that.iban) : that.iban != null)
            return false;
        if (this.paymentDate != null ? !this.paymentDate.equals(that.paymentDate) : that.paymentDate != null)
            return false;
        if (this.paymentTypeCode != null ? !this.paymentTypeCode.equals(that.paymentTypeCode) : that.paymentTypeCode != null)
            return false;
        if (this.recipientName != null ? !this.recipientName.equals(that.recipientName) : that.recipientName != null)
            return false;
        if (this.withIban != that.withIban)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The (int) cast keeps only the low 32 bits of each long. For example, 4294967297L
        // contributes 1, so amounts that differ by a multiple of 2^32 hash alike.
        result = 31 * result + (int) this.accountId;
        result = 31 * result + (int) this.amount;
        result = 31 * result + (this.bankAccountNo != null ? this.bankAccountNo.hashCode() : 0);
        result = 31 * result + (this.bankId != null ? this.bankId.hashCode() : 0);
        result = 31 * result + (this.branchId != null ? this.branchId.hashCode() : 0);
        result = 31 * result + (this.cityId != null ? this.cityId.hashCode() : 0);
        result = 31 * result + (this.descriptionString != null ? this.descriptionString.hashCode() : 0);
        result = 31 * result + (this.iban != null ? this.iban.hashCode() : 0);
        result = 31 * result + (this.paymentDate != null ? this.paymentDate.hashCode() : 0);
        result = 31 * result + (this.paymentTypeCode != null ? this.paymentTypeCode.hashCode() : 0);
        result = 31 * result + (this.recipientName != null ? this.recipientName.hashCode() : 0);
        // The boolean contributes 1 or 0, and each null string contributes 0.
        result = 31 * result + (this.withIban ? 1 : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        // Copies into a fresh, writable instance through copyTo, so the copy passes ensureWritable
        // even when this object is read-only.
        MoneyTransferCashRequest copy = new MoneyTransferCashRequest();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The text starts with MoneyTransfersCashActionRequestTO{, and the boolean is printed
        // under the label withIBan.
        sb.append("MoneyTransfers").append("CashActionRequestTO{");
        sb.append("accountId=").append(accountId);
        sb.append(", ").append("amount=").append(amount);
        sb.append(", ").append("bankAccountNo=").append(bankAccountNo);
        sb.append(", ").append("bankId=").append(bankId);
        sb.append(", ").append("branchId=").append(branchId);
        sb.append(", ").append("cityId=").append(cityId);
        sb.append(", ").append("descriptionString=").append(descriptionString);
        sb.append(", ").append("iban=").append(iban);
        sb.append(", ").append("paymentDate=").append(paymentDate);
        sb.append(", ").append("paymentTypeCode=").append(paymentTypeCode);
        sb.append(", ").append("recipientName=").append(recipientName);
        sb.append(", ").append("withIBan=").append(withIban);
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

}
