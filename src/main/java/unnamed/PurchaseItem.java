/*
 * Holds one purchase record as three strings, productIdentifier, purchaseToken and purchaseId,
 * each starting as an empty string. The setters store a value only after ensureWritable and
 * checkNotNull. The frozen INSTANCE is what blank returns, and subtractFrom and addTo pair
 * nullIfEqual with firstNonNull on each field. readFrom and writeTo accept versions from 71 up,
 * from getRegistrySize. They stream purchaseId only from version 74, placed between the other two
 * strings.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PurchaseItem extends com.fenvetro.mobtr.api.DiffableObject implements com.fenvetro.mobtr.api.Diffable {
    /**
     * Frozen at creation with all three strings empty, and returned by blank as the base for
     * subtractFrom and addTo.
     */
    public static final PurchaseItem INSTANCE = createInstance();
    private String productIdentifier = "";
    private String purchaseToken = "";
    private String purchaseId = "";
    private static PurchaseItem createInstance() {
        PurchaseItem instance = new PurchaseItem();
        instance.makeReadOnly();
        return instance;
    }
    @Override
    public com.fenvetro.mobtr.api.DiffableObject blank() {
        return INSTANCE;
    }
    public void setProductIdentifier(String productIdentifier) {
        // The writability check runs first and checkNotNull second, and both run before the field
        // changes; the other two setters follow the same order.
        ensureWritable();
        checkNotNull(productIdentifier);
        this.productIdentifier = productIdentifier;
    }

    public void setPurchaseToken(String purchaseToken) {
        ensureWritable();
        checkNotNull(purchaseToken);
        this.purchaseToken = purchaseToken;
    }

    public void setPurchaseId(String purchaseId) {
        ensureWritable();
        checkNotNull(purchaseId);
        this.purchaseId = purchaseId;
    }

    protected void copyTo(PurchaseItem other) {
        // This uses copyBase rather than a parent copyTo; sharing the String references cannot let
        // one copy change the other, since Java strings are immutable.
        super.copyBase(other);
        other.productIdentifier = productIdentifier;
        other.purchaseToken = purchaseToken;
        other.purchaseId = purchaseId;
    }

    @Override
    public void readFrom(com.fenvetro.mobtr.api.DataReader reader) throws IOException {
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion < 71) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readFrom(reader);
        // The stream order is productIdentifier, then purchaseId from version 74, then
        // purchaseToken, which differs from the order the fields are declared in; at version 72,
        // for example, only two strings are read and purchaseId keeps its current value.
        this.productIdentifier = reader.readString();
        if (protocolVersion >= 74) {
            this.purchaseId = reader.readString();
        }
        this.purchaseToken = reader.readString();
    }

    @Override
    public void writeTo(com.fenvetro.mobtr.api.DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion < 71) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeTo(writer);
        writer.writeString(this.productIdentifier);
        // Must match readFrom: purchaseId is written in the middle and only from 74, otherwise an
        // older reader would take it for purchaseToken.
        if (protocolVersion >= 74) {
            writer.writeString(this.purchaseId);
        }
        writer.writeString(this.purchaseToken);
    }

    @Override
    protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject other) {
        super.subtractFrom(other);
        PurchaseItem otherInstance = (PurchaseItem) other;
        // Each string goes through nullIfEqual here and through firstNonNull in addTo, so a new
        // field needs a matching entry in both.
        this.productIdentifier = (String) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(this.productIdentifier, otherInstance.productIdentifier);
        this.purchaseId = (String) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(this.purchaseId, otherInstance.purchaseId);
        this.purchaseToken = (String) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(this.purchaseToken, otherInstance.purchaseToken);
    }

    @Override
    protected void addTo(com.fenvetro.mobtr.api.DiffableObject other) {
        super.addTo(other);
        PurchaseItem otherInstance = (PurchaseItem) other;
        this.productIdentifier = (String) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(this.productIdentifier, otherInstance.productIdentifier);
        this.purchaseId = (String) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(this.purchaseId, otherInstance.purchaseId);
        this.purchaseToken = (String) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(this.purchaseToken, otherInstance.purchaseToken);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        PurchaseItem that = (PurchaseItem) o;
        // Each string is compared null-safely, and hashCode uses 0 for a null string, so both
        // methods work when a field holds null.
        if (this.productIdentifier != null ? !this.productIdentifier.equals(that.productIdentifier) : that.productIdentifier != null) {
            return false;
        }
        if (this.purchaseId != null ? !this.purchaseId.equals(that.purchaseId) : that.purchaseId != null) {
            return false;
        }
        return !(this.purchaseToken != null ? !this.purchaseToken.equals(that.purchaseToken) : that.purchaseToken != null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.productIdentifier != null ? this.productIdentifier.hashCode() : 0);
        result = 31 * result + (this.purchaseId != null ? this.purchaseId.hashCode() : 0);
        result = 31 * result + (this.purchaseToken != null ? this.purchaseToken.hashCode() : 0);
        return result;
    }

    @Override
    protected Object createCopy() {
        PurchaseItem copy = new PurchaseItem();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "PurchaseItemTO{productIdentifier=" + this.productIdentifier + ", purchaseId=" + this.purchaseId + ", purchaseToken=" + this.purchaseToken + ", " + super.toString() + "}";
    }
}
