/*
 * Binary arithmetic node of an alert expression: a left part, an operator and a right part. accept
 * walks them in written order (left, operator, right) after checking that every part can take a
 * visitor, so a visitor sees the expression in infix form. The three parts are serialized, diffed,
 * merged, compared, hashed and frozen in that same left, operator, right order, with a read-only
 * INSTANCE as the blank.
 */
package unnamed;

import java.io.IOException;

public class ArithmeticExpression extends AlertExpression implements com.fenvetro.mobtr.api.Diffable  {

	public static final ArithmeticExpression INSTANCE = new ArithmeticExpression();
	static {
		INSTANCE.makeReadOnly();
	}

	//blank instance
	public com.fenvetro.mobtr.api.DiffableObject blank() {
		return INSTANCE;
	}

	
	/**
	 * The operands start as ErrorDetails.DEFAULT and the operator as PLUS until readFrom or addTo
	 * replaces them; accept only proceeds once both operands implement AlertExpressionElement.
	 */
	private ArithmeticOperator operator = ArithmeticOperator.PLUS;
	private com.fenvetro.mobtr.api.TransferObject leftPart = ErrorDetails.DEFAULT;
	private com.fenvetro.mobtr.api.TransferObject rightPart = ErrorDetails.DEFAULT;

    public void accept(AlertExpressionVisitor visitor) {
    	// All three parts are checked before any is visited, so a malformed expression throws
    	// IllegalArgumentException before the visitor has received any callback.
    	if (!(leftPart instanceof AlertExpressionElement) || !(rightPart instanceof AlertExpressionElement) || !(operator instanceof AlertExpressionElement)) { 
    		throw new IllegalArgumentException("Expression is not properly constructed");
    	}
        ((AlertExpressionElement) leftPart).accept(visitor);
        operator.accept(visitor);
        ((AlertExpressionElement) rightPart).accept(visitor);
    }
    
		
	//serialization
	public void readFrom(com.fenvetro.mobtr.api.DataReader input) throws IOException {
		int protocolVersion = input.getRegistrySize();
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }
		super.readFrom(input);		
		// Stream order is left part, operator, right part, matching writeTo; the operands are read
		// as general transfer objects, and only the operator is cast to its specific type.
		leftPart = (com.fenvetro.mobtr.api.TransferObject) input.readObject();
		operator = (ArithmeticOperator) input.readObject();
		rightPart = (com.fenvetro.mobtr.api.TransferObject) input.readObject();
	}	
	public void writeTo(com.fenvetro.mobtr.api.DataWriter output) throws IOException {
		int protocolVersion = output.getRegistrySize();
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }		
		super.writeTo(output);
		output.writeObject(leftPart);
		output.writeObject(operator);
		output.writeObject(rightPart);
	}	
	
	protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject referer) {
		super.subtractFrom(referer);
		ArithmeticExpression ref = (ArithmeticExpression) referer;
		// Each part is diffed against the referer's; addTo undoes this with merge, so both methods
		// must cover the same fields.
		leftPart = (com.fenvetro.mobtr.api.TransferObject) com.fenvetro.mobtr.api.TransferObjects.diff(leftPart, ref.leftPart);
		operator = (ArithmeticOperator) com.fenvetro.mobtr.api.TransferObjects.diff(operator, ref.operator);
		rightPart = (com.fenvetro.mobtr.api.TransferObject) com.fenvetro.mobtr.api.TransferObjects.diff(rightPart, ref.rightPart);
	}

	//copying
	protected void copyTo(ArithmeticExpression copy) {
		super.copyTo(copy);
		// The copy shares the same part instances rather than duplicating them.
		copy.leftPart = leftPart;
		copy.rightPart = rightPart;
		copy.operator = operator;
	}

	protected void addTo(com.fenvetro.mobtr.api.DiffableObject referer) {
		super.addTo(referer);
		ArithmeticExpression ref = (ArithmeticExpression) referer;
		leftPart = (com.fenvetro.mobtr.api.TransferObject) com.fenvetro.mobtr.api.TransferObjects.merge(leftPart, ref.leftPart);
		operator = (ArithmeticOperator) com.fenvetro.mobtr.api.TransferObjects.merge(operator, ref.operator);
		rightPart = (com.fenvetro.mobtr.api.TransferObject) com.fenvetro.mobtr.api.TransferObjects.merge(rightPart, ref.rightPart);
	}

	//equality
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		ArithmeticExpression obj = (ArithmeticExpression) o;
		if (leftPart != null ? !leftPart.equals(obj.leftPart) : obj.leftPart != null) return false;
		if (operator != null ? !operator.equals(obj.operator) : obj.operator != null) return false;
		if (rightPart != null ? !rightPart.equals(obj.rightPart) : obj.rightPart != null) return false;
		return true;	
	}
	
	public int hashCode() {
		int hash;
		hash = super.hashCode();
		hash = 31 * hash + (leftPart != null ? leftPart.hashCode() : 0);
		hash = 31 * hash + (operator != null ? operator.hashCode() : 0);
		hash = 31 * hash + (rightPart != null ? rightPart.hashCode() : 0);
		return hash;
	}	
	
	public boolean makeReadOnly() {
		if (!super.makeReadOnly()) return false;
		// Reached only when the parent call returns true; the three parts are then frozen in turn.
		this.leftPart.makeReadOnly();
		this.operator.makeReadOnly();
		this.rightPart.makeReadOnly();
		return true;			
	}

	//return a copy of this object
	protected Object createCopy() {
		ArithmeticExpression copy = new ArithmeticExpression();
		copyTo(copy);
		return copy;
	}

	//toString //
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("ArithmeticExpressionTO{");
		buf.append("leftPart=").append(leftPart).append(", ");
		buf.append("operator=").append(operator).append(", ");
		buf.append("rightPart=").append(rightPart).append(", ");
		buf.append(super.toString());
		buf.append("}");
		return buf.toString();
	}


}
