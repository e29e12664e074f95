package unnamed;

import com.fenvetro.mobtr.api.af;
import com.fenvetro.mobtr.api.ag;
import com.fenvetro.mobtr.api.c;
import com.fenvetro.mobtr.api.i;
import com.fenvetro.mobtr.api.j;
import com.fenvetro.mobtr.api.k;
import com.fenvetro.mobtr.api.q;
import com.fenvetro.mobtr.api.u;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Response to the investment target chart request, carrying an error, two charts and the request
 * it answers; every object field starts at a shared default rather than null.
 */
public class InvestmentTargetChartResponseTO extends af implements k {
	/**
	 * INSTANCE is used to get default values.
	 */
	public static final InvestmentTargetChartResponseTO INSTANCE = new InvestmentTargetChartResponseTO();

	static {INSTANCE.n(); }



	/**
	 * Returns the request.
	 */
	@Override
	public c b() {
		return request;
	}

	/**
	 * Replaces the request with the result of its {@code s_()} call and returns it.
	 */
	@Override
	public c i_() {
		// R() runs before the request is swapped, so whatever it guards happens first; the field
		// is replaced by the result of s_(), not changed in place.
		R();
		return request = (InvestmentTargetChartRequestTO)request.s_();
	}

	/**
	 * Returns the blank instance.
	 */
	@Override
	public q a() {
		return INSTANCE;
	}

	private ErrorDetails error = ErrorDetails.DEFAULT;

	private u recommendedPortfolioChart = u.a;

	private InvestmentTargetChartRequestTO request = InvestmentTargetChartRequestTO.INSTANCE;

	private u totalPLChart = u.a;

	protected void copyTo(InvestmentTargetChartResponseTO to) {
		super.a(to);
		to.error = error;
		to.recommendedPortfolioChart = recommendedPortfolioChart;
		// Nested objects are shared by reference, not duplicated, so the copy and the original
		// point at the same error, charts and request.
		to.request = request;
		to.totalPLChart = totalPLChart;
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
		// Each nested object is read through in.e() and cast, so a stream that holds a different
		// type at this spot fails with ClassCastException.
		error = (ErrorDetails)in.e();
		recommendedPortfolioChart = (u)in.e();
		request = (InvestmentTargetChartRequestTO)in.e();
		totalPLChart = (u)in.e();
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
		out.a(error);
		// The write order here, alphabetical by field name, must stay in step with the read order
		// above.
		out.a(recommendedPortfolioChart);
		out.a(request);
		out.a(totalPLChart);
	}

	/**
	 * Combines each field with the matching field of {@code base} through {@code ag.a}.
	 */
	@Override
	protected void a(q base) {
		super.a(base);
		InvestmentTargetChartResponseTO b = (InvestmentTargetChartResponseTO)base;
		error = (ErrorDetails) ag.a(error, b.error);
		recommendedPortfolioChart = (u) ag.a(recommendedPortfolioChart, b.recommendedPortfolioChart);
		request = (InvestmentTargetChartRequestTO) ag.a(request, b.request);
		totalPLChart = (u) ag.a(totalPLChart, b.totalPLChart);
	}


	/**
	 * Combines each field with the matching field of {@code base} through {@code ag.b}.
	 */
	@Override
	protected void b(q base) {
		super.b(base);
		InvestmentTargetChartResponseTO d = (InvestmentTargetChartResponseTO)base;
		error = (ErrorDetails) ag.b(error, d.error);
		recommendedPortfolioChart = (u) ag.b(recommendedPortfolioChart, d.recommendedPortfolioChart);
		request = (InvestmentTargetChartRequestTO) ag.b(request, d.request);
		totalPLChart = (u) ag.b(totalPLChart, d.totalPLChart);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		InvestmentTargetChartResponseTO t = (InvestmentTargetChartResponseTO)o;
		if (!(error != null ? error.equals(t.error) : t.error == null))
			return false;
		if (!(recommendedPortfolioChart != null ? recommendedPortfolioChart.equals(t.recommendedPortfolioChart) : t.recommendedPortfolioChart == null))
			return false;
		if (!(request != null ? request.equals(t.request) : t.request == null))
			return false;
		if (!(totalPLChart != null ? totalPLChart.equals(t.totalPLChart) : t.totalPLChart == null))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (error != null ? error.hashCode() : 0);
		result = 31 * result + (recommendedPortfolioChart != null ? recommendedPortfolioChart.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		result = 31 * result + (totalPLChart != null ? totalPLChart.hashCode() : 0);
		return result;
	}

	/**
	 * When the base call returns true, also applies {@code n()} to every nested object.
	 */
	@Override
	public boolean n() {
		// Nested objects are processed only when the base call reports true; otherwise they are
		// left as they are and false is returned.
		if (super.n()) {
			error.n();
			recommendedPortfolioChart.n();
			request.n();
			totalPLChart.n();
			return true;
		}
		return false;
	}

	/**
	 * Creates a copy of this object.
	 */
	@Override
	protected Object o() {
		InvestmentTargetChartResponseTO copy = new InvestmentTargetChartResponseTO();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		return new StringBuffer().append("InvestmentTargetChartResponseTO").append("{").
				append("error").append("=").append(error).append(", ").
				append("recommendedPortfolioChart").append("=").append(recommendedPortfolioChart).append(", ").
				append("request").append("=").append(request).append(", ").
				append("totalPLChart").append("=").append(totalPLChart).append(", ").
				append(super.toString()).
				append("}").toString();
	}
}
