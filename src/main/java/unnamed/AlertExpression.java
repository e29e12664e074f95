package unnamed;

import java.io.IOException;

/**
 * Base of alert expressions; adds no fields, only the version check and the visitor hook.
 */
public abstract class AlertExpression extends com.fenvetro.mobtr.api.q implements com.fenvetro.mobtr.api.k, AlertExpressionElement  {

	//serialization
	public void a(com.fenvetro.mobtr.api.i input) throws IOException {
		int protocolVersion = input.g();
		// Versions below 67 are refused, as in every subclass.
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }
		super.a(input);		
	}	
	public void a(com.fenvetro.mobtr.api.j output) throws IOException {
		int protocolVersion = output.a();
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }		
		super.a(output);
	}	
	
	//copying
	protected void copyTo(AlertExpression copy) {
		super.c(copy);
	}

	// abstract: no copy is created
	protected Object o() {
		return null;
	}


	//toString //
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("AlertExpressionTO{");
		buf.append(super.toString());
		buf.append("}");
		return buf.toString();
	}


}
