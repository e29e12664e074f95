/*
 * Carries an order event: the order, its orders group, error details and a position code, on top
 * of the state Event2 already handles. Its wire form grows with the registry size. After the base
 * state come error from 65, the order always, ordersGroup from 85 and positionCode from 67.
 * readFrom and writeTo must gate each field identically. Fields missing from an older stream keep
 * their current values. Only order has a setter. The other fields change only through readFrom,
 * subtractFrom and addTo. A private read-only DEFAULT is the blank baseline.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderEventTO extends Event2 implements Diffable {
	/**
	 * DEFAULT is private, unlike the DEFAULT constants of the financials transfer objects, so
	 * outside code reaches it only through blank().
	 */
	private static final OrderEventTO DEFAULT;

	static{
		DEFAULT = new OrderEventTO();
		DEFAULT.makeReadOnly();
	}

	/*=====================================================================
	 Attributes of the transport object and their default values.
	 =====================================================================*/
	private OrderTO order = OrderTO.EMPTY;
	/**
	 * All four fields start at shared constants or an empty string, so a new event with nothing
	 * read into it has no null field.
	 */
	private OrdersGroup ordersGroup = OrdersGroup.UNDEFINED;
	private ErrorDetails error = ErrorDetails.DEFAULT;
	private String positionCode = "";

	/*=====================================================================
	 Transport object lifecycle.
	 =====================================================================*/
	/**
	 * Create new instance with default values for all fields.
	 */
	public OrderEventTO() {}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public DiffableObject blank() {
        return DEFAULT;
    }

	/*=====================================================================
	 Accessor methods and other specific to OrderEventTO logic.
	 =====================================================================*/

	public OrderTO getOrder() {
		return order;
	}

	public void setOrder(OrderTO order) {
		// This is the only setter in the class, and it calls ensureWritable before assigning the
		// field.
		ensureWritable();
		this.order = order;
	}

	public ErrorDetails getError() {
		return error;
	}

    public String getPositionCode() {
        return positionCode;
    }

	/*=====================================================================
	 Overridden functions of base class DiffableObject.
	 =====================================================================*/

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void readFrom(DataReader io) throws IOException {
		int serialVersion = io.getRegistrySize();
		// The minimum is 26, well below the 65, 67 and 85 gates on individual fields, so an old
		// stream carries only the base state and the order.
		if ( serialVersion < 26 ) {
			throw new InvalidObjectException( "" + "Unable to serialize/deserialize this class for protocol version " + serialVersion );
		}

		super.readFrom( io );
		// For example, at a registry size of 70 the reader reads error, then order, then
		// positionCode, and ordersGroup keeps its default. At 66, only error and order are read.
		if ( serialVersion >= 65 ) {
			error = (ErrorDetails)io.readObject();
		}
		order = (OrderTO)io.readObject();
		// The stream order does not follow the version order: ordersGroup, gated at 85, comes
		// before positionCode, gated at 67. The sequence and the gates must therefore match
		// writeTo exactly.
		if ( serialVersion >= 85 ) {
			ordersGroup = (OrdersGroup)io.readObject();
		}
        if ( serialVersion >= 67 ) {
            positionCode = io.readString();
        }
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void writeTo(DataWriter io) throws IOException {
		int serialVersion = io.getRegistrySize();
		if ( serialVersion < 26 ) {
			throw new InvalidObjectException( "" + "Unable to serialize/deserialize this class for protocol version " + serialVersion );
		}

		super.writeTo( io );
		// Each gate here matches the one at the same position in readFrom. Writing a field the
		// reader skips at that registry size would shift every later field.
		if ( serialVersion >= 65 ) {
			io.writeObject( error );
		}
		io.writeObject( order );
		if ( serialVersion >= 85 ) {
			io.writeObject( ordersGroup );
		}
        if ( serialVersion >= 67 ) {
            io.writeString( positionCode );
        }
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void subtractFrom(DiffableObject base) {
		super.subtractFrom( base );
		OrderEventTO another = (OrderEventTO) base;
		// Each of the four fields is replaced by what nullIfEqual returns for it and the base's
		// matching field, after Event2's own subtraction.
		error = (ErrorDetails) TransferObjects.nullIfEqual(error, another.error);
		order = (OrderTO) TransferObjects.nullIfEqual(order, another.order);
		ordersGroup = (OrdersGroup) TransferObjects.nullIfEqual(ordersGroup, another.ordersGroup);
		positionCode = (String) TransferObjects.nullIfEqual(positionCode, another.positionCode);
	}

	/**
	 * Copies all fields of this object into another instance.
	 */
	protected void copyTo(final OrderEventTO another) {
		// The copy starts with super.copyTo so Event2's state is copied. The four fields are then
		// shared by reference.
		super.copyTo( another );
		OrderEventTO anotherTransfer = (OrderEventTO) another;
		anotherTransfer.order = order;
		anotherTransfer.ordersGroup = ordersGroup;
		anotherTransfer.error = error;
		anotherTransfer.positionCode = positionCode;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void addTo(DiffableObject base) {
		super.addTo( base );
		OrderEventTO another = (OrderEventTO) base;
		// firstNonNull gets this object's value first and the base's second, for the same four
		// fields that subtractFrom touches.
		error = (ErrorDetails) TransferObjects.firstNonNull( error, another.error );
		order = (OrderTO) TransferObjects.firstNonNull( order, another.order );
		ordersGroup = (OrdersGroup) TransferObjects.firstNonNull( ordersGroup, another.ordersGroup );
		positionCode = (String) TransferObjects.firstNonNull( positionCode, another.positionCode );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object another) {
		if ( !super.equals( another ) ) {
			return false;
		}
		// The cast assumes super.equals returned true only for an instance of this class.
		OrderEventTO that = (OrderEventTO) another;
		// Each object comparison is null-safe, because a diffed event may hold null fields.
		if ( error != null ? !error.equals( that.error ) : that.error != null ) {
			return false;
		}
		if ( order != null ? !order.equals( that.order ) : that.order != null ) {
			return false;
		}
		if ( ordersGroup != null ? !ordersGroup.equals( that.ordersGroup ) : that.ordersGroup != null ) {
			return false;
		}
		if ( positionCode != null ? !positionCode.equals( that.positionCode ) : that.positionCode != null ) {
			return false;
		}
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		int result;
		result = super.hashCode();
		// Fields fold in the order error, order, ordersGroup, positionCode, each adding 0 when
		// null.
		result = 31 * result + ( error != null ? error.hashCode() : 0 );
		result = 31 * result + ( order != null ? order.hashCode() : 0 );
		result = 31 * result + ( ordersGroup != null ? ordersGroup.hashCode() : 0 );
		result = 31 * result + ( positionCode != null ? positionCode.hashCode() : 0 );
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean makeReadOnly() {
		if ( super.makeReadOnly() ) {
			// These three fields are frozen only when super.makeReadOnly returns true.
			// positionCode is a String and gets no call.
			error.makeReadOnly();
			order.makeReadOnly();
			ordersGroup.makeReadOnly();
			return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Object createCopy() {
		// The copy starts as a default event, and copyTo overwrites the base state and all four
		// fields.
		OrderEventTO copy = new OrderEventTO();
		copyTo( copy );
		return copy;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return ( "" + "OrderEventTO{" + "error=" + error + ", " + "order=" + order + ", " + "ordersGroup=" + ordersGroup + ", " + "positionCode=" + positionCode
				+ ", " + super.toString() + "}" );
	}
}
