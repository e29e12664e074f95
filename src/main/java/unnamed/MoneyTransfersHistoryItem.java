/*
 * Describes one money-transfer history entry: amount, timestamp, side, status, currency and bank,
 * plus text fields for account number, IBAN, summary and transfer ID. Fields change only inside
 * the class, through readFrom, the diff methods or copying, because it offers getters but no
 * setters. The wire form grows with the peer's protocol version: a base set from version 79, and
 * further fields from 112, 114, 126 and 129. Each of those is gated identically in readFrom and
 * writeTo, so both ends agree on the layout. A field a peer is too old to send keeps its
 * constructor default, and a read-only DEFAULT is what blank returns.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MoneyTransfersHistoryItem extends DiffableObject implements Diffable {
    private long timestamp;
    private TransferStatusEnum status;
    /**
     * amount and timestamp are the only fields diffed arithmetically, through subtractLong and
     * addLong; every other field goes through nullIfEqual and firstNonNull.
     */
    private long amount;
    private MoneyTransfersSide side;
    private String summary;
    private String recipientAccountNumber;
    private String iban;
    private CurrencyTo currency;
    private String transferId;
    private MoneyTransferBank bank;
    public static final MoneyTransfersHistoryItem DEFAULT;

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    public MoneyTransfersHistoryItem() {
        // Every field gets a non-null default. The version-gated reads depend on this, because a
        // field skipped for an older peer keeps this value. makeReadOnly also depends on it,
        // because it calls bank, currency, side and status.
        this.timestamp = 0L;
        this.status = TransferStatusEnum.UNDEFINED;
        this.amount = 0L;
        this.side = MoneyTransfersSide.UNDEFINED;
        this.summary = "";
        this.recipientAccountNumber = "";
        this.iban = "";
        this.currency = CurrencyTo.DEFAULT;
        this.transferId = "";
        this.bank = MoneyTransferBank.INSTANCE;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public TransferStatusEnum getStatus() {
        return this.status;
    }

    public long getAmount() {
        return this.amount;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getRecipientAccountNumber() {
        return this.recipientAccountNumber;
    }

    public CurrencyTo getCurrency() {
        return this.currency;
    }

    public String getTransferId() {
        return this.transferId;
    }

    public String getIban() {
        return this.iban;
    }

    public MoneyTransferBank getBank() {
        return this.bank;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int protoVersion = in.getRegistrySize();
        if (protoVersion >= 79) {
            // Worked example: for a peer at version 112, the stream after the superclass holds
            // amount, currency, recipientAccountNumber, side, status, summary and timestamp. bank,
            // iban and transferId are skipped and keep their defaults. At 129 or above, all ten
            // fields are present.
            super.readFrom(in);
            // Fields are read in alphabetical order of their names, not in the order their
            // versions were added, so a newer field such as bank sits between older ones; writeTo
            // must keep this exact sequence.
            this.amount = in.readLong();
            // fields added in later protocol versions are only present for peers that support them
            if (protoVersion >= 129) {
                this.bank = (MoneyTransferBank)in.readObject();
            }

            if (protoVersion >= 112) {
                this.currency = (CurrencyTo)in.readObject();
            }

            if (protoVersion >= 126) {
                this.iban = in.readString();
            }

            if (protoVersion >= 112) {
                this.recipientAccountNumber = in.readString();
            }

            this.side = (MoneyTransfersSide)in.readObject();
            this.status = (TransferStatusEnum)in.readObject();
            this.summary = in.readString();
            this.timestamp = in.readLong();
            if (protoVersion >= 114) {
                this.transferId = in.readString();
            }

        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        // Must mirror readFrom condition for condition and field for field. Changing a threshold
        // or the order on one side only would shift every later field for peers in the affected
        // version range.
        int protoVersion = out.getRegistrySize();
        if (protoVersion >= 79) {
            super.writeTo(out);
            out.writeLong(this.amount);
            if (protoVersion >= 129) {
                out.writeObject(this.bank);
            }

            if (protoVersion >= 112) {
                out.writeObject(this.currency);
            }

            if (protoVersion >= 126) {
                out.writeString(this.iban);
            }

            if (protoVersion >= 112) {
                out.writeString(this.recipientAccountNumber);
            }

            out.writeObject(this.side);
            out.writeObject(this.status);
            out.writeString(this.summary);
            out.writeLong(this.timestamp);
            if (protoVersion >= 114) {
                out.writeString(this.transferId);
            }

        } else {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protoVersion);
        }
    }

    @Override
    protected void subtractFrom(DiffableObject source) {
        super.subtractFrom(source);
        MoneyTransfersHistoryItem that = (MoneyTransfersHistoryItem)source;
        // The field order here matches addTo. Each object field pairs nullIfEqual here with
        // firstNonNull there, while the two longs pair subtractLong with addLong.
        this.amount = TransferObjects.subtractLong(this.amount, that.amount);
        this.bank = (MoneyTransferBank)TransferObjects.nullIfEqual(this.bank, that.bank);
        this.currency = (CurrencyTo)TransferObjects.nullIfEqual(this.currency, that.currency);
        this.iban = (String)TransferObjects.nullIfEqual(this.iban, that.iban);
        this.recipientAccountNumber = (String)TransferObjects.nullIfEqual(this.recipientAccountNumber, that.recipientAccountNumber);
        this.side = (MoneyTransfersSide)TransferObjects.nullIfEqual(this.side, that.side);
        this.status = (TransferStatusEnum)TransferObjects.nullIfEqual(this.status, that.status);
        this.summary = (String)TransferObjects.nullIfEqual(this.summary, that.summary);
        this.timestamp = TransferObjects.subtractLong(this.timestamp, that.timestamp);
        this.transferId = (String)TransferObjects.nullIfEqual(this.transferId, that.transferId);
    }

    protected void copyTo(MoneyTransfersHistoryItem to) {
        // The superclass part goes through copyBase, unlike the request and response types, which
        // call super.copyTo.
        super.copyBase(to);
        MoneyTransfersHistoryItem sketch = to;
        // Object references are copied as they are, so the clone shares its currency, bank, side
        // and status objects with this item.
        sketch.timestamp = this.timestamp;
        sketch.status = this.status;
        sketch.amount = this.amount;
        sketch.side = this.side;
        sketch.summary = this.summary;
        sketch.recipientAccountNumber = this.recipientAccountNumber;
        sketch.iban = this.iban;
        sketch.currency = this.currency;
        sketch.transferId = this.transferId;
        sketch.bank = this.bank;
    }

    @Override
    protected void addTo(DiffableObject source) {
        super.addTo(source);
        MoneyTransfersHistoryItem that = (MoneyTransfersHistoryItem)source;
        this.amount = TransferObjects.addLong(this.amount, that.amount);
        this.bank = (MoneyTransferBank)TransferObjects.firstNonNull(this.bank, that.bank);
        this.currency = (CurrencyTo)TransferObjects.firstNonNull(this.currency, that.currency);
        this.iban = (String)TransferObjects.firstNonNull(this.iban, that.iban);
        this.recipientAccountNumber = (String)TransferObjects.firstNonNull(this.recipientAccountNumber, that.recipientAccountNumber);
        this.side = (MoneyTransfersSide)TransferObjects.firstNonNull(this.side, that.side);
        this.status = (TransferStatusEnum)TransferObjects.firstNonNull(this.status, that.status);
        this.summary = (String)TransferObjects.firstNonNull(this.summary, that.summary);
        this.timestamp = TransferObjects.addLong(this.timestamp, that.timestamp);
        this.transferId = (String)TransferObjects.firstNonNull(this.transferId, that.transferId);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        } else {
            MoneyTransfersHistoryItem that = (MoneyTransfersHistoryItem)o;
            // amount is compared first and timestamp near the end, following alphabetical field
            // order; the object fields in between are compared null-safely, with two nulls
            // counting as equal.
            if (this.amount != that.amount) {
                return false;
            } else {
                if (this.bank != null) {
                    if (!this.bank.equals(that.bank)) {
                        return false;
                    }
                } else if (that.bank != null) {
                    return false;
                }

                if (this.currency != null) {
                    if (!this.currency.equals(that.currency)) {
                        return false;
                    }
                } else if (that.currency != null) {
                    return false;
                }

                if (this.iban != null) {
                    if (!this.iban.equals(that.iban)) {
                        return false;
                    }
                } else if (that.iban != null) {
                    return false;
                }

                if (this.recipientAccountNumber != null) {
                    if (!this.recipientAccountNumber.equals(that.recipientAccountNumber)) {
                        return false;
                    }
                } else if (that.recipientAccountNumber != null) {
                    return false;
                }

                if (this.side != null) {
                    if (!this.side.equals(that.side)) {
                        return false;
                    }
                } else if (that.side != null) {
                    return false;
                }

                if (this.status != null) {
                    if (!this.status.equals(that.status)) {
                        return false;
                    }
                } else if (that.status != null) {
                    return false;
                }

                if (this.summary != null) {
                    if (!this.summary.equals(that.summary)) {
                        return false;
                    }
                } else if (that.summary != null) {
                    return false;
                }

                if (this.timestamp != that.timestamp) {
                    return false;
                } else {
                    if (this.transferId != null) {
                        if (!this.transferId.equals(that.transferId)) {
                            return false;
                        }
                    } else if (that.transferId != null) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Casting a long to int keeps only its low 32 bits. For example, amounts 1 and 4294967297
        // (2^32 + 1) add the same term here, while equals still tells them apart. The same holds
        // for timestamp below.
        result = 31 * result + (int) this.amount;
        result = 31 * result + (this.bank != null ? this.bank.hashCode() : 0);
        result = 31 * result + (this.currency != null ? this.currency.hashCode() : 0);
        result = 31 * result + (this.iban != null ? this.iban.hashCode() : 0);
        result = 31 * result + (this.recipientAccountNumber != null ? this.recipientAccountNumber.hashCode() : 0);
        result = 31 * result + (this.side != null ? this.side.hashCode() : 0);
        result = 31 * result + (this.status != null ? this.status.hashCode() : 0);
        result = 31 * result + (this.summary != null ? this.summary.hashCode() : 0);
        result = 31 * result + (int) this.timestamp;
        result = 31 * result + (this.transferId != null ? this.transferId.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // Only the four non-String object fields are passed makeReadOnly, and only when
            // super.makeReadOnly returns true; the String fields need no such call because Java
            // strings are immutable.
            this.bank.makeReadOnly();
            this.currency.makeReadOnly();
            this.side.makeReadOnly();
            this.status.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        // The fresh item starts with constructor defaults, and copyTo then overwrites all ten
        // fields.
        MoneyTransfersHistoryItem clone = new MoneyTransfersHistoryItem();
        this.copyTo(clone);
        return clone;
    }

    @Override
    public String toString() {
        // Fields are listed in the same alphabetical order used on the wire, followed by the
        // superclass text.
        return "MoneyTransfersHistoryItemTO{amount=" + this.amount + ", " + "bank=" + this.bank + ", " + "currency=" + this.currency + ", " + "iban=" + this.iban + ", " + "recipientAccountNumber=" + this.recipientAccountNumber + ", " + "side=" + this.side + ", " + "status=" + this.status + ", " + "summary=" + this.summary + ", " + "timestamp=" + this.timestamp + ", " + "transferId=" + this.transferId + ", " + super.toString() + "}";
    }

    static {
        // Built with every constructor default and made read-only once; blank returns this same
        // instance.
        DEFAULT = new MoneyTransfersHistoryItem();
        DEFAULT.makeReadOnly();
    }
}
