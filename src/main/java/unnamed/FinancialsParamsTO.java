/*
 * Carries a single symbol string as the parameters of a financials request, with serialization,
 * diffing, copying and equality built on the base class. writeTo and readFrom handle the base
 * state first, then the symbol. Both throw InvalidObjectException when getRegistrySize is below
 * 101. The read-only DEFAULT is what blank() returns, and FinancialsRequestTO uses it as the
 * starting value of its params field.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class FinancialsParamsTO extends DiffableObject implements Diffable {
	public static final FinancialsParamsTO DEFAULT;

	static{
		// Class initialization runs this block before any outside read of DEFAULT, so
		// FinancialsRequestTO's field initializer always receives an instance that makeReadOnly
		// has already processed.
		DEFAULT = new FinancialsParamsTO();
		DEFAULT.makeReadOnly();
	}

	/*=====================================================================
	 Attributes of the transport object and their default values.
	 =====================================================================*/
	private String symbol = "";

	/*=====================================================================
	 Transport object lifecycle.
	 =====================================================================*/
	/**
	 * Create new instance with default values for all fields.
	 */
	public FinancialsParamsTO() {}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public DiffableObject blank() {
        return DEFAULT;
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
		// For example, a value of 100 throws before the base state or the symbol is read, while
		// 101 and above proceed.
		if ( serialVersion < 101 ) {
			throw new InvalidObjectException( "" + "Unable to serialize/deserialize this class for protocol version " + serialVersion );
		}

		super.readFrom( io );
		// The symbol is the only field after the base state, matching the single writeString in
		// writeTo.
		symbol = io.readString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void writeTo(DataWriter io) throws IOException {
		int serialVersion = io.getRegistrySize();
		if ( serialVersion < 101 ) {
			throw new InvalidObjectException( "" + "Unable to serialize/deserialize this class for protocol version " + serialVersion );
		}

		super.writeTo( io );
		io.writeString( symbol );
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void subtractFrom(DiffableObject base) {
		super.subtractFrom( base );
		FinancialsParamsTO another = (FinancialsParamsTO) base;
		// After the base's own subtraction, the symbol is replaced by what nullIfEqual returns for
		// it and the base's symbol.
		symbol = (String) TransferObjects.nullIfEqual(symbol, another.symbol);
	}

	/**
	 * Copies all fields of this object into another instance.
	 */
	protected void copyTo(final FinancialsParamsTO another) {
		super.copyBase( another );
		FinancialsParamsTO anotherTransfer = (FinancialsParamsTO) another;
		// Strings are immutable, so sharing the reference between the two instances is enough.
		anotherTransfer.symbol = symbol;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void addTo(DiffableObject base) {
		super.addTo( base );
		FinancialsParamsTO another = (FinancialsParamsTO) base;
		// Reverses the subtraction step: firstNonNull gets this object's symbol first and the
		// base's second.
		symbol = (String) TransferObjects.firstNonNull( symbol, another.symbol );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object another) {
		if ( !super.equals( another ) ) {
			return false;
		}
		FinancialsParamsTO that = (FinancialsParamsTO) another;
		// The comparison is null-safe: two null symbols are equal, and a null symbol never equals
		// a non-null one.
		if ( symbol != null ? !symbol.equals( that.symbol ) : that.symbol != null ) {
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
		// For example, with a super hash of 2 and a null symbol, the result is 31*2+0 = 62.
		result = 31 * result + ( symbol != null ? symbol.hashCode() : 0 );
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Object createCopy() {
		// The copy starts as a default instance, and copyTo then sets the base state and the
		// symbol.
		FinancialsParamsTO copy = new FinancialsParamsTO();
		copyTo( copy );
		return copy;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return ( "" + "FinancialsParamsTO{" + "symbol=" + symbol + ", " + super.toString() + "}" );
	}
}
