/*
 * Carries a payment type and a user identifier for an order request, with a frozen INSTANCE whose
 * field values a new object also starts from. Reading and writing reject protocol versions below
 * 124, then move paymentType as an object followed by userId as a string. subtractFrom and addTo
 * pair diff with merge for the payment type, and nullIfEqual with firstNonNull for the identifier.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Order request parameters
 */
public class OrderParams extends com.fenvetro.mobtr.api.DiffableObject implements com.fenvetro.mobtr.api.Diffable {
	/**
	 * Frozen in the static block; blank returns it as the shared default.
	 */
	public static final OrderParams INSTANCE = new OrderParams();
	static { INSTANCE.makeReadOnly(); };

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
	public com.fenvetro.mobtr.api.DiffableObject blank() { return INSTANCE; }

	/**
	 * If ensureWritable or checkNotNull throws, the assignment is skipped and the field keeps its
	 * old value.
	 */
	public void setPaymentType(PaymentType value) {
		ensureWritable(); checkNotNull(value);
		paymentType = value;
	}

	public void setUserId(String value) {
		ensureWritable(); checkNotNull(value);
		userId = value;
	}

	@Override
	public void readFrom(com.fenvetro.mobtr.api.DataReader in) throws IOException {
		int version = in.getRegistrySize();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.readFrom(in);
		// paymentType comes through readObject and userId through readString, in the order writeTo
		// uses.
		paymentType = (PaymentType)in.readObject();
		userId = in.readString();
	}

	@Override
	public void writeTo(com.fenvetro.mobtr.api.DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 124)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeTo(out);
		out.writeObject(paymentType);
		out.writeString(userId);
	}

	@Override
	protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject diffable) {
		super.subtractFrom(diffable);

		OrderParams inst = (OrderParams)diffable;

		paymentType = (PaymentType)com.fenvetro.mobtr.api.TransferObjects.diff(paymentType, inst.paymentType);
		userId = (String)com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(userId, inst.userId);
	}

	/**
	 * Starts from copyBase, then shares both field references with the target.
	 */
	protected void copyInto(OrderParams diffable) {
		super.copyBase(diffable );

		OrderParams inst = (OrderParams)diffable;

		inst.paymentType = paymentType;
		inst.userId = userId;
	}

	@Override
	protected void addTo(com.fenvetro.mobtr.api.DiffableObject diffable) {
		super.addTo(diffable);

		OrderParams inst = (OrderParams)diffable;

		paymentType = (PaymentType)com.fenvetro.mobtr.api.TransferObjects.merge(paymentType, inst.paymentType);
		userId = (String)com.fenvetro.mobtr.api.TransferObjects.firstNonNull(userId, inst.userId);
	}

	/**
	 * equals and hashCode cover the same two fields in the same order; the casts run only after
	 * super.equals(o) succeeds.
	 */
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

	/**
	 * Only paymentType is frozen; userId is an immutable String.
	 */
	@Override
	public boolean makeReadOnly() { if (super.makeReadOnly()){
		paymentType.makeReadOnly();

		return true;
	} else return false; }

	@Override
	protected Object createCopy() {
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
