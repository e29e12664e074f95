package unnamed;

import com.fenvetro.mobtr.api.ag;
import com.fenvetro.mobtr.api.i;
import com.fenvetro.mobtr.api.j;
import com.fenvetro.mobtr.api.k;
import com.fenvetro.mobtr.api.q;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * A candle of the investment target chart holding a timestamp, an expected value and an actual
 * value; it can only be read or written at protocol version 92 or later.
 */
public class InvestmentTargetChartCandleTO extends q implements k {
	/**
	 * INSTANCE is used to get default values.
	 */
	public static final InvestmentTargetChartCandleTO INSTANCE = new InvestmentTargetChartCandleTO();

	static {INSTANCE.n(); }

	/**
	 * Returns the blank instance.
	 */
	@Override
	public q a() {
		return INSTANCE;
	}

	private long timestamp;

	private long expectedValue;

	private long actualValue;


	protected void copyTo(InvestmentTargetChartCandleTO to) {
		super.c(to);
		to.timestamp = timestamp;
		to.expectedValue = expectedValue;
		to.actualValue = actualValue;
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
		// Fields are read in alphabetical order, not declaration order; this must match the write
		// order exactly, since the stream carries no field names.
		actualValue = in.c();
		expectedValue = in.c();
		timestamp = in.c();
	}

	/**
	 * Writes this object to the specified data writer.
	 */
	@Override
	public void a(j out) throws IOException {
		// Writing rejects any protocol below 92, just as reading does, so an older peer never
		// receives a partial candle.
		int version = out.a();
		if (version < 92)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.a(out);
		out.a(actualValue);
		out.a(expectedValue);
		out.a(timestamp);
	}

	/**
	 * Combines each field with the matching field of {@code base} through {@code ag.a}.
	 */
	@Override
	protected void a(q base) {
		super.a(base);
		InvestmentTargetChartCandleTO b = (InvestmentTargetChartCandleTO)base;
		actualValue = ag.a(actualValue, b.actualValue);
		expectedValue = ag.a(expectedValue, b.expectedValue);
		timestamp = ag.a(timestamp, b.timestamp);
	}


	/**
	 * Combines each field with the matching field of {@code base} through {@code ag.b}.
	 */
	@Override
	protected void b(q base) {
		super.b(base);
		InvestmentTargetChartCandleTO d = (InvestmentTargetChartCandleTO)base;
		actualValue = ag.b(actualValue, d.actualValue);
		expectedValue = ag.b(expectedValue, d.expectedValue);
		timestamp = ag.b(timestamp, d.timestamp);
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
		// Each long is cut to its low 32 bits, so values that differ only in their upper bits hash
		// alike; equals still tells them apart.
		result = 31 * result + (int)actualValue;
		result = 31 * result + (int)expectedValue;
		result = 31 * result + (int)timestamp;
		return result;
	}

	/**
	 * Creates a copy of this object.
	 */
	@Override
	protected Object o() {
		// The new copy starts from field defaults, and copyTo then overwrites every field along
		// with the base state.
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
