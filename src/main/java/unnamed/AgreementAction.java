/*
 * Defines three agreement action constants on top of BaseEnum and keeps them in static lookup
 * tables, so a constant can be found again from its ordinal. Reading and writing use BaseEnum's
 * format, but both reject any stream whose registry size, reported as the protocol version, is
 * below 87. createCopy builds an instance with the public no-argument constructor and lets
 * BaseEnum's copyInto fill it.
 */
package unnamed;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class AgreementAction extends BaseEnum implements Diffable {
	
	private static final Hashtable valuesByName = new Hashtable();
	private static final Vector valueList = new Vector();
	
	/**
	 * Each static block appends its constant right after creating it, in ordinal order, so a
	 * constant's position in valueList equals its ordinal: UNDEFINED at 0, APPROVE at 1, UNAPPROVE
	 * at 2. A new constant must take the next ordinal and be registered the same way.
	 */
	public static final AgreementAction UNDEFINED = new AgreementAction("UNDEFINED", 0);
    static { valuesByName.put("UNDEFINED", AgreementAction.UNDEFINED); valueList.addElement(AgreementAction.UNDEFINED); }
	public static final AgreementAction APPROVE = new AgreementAction("APPROVE", 1);
    static { valuesByName.put("APPROVE", AgreementAction.APPROVE); valueList.addElement(AgreementAction.APPROVE); }
	public static final AgreementAction UNAPPROVE = new AgreementAction("UNAPPROVE", 2);
    static { valuesByName.put("UNAPPROVE", AgreementAction.UNAPPROVE); valueList.addElement(AgreementAction.UNAPPROVE); }
    
	public AgreementAction() {
	}

	private AgreementAction(String name, int ordinal) {
		super(name, ordinal);
	}

	@Override
	public BaseEnum valueOf(int ordinal) {
		// Finds the constant by its position in valueList, relying on the index-equals-ordinal
		// rule above, so valueOf(2) returns UNAPPROVE.
		AgreementAction result = (AgreementAction) valueList.elementAt(ordinal);
		if (result == null) {
			throw new IllegalArgumentException(new StringBuffer("No element with ordinal: ").append(ordinal).toString());
		}
		return result;
	}

	@Override
	public void readFrom(DataReader in) throws IOException {
		int v = in.getRegistrySize();
		// writeTo uses the same check and threshold, so a version 86 stream fails here before any
		// BaseEnum data is read.
		if (v < 87)
			throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
		super.readFrom(in);

	}

	@Override
	public void writeTo(DataWriter out) throws IOException {
		int v = out.getRegistrySize();
		if (v < 87)
			throw new InvalidObjectException(new StringBuffer("Unable to serialize/deserialize this class for protocol version ").append(v).toString());
		super.writeTo(out);

	}


	// used internally for cloning and object copying
	protected void copyInto(AgreementAction copyTarget) {
		super.copyInto(copyTarget);
	}

	@Override
	protected Object createCopy() {
		AgreementAction copy = new AgreementAction();
		copyInto(copy);
		return copy;
	}

    // to string

	@Override
	public String toString() {
		return new StringBuffer("AgreementActionEnum{").append(super.toString()).append("}").toString();
	}

}
