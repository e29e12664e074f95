/*
 * Abstract base for time-and-sales aggregation results, carrying error details and a pending flag
 * for every subclass. Subclasses are dispatched through accept and a
 * TimeAndSalesAggregationVisitor. Both fields travel only when the registry size is 78 or above,
 * while 77 still passes the version gate with the fields skipped.
 */
package unnamed;

import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class TimeAndSalesAggregation extends DiffableObject implements Diffable {
	/**
	 * Starts as ErrorDetails.DEFAULT rather than null, and makeReadOnly calls error.makeReadOnly
	 * directly on this field.
	 */
	private ErrorDetails error = ErrorDetails.DEFAULT;
	private boolean pending;

	public ErrorDetails getError() {
		return error;
	}

	public boolean isPending() {
		return pending;
	}

	protected void copyTo(TimeAndSalesAggregation target) {
		super.copyBase(target);
		target.error = error;
		target.pending = pending;
	}

	abstract public void accept(TimeAndSalesAggregationVisitor visitor);

	@Override
	public void readFrom(DataReader in) throws IOException {
		int v = in.getRegistrySize();
		if (v < 77) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
		}
		super.readFrom(in);
		// At registry size 77 neither field is read, so error stays ErrorDetails.DEFAULT and
		// pending stays false. writeTo skips them under the same test, so the stream lines up on
		// both sides.
		if (v >= 78) {
			error = (ErrorDetails) in.readObject();
		}
		if (v >= 78) {
			pending = in.readBoolean();
		}
	}

	@Override
	public void writeTo(DataWriter out) throws IOException {
		int v = out.getRegistrySize();
		if (v < 77) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
		}
		super.writeTo(out);
		if (v >= 78) {
			out.writeObject(error);
		}
		if (v >= 78) {
			out.writeBoolean(pending);
		}
	}

	@Override
	protected void subtractFrom(DiffableObject r) {
		super.subtractFrom(r);
		TimeAndSalesAggregation s = (TimeAndSalesAggregation) r;
		// Only error is combined with the other aggregation's value in this step; pending is not
		// part of it.
		error = (ErrorDetails) TransferObjects.diff(error, s.error);
	}

	@Override
	protected void addTo(DiffableObject r) {
		super.addTo(r);
		TimeAndSalesAggregation s = (TimeAndSalesAggregation) r;
		error = (ErrorDetails) TransferObjects.merge(error, s.error);
	}

	@Override
	public boolean equals(Object out) {
		if (!super.equals(out)) {
			return false;
		}
		TimeAndSalesAggregation in = (TimeAndSalesAggregation) out;
		{
			ErrorDetails my = error;
			ErrorDetails their = in.error;
			if (my != null ? !my.equals(their) : their != null) {
				return false;
			}
		}
		if (pending != in.pending) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (error != null ? error.hashCode() : 0);
		result = 31 * result + (pending ? 1 : 0);
		return result;
	}

	@Override
	public boolean makeReadOnly() {
		if (!super.makeReadOnly()) {
			return false;
		}
		error.makeReadOnly();
		return true;
	}

	@Override
	protected Object createCopy() {
		// Returns null because an abstract class has no instance of its own to create here.
		return null;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("TimeAndSalesAggregationTO");
		buf.append('{');
		buf.append("errorTO=");
		buf.append(error);
		buf.append(", ");
		buf.append("pending=");
		buf.append(pending);
		buf.append(", ");
		buf.append(super.toString());
		buf.append('}');
		return buf.toString();
	}
}
