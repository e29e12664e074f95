/*
 * Bundles the validation details for orders: lists of bid types, payment types and users, an
 * OrderMetrics record and an OrderValidationParams2 subtype. writeTo and readFrom stream these in
 * one fixed order, and metrics appears only from revision 129 on, so both ends must use the same
 * revision. subtractFrom and addTo diff and merge every nested field through TransferObjects.
 * makeReadOnly carries the read-only state down into each nested object, while copyTo shares
 * nested references rather than cloning them.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ElementList;

import java.io.IOException;
import java.io.InvalidObjectException;

@SuppressWarnings("unchecked")
public class OrderValidationDetails3 extends DiffableObject implements Diffable {
    public static final OrderValidationDetails3 DEFAULT = new OrderValidationDetails3();

    static {
        DEFAULT.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    /**
     * Every field starts at a shared constant instead of null, which the unguarded calls in
     * makeReadOnly need.
     */
    private ElementList bidTypes = ElementList.EMPTY_LIST;
    private ElementList paymentTypes = ElementList.EMPTY_LIST;
    private ElementList users = ElementList.EMPTY_LIST;
    private OrderMetrics metrics = OrderMetrics.DEFAULT;
    /**
     * Declared as the abstract base so it can hold MultiOrderValidationParams,
     * PreTradingOrderValidationParams or another subtype.
     */
    private OrderValidationParams2 params = SingleOrderValidationParams.INSTANCE;

    public ElementList getPaymentTypes() {
        return paymentTypes;
    }

    public OrderValidationParams2 getParams() {
        return params;
    }

    public ElementList getBidTypes() {
        return bidTypes;
    }

    public ElementList getUsers() {
        return users;
    }

    public OrderMetrics getMetrics() {
        return metrics;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        final int revision = in.getRegistrySize();
        // A revision below 124 is rejected before the base class reads anything.
        if (revision < 124)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version" +
                    " " + revision);

        super.readFrom(in);
        bidTypes = (ElementList) in.readObject();
        // Streams older than 129 carry no metrics, so the field keeps its current value,
        // OrderMetrics.DEFAULT on a fresh instance.
        if (revision >= 129)
            metrics = (OrderMetrics) in.readObject();
        // The remaining fields follow the exact order of writeTo; changing either side alone would
        // misread every later field.
        params = (OrderValidationParams2) in.readObject();
        paymentTypes = (ElementList) in.readObject();
        users = (ElementList) in.readObject();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        final int revision = out.getRegistrySize();
        // Uses the same revision bound as readFrom, so nothing is written for a revision that the
        // reader would refuse.
        if (revision < 124)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version" +
                    " " + revision);

        super.writeTo(out);
        out.writeObject(bidTypes);
        // Left out for revisions 124 to 128, so a reader at those revisions finds params directly
        // after bidTypes.
        if (revision >= 129)
            out.writeObject(metrics);
        out.writeObject(params);
        out.writeObject(paymentTypes);
        out.writeObject(users);
    }

    @Override
    protected void subtractFrom(DiffableObject notnullA) {
        super.subtractFrom(notnullA);
        OrderValidationDetails3 a = (OrderValidationDetails3) notnullA;
        bidTypes = (ElementList) TransferObjects.diff(bidTypes, a.bidTypes);
        // Unlike serialization, the diff includes metrics at every revision.
        metrics = (OrderMetrics) TransferObjects.diff(metrics, a.metrics);
        params = (OrderValidationParams2) TransferObjects.diff(params, a.params);
        paymentTypes = (ElementList) TransferObjects.diff(paymentTypes, a.paymentTypes);
        users = (ElementList) TransferObjects.diff(users, a.users);
    }

    protected void copyTo(OrderValidationDetails3 notnullA) {
        // Inherited state goes through copyBase, and the five fields are then assigned by
        // reference.
        super.copyBase(notnullA);
        OrderValidationDetails3 a = (OrderValidationDetails3) notnullA;
        a.bidTypes = bidTypes;
        a.paymentTypes = paymentTypes;
        a.users = users;
        a.metrics = metrics;
        a.params = params;
    }

    @Override
    protected void addTo(DiffableObject notnullA) {
        super.addTo(notnullA);
        OrderValidationDetails3 a = (OrderValidationDetails3) notnullA;
        bidTypes = (ElementList) TransferObjects.merge(bidTypes, a.bidTypes);
        // Each nested field is merged with the matching field of the other object, in the same
        // order as subtractFrom.
        metrics = (OrderMetrics) TransferObjects.merge(metrics, a.metrics);
        params = (OrderValidationParams2) TransferObjects.merge(params, a.params);
        paymentTypes = (ElementList) TransferObjects.merge(paymentTypes, a.paymentTypes);
        users = (ElementList) TransferObjects.merge(users, a.users);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        OrderValidationDetails3 that = (OrderValidationDetails3) obj;
        // Each comparison is null-tolerant, because diff and merge results are stored without
        // checks.
        if (bidTypes != null ? !bidTypes.equals(that.bidTypes) : that.bidTypes != null)
            return false;
        if (metrics != null ? !metrics.equals(that.metrics) : that.metrics != null)
            return false;
        if (params != null ? !params.equals(that.params) : that.params != null)
            return false;
        if (paymentTypes != null ? !paymentTypes.equals(that.paymentTypes) : that.paymentTypes != null)
            return false;
        if (users != null ? !users.equals(that.users) : that.users != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (bidTypes != null ? bidTypes.hashCode() : 0);
        result = 31 * result + (metrics != null ? metrics.hashCode() : 0);
        result = 31 * result + (params != null ? params.hashCode() : 0);
        result = 31 * result + (paymentTypes != null ? paymentTypes.hashCode() : 0);
        result = 31 * result + (users != null ? users.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // The nested fields are frozen only when the base call returns true; with the default
        // values none of them is null here.
        if (super.makeReadOnly()) {
            bidTypes.makeReadOnly();
            metrics.makeReadOnly();
            params.makeReadOnly();
            paymentTypes.makeReadOnly();
            users.makeReadOnly();
            return true;
        } else
            return false;
    }

    @Override
    protected Object createCopy() {
        // The copy is shallow, because copyTo assigns the nested references.
        OrderValidationDetails3 copy = new OrderValidationDetails3();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "IPOOrderValidationDetailsTO{" +
                "bidTypes=" + bidTypes + ", " +
                "metrics=" + metrics + ", " +
                "params=" + params + ", " +
                "paymentTypes=" + paymentTypes + ", " +
                "users=" + users + ", " +
                super.toString() +
                "}";
    }
}
