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
 * Request for investment target info; like the chart request, its only own content is a
 * placeholder string.
 */
public class InvestmentTargetRequestTO extends ChangeRequest implements Diffable {
	/**
	 * INSTANCE is used to get default values.
	 */
	public static final InvestmentTargetRequestTO INSTANCE = new InvestmentTargetRequestTO();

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


	protected void copyTo(InvestmentTargetRequestTO to) {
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
		// Read after the base state, in the same position in which the writer places it.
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
		super.writeTo(out);
		out.writeString(dummy);
	}

	/**
	 * Combines each field with the matching field of {@code base} through {@code ag.a}.
	 */
	@Override
	protected void subtractFrom(DiffableObject base) {
		super.subtractFrom(base);
		InvestmentTargetRequestTO b = (InvestmentTargetRequestTO)base;
		dummy = (String) TransferObjects.nullIfEqual(dummy, b.dummy);
	}


	/**
	 * Combines each field with the matching field of {@code base} through {@code ag.b}.
	 */
	@Override
	protected void addTo(DiffableObject base) {
		super.addTo(base);
		InvestmentTargetRequestTO d = (InvestmentTargetRequestTO)base;
		dummy = (String) TransferObjects.firstNonNull(dummy, d.dummy);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		InvestmentTargetRequestTO t = (InvestmentTargetRequestTO)o;
		// The null-safe check lets a null placeholder equal only another null.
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
		// With the default placeholder, this returns true only when the base state also matches
		// the blank instance.
		return equals(INSTANCE);
	}

	/**
	 * Creates a copy of this object.
	 */
	@Override
	protected Object createCopy() {
		InvestmentTargetRequestTO copy = new InvestmentTargetRequestTO();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		return new StringBuffer().append("InvestmentTargetRequestTO").append("{").
				append("dummy").append("=").append(dummy).append(", ").
				append(super.toString()).
				append("}").toString();
	}
}
