/*
 * Carries receipt data for an update: a receiptData string plus two purchase-item ElementLists.
 * The setters store a value only after ensureWritable and checkNotNull. The frozen INSTANCE is
 * used by both blank and isDefault. readFrom and writeTo reject any version below 68 from
 * getRegistrySize. Each list joins the stream only from its own version, 71 and 99, and
 * receiptData always comes last. isValid accepts every instance.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

public class UpdateReceiptRequest extends com.fenvetro.mobtr.api.ChangeRequest implements com.fenvetro.mobtr.api.Diffable {
    public static final UpdateReceiptRequest INSTANCE = createInstance();
    /**
     * Both lists start as the shared EMPTY_LIST rather than null, so makeReadOnly can freeze them
     * without null checks.
     */
    private com.fenvetro.mobtr.api.ElementList googlePurchaseItems = com.fenvetro.mobtr.api.ElementList.EMPTY_LIST;
    private com.fenvetro.mobtr.api.ElementList huaweiPurchaseItems = com.fenvetro.mobtr.api.ElementList.EMPTY_LIST;
    private String receiptData = "";

    private static UpdateReceiptRequest createInstance() {
        UpdateReceiptRequest instance = new UpdateReceiptRequest();
        instance.makeReadOnly();
        return instance;
    }

    @Override
    public boolean isDefault() {
        // A request is default only when it equals INSTANCE, parent fields included: both lists
        // equal to EMPTY_LIST and receiptData empty; any non-empty receiptData makes it
        // non-default.
        return equals(INSTANCE);
    }

    @Override
    public com.fenvetro.mobtr.api.DiffableObject blank() {
        return INSTANCE;
    }

    public void setReceiptData(String receiptData) {
        // The writability check runs before checkNotNull, and both run before the field changes;
        // the two list setters follow the same order.
        ensureWritable();
        checkNotNull(receiptData);
        this.receiptData = receiptData;
    }

    public void setGooglePurchaseItems(com.fenvetro.mobtr.api.ElementList googlePurchaseItems) {
        ensureWritable();
        checkNotNull(googlePurchaseItems);
        this.googlePurchaseItems = googlePurchaseItems;
    }

    public void setHuaweiPurchaseItems(com.fenvetro.mobtr.api.ElementList huaweiPurchaseItems) {
        ensureWritable();
        checkNotNull(huaweiPurchaseItems);
        this.huaweiPurchaseItems = huaweiPurchaseItems;
    }

    protected void copyTo(UpdateReceiptRequest other) {
        // The lists are shared by reference with the copy; receiptData is an immutable String.
        super.copyTo(other);
        other.googlePurchaseItems = googlePurchaseItems;
        other.huaweiPurchaseItems = huaweiPurchaseItems;
        other.receiptData = receiptData;
    }

    @Override
    public void readFrom(com.fenvetro.mobtr.api.DataReader reader) throws IOException {
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion < 68) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readFrom(reader);
        // Versions 68 to 70 carry only receiptData, 71 to 98 add the first list, and 99 and up
        // carry both; a version-80 stream, for example, leaves the second list as it was.
        if (protocolVersion >= 71) {
            this.googlePurchaseItems = (com.fenvetro.mobtr.api.ElementList) reader.readObject();
        }
        if (protocolVersion >= 99) {
            this.huaweiPurchaseItems = (com.fenvetro.mobtr.api.ElementList) reader.readObject();
        }
        this.receiptData = reader.readString();
    }

    @Override
    public void writeTo(com.fenvetro.mobtr.api.DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion < 68) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeTo(writer);
        // The version gates and the order here must match readFrom exactly, with receiptData last,
        // or a reader would take one value for another.
        if (protocolVersion >= 71) {
            writer.writeObject(this.googlePurchaseItems);
        }
        if (protocolVersion >= 99) {
            writer.writeObject(this.huaweiPurchaseItems);
        }
        writer.writeString(this.receiptData);
    }

    @Override
    protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject other) {
        super.subtractFrom(other);
        UpdateReceiptRequest otherInstance = (UpdateReceiptRequest) other;
        // Both lists go through diff and receiptData through nullIfEqual; addTo pairs these with
        // merge and firstNonNull on the same fields.
        this.googlePurchaseItems = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.diff(this.googlePurchaseItems, otherInstance.googlePurchaseItems);
        this.huaweiPurchaseItems = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.diff(this.huaweiPurchaseItems, otherInstance.huaweiPurchaseItems);
        this.receiptData = (String) com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(this.receiptData, otherInstance.receiptData);
    }

    @Override
    protected void addTo(com.fenvetro.mobtr.api.DiffableObject other) {
        super.addTo(other);
        UpdateReceiptRequest otherInstance = (UpdateReceiptRequest) other;
        this.googlePurchaseItems = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.merge(this.googlePurchaseItems, otherInstance.googlePurchaseItems);
        this.huaweiPurchaseItems = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.merge(this.huaweiPurchaseItems, otherInstance.huaweiPurchaseItems);
        this.receiptData = (String) com.fenvetro.mobtr.api.TransferObjects.firstNonNull(this.receiptData, otherInstance.receiptData);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        UpdateReceiptRequest that = (UpdateReceiptRequest) o;
        // Each field is compared null-safely, so two null values count as equal; hashCode likewise
        // uses 0 for a null field.
        if (this.googlePurchaseItems != null ? !this.googlePurchaseItems.equals(that.googlePurchaseItems) : that.googlePurchaseItems != null) {
            return false;
        }
        if (this.huaweiPurchaseItems != null ? !this.huaweiPurchaseItems.equals(that.huaweiPurchaseItems) : that.huaweiPurchaseItems != null) {
            return false;
        }
        return !(this.receiptData != null ? !this.receiptData.equals(that.receiptData) : that.receiptData != null);
    }

    @Override
    public boolean isValid() {
        // Returns true whatever the fields hold, including an empty receiptData and empty lists.
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.googlePurchaseItems != null ? this.googlePurchaseItems.hashCode() : 0);
        result = 31 * result + (this.huaweiPurchaseItems != null ? this.huaweiPurchaseItems.hashCode() : 0);
        result = 31 * result + (this.receiptData != null ? this.receiptData.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Only the two lists are frozen here; receiptData is a String and cannot change in place.
        if (super.makeReadOnly()) {
            this.googlePurchaseItems.makeReadOnly();
            this.huaweiPurchaseItems.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        // makeReadOnly is never called on the new instance here, and through copyTo it shares both
        // lists with this one.
        UpdateReceiptRequest copy = new UpdateReceiptRequest();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "GedikUpdateReceiptRequestTO{googlePurchaseItems=" + this.googlePurchaseItems + ", huaweiPurchaseItems=" + this.huaweiPurchaseItems + ", receiptData=" + this.receiptData + ", " + super.toString() + "}";
    }
}
