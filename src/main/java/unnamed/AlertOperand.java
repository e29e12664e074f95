/*
 * Empty transfer object for an alert operand. It holds no fields beyond its parent, checks the
 * protocol version on serialization and copies only base state.
 */
package unnamed;

import java.io.IOException;

public class AlertOperand extends com.fenvetro.mobtr.api.DiffableObject implements com.fenvetro.mobtr.api.Diffable  {

	/**
	 * Shared blank instance, set up by makeReadOnly() once at class load.
	 */
	public static final AlertOperand INSTANCE = new AlertOperand();
	static {
		INSTANCE.makeReadOnly();
	}

	//blank instance
	public com.fenvetro.mobtr.api.DiffableObject blank() {
		return INSTANCE;
	}

	
		
	//serialization
	public void readFrom(com.fenvetro.mobtr.api.DataReader input) throws IOException {
		// Versions below 67 throw InvalidObjectException before anything is read from the stream.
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
	protected void copyTo(AlertOperand copy) {
		super.copyBase(copy);
	}

	//return a copy of this object
	protected Object createCopy() {
		// The copy is built with the implicit no-argument constructor and then filled by copyTo,
		// which passes it to copyBase.
		AlertOperand copy = new AlertOperand();
		copyTo(copy);
		return copy;
	}

	//toString //
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("AlertOperandTO{");
		buf.append(super.toString());
		buf.append("}");
		return buf.toString();
	}


}
