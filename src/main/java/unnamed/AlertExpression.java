/*
 * Abstract base for parts of an alert expression that adds no fields of its own. It only limits
 * serialization to protocol version 67 and up and leaves accept to subclasses.
 */
package unnamed;

import java.io.IOException;

public abstract class AlertExpression extends com.fenvetro.mobtr.api.DiffableObject implements com.fenvetro.mobtr.api.Diffable, AlertExpressionElement  {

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
	protected void copyTo(AlertExpression copy) {
		super.copyBase(copy);
	}

	// abstract: no copy is created
	protected Object createCopy() {
		// Returns null because an abstract class cannot be instantiated; ArithmeticExpression
		// overrides this with its own copy.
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
