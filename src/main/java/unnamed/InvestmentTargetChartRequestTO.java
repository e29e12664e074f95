package unnamed;

import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Request for the investment target chart; its only field is a placeholder string, so two requests
 * are told apart only by the base state and that string.
 */
public class InvestmentTargetChartRequestTO extends ChangeRequest implements Diffable {
	/**
	 * INSTANCE is used to get default values.
	 */
	public static final InvestmentTargetChartRequestTO INSTANCE = new InvestmentTargetChartRequestTO();

	static {INSTANCE.makeReadOnly(); }



	/**
	 * Returns the blank instance.
	 */
	@Override
	public DiffableObject blank() {
		return INSTANCE;
	}

	/**
	 * Substitution for an empty object.
	 */
	private java.lang.String dummy = "";


	protected void copyTo(InvestmentTargetChartRequestTO to) {
		super.copyTo(to);
		to.dummy = dummy;
	}



	/**
	 * Reads this object from the specified data reader.
	 */
	@Override
	public void readFrom(DataReader in) throws IOException {
		int version = in.getRegistrySize();
		if (version < 92)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readFrom(in);
		// The placeholder is read after the base state, matching the order in which the writer
		// emits it.
		dummy = in.readString();
	}

	/**
	 * Writes this object to the specified data writer.
	 */
	@Override
	public void writeTo(DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 92)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		// Base state is written first; the reader depends on that order.
		super.writeTo(out);
		out.writeString(dummy);
	}

	/**
	 * Combines each field with the matching field of {@code base} through {@code ag.a}.
	 */
	@Override
	protected void subtractFrom(DiffableObject base) {
		super.subtractFrom(base);
		InvestmentTargetChartRequestTO b = (InvestmentTargetChartRequestTO)base;
		dummy = (String) TransferObjects.nullIfEqual(dummy, b.dummy);
	}


	/**
	 * Combines each field with the matching field of {@code base} through {@code ag.b}.
	 */
	@Override
	protected void addTo(DiffableObject base) {
		super.addTo(base);
		InvestmentTargetChartRequestTO d = (InvestmentTargetChartRequestTO)base;
		dummy = (String) TransferObjects.firstNonNull(dummy, d.dummy);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		InvestmentTargetChartRequestTO t = (InvestmentTargetChartRequestTO)o;
		// Null-tolerant comparison: two null placeholders count as equal, and a null never equals
		// an empty string.
		if (!(dummy != null ? dummy.equals(t.dummy) : t.dummy == null))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (dummy != null ? dummy.hashCode() : 0);
		return result;
	}

	/**
	 * Returns true if this object equals the blank instance.
	 */
	@Override
	public boolean isDefault() {
		// With the placeholder at its default, this is true exactly when the base state also
		// matches the blank instance.
		return equals(INSTANCE);
	}

	/**
	 * Creates a copy of this object.
	 */
	@Override
	protected Object createCopy() {
		InvestmentTargetChartRequestTO copy = new InvestmentTargetChartRequestTO();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		return new StringBuffer().append("InvestmentTargetChartRequestTO").append("{").
				append("dummy").append("=").append(dummy).append(", ").
				append(super.toString()).
				append("}").toString();
	}
}
