package unnamed;

import java.io.IOException;

/**
 * Operand with no own fields; all state lives in the superclass.
 */
public class AlertOperand extends com.fenvetro.mobtr.api.q implements com.fenvetro.mobtr.api.k  {

	/**
	 * Shared blank instance, set up by n() once at class load.
	 */
	public static final AlertOperand INSTANCE = new AlertOperand();
	static {
		INSTANCE.n();
	}

	//blank instance
	public com.fenvetro.mobtr.api.q a() {
		return INSTANCE;
	}

	
		
	//serialization
	public void a(com.fenvetro.mobtr.api.i input) throws IOException {
		int protocolVersion = input.g();
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }
		super.a(input);		
	}	
	public void a(com.fenvetro.mobtr.api.j output) throws IOException {
		int protocolVersion = output.a();
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }		
		super.a(output);
	}	
	
	//copying
	protected void copyTo(AlertOperand copy) {
		// Delegates the whole copy to the superclass through c.
		super.c(copy);
	}

	//return a copy of this object
	protected Object o() {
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
