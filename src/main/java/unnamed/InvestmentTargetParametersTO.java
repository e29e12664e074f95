package unnamed;

import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Holds calculator parameters; at present this is only the annual deposit rate, stored as a long.
 */
public class InvestmentTargetParametersTO extends DiffableObject implements Diffable {
	/**
	 * INSTANCE is used to get default values.
	 */
	public static final InvestmentTargetParametersTO INSTANCE = new InvestmentTargetParametersTO();

	static {INSTANCE.makeReadOnly(); }

	/**
	 * Returns the blank instance.
	 */
	@Override
	public DiffableObject blank() {
		return INSTANCE;
	}

	/**
	 * Calculator parameters
	 */
	private long annualDepositRate;

	protected void copyTo(InvestmentTargetParametersTO to) {
		super.copyBase(to);
		to.annualDepositRate = annualDepositRate;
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
		// A single field follows the base state; any field added later needs a version gate on
		// both sides if it must work with version-92 peers.
		annualDepositRate = in.readLong();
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
		out.writeLong(annualDepositRate);
	}

	/**
	 * Combines each field with the matching field of {@code base} through {@code ag.a}.
	 */
	@Override
	protected void subtractFrom(DiffableObject base) {
		super.subtractFrom(base);
		InvestmentTargetParametersTO b = (InvestmentTargetParametersTO)base;
		annualDepositRate = TransferObjects.subtractLong(annualDepositRate, b.annualDepositRate);
	}


	/**
	 * Combines each field with the matching field of {@code base} through {@code ag.b}.
	 */
	@Override
	protected void addTo(DiffableObject base) {
		super.addTo(base);
		InvestmentTargetParametersTO d = (InvestmentTargetParametersTO)base;
		annualDepositRate = TransferObjects.addLong(annualDepositRate, d.annualDepositRate);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		InvestmentTargetParametersTO t = (InvestmentTargetParametersTO)o;
		return annualDepositRate == t.annualDepositRate;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// The cast keeps only the low 32 bits, so rates that differ by a multiple of 2^32 collide
		// in the hash.
		result = 31 * result + (int)annualDepositRate;
		return result;
	}



	/**
	 * Creates a copy of this object.
	 */
	@Override
	protected Object createCopy() {
		InvestmentTargetParametersTO copy = new InvestmentTargetParametersTO();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		return new StringBuffer().append("InvestmentTargetParametersTO").append("{").
				append("annualDepositRate").append("=").append(annualDepositRate).append(", ").
				append(super.toString()).
				append("}").toString();
	}
}
