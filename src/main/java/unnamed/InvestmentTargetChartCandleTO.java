/*
 * Holds one chart point of three long values and moves it through the DiffableObject cycle. The
 * read-only shared INSTANCE serves as the blank, and createCopy with copyTo clones the object.
 * readFrom and writeTo stream it, and subtractFrom and addTo turn it into, and back from, a
 * field-by-field difference against a base of the same class. Streaming throws
 * InvalidObjectException for any protocol version below 92.
 */
package unnamed;

import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public class InvestmentTargetChartCandleTO extends DiffableObject implements Diffable {
	/**
	 * INSTANCE is used to get default values.
	 */
	public static final InvestmentTargetChartCandleTO INSTANCE = new InvestmentTargetChartCandleTO();

	static {INSTANCE.makeReadOnly(); }

	/**
	 * Returns the blank instance.
	 */
	@Override
	public DiffableObject blank() {
		return INSTANCE;
	}

	private long timestamp;

	private long expectedValue;

	private long actualValue;


	/**
	 * Base-class state is copied through copyBase before the three fields, so createCopy yields an
	 * object with the same base state and the same values.
	 */
	protected void copyTo(InvestmentTargetChartCandleTO to) {
		super.copyBase(to);
		to.timestamp = timestamp;
		to.expectedValue = expectedValue;
		to.actualValue = actualValue;
	}



	/**
	 * Reads this object from the specified data reader.
	 */
	@Override
	public void readFrom(DataReader in) throws IOException {
		// The registry size serves as the protocol version. The fields follow the base data in
		// alphabetical order (actualValue, expectedValue, timestamp), not declaration order. This
		// order must stay identical to writeTo, or every later value lands in the wrong field.
		int version = in.getRegistrySize();
		if (version < 92)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readFrom(in);
		actualValue = in.readLong();
		expectedValue = in.readLong();
		timestamp = in.readLong();
	}

	/**
	 * Writes this object to the specified data writer.
	 */
	@Override
	public void writeTo(DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 92)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeTo(out);
		out.writeLong(actualValue);
		out.writeLong(expectedValue);
		out.writeLong(timestamp);
	}

	/**
	 * Combines each field with the matching field of {@code base} through {@code ag.a}.
	 */
	@Override
	protected void subtractFrom(DiffableObject base) {
		super.subtractFrom(base);
		// The cast assumes base is an InvestmentTargetChartCandleTO; any other DiffableObject
		// throws ClassCastException here.
		InvestmentTargetChartCandleTO b = (InvestmentTargetChartCandleTO)base;
		actualValue = TransferObjects.subtractLong(actualValue, b.actualValue);
		expectedValue = TransferObjects.subtractLong(expectedValue, b.expectedValue);
		timestamp = TransferObjects.subtractLong(timestamp, b.timestamp);
	}


	/**
	 * Combines each field with the matching field of {@code base} through {@code ag.b}.
	 */
	@Override
	protected void addTo(DiffableObject base) {
		super.addTo(base);
		// The fields are combined in the same order as subtractFrom, so each value meets its own
		// counterpart in base.
		InvestmentTargetChartCandleTO d = (InvestmentTargetChartCandleTO)base;
		actualValue = TransferObjects.addLong(actualValue, d.actualValue);
		expectedValue = TransferObjects.addLong(expectedValue, d.expectedValue);
		timestamp = TransferObjects.addLong(timestamp, d.timestamp);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		InvestmentTargetChartCandleTO t = (InvestmentTargetChartCandleTO)o;
		if (actualValue != t.actualValue)
			return false;
		if (expectedValue != t.expectedValue)
			return false;
		return timestamp == t.timestamp;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Each long is narrowed to its low 32 bits, so 5 and 4294967301 (2^32 + 5) add the same
		// term, while equal objects still get equal hashes.
		result = 31 * result + (int)actualValue;
		result = 31 * result + (int)expectedValue;
		result = 31 * result + (int)timestamp;
		return result;
	}

	/**
	 * Creates a copy of this object.
	 */
	@Override
	protected Object createCopy() {
		InvestmentTargetChartCandleTO copy = new InvestmentTargetChartCandleTO();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		return new StringBuffer().append("InvestmentTargetChartCandleTO").append("{").
				append("actualValue").append("=").append(actualValue).append(", ").
				append("expectedValue").append("=").append(expectedValue).append(", ").
				append("timestamp").append("=").append(timestamp).append(", ").
				append(super.toString()).
				append("}").toString();
	}
}
