/*
 * Carries one string, the issued order id, as a diffable value with versioned serialization, diff
 * and merge hooks, copying and value equality. The id starts non-null. setIssuedOrderId runs
 * ensureWritable, then passes the value to checkNotNull before storing it. blank() returns
 * INSTANCE, which the static block marks read-only, and createCopy fills a new object through
 * copyInto.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderIssueDetails extends DiffableObject implements Diffable {
    private String issuedOrderId = "";

    public String getIssuedOrderId() {
        return issuedOrderId;
    }

    public void setIssuedOrderId(String issuedOrderId) {
        ensureWritable();
        checkNotNull(issuedOrderId);
        this.issuedOrderId = issuedOrderId;
    }

    public static final OrderIssueDetails INSTANCE = new OrderIssueDetails();

    static {
        INSTANCE.makeReadOnly();
    }

    public DiffableObject blank() {
        return INSTANCE;
    }

    public void readFrom(DataReader dataReader) throws IOException {
        int i = dataReader.getRegistrySize();
        // Below a registry size of 39 the object is refused with InvalidObjectException; at 39 or
        // more the base data and then the id are read, in the order writeTo writes them.
        if (i < 39) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(i).toString());
        } else {
            super.readFrom(dataReader);
            issuedOrderId = dataReader.readString();
            return;
        }
    }

    public void writeTo(DataWriter dataWriter) throws IOException {
        int i = dataWriter.getRegistrySize();
        if (i < 39) {
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(i).toString());
        } else {
            super.writeTo(dataWriter);
            dataWriter.writeString(issuedOrderId);
            return;
        }
    }

    protected void subtractFrom(DiffableObject diffableobject) {
        super.subtractFrom(diffableobject);
        OrderIssueDetails orderissuedetails = (OrderIssueDetails)diffableobject;
        // The id becomes whatever TransferObjects.nullIfEqual returns for this id and the other
        // object's id; addTo pairs with it by taking TransferObjects.firstNonNull of the same two
        // values.
        issuedOrderId = (String)TransferObjects.nullIfEqual(issuedOrderId, orderissuedetails.issuedOrderId);
    }

    protected void copyInto(OrderIssueDetails target) {
        super.copyBase(target);
        ((OrderIssueDetails)target).issuedOrderId = issuedOrderId;
    }

    protected void addTo(DiffableObject diffableobject) {
        super.addTo(diffableobject);
        OrderIssueDetails orderissuedetails = (OrderIssueDetails)diffableobject;
        issuedOrderId = (String)TransferObjects.firstNonNull(issuedOrderId, orderissuedetails.issuedOrderId);
    }

    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        OrderIssueDetails orderissuedetails = (OrderIssueDetails)obj;
        // Null ids are handled on both sides: two nulls count as equal, and null against a
        // non-null id does not.
        if (issuedOrderId != null) {
            if (!issuedOrderId.equals(orderissuedetails.issuedOrderId)) {
                return false;
            }
        } else if (orderissuedetails.issuedOrderId != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = super.hashCode();
        // A null id adds 0, so for base hash h the result is 31*h; otherwise it is 31*h plus the
        // string's hash.
        int j = 31 * i + (issuedOrderId == null ? 0 : issuedOrderId.hashCode());
        return j;
    }

    protected Object createCopy() {
        OrderIssueDetails orderissuedetails = new OrderIssueDetails();
        copyInto(orderissuedetails);
        return orderissuedetails;
    }

    public String toString() {
        return (new StringBuffer()).append("OrderIssueDetailsTO{").append("issuedOrderId=").append(issuedOrderId).append(", ").append(super.toString()).append("}").toString();
    }

}
