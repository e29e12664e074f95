/*
 * Describes one aggregated position: an account id and code, an Instrument2 reference, long-valued
 * size, currentPrice, fillPrice, fpl, margin, totalFinancing and totalCommissions, and an IntList
 * of position indexes. Serialization writes the fields after the base state in a fixed order that
 * differs from the declaration order, adding fillPrice from protocol version 67 and the two totals
 * from 71; versions below 66 are rejected. Numeric fields are diffed with TransferObjects subtract
 * and add helpers, while code, instrument and the index list are diffed as whole objects.
 * makeReadOnly also freezes the instrument and index list, which the constructor never leaves
 * null.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.IntList;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

public class AggregatedPositionTO extends DiffableObject implements Diffable {
	// ===== Blank instance of this class
	public static final AggregatedPositionTO DEFAULT = new AggregatedPositionTO();
	static {
		DEFAULT.makeReadOnly();
	}

	private int accountId;
	private String code;
	private Instrument2 instrument;
	private long size;
	private long currentPrice;
	private long fillPrice;
	private long fpl;
	private long margin;
	private IntList positionIndexes;
	private long totalFinancing;
	private long totalCommissions;

	public DiffableObject blank() { return DEFAULT; }

	// ===== Copying
	protected void copyTo(AggregatedPositionTO bean) {
		// Base state is copied through copyBase; the instrument and index list are shared by
		// reference, not duplicated.
		super.copyBase(bean);
		bean.accountId = accountId;
		bean.code = code;
		bean.instrument = instrument;
		bean.size = size;
		bean.currentPrice = currentPrice;
		bean.fillPrice = fillPrice;
		bean.fpl = fpl;
		bean.margin = margin;
		bean.positionIndexes = positionIndexes;
		bean.totalFinancing = totalFinancing;
		bean.totalCommissions = totalCommissions;
	}

	// ===== Serialization / Deserialization
	public void readFrom(DataReader in) throws IOException {
		int protocolVersion = in.getRegistrySize();
		if (protocolVersion < 66)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

		super.readFrom(in);
		// Wire order, which writeTo must match exactly: accountId, code, currentPrice, fillPrice,
		// fpl, instrument, margin, positionIndexes, size, totalCommissions, totalFinancing.
		accountId = in.readInt();
		code = in.readString();
		currentPrice = in.readLong();
		// A version 66 stream has no fillPrice, so the field keeps its previous value, 0 on a new
		// instance.
		if (protocolVersion >= 67)
			fillPrice = in.readLong();
		fpl = in.readLong();
		instrument = (Instrument2)in.readObject();
		margin = in.readLong();
		positionIndexes = (IntList)in.readObject();
		size = in.readLong();
		// Both totals arrive together from version 71, commissions first; a version 70 stream for
		// this object ends after size.
		if (protocolVersion >= 71)
			totalCommissions = in.readLong();
		if (protocolVersion >= 71)
			totalFinancing = in.readLong();
	}

	public void writeTo(DataWriter out) throws IOException {
		int protocolVersion = out.getRegistrySize();
		if (protocolVersion < 66)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);

		super.writeTo(out);
		out.writeInt(accountId);
		out.writeString(code);
		out.writeLong(currentPrice);
		// The version gates here must equal those in readFrom, or every later field would be read
		// from the wrong position in the stream.
		if (protocolVersion >= 67)
			out.writeLong(fillPrice);
		out.writeLong(fpl);
		out.writeObject(instrument);
		out.writeLong(margin);
		out.writeObject(positionIndexes);
		out.writeLong(size);
		if (protocolVersion >= 71)
			out.writeLong(totalCommissions);
		if (protocolVersion >= 71)
			out.writeLong(totalFinancing);
	}

	// ===== Diff Support
	protected void subtractFrom(DiffableObject oldObject) {
		super.subtractFrom(oldObject);
		AggregatedPositionTO oldBean = (AggregatedPositionTO)oldObject;
		accountId = TransferObjects.subtractInt(accountId, oldBean.accountId);
		code = (String)TransferObjects.nullIfEqual(code, oldBean.code);
		currentPrice = TransferObjects.subtractLong(currentPrice, oldBean.currentPrice);
		fillPrice = TransferObjects.subtractLong(fillPrice, oldBean.fillPrice);
		fpl = TransferObjects.subtractLong(fpl, oldBean.fpl);
		instrument = (Instrument2)TransferObjects.nullIfEqual(instrument, oldBean.instrument);
		margin = TransferObjects.subtractLong(margin, oldBean.margin);
		positionIndexes = (IntList)TransferObjects.nullIfEqual(positionIndexes, oldBean.positionIndexes);
		size = TransferObjects.subtractLong(size, oldBean.size);
		totalCommissions = TransferObjects.subtractLong(totalCommissions, oldBean.totalCommissions);
		totalFinancing = TransferObjects.subtractLong(totalFinancing, oldBean.totalFinancing);
	}

	protected void addTo(DiffableObject diffObject) {
		super.addTo(diffObject);
		AggregatedPositionTO diffBean = (AggregatedPositionTO)diffObject;
		// addTo mirrors subtractFrom field for field; a new field must be added to both, and to
		// equals, hashCode, copyTo and the two wire methods.
		accountId = TransferObjects.addInt(accountId, diffBean.accountId);
		code = (String)TransferObjects.firstNonNull(code, diffBean.code);
		currentPrice = TransferObjects.addLong(currentPrice, diffBean.currentPrice);
		fillPrice = TransferObjects.addLong(fillPrice, diffBean.fillPrice);
		fpl = TransferObjects.addLong(fpl, diffBean.fpl);
		instrument = (Instrument2)TransferObjects.firstNonNull(instrument, diffBean.instrument);
		margin = TransferObjects.addLong(margin, diffBean.margin);
		positionIndexes = (IntList)TransferObjects.firstNonNull(positionIndexes, diffBean.positionIndexes);
		size = TransferObjects.addLong(size, diffBean.size);
		totalCommissions = TransferObjects.addLong(totalCommissions, diffBean.totalCommissions);
		totalFinancing = TransferObjects.addLong(totalFinancing, diffBean.totalFinancing);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		AggregatedPositionTO other = (AggregatedPositionTO)o;
		if (accountId != other.accountId) return false;
		if (code != null ? !code.equals(other.code) : other.code != null) return false;
		if (currentPrice != other.currentPrice) return false;
		if (fillPrice != other.fillPrice) return false;
		if (fpl != other.fpl) return false;
		if (instrument != null ? !instrument.equals(other.instrument) : other.instrument != null) return false;
		if (margin != other.margin) return false;
		if (positionIndexes != null ? !positionIndexes.equals(other.positionIndexes) : other.positionIndexes != null) return false;
		if (size != other.size) return false;
		if (totalCommissions != other.totalCommissions) return false;
		if (totalFinancing != other.totalFinancing) return false;
		return true;
	}

	public int hashCode() {
		int h = super.hashCode();
		h = h * 31 + accountId;
		h = h * 31 + (code == null ? 0 : code.hashCode());
		// Only the low 32 bits of each long enter the hash: 4294967296L casts to 0, so values
		// differing only above bit 31 collide, which equals still tells apart.
		h = h * 31 + (int)currentPrice;
		h = h * 31 + (int)fillPrice;
		h = h * 31 + (int)fpl;
		h = h * 31 + (instrument == null ? 0 : instrument.hashCode());
		h = h * 31 + (int)margin;
		h = h * 31 + (positionIndexes == null ? 0 : positionIndexes.hashCode());
		h = h * 31 + (int)size;
		h = h * 31 + (int)totalCommissions;
		h = h * 31 + (int)totalFinancing;
		return h;
	}

	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			// Called on both references without a null check; the constructor defaults keep them
			// non-null.
			instrument.makeReadOnly();
			positionIndexes.makeReadOnly();
			return true;
		} else
			return false;
	}

	public AggregatedPositionTO() {
		code = "";
		// Shared defaults rather than fresh objects; the numeric fields start at 0.
		instrument = Instrument2.DEFAULT_INSTANCE;
		positionIndexes = IntList.EMPTY;
	}

	protected Object createCopy() {
		AggregatedPositionTO copy = new AggregatedPositionTO();
		copyTo(copy);
		return copy;
	}

	public String toString() {
		// Lists every field and then the base toString; the index list appears under the label
		// positionIndexesList.
		return "AggregatedPositionTO{" +
			"accountId=" + accountId+ ", " + 
			"code=" + code+ ", " + 
			"currentPrice=" + currentPrice+ ", " + 
			"fillPrice=" + fillPrice+ ", " + 
			"fpl=" + fpl+ ", " + 
			"instrument=" + instrument+ ", " + 
			"margin=" + margin+ ", " + 
			"positionIndexesList=" + positionIndexes+ ", " + 
			"size=" + size+ ", " + 
			"totalCommissions=" + totalCommissions+ ", " + 
			"totalFinancing=" + totalFinancing+ ", " + 
			super.toString() + "}";
	}

}
