/*
 * Defines a fixed set of alert actions as shared instances, each with a name and an ordinal from 0
 * to 3. Static blocks register each constant in a name table and an ordered list as soon as it is
 * created, and valueOf maps an ordinal back to its instance through that list. Serialization
 * refuses protocol versions below 67 and otherwise defers to the base enum.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class AlertActionEnum extends com.fenvetro.mobtr.api.BaseEnum implements com.fenvetro.mobtr.api.Diffable  {

	/**
	 * Both tables must be declared above the constants because static initialisers run in textual
	 * order; otherwise each registration block would find them still null.
	 */
	private static final Hashtable byName = new Hashtable();
	private static final Vector values = new Vector();
	
	/**
	 * Constants are appended in ordinal order, so each one's position in values equals its
	 * ordinal; keep that order when adding a constant.
	 */
	public static final AlertActionEnum UNDEFINED = new AlertActionEnum("UNDEFINED", 0);
	static {
		byName.put("UNDEFINED", UNDEFINED);
		values.addElement(UNDEFINED);
	}
	
	public static final AlertActionEnum CREATE = new AlertActionEnum("CREATE", 1);
	static {
		byName.put("CREATE", CREATE);
		values.addElement(CREATE);
	}
	
	public static final AlertActionEnum CANCEL = new AlertActionEnum("CANCEL", 2);
	static {
		byName.put("CANCEL", CANCEL);
		values.addElement(CANCEL);
	}
	
	public static final AlertActionEnum MODIFY = new AlertActionEnum("MODIFY", 3);
	static {
		byName.put("MODIFY", MODIFY);
		values.addElement(MODIFY);
	}
	
    private AlertActionEnum(String name, int ordinal) {
        super(name, ordinal);
    }
    
    public com.fenvetro.mobtr.api.BaseEnum valueOf(int ordinal) {
        // Looks the ordinal up as a list position, e.g. ordinal 2 gives CANCEL.
        AlertActionEnum e = (AlertActionEnum) values.elementAt(ordinal);
        if (e == null) throw new IllegalArgumentException("No element with ordinal: " + ordinal);
        return e;    	
    }

	//serialization
	public void readFrom(com.fenvetro.mobtr.api.DataReader input) throws IOException {
		int protocolVersion = input.getRegistrySize();
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }
		super.readFrom(input);		
	}	
	public void writeTo(com.fenvetro.mobtr.api.DataWriter output) throws IOException {
		int protocolVersion = output.getRegistrySize();
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }		
		super.writeTo(output);
	}	
	
	//copying
	protected void copyTo(AlertActionEnum copy) {
		super.copyInto(copy);
	}

	//return a copy of this object
	protected Object createCopy() {
		AlertActionEnum copy = new AlertActionEnum();
		copyTo(copy);
		return copy;
	}
	
	//default constructor
	public AlertActionEnum() {}

	//toString //
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("AlertActionEnum{");
		buf.append(super.toString());
		buf.append("}");
		return buf.toString();
	}


}
