/*
 * Response to a time-and-sales aggregation query, holding the originating request, the resulting
 * aggregation and a minimum start timestamp. The request is exposed as the update through
 * getUpdate and getFullUpdate. Serialization requires registry size 77 and writes the aggregation,
 * then minStartTimestamp (only from size 85), then the request. The diff, merge, equality and hash
 * methods walk the fields in that same order.
 */
package unnamed;

import com.fenvetro.mobtr.api.DiffableObject;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class TimeAndSalesAggregationResponse extends UpdateResponse implements Diffable {
	public static final TimeAndSalesAggregationResponse DEFAULT = new TimeAndSalesAggregationResponse();

	static {
		DEFAULT.makeReadOnly();
	}

	private long minStartTimestamp;
	/**
	 * Defaults to the frozen request template and the price aggregation instance, so a new
	 * response holds no null references.
	 */
	private TimeAndSalesAggregationRequest request = TimeAndSalesAggregationRequest.DEFAULT;
	private TimeAndSalesAggregation aggregation = TimeAndSalesPriceAggregation.INSTANCE;

	public TimeAndSalesAggregation getAggregation() {
		return aggregation;
	}

	public long getMinStartTimestamp() {
		return minStartTimestamp;
	}

	@Override
	public ChangeRequest getUpdate() {
		return request;
	}

	@Override
	public ChangeRequest getFullUpdate() {
		ensureWritable();
		// The field is replaced by the result of makeWritable before it is returned, which is why
		// this response must pass ensureWritable first.
		request = (TimeAndSalesAggregationRequest) request.makeWritable();
		return request;
	}

	@Override
	public DiffableObject blank() {
		return DEFAULT;
	}

	protected void copyTo(TimeAndSalesAggregationResponse target) {
		// Request and aggregation are shared by reference with the copy; only the timestamp is
		// copied as a value.
		super.copyTo(target);
		target.request = request;
		target.aggregation = aggregation;
		target.minStartTimestamp = minStartTimestamp;
	}

	@Override
	public void readFrom(DataReader in) throws IOException {
		int v = in.getRegistrySize();
		if (v < 77) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
		}
		super.readFrom(in);
		// Cast to the abstract base type, so whatever readObject yields must be a subclass
		// instance or null.
		aggregation = (TimeAndSalesAggregation) in.readObject();
		// At registry size 84 the timestamp is absent from the stream and stays 0. From 85 it sits
		// between the aggregation and the request, matching writeTo.
		if (v >= 85) {
			minStartTimestamp = in.readLong();
		}
		request = (TimeAndSalesAggregationRequest) in.readObject();
	}

	@Override
	public void writeTo(DataWriter out) throws IOException {
		int v = out.getRegistrySize();
		if (v < 77) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
		}
		super.writeTo(out);
		out.writeObject(aggregation);
		if (v >= 85) {
			out.writeLong(minStartTimestamp);
		}
		out.writeObject(request);
	}

	@Override
	protected void subtractFrom(DiffableObject r) {
		super.subtractFrom(r);
		TimeAndSalesAggregationResponse s = (TimeAndSalesAggregationResponse) r;
		// The aggregation and request go through diff and the timestamp through subtractLong, each
		// against the matching field of r.
		aggregation = (TimeAndSalesAggregation) TransferObjects.diff(aggregation, s.aggregation);
		minStartTimestamp = TransferObjects.subtractLong(minStartTimestamp, s.minStartTimestamp);
		request = (TimeAndSalesAggregationRequest) TransferObjects.diff(request, s.request);
	}

	@Override
	protected void addTo(DiffableObject r) {
		super.addTo(r);
		TimeAndSalesAggregationResponse s = (TimeAndSalesAggregationResponse) r;
		aggregation = (TimeAndSalesAggregation) TransferObjects.merge(aggregation, s.aggregation);
		minStartTimestamp = TransferObjects.addLong(minStartTimestamp, s.minStartTimestamp);
		request = (TimeAndSalesAggregationRequest) TransferObjects.merge(request, s.request);
	}

	@Override
	public boolean equals(Object out) {
		if (!super.equals(out)) {
			return false;
		}
		TimeAndSalesAggregationResponse in = (TimeAndSalesAggregationResponse) out;
		{
			TimeAndSalesAggregation my = aggregation;
			TimeAndSalesAggregation their = in.aggregation;
			if (my != null ? !my.equals(their) : their != null) {
				return false;
			}
		}
		if (minStartTimestamp != in.minStartTimestamp) {
			return false;
		}
		{
			TimeAndSalesAggregationRequest my = request;
			TimeAndSalesAggregationRequest their = in.request;
			if (my != null ? !my.equals(their) : their != null) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (aggregation != null ? aggregation.hashCode() : 0);
		// The cast keeps the low 32 bits of minStartTimestamp, so timestamps differing only in
		// higher bits add the same amount.
		result = 31 * result + (int) minStartTimestamp;
		result = 31 * result + (request != null ? request.hashCode() : 0);
		return result;
	}

	@Override
	public boolean makeReadOnly() {
		if (!super.makeReadOnly()) {
			return false;
		}
		// The aggregation and request are frozen only when super.makeReadOnly returned true for
		// this response.
		aggregation.makeReadOnly();
		request.makeReadOnly();
		return true;
	}

	@Override
	protected Object createCopy() {
		TimeAndSalesAggregationResponse copy = new TimeAndSalesAggregationResponse();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("TimeAndSalesAggregationResponseTO");
		buf.append('{');
		buf.append("aggregationTO=");
		buf.append(aggregation);
		buf.append(", ");
		buf.append("minStartTimestamp=");
		buf.append(minStartTimestamp);
		buf.append(", ");
		buf.append("request=");
		buf.append(request);
		buf.append(", ");
		buf.append(super.toString());
		buf.append('}');
		return buf.toString();
	}

	public void setRequest(TimeAndSalesAggregationRequest request) {
		// Replaces the request later returned by getUpdate. The writable check runs before the
		// assignment.
		ensureWritable();
		this.request = request;
	}

	public void setAggregation(TimeAndSalesAggregation aggregation) {
		ensureWritable();
		this.aggregation = aggregation;
	}

	public void setMinStartTimestamp(long minStartTimestamp) {
		ensureWritable();
		this.minStartTimestamp = minStartTimestamp;
	}
}
