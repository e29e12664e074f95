package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Order request parameters
 */
public class OrderParams extends com.fenvetro.mobtr.api.q implements com.fenvetro.mobtr.api.k {
	public static final OrderParams INSTANCE = new OrderParams();
	static { INSTANCE.n(); };

	/**
	 * Payment type
	 */
	private PaymentType paymentType = PaymentType.UNDEFINED;

	/**
	 * UserId
	 */
	private String userId = "";

	public OrderParams() {
	}

	@Override
	public com.fenvetro.mobtr.api.q a() { return INSTANCE; }

	public void setPaymentType(PaymentType value) {
		// Setters call R() and d(value) before assigning.
		R(); d(value);
		paymentType = value;
	}

	public void setUserId(String value) {
		R(); d(value);
		userId = value;
	}

	@Override
	public void a(com.fenvetro.mobtr.api.i in) throws IOException {
		int version = in.g();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.a(in);
		// paymentType is read as an object, then userId as a string; the writer must use the same
		// order.
		paymentType = (PaymentType)in.e();
		userId = in.a();
	}

	@Override
	public void a(com.fenvetro.mobtr.api.j out) throws IOException {
		int version = out.a();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.a(out);
		// Write order paymentType, then userId, matching the read order.
		out.a(paymentType);
		out.a(userId);
	}

	@Override
	protected void a(com.fenvetro.mobtr.api.q diffable) {
		super.a(diffable);

		OrderParams inst = (OrderParams)diffable;

		paymentType = (PaymentType)com.fenvetro.mobtr.api.ag.a(paymentType, inst.paymentType);
		userId = (String)com.fenvetro.mobtr.api.ag.a(userId, inst.userId);
	}

	protected void copyInto(OrderParams diffable) {
		super.c(diffable );

		OrderParams inst = (OrderParams)diffable;

		// Both references are shared with the copy.
		inst.paymentType = paymentType;
		inst.userId = userId;
	}

	@Override
	protected void b(com.fenvetro.mobtr.api.q diffable) {
		super.b(diffable);

		OrderParams inst = (OrderParams)diffable;

		paymentType = (PaymentType)com.fenvetro.mobtr.api.ag.b(paymentType, inst.paymentType);
		userId = (String)com.fenvetro.mobtr.api.ag.b(userId, inst.userId);
	}

	@Override
	public boolean equals(Object o) { return super.equals(o) &&
		(paymentType != null ? paymentType.equals(((OrderParams)o).paymentType) : ((OrderParams)o).paymentType == null) &&
		(userId != null ? userId.equals(((OrderParams)o).userId) : ((OrderParams)o).userId == null) ; }

	@Override
	public int hashCode() { int result = super.hashCode();
		result = 31*result + (paymentType != null ? paymentType.hashCode() : 0);
		result = 31*result + (userId != null ? userId.hashCode() : 0);
		return result;
	}

	@Override
	public boolean n() { if (super.n()){
		paymentType.n();

		return true;
	} else return false; }

	@Override
	protected Object o() {
		OrderParams copy = new OrderParams();
		copyInto(copy);
		return copy;
	}

	@Override
	public String toString() { return "IPOOrderParamsTO{" +
		"paymentType" + "=" + paymentType + ", "+
		"userId" + "=" + userId + ", "+
		super.toString()+"}"; }

}
