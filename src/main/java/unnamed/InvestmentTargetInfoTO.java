package unnamed;

import com.fenvetro.mobtr.api.ag;
import com.fenvetro.mobtr.api.i;
import com.fenvetro.mobtr.api.j;
import com.fenvetro.mobtr.api.k;
import com.fenvetro.mobtr.api.q;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Investment target record: type, amount, dates, starting portfolio, and projected and realized
 * results, all held as numbers.
 */
public class InvestmentTargetInfoTO extends q implements k {
	/**
	 * INSTANCE is used to get default values.
	 */
	public static final InvestmentTargetInfoTO INSTANCE = new InvestmentTargetInfoTO();

	static {INSTANCE.n(); }

	/**
	 * Returns the blank instance.
	 */
	@Override
	public q a() {
		return INSTANCE;
	}

	/**
	 * Target record info
	 */
	private int targetType;

	private long targetAmount;

	private long startDate;

	private long endDate;

	private long recommendedStartingPortfolio;

	/**
	 * Projections and process
	 */
	private long expectedTotalRevenue;

	private long averageMonthlyRevenue;

	private long realizedPl;

	private long totalPl;

	protected void copyTo(InvestmentTargetInfoTO to) {
		super.c(to);
		to.targetType = targetType;
		to.targetAmount = targetAmount;
		to.startDate = startDate;
		to.endDate = endDate;
		to.recommendedStartingPortfolio = recommendedStartingPortfolio;
		to.expectedTotalRevenue = expectedTotalRevenue;
		to.averageMonthlyRevenue = averageMonthlyRevenue;
		to.realizedPl = realizedPl;
		to.totalPl = totalPl;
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
		averageMonthlyRevenue = in.c();
		endDate = in.c();
		expectedTotalRevenue = in.c();
		// realizedPl is only on the stream from protocol 101; at versions 92 to 100 the field
		// keeps its current value instead of being read.
		if (version >= 101)
			realizedPl = in.c();
		recommendedStartingPortfolio = in.c();
		startDate = in.c();
		targetAmount = in.c();
		targetType = in.b();
		// totalPl follows the same 101 gate and comes last; moving it would break how older
		// streams line up.
		if (version >= 101)
			totalPl = in.c();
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
		out.a(averageMonthlyRevenue);
		out.a(endDate);
		out.a(expectedTotalRevenue);
		// This gate must match the reader's gate, or every field after it would be read from the
		// wrong position.
		if (version >= 101)
			out.a(realizedPl);
		out.a(recommendedStartingPortfolio);
		out.a(startDate);
		out.a(targetAmount);
		// targetType is the only int here and is written with the int overload; the reader takes
		// it through in.b().
		out.a(targetType);
		if (version >= 101)
			out.a(totalPl);
	}

	/**
	 * Combines each field with the matching field of {@code base} through {@code ag.a}.
	 */
	@Override
	protected void a(q base) {
		super.a(base);
		InvestmentTargetInfoTO b = (InvestmentTargetInfoTO)base;
		averageMonthlyRevenue = ag.a(averageMonthlyRevenue, b.averageMonthlyRevenue);
		endDate = ag.a(endDate, b.endDate);
		expectedTotalRevenue = ag.a(expectedTotalRevenue, b.expectedTotalRevenue);
		realizedPl = ag.a(realizedPl, b.realizedPl);
		recommendedStartingPortfolio = ag.a(recommendedStartingPortfolio, b.recommendedStartingPortfolio);
		startDate = ag.a(startDate, b.startDate);
		targetAmount = ag.a(targetAmount, b.targetAmount);
		targetType = ag.a(targetType, b.targetType);
		totalPl = ag.a(totalPl, b.totalPl);
	}


	/**
	 * Combines each field with the matching field of {@code base} through {@code ag.b}.
	 */
	@Override
	protected void b(q base) {
		super.b(base);
		InvestmentTargetInfoTO d = (InvestmentTargetInfoTO)base;
		averageMonthlyRevenue = ag.b(averageMonthlyRevenue, d.averageMonthlyRevenue);
		endDate = ag.b(endDate, d.endDate);
		expectedTotalRevenue = ag.b(expectedTotalRevenue, d.expectedTotalRevenue);
		realizedPl = ag.b(realizedPl, d.realizedPl);
		recommendedStartingPortfolio = ag.b(recommendedStartingPortfolio, d.recommendedStartingPortfolio);
		startDate = ag.b(startDate, d.startDate);
		targetAmount = ag.b(targetAmount, d.targetAmount);
		targetType = ag.b(targetType, d.targetType);
		totalPl = ag.b(totalPl, d.totalPl);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		InvestmentTargetInfoTO t = (InvestmentTargetInfoTO)o;
		if (averageMonthlyRevenue != t.averageMonthlyRevenue)
			return false;
		if (endDate != t.endDate)
			return false;
		if (expectedTotalRevenue != t.expectedTotalRevenue)
			return false;
		if (realizedPl != t.realizedPl)
			return false;
		if (recommendedStartingPortfolio != t.recommendedStartingPortfolio)
			return false;
		if (startDate != t.startDate)
			return false;
		if (targetAmount != t.targetAmount)
			return false;
		if (targetType != t.targetType)
			return false;
		return totalPl == t.totalPl;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (int)averageMonthlyRevenue;
		result = 31 * result + (int)endDate;
		result = 31 * result + (int)expectedTotalRevenue;
		result = 31 * result + (int)realizedPl;
		result = 31 * result + (int)recommendedStartingPortfolio;
		result = 31 * result + (int)startDate;
		result = 31 * result + (int)targetAmount;
		// targetType is already an int, so it goes into the hash without truncation, unlike the
		// long fields.
		result = 31 * result + targetType;
		result = 31 * result + (int)totalPl;
		return result;
	}

	/**
	 * Creates a copy of this object.
	 */
	@Override
	protected Object o() {
		InvestmentTargetInfoTO copy = new InvestmentTargetInfoTO();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		return new StringBuffer().append("InvestmentTargetInfoTO").append("{").
				append("averageMonthlyRevenue").append("=").append(averageMonthlyRevenue).append(", ").
				append("endDate").append("=").append(endDate).append(", ").
				append("expectedTotalRevenue").append("=").append(expectedTotalRevenue).append(", ").
				append("realizedPl").append("=").append(realizedPl).append(", ").
				append("recommendedStartingPortfolio").append("=").append(recommendedStartingPortfolio).append(", ").
				append("startDate").append("=").append(startDate).append(", ").
				append("targetAmount").append("=").append(targetAmount).append(", ").
				append("targetType").append("=").append(targetType).append(", ").
				append("totalPl").append("=").append(totalPl).append(", ").
				append(super.toString()).
				append("}").toString();
	}
}
