/*
 * Describes one financial metric as a diffable transfer object: a chart identifier, a data period,
 * an integer group and a title string. Serialization writes the base state, then chartIdentifier,
 * then dataPeriod only when getRegistrySize is 120 or more, then group and localizedTitle.
 * readFrom reads in the same order under the same gate. Below 101, both directions throw
 * InvalidObjectException. subtractFrom and addTo combine group through integer helpers and every
 * other field through object helpers. A shared read-only DEFAULT is the blank baseline.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class FinancialsMetricInfoTO extends DiffableObject implements Diffable {
	public static final FinancialsMetricInfoTO DEFAULT;

	static{
		DEFAULT = new FinancialsMetricInfoTO();
		DEFAULT.makeReadOnly();
	}

	/*=====================================================================
	 Attributes of the transport object and their default values.
	 =====================================================================*/
	private int group = 0;
	/**
	 * The defaults are group 0, an empty title, and shared constants for the chart identifier and
	 * the period, so a fresh instance has no null field.
	 */
	private String localizedTitle = "";
	private ChartIdentifierTO chartIdentifier = ChartIdentifierTO.INSTANCE;
	private CandleAggregation dataPeriod = CandleAggregation.DEFAULT;

	/*=====================================================================
	 Transport object lifecycle.
	 =====================================================================*/
	/**
	 * Create new instance with default values for all fields.
	 */
	public FinancialsMetricInfoTO() {}
	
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
		// For example, a registry size of 100 throws before anything is read, while 101 proceeds.
		if ( serialVersion < 101 ) {
			throw new InvalidObjectException( "" + "Unable to serialize/deserialize this class for protocol version " + serialVersion );
		}

		super.readFrom( io );
		chartIdentifier = (ChartIdentifierTO)io.readObject();
		// Below 120, dataPeriod is absent from the stream and keeps its current value, which on a
		// new instance is CandleAggregation.DEFAULT. For example, at 110 the reader goes straight
		// from chartIdentifier to group.
		if ( serialVersion >= 120 ) {
			dataPeriod = (CandleAggregation)io.readObject();
		}
		// The primitive group and the title come last, after the gated period, matching writeTo.
		group = io.readInt();
		localizedTitle = io.readString();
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
		io.writeObject( chartIdentifier );
		// This must use the same 120 gate as readFrom. Otherwise the reader would take the period
		// object as group's position, and every later field would shift.
		if ( serialVersion >= 120 ) {
			io.writeObject( dataPeriod );
		}
		io.writeInt( group );
		io.writeString( localizedTitle );
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void subtractFrom(DiffableObject base) {
		super.subtractFrom( base );
		FinancialsMetricInfoTO another = (FinancialsMetricInfoTO) base;
		chartIdentifier = (ChartIdentifierTO) TransferObjects.nullIfEqual(chartIdentifier, another.chartIdentifier);
		dataPeriod = (CandleAggregation) TransferObjects.nullIfEqual(dataPeriod, another.dataPeriod);
		// group is numeric, so it goes through subtractInt instead of nullIfEqual. addTo treats
		// the same field with addInt.
		group = TransferObjects.subtractInt(group, another.group);
		localizedTitle = (String) TransferObjects.nullIfEqual(localizedTitle, another.localizedTitle);
	}

	/**
	 * Copies all fields of this object into another instance.
	 */
	protected void copyTo(final FinancialsMetricInfoTO another) {
		super.copyBase( another );
		FinancialsMetricInfoTO anotherTransfer = (FinancialsMetricInfoTO) another;
		// The primitive is copied by value, and the three object fields by reference.
		anotherTransfer.group = group;
		anotherTransfer.localizedTitle = localizedTitle;
		anotherTransfer.chartIdentifier = chartIdentifier;
		anotherTransfer.dataPeriod = dataPeriod;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void addTo(DiffableObject base) {
		super.addTo( base );
		FinancialsMetricInfoTO another = (FinancialsMetricInfoTO) base;
		chartIdentifier = (ChartIdentifierTO) TransferObjects.firstNonNull( chartIdentifier, another.chartIdentifier );
		dataPeriod = (CandleAggregation) TransferObjects.firstNonNull( dataPeriod, another.dataPeriod );
		// Unlike the other fields, group is combined arithmetically through addInt rather than
		// chosen with firstNonNull.
		group = TransferObjects.addInt(group, another.group);
		localizedTitle = (String) TransferObjects.firstNonNull( localizedTitle, another.localizedTitle );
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
		FinancialsMetricInfoTO that = (FinancialsMetricInfoTO) another;
		if ( chartIdentifier != null ? !chartIdentifier.equals( that.chartIdentifier ) : that.chartIdentifier != null ) {
			return false;
		}
		if ( dataPeriod != null ? !dataPeriod.equals( that.dataPeriod ) : that.dataPeriod != null ) {
			return false;
		}
		// group is a primitive, so a plain inequality check is enough.
		if ( group != that.group ) {
			return false;
		}
		if ( localizedTitle != null ? !localizedTitle.equals( that.localizedTitle ) : that.localizedTitle != null ) {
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
		result = 31 * result + ( chartIdentifier != null ? chartIdentifier.hashCode() : 0 );
		result = 31 * result + ( dataPeriod != null ? dataPeriod.hashCode() : 0 );
		// group adds its raw value. For example, with a running value of 10 and group 3, the
		// result is 31*10+3 = 313.
		result = 31 * result + group;
		result = 31 * result + ( localizedTitle != null ? localizedTitle.hashCode() : 0 );
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean makeReadOnly() {
		if ( super.makeReadOnly() ) {
			// Only chartIdentifier is passed to makeReadOnly here, and only when
			// super.makeReadOnly returns true.
			chartIdentifier.makeReadOnly();
			return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Object createCopy() {
		// The copy starts from defaults, and copyTo overwrites all four fields plus the base
		// state.
		FinancialsMetricInfoTO copy = new FinancialsMetricInfoTO();
		copyTo( copy );
		return copy;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return ( "" + "FinancialsMetricInfoTO{" + "chartIdentifier=" + chartIdentifier + ", " + "dataPeriod=" + dataPeriod + ", " + "group=" + group + ", " + "localizedTitle=" + localizedTitle + ", " + super.toString() + "}" );
	}
}
