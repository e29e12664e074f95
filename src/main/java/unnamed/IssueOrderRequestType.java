/*
 * Defines three fixed request-type constants, UNDEFINED, VALIDATE and ISSUE, with ordinals 0, 1
 * and 2. Serialization goes through the base enum class behind the same protocol-version guard of
 * 124 used by the other types. The static block registers each constant under its name and in a
 * list indexed by ordinal, and valueOf reads that list.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class IssueOrderRequestType extends com.fenvetro.mobtr.api.BaseEnum implements com.fenvetro.mobtr.api.Diffable {
	private final static Hashtable nameMap = new Hashtable();
	private final static Vector values = new Vector();
	public static final IssueOrderRequestType UNDEFINED;
	public static final IssueOrderRequestType VALIDATE;
	public static final IssueOrderRequestType ISSUE;
	static {
		UNDEFINED = new IssueOrderRequestType("UNDEFINED", 0);
		nameMap.put("UNDEFINED", UNDEFINED);
		values.addElement(UNDEFINED);
		VALIDATE = new IssueOrderRequestType("VALIDATE", 1);
		nameMap.put("VALIDATE", VALIDATE);
		values.addElement(VALIDATE);
		ISSUE = new IssueOrderRequestType("ISSUE", 2);
		nameMap.put("ISSUE", ISSUE);
		values.addElement(ISSUE);
	}

	/**
	 * Public no-argument constructor used by createCopy, which then fills the blank instance
	 * through copyInto.
	 */
	public IssueOrderRequestType() {
	}

	private IssueOrderRequestType(String s, int i) {
		super(s, i);
	}

	@Override
	public com.fenvetro.mobtr.api.BaseEnum valueOf(int valueOrdinal) {
		IssueOrderRequestType result = (IssueOrderRequestType) values.elementAt(valueOrdinal);
		if (result == null)
			throw new IllegalArgumentException("No element with ordinal: " + valueOrdinal);
		return result;
	}

	@Override
	public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
		int version = in.getRegistrySize();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.readFrom(in );
	}

	@Override
	public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeTo(out );
	}

	protected void copyInto(IssueOrderRequestType diffable) {
		super.copyInto(diffable);
	}

	@Override
	protected Object createCopy() {
		IssueOrderRequestType newInstance = new IssueOrderRequestType();
		copyInto(newInstance);
		return newInstance;
	}

	@Override
	public String toString() { return "IPOIssueOrderRequestTypeEnum{" +
		super.toString()+"}"; }

}
