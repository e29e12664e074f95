/*
 * Wraps a FinancialsParamsTO as a change request, adding that params object to the state
 * ChangeRequest already handles. params is serialized after the base state as one nested object,
 * and both directions refuse a registry size below 101. It is diffed, merged, compared and hashed
 * as a single unit rather than field by field. isDefault compares against the read-only DEFAULT,
 * and blank() returns that same instance.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class FinancialsRequestTO extends ChangeRequest implements Diffable {
	public static final FinancialsRequestTO DEFAULT;

	static{
		// DEFAULT's params is FinancialsParamsTO.DEFAULT, so its makeReadOnly call below also
		// reaches that shared params instance.
		DEFAULT = new FinancialsRequestTO();
		DEFAULT.makeReadOnly();
	}

	/*=====================================================================
	 Attributes of the transport object and their default values.
	 =====================================================================*/
	private FinancialsParamsTO params = FinancialsParamsTO.DEFAULT;

	/*=====================================================================
	 Transport object lifecycle.
	 =====================================================================*/
	/**
	 * Create new instance with default values for all fields.
	 */
	public FinancialsRequestTO() {}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isDefault() {
		// This uses equality, not identity, with DEFAULT. A fresh instance counts as default, and
		// so does any instance whose ChangeRequest state matches and whose params equals
		// FinancialsParamsTO.DEFAULT.
		return equals( DEFAULT );
	}
	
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
		if ( serialVersion < 101 ) {
			// For example, a registry size of 100 throws before the base state is read.
			throw new InvalidObjectException( "" + "Unable to serialize/deserialize this class for protocol version " + serialVersion );
		}

		super.readFrom( io );
		// params is the only field after the base state, mirroring the single writeObject in
		// writeTo.
		params = (FinancialsParamsTO)io.readObject();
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
		io.writeObject( params );
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void subtractFrom(DiffableObject base) {
		super.subtractFrom( base );
		FinancialsRequestTO another = (FinancialsRequestTO) base;
		// params is diffed as a whole object against the base's params, not field by field inside
		// it.
		params = (FinancialsParamsTO) TransferObjects.nullIfEqual(params, another.params);
	}

	/**
	 * Copies all fields of this object into another instance.
	 */
	protected void copyTo(final FinancialsRequestTO another) {
		// The copy starts with super.copyTo rather than copyBase, so ChangeRequest's own copy
		// logic handles the inherited state.
		super.copyTo( another );
		FinancialsRequestTO anotherTransfer = (FinancialsRequestTO) another;
		// The params reference is shared, so the copy and this instance point at the same
		// FinancialsParamsTO.
		anotherTransfer.params = params;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void addTo(DiffableObject base) {
		super.addTo( base );
		FinancialsRequestTO another = (FinancialsRequestTO) base;
		// firstNonNull gets this object's params first and the base's second, in the same place
		// where subtractFrom used nullIfEqual.
		params = (FinancialsParamsTO) TransferObjects.firstNonNull( params, another.params );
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
		FinancialsRequestTO that = (FinancialsRequestTO) another;
		if ( params != null ? !params.equals( that.params ) : that.params != null ) {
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
		// For example, with a super hash of 5 and a null params, the result is 31*5+0 = 155.
		result = 31 * result + ( params != null ? params.hashCode() : 0 );
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean makeReadOnly() {
		if ( super.makeReadOnly() ) {
			// The nested params is frozen only when super.makeReadOnly returns true, and that
			// result is returned.
			params.makeReadOnly();
			return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Object createCopy() {
		FinancialsRequestTO copy = new FinancialsRequestTO();
		copyTo( copy );
		return copy;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return ( "" + "FinancialsRequestTO{" + "params=" + params + ", " + super.toString() + "}" );
	}
}
