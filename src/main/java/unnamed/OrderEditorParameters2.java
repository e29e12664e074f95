/*
 * Adds a conditional price and a time-in-force value to the editor parameters inherited from
 * OrderEditorParameters3, and serializes them after the parent data, but only for protocol
 * versions 66 and up. A long field cannot hold null, so the price is diffed and merged with
 * subtractLong and addLong. The enum goes through nullIfEqual and firstNonNull. makeReadOnly
 * extends the freeze to the timeInForce enum, and the static block freezes INSTANCE, which blank
 * returns.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderEditorParameters2 extends OrderEditorParameters3 implements Diffable {

    public static final OrderEditorParameters2 INSTANCE = new OrderEditorParameters2();

    /**
     * Returns this class's own frozen prototype, an OrderEditorParameters2 with price 0 and an
     * UNDEFINED time in force.
     */
    public DiffableObject blank() {
        return INSTANCE;
    }
    private long conditionalPrice;
    /**
     * Defaults to the UNDEFINED constant rather than null, which makeReadOnly relies on when it
     * calls timeInForce.makeReadOnly.
     */
    private OrderExpirationEnum timeInForce = OrderExpirationEnum.UNDEFINED;

    public OrderExpirationEnum getTimeInForce() {
        return timeInForce;
    }

    public void setTimeInForce(OrderExpirationEnum timeInForce) {
        ensureWritable();
        checkNotNull(timeInForce);
        this.timeInForce = timeInForce;
    }






    public void readFrom(DataReader in) throws IOException  {
        int version = in.getRegistrySize();
        // A version of 65 throws before the parent reads anything; 66 and above goes on.
        if (version < 66) { throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version); }
        super.readFrom(in);
        
        conditionalPrice = in.readLong();
        timeInForce = (OrderExpirationEnum)in.readObject();
    }

    public void writeTo(DataWriter out) throws IOException  {
        int version = out.getRegistrySize();
        if (version < 66) { throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version); }
        super.writeTo(out);
        
        out.writeLong(conditionalPrice);
        out.writeObject(timeInForce);
    }


    protected void subtractFrom(DiffableObject aPrevious) {
        super.subtractFrom(aPrevious);
        OrderEditorParameters2 previous = (OrderEditorParameters2)aPrevious;

        conditionalPrice = TransferObjects.subtractLong(conditionalPrice, previous.conditionalPrice);
        timeInForce = (OrderExpirationEnum)TransferObjects.nullIfEqual(timeInForce, previous.timeInForce);
    }

    protected void copyTo(OrderEditorParameters2 copy) {
        super.copyTo(copy);

        copy.conditionalPrice = conditionalPrice;
        copy.timeInForce = timeInForce;
    }

    protected void addTo(DiffableObject aUpdate) {
        super.addTo(aUpdate);
        OrderEditorParameters2 u = (OrderEditorParameters2)aUpdate;

        conditionalPrice = TransferObjects.addLong(conditionalPrice, u.conditionalPrice);
        timeInForce = (OrderExpirationEnum)TransferObjects.firstNonNull(timeInForce, u.timeInForce);
    }

    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        OrderEditorParameters2 that = (OrderEditorParameters2)o;

        if (conditionalPrice != that.conditionalPrice) return false;
        if (timeInForce != null ? !timeInForce.equals(that.timeInForce) : that.timeInForce != null) return false;

        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits, so a price of 4294967297 adds 1 here, the same as a
        // price of 1.
        result = 31 * result + (int)conditionalPrice;
        result = 31 * result + (timeInForce != null ? timeInForce.hashCode() : 0);
        return result;
    }

    public boolean makeReadOnly() {
        // timeInForce is frozen only when the parent call returns true; otherwise this returns
        // false and leaves it alone.
        if (super.makeReadOnly()) {
            timeInForce.makeReadOnly();
            return true;
        }
        return false;
    }

    protected Object createCopy() {
        OrderEditorParameters2 copy = new OrderEditorParameters2();

        copyTo(copy);

        return copy;
    }

    public String toString() {
        return "GedikOrderEditorParametersTO{conditionalPrice=" + conditionalPrice + ", timeInForce=" + timeInForce + ", " + super.toString() + "}";
    }

    static {
        INSTANCE.makeReadOnly();
    }
}
