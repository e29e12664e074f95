/*
 * Holds two element lists, metrics and visibleCharts, as a transfer object that can be serialized,
 * compared, copied and diffed against a base instance. A shared read-only DEFAULT instance is the
 * baseline that blank() returns. readFrom and writeTo put the base class state first, then
 * metrics, then visibleCharts. Both throw when getRegistrySize is below 101. subtractFrom and
 * addTo each combine every field with the matching field of the base through TransferObjects
 * helpers, so both methods must cover the same fields.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class FinancialsDataTO extends DiffableObject implements Diffable {
	public static final FinancialsDataTO DEFAULT;

	static{
		// DEFAULT is built once and passed to makeReadOnly in the static initializer, before any
		// caller can reach it through blank(), so every caller shares this one baseline.
		DEFAULT = new FinancialsDataTO();
		DEFAULT.makeReadOnly();
	}

	/*=====================================================================
	 Attributes of the transport object and their default values.
	 =====================================================================*/
	private ElementList visibleCharts = ElementList.EMPTY_LIST;
	/**
	 * Both lists start as ElementList.EMPTY_LIST, so a fresh instance holds no null list and
	 * makeReadOnly can call each list directly.
	 */
	private ElementList metrics = ElementList.EMPTY_LIST;

	/*=====================================================================
	 Transport object lifecycle.
	 =====================================================================*/
	/**
	 * Create new instance with default values for all fields.
	 */
	public FinancialsDataTO() {}
	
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
		// The check runs before any field is read. For example, a value of 100 throws
		// InvalidObjectException, while 101 and above go on to read the fields.
		if ( serialVersion < 101 ) {
			throw new InvalidObjectException( "" + "Unable to serialize/deserialize this class for protocol version " + serialVersion );
		}

		super.readFrom( io );
		// The order must match writeTo: metrics first, then visibleCharts. Swapping either side
		// would load each list into the other's field.
		metrics = (ElementList)io.readObject();
		visibleCharts = (ElementList)io.readObject();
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
		io.writeObject( metrics );
		io.writeObject( visibleCharts );
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void subtractFrom(DiffableObject base) {
		super.subtractFrom( base );
		FinancialsDataTO another = (FinancialsDataTO) base;
		// After the base's own subtraction, each list is replaced by what nullIfEqual returns for
		// it and the base's list. equals and hashCode handle null fields, so a diffed instance can
		// still be compared.
		metrics = (ElementList) TransferObjects.nullIfEqual(metrics, another.metrics);
		visibleCharts = (ElementList) TransferObjects.nullIfEqual(visibleCharts, another.visibleCharts);
	}

	/**
	 * Copies all fields of this object into another instance.
	 */
	protected void copyTo(final FinancialsDataTO another) {
		super.copyBase( another );
		FinancialsDataTO anotherTransfer = (FinancialsDataTO) another;
		// Only references are assigned, so the copy shares both list objects with this instance.
		anotherTransfer.visibleCharts = visibleCharts;
		anotherTransfer.metrics = metrics;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void addTo(DiffableObject base) {
		super.addTo( base );
		FinancialsDataTO another = (FinancialsDataTO) base;
		// Mirrors subtractFrom field by field: firstNonNull gets this object's list first and the
		// base's list second.
		metrics = (ElementList) TransferObjects.firstNonNull( metrics, another.metrics );
		visibleCharts = (ElementList) TransferObjects.firstNonNull( visibleCharts, another.visibleCharts );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object another) {
		if ( !super.equals( another ) ) {
			return false;
		}
		// The cast holds only if super.equals returned true for an instance of this class; any
		// other type would throw ClassCastException here.
		FinancialsDataTO that = (FinancialsDataTO) another;
		// The comparison is null-safe: two null lists count as equal, and a null list never equals
		// a non-null one.
		if ( metrics != null ? !metrics.equals( that.metrics ) : that.metrics != null ) {
			return false;
		}
		if ( visibleCharts != null ? !visibleCharts.equals( that.visibleCharts ) : that.visibleCharts != null ) {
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
		// Each field folds into the running value with the factor 31. For example, with a super
		// hash of 1 and both lists null, the result is 31*(31*1+0)+0 = 961.
		result = 31 * result + ( metrics != null ? metrics.hashCode() : 0 );
		result = 31 * result + ( visibleCharts != null ? visibleCharts.hashCode() : 0 );
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean makeReadOnly() {
		// The nested lists are frozen only when super.makeReadOnly returns true, and that same
		// result is passed back to the caller.
		if ( super.makeReadOnly() ) {
			metrics.makeReadOnly();
			visibleCharts.makeReadOnly();
			return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Object createCopy() {
		// The copy starts from default field values, and copyTo then overwrites all of them.
		FinancialsDataTO copy = new FinancialsDataTO();
		copyTo( copy );
		return copy;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return ( "" + "FinancialsDataTO{" + "metrics=" + metrics + ", " + "visibleCharts=" + visibleCharts + ", " + super.toString() + "}" );
	}
}
