package unnamed;

import com.fenvetro.mobtr.api.ag;
import com.fenvetro.mobtr.api.i;
import com.fenvetro.mobtr.api.j;
import com.fenvetro.mobtr.api.k;
import com.fenvetro.mobtr.api.q;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Holds calculator parameters; at present this is only the annual deposit rate, stored as a long.
 */
public class InvestmentTargetParametersTO extends q implements k {
	/**
	 * INSTANCE is used to get default values.
	 */
	public static final InvestmentTargetParametersTO INSTANCE = new InvestmentTargetParametersTO();

	static {INSTANCE.n(); }

	/**
	 * Returns the blank instance.
	 */
	@Override
	public q a() {
		return INSTANCE;
	}

	/**
	 * Calculator parameters
	 */
	private long annualDepositRate;

	protected void copyTo(InvestmentTargetParametersTO to) {
		super.c(to);
		to.annualDepositRate = annualDepositRate;
	}



	/**
	 * Reads this object from the specified data reader.
	 */
	@Override
	public void a(i in) throws IOException {
		int version = in.g();
		if (version < 92)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.a(in);
		// A single field follows the base state; any field added later needs a version gate on
		// both sides if it must work with version-92 peers.
		annualDepositRate = in.c();
	}

	/**
	 * Writes this object to the specified data writer.
	 */
	@Override
	public void a(j out) throws IOException {
		int version = out.a();
		if (version < 92)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.a(out);
		out.a(annualDepositRate);
	}

	/**
	 * Combines each field with the matching field of {@code base} through {@code ag.a}.
	 */
	@Override
	protected void a(q base) {
		super.a(base);
		InvestmentTargetParametersTO b = (InvestmentTargetParametersTO)base;
		annualDepositRate = ag.a(annualDepositRate, b.annualDepositRate);
	}


	/**
	 * Combines each field with the matching field of {@code base} through {@code ag.b}.
	 */
	@Override
	protected void b(q base) {
		super.b(base);
		InvestmentTargetParametersTO d = (InvestmentTargetParametersTO)base;
		annualDepositRate = ag.b(annualDepositRate, d.annualDepositRate);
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
	protected Object o() {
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
