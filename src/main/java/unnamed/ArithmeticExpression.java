package unnamed;

import java.io.IOException;

/**
 * Binary expression of a left part, an operator and a right part.
 */
public class ArithmeticExpression extends AlertExpression implements com.fenvetro.mobtr.api.k  {

	public static final ArithmeticExpression INSTANCE = new ArithmeticExpression();
	static {
		INSTANCE.n();
	}

	//blank instance
	public com.fenvetro.mobtr.api.q a() {
		return INSTANCE;
	}

	
	private ArithmeticOperator operator = ArithmeticOperator.PLUS;
	/**
	 * Both parts start as ErrorDetails.DEFAULT, so an expression whose parts were never set fails
	 * the check in accept.
	 */
	private com.fenvetro.mobtr.api.ad leftPart = ErrorDetails.DEFAULT;
	private com.fenvetro.mobtr.api.ad rightPart = ErrorDetails.DEFAULT;

    public void accept(AlertExpressionVisitor visitor) {
    	// Every part must be an expression element before any visit; otherwise nothing is visited
    	// and the call throws.
    	if (!(leftPart instanceof AlertExpressionElement) || !(rightPart instanceof AlertExpressionElement) || !(operator instanceof AlertExpressionElement)) { 
    		throw new IllegalArgumentException("Expression is not properly constructed");
    	}
        ((AlertExpressionElement) leftPart).accept(visitor);
        operator.accept(visitor);
        ((AlertExpressionElement) rightPart).accept(visitor);
    }
    
		
	//serialization
	public void a(com.fenvetro.mobtr.api.i input) throws IOException {
		int protocolVersion = input.g();
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }
		super.a(input);		
		// Wire order is left, operator, right, the same order as the writer and the visit.
		leftPart = (com.fenvetro.mobtr.api.ad) input.e();
		operator = (ArithmeticOperator) input.e();
		rightPart = (com.fenvetro.mobtr.api.ad) input.e();
	}	
	public void a(com.fenvetro.mobtr.api.j output) throws IOException {
		int protocolVersion = output.a();
		if (protocolVersion < 67) { throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion); }		
		super.a(output);
		output.a(leftPart);
		output.a(operator);
		output.a(rightPart);
	}	
	
	protected void a(com.fenvetro.mobtr.api.q referer) {
		super.a(referer);
		ArithmeticExpression ref = (ArithmeticExpression) referer;
		leftPart = (com.fenvetro.mobtr.api.ad) com.fenvetro.mobtr.api.ag.a(leftPart, ref.leftPart);
		operator = (ArithmeticOperator) com.fenvetro.mobtr.api.ag.a(operator, ref.operator);
		rightPart = (com.fenvetro.mobtr.api.ad) com.fenvetro.mobtr.api.ag.a(rightPart, ref.rightPart);
	}

	//copying
	protected void copyTo(ArithmeticExpression copy) {
		// Calls super.copyTo, which reaches the superclass through c, and then shares the same
		// part and operator objects with the copy.
		super.copyTo(copy);
		copy.leftPart = leftPart;
		copy.rightPart = rightPart;
		copy.operator = operator;
	}

	protected void b(com.fenvetro.mobtr.api.q referer) {
		super.b(referer);
		ArithmeticExpression ref = (ArithmeticExpression) referer;
		leftPart = (com.fenvetro.mobtr.api.ad) com.fenvetro.mobtr.api.ag.b(leftPart, ref.leftPart);
		operator = (ArithmeticOperator) com.fenvetro.mobtr.api.ag.b(operator, ref.operator);
		rightPart = (com.fenvetro.mobtr.api.ad) com.fenvetro.mobtr.api.ag.b(rightPart, ref.rightPart);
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
	
	public boolean n() {
		if (!super.n()) return false;
		// n() is called on both parts and the operator, so none of them may be null.
		this.leftPart.n();
		this.operator.n();
		this.rightPart.n();
		return true;			
	}

	//return a copy of this object
	protected Object o() {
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
