package unnamed;

import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Response to the investment target chart request, carrying an error, two charts and the request
 * it answers; every object field starts at a shared default rather than null.
 */
public class InvestmentTargetChartResponseTO extends UpdateResponse implements Diffable {
	/**
	 * INSTANCE is used to get default values.
	 */
	public static final InvestmentTargetChartResponseTO INSTANCE = new InvestmentTargetChartResponseTO();

	static {INSTANCE.makeReadOnly(); }



	/**
	 * Returns the request.
	 */
	@Override
	public ChangeRequest getUpdate() {
		return request;
	}

	/**
	 * Replaces the request with the result of its {@code s_()} call and returns it.
	 */
	@Override
	public ChangeRequest getFullUpdate() {
		// R() runs before the request is swapped, so whatever it guards happens first; the field
		// is replaced by the result of s_(), not changed in place.
		ensureWritable();
		return request = (InvestmentTargetChartRequestTO)request.makeWritable();
	}

	/**
	 * Returns the blank instance.
	 */
	@Override
	public DiffableObject blank() {
		return INSTANCE;
	}

	private ErrorDetails error = ErrorDetails.DEFAULT;

	private ElementList recommendedPortfolioChart = ElementList.EMPTY_LIST;

	private InvestmentTargetChartRequestTO request = InvestmentTargetChartRequestTO.INSTANCE;

	private ElementList totalPLChart = ElementList.EMPTY_LIST;

	protected void copyTo(InvestmentTargetChartResponseTO to) {
		super.copyTo(to);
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
	public void readFrom(DataReader in) throws IOException {
		int version = in.getRegistrySize();
		if (version < 92)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readFrom(in);
		// Each nested object is read through in.readObject() and cast, so a stream that holds a different
		// type at this spot fails with ClassCastException.
		error = (ErrorDetails)in.readObject();
		recommendedPortfolioChart = (ElementList)in.readObject();
		request = (InvestmentTargetChartRequestTO)in.readObject();
		totalPLChart = (ElementList)in.readObject();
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
		out.writeObject(error);
		// The write order here, alphabetical by field name, must stay in step with the read order
		// above.
		out.writeObject(recommendedPortfolioChart);
		out.writeObject(request);
		out.writeObject(totalPLChart);
	}

	/**
	 * Combines each field with the matching field of {@code base} through {@code ag.a}.
	 */
	@Override
	protected void subtractFrom(DiffableObject base) {
		super.subtractFrom(base);
		InvestmentTargetChartResponseTO b = (InvestmentTargetChartResponseTO)base;
		error = (ErrorDetails) TransferObjects.diff(error, b.error);
		recommendedPortfolioChart = (ElementList) TransferObjects.diff(recommendedPortfolioChart, b.recommendedPortfolioChart);
		request = (InvestmentTargetChartRequestTO) TransferObjects.diff(request, b.request);
		totalPLChart = (ElementList) TransferObjects.diff(totalPLChart, b.totalPLChart);
	}


	/**
	 * Combines each field with the matching field of {@code base} through {@code ag.b}.
	 */
	@Override
	protected void addTo(DiffableObject base) {
		super.addTo(base);
		InvestmentTargetChartResponseTO d = (InvestmentTargetChartResponseTO)base;
		error = (ErrorDetails) TransferObjects.merge(error, d.error);
		recommendedPortfolioChart = (ElementList) TransferObjects.merge(recommendedPortfolioChart, d.recommendedPortfolioChart);
		request = (InvestmentTargetChartRequestTO) TransferObjects.merge(request, d.request);
		totalPLChart = (ElementList) TransferObjects.merge(totalPLChart, d.totalPLChart);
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
	public boolean makeReadOnly() {
		// Nested objects are processed only when the base call reports true; otherwise they are
		// left as they are and false is returned.
		if (super.makeReadOnly()) {
			error.makeReadOnly();
			recommendedPortfolioChart.makeReadOnly();
			request.makeReadOnly();
			totalPLChart.makeReadOnly();
			return true;
		}
		return false;
	}

	/**
	 * Creates a copy of this object.
	 */
	@Override
	protected Object createCopy() {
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
