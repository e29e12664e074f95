/*
 * Sized order template that holds an ElementList of orders, which is empty by default. A frozen
 * shared default instance is returned by blank(). Serialization, difference and copy methods run
 * the SizedOrderTemplate logic first and then handle the list, which is written as one object
 * after the inherited fields. The class cannot be read or written below protocol version 66.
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

public class OcoOrderTemplate extends SizedOrderTemplate implements Diffable {

    /**
     * Shared instance of this class with default field values.
     */
    public static final OcoOrderTemplate INSTANCE = new OcoOrderTemplate();

    static {
        // Like its siblings, the shared instance is frozen here, so it cannot be modified.
        INSTANCE.makeReadOnly();
    }

    /**
     * The default is the shared EMPTY_LIST, and makeReadOnly calls makeReadOnly on whatever list
     * is held.
     */
    private ElementList orders = ElementList.EMPTY_LIST;


    public void setOrders(ElementList orders) {
        ensureWritable();
        // The null check covers only this path; readFrom, subtractFrom and addTo assign the field
        // directly.
        checkNotNull(orders);
        this.orders = orders;
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }


    @Override
    @SuppressWarnings("RedundantIfStatement")
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        if (version < 66)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        super.readFrom(in);
        // The list is read as a single object and cast to ElementList, so a different object type
        // in the stream fails with ClassCastException.
        orders = (ElementList) in.readObject();
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 66)
            throw new InvalidObjectException("Unable to serialize/deserialize this class" +
                    " for protocol version " + version);
        super.writeTo(out);
        out.writeObject(orders);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subtractFrom(DiffableObject q) {
        super.subtractFrom(q);
        OcoOrderTemplate qq = (OcoOrderTemplate) q;
        // The whole list is treated as one value: it goes through nullIfEqual against the base
        // object's list, with no element-by-element difference.
        this.orders = (ElementList) TransferObjects.nullIfEqual(this.orders, qq.orders);
    }

    protected void copyTo(OcoOrderTemplate qq) {
        super.copyTo(qq);
        // The copy gets the same ElementList reference, so both objects share one list instance.
        qq.orders = this.orders;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void addTo(DiffableObject q) {
        super.addTo(q);
        OcoOrderTemplate qq = (OcoOrderTemplate) q;
        this.orders = (ElementList) TransferObjects.firstNonNull(this.orders, qq.orders);
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        OcoOrderTemplate that = (OcoOrderTemplate) o;
        // Lists are compared with ElementList.equals, and the check tolerates a null field such as
        // one assigned from nullIfEqual.
        if (this.orders != null ? !this.orders.equals(that.orders) : that.orders != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.orders != null ? this.orders.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        if (super.makeReadOnly()) {
            // The held list is frozen only when the superclass call returns true.
            orders.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        OcoOrderTemplate copy = new OcoOrderTemplate();
        copyTo(copy);
        return copy;
    }


    @Override
    public String toString() {
        return "OcoOrderTemplateTO{" +
                "orders=" + orders +
                ", " +
                super.toString() +
                '}';
    }
}
