/*
 * Transfer object carrying a weighted price and a total size as longs. readFrom and writeTo use
 * the same field order. subtractFrom and addTo turn an object into a delta against a base and back
 * with long subtraction and addition. The read-only INSTANCE is the blank baseline returned by
 * blank().
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class MarketDepthMetrics extends DiffableObject implements Diffable {

	/**
	 * This shared instance is frozen in the static block right below, so the setters'
	 * ensureWritable check stops any change to the baseline.
	 */
	public static final MarketDepthMetrics INSTANCE = new MarketDepthMetrics();
	static {
		INSTANCE.makeReadOnly();
	}

	private long weightedPrice;
	private long totalSize;

	public MarketDepthMetrics() {
	}

	public DiffableObject blank() {
		return INSTANCE;
	}

	public long getWeightedPrice() {
		return weightedPrice;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public void readFrom(DataReader dataReader) throws IOException {
		// The registry size serves as the protocol version. Below 104 this class has no wire form,
		// so reading fails with InvalidObjectException.
		int protocolVersion = dataReader.getRegistrySize();
		if (protocolVersion < 104)
			throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		super.readFrom(dataReader);
		// Fields come after the superclass data, in the order totalSize then weightedPrice.
		// writeTo must keep this order or every later read misaligns.
		totalSize = dataReader.readLong();
		weightedPrice = dataReader.readLong();
	}

	public void writeTo(DataWriter dataWriter) throws IOException {
		int protocolVersion = dataWriter.getRegistrySize();
		if (protocolVersion < 104)
			throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
		super.writeTo(dataWriter);
		dataWriter.writeLong(totalSize);
		dataWriter.writeLong(weightedPrice);
	}

	protected void subtractFrom(DiffableObject _d) {
		super.subtractFrom(_d);
		MarketDepthMetrics base = (MarketDepthMetrics)_d;
		// Each long becomes the result of TransferObjects.subtractLong against the base, and addTo
		// applies TransferObjects.addLong to the same pair.
		totalSize = TransferObjects.subtractLong(totalSize, base.totalSize);
		weightedPrice = TransferObjects.subtractLong(weightedPrice, base.weightedPrice);
	}

	protected void copyTo(MarketDepthMetrics target) {
		super.copyBase(target);
		target.weightedPrice = weightedPrice;
		target.totalSize = totalSize;
	}

	protected void addTo(DiffableObject _d) {
		super.addTo(_d);
		MarketDepthMetrics base = (MarketDepthMetrics)_d;
		totalSize = TransferObjects.addLong(totalSize, base.totalSize);
		weightedPrice = TransferObjects.addLong(weightedPrice, base.weightedPrice);
	}

	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		MarketDepthMetrics that = (MarketDepthMetrics)o;
		if (totalSize != that.totalSize)
			return false;
		return weightedPrice == that.weightedPrice;
	}

	public int hashCode() {
		int result = super.hashCode();
		// The int cast keeps only the low 32 bits of each long, so values that differ only in
		// their high bits hash alike. equals still tells them apart.
		result = 31 * result + (int)totalSize;
		result = 31 * result + (int)weightedPrice;
		return result;
	}

	protected Object createCopy() {
		MarketDepthMetrics result = new MarketDepthMetrics();
		// Copies go through copyTo, so they carry the state copied by copyBase as well as both
		// longs.
		copyTo(result);
		return result;
	}

	public String toString() {
		return (new StringBuffer()).append("MarketDepthMetricsTO{").append("totalSize=").append(totalSize).append(", ").append("weightedPrice=").append(weightedPrice).append(", ").append(super.toString()).append("}").toString();
	}

	public void setWeightedPrice(long weightedPrice) {
		// The check is made before assigning, so a frozen object keeps its old value.
		ensureWritable();
		this.weightedPrice = weightedPrice;
	}

	public void setTotalSize(long totalSize) {
		ensureWritable();
		this.totalSize = totalSize;
	}
}
