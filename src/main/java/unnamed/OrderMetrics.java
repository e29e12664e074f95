/*
 * Holds one long balance as a diffable transfer object. writeTo and readFrom handle the base
 * fields, then the balance. subtractFrom and addTo turn the balance into a delta and back through
 * TransferObjects' long helpers. blank() returns a shared DEFAULT that is made read-only at class
 * load, and createCopy fills a new instance through copyTo.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

@SuppressWarnings("unchecked")
public class OrderMetrics extends DiffableObject implements Diffable {
    public static final OrderMetrics DEFAULT = new OrderMetrics();

    static {
        DEFAULT.makeReadOnly();
    }

    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    private long balance;

    public long getBalance() {
        return balance;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // Throws InvalidObjectException when the registry size falls below the bound in the
        // condition, before any field is read.
        final int revision = in.getRegistrySize();
        if (revision < -127)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version" +
                    " " + revision);

        super.readFrom(in);
        // Read after the base fields, in the same order writeTo writes them.
        balance = in.readLong();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        final int revision = out.getRegistrySize();
        if (revision < -127)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version" +
                    " " + revision);

        super.writeTo(out);
        out.writeLong(balance);
    }

    @Override
    protected void subtractFrom(DiffableObject notnullA) {
        super.subtractFrom(notnullA);
        OrderMetrics a = (OrderMetrics) notnullA;
        // Uses subtractLong against the base's balance, and addTo pairs it with addLong.
        balance = TransferObjects.subtractLong(balance, a.balance);
    }

    protected void copyTo(OrderMetrics notnullA) {
        // Inherited state goes through copyBase, and the balance is then copied by value.
        super.copyBase(notnullA);
        ((OrderMetrics) notnullA).balance = balance;
    }

    @Override
    protected void addTo(DiffableObject notnullA) {
        super.addTo(notnullA);
        OrderMetrics a = (OrderMetrics) notnullA;
        balance = TransferObjects.addLong(balance, a.balance);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        OrderMetrics that = (OrderMetrics) obj;
        if (balance != that.balance)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The cast keeps only the low 32 bits of balance; for example, 4294967297 adds 1, the same
        // as a balance of 1.
        result = 31 * result + (int) balance;
        return result;
    }

    @Override
    protected Object createCopy() {
        OrderMetrics copy = new OrderMetrics();
        // The no-arg constructor gives a blank instance for copyTo to fill.
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "IPOOrderMetricsTO{" +
                "balance=" + balance + ", " +
                super.toString() +
                "}";
    }
}
