/*
 * Holds a payment type's code and name as an object that can be streamed, diffed, merged, compared
 * and copied. Both strings start as null because the constructor assigns nothing, and equals and
 * hashCode treat null as a value of its own. The shared INSTANCE is frozen when the class loads
 * and returned by blank. Streaming needs a protocol value of at least 124, and the strings are
 * written and read in the order code, then name.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Money transfer payment type
 */
public class MoneyTransferPaymentType extends DiffableObject implements Diffable {

    public static final MoneyTransferPaymentType INSTANCE = new MoneyTransferPaymentType();

    static {INSTANCE.makeReadOnly();}

    /**
     * Null on a new instance; getCode and getName return the fields unchanged, so callers may
     * receive null.
     */
    private String code;
    private String name;

    /**
     * Creates new <code>MoneyTransferPaymentType</code> instance with default values
     */
    public MoneyTransferPaymentType() {

    }


 @Override
 public DiffableObject blank() {
     return INSTANCE;
 }

 /**
 * @return money transfer type code
 */
 public String getCode() {
     return code;
 }

 /**
 * @return money transfer type name
 */
 public String getName() {
     return name;
 }

 @Override
 public void readFrom(DataReader in) throws IOException {
     int protVersion = in.getRegistrySize();
     // A value of 123 throws here; 124 or more reads the base state, then code and name.
     if (protVersion < 124)
         throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protVersion);
     super.readFrom(in);
     code = in.readString();
     name = in.readString();
 }

 @Override
 public void writeTo(DataWriter out) throws IOException {
     int protVersion = out.getRegistrySize();
     if (protVersion < 124)
         throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protVersion);
     super.writeTo(out);
     out.writeString(code);
     out.writeString(name);
 }

 @Override
 protected void subtractFrom(DiffableObject q) {
     super.subtractFrom(q);
     MoneyTransferPaymentType x = (MoneyTransferPaymentType)q;
     // Each string is passed to nullIfEqual with the matching field of q, and addTo combines the
     // two sides with firstNonNull, this side first.
     code = (String)TransferObjects.nullIfEqual(code, x.code);
     name = (String)TransferObjects.nullIfEqual(name, x.name);
 }

 protected void copyTo(MoneyTransferPaymentType to) {
     super.copyBase(to);
     MoneyTransferPaymentType x = to;
     x.code = code;
     x.name = name;
 }

 @Override
 protected void addTo(DiffableObject q) {
     super.addTo(q);
     MoneyTransferPaymentType x = (MoneyTransferPaymentType)q;
     code = (String)TransferObjects.firstNonNull(code, x.code);
     name = (String)TransferObjects.firstNonNull(name, x.name);
 }

 @Override
 public boolean equals(Object o) {
     if (!super.equals(o))
         return false;
     MoneyTransferPaymentType x = (MoneyTransferPaymentType)o;
     if (code != null ? !code.equals(x.code) : x.code != null)
         return false;
     if (name != null ? !name.equals(x.name) : x.name != null)
         return false;
     return true;
 }

 @Override
 public int hashCode() {
     int h = super.hashCode();
     // A null code adds 0, so two instances with null codes and equal names hash alike, in step
     // with equals.
     h = 31 * h + (code != null ? code.hashCode() : 0);
     h = 31 * h + (name != null ? name.hashCode() : 0);
     return h;
 }

 @Override
 protected Object createCopy() {
     MoneyTransferPaymentType x = new MoneyTransferPaymentType();
     copyTo(x);
     return x;
 }

 @Override
 public String toString() {
     StringBuffer buf = new StringBuffer();
     buf.append("MoneyTransferPaymentTypeTO{");
     buf.append("code=").append(code);
     buf.append(", ");
     buf.append("name=").append(name);
     buf.append(", ");
     buf.append(super.toString());
     buf.append("}");
     return buf.toString();
 }

}
