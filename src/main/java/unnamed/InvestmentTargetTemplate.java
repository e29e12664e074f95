/*
 * Holds an investment target's duration in months, requested profit and target type as three
 * numeric fields inside a diffable transfer object. Serialization writes them as int, long, int
 * after the base fields and requires registry size 92. subtractFrom and addTo combine each field
 * with the matching field of another template through the TransferObjects int and long helpers.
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

public class InvestmentTargetTemplate extends DiffableObject implements Diffable {
	/**
	 * Shared instance returned by blank() and frozen in the static block below; all three fields
	 * are 0 there.
	 */
	public static final InvestmentTargetTemplate DEFAULT = new InvestmentTargetTemplate();

	static {
		DEFAULT.makeReadOnly();
	}

	private int durationInMonths;
	private long requestedProfit;
	private int targetType;

	@Override
	public DiffableObject blank() {
		return DEFAULT;
	}

	protected void copyTo(InvestmentTargetTemplate target) {
		// copyBase carries over the inherited state, and the three primitives are then copied by
		// value.
		super.copyBase(target);
		target.durationInMonths = durationInMonths;
		target.requestedProfit = requestedProfit;
		target.targetType = targetType;
	}

	@Override
	public void readFrom(DataReader in) throws IOException {
		int v = in.getRegistrySize();
		if (v < 92) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
		}
		super.readFrom(in);
		// Widths and order must match writeTo: int, long, int. Reading the long with readInt would
		// misalign every later field.
		durationInMonths = in.readInt();
		requestedProfit = in.readLong();
		targetType = in.readInt();
	}

	@Override
	public void writeTo(DataWriter out) throws IOException {
		int v = out.getRegistrySize();
		if (v < 92) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
		}
		super.writeTo(out);
		out.writeInt(durationInMonths);
		out.writeLong(requestedProfit);
		out.writeInt(targetType);
	}

	@Override
	protected void subtractFrom(DiffableObject r) {
		super.subtractFrom(r);
		InvestmentTargetTemplate s = (InvestmentTargetTemplate) r;
		durationInMonths = TransferObjects.subtractInt(durationInMonths, s.durationInMonths);
		requestedProfit = TransferObjects.subtractLong(requestedProfit, s.requestedProfit);
		targetType = TransferObjects.subtractInt(targetType, s.targetType);
	}

	@Override
	protected void addTo(DiffableObject r) {
		super.addTo(r);
		InvestmentTargetTemplate s = (InvestmentTargetTemplate) r;
		durationInMonths = TransferObjects.addInt(durationInMonths, s.durationInMonths);
		requestedProfit = TransferObjects.addLong(requestedProfit, s.requestedProfit);
		targetType = TransferObjects.addInt(targetType, s.targetType);
	}

	@Override
	public boolean equals(Object out) {
		if (!super.equals(out)) {
			return false;
		}
		InvestmentTargetTemplate in = (InvestmentTargetTemplate) out;
		if (durationInMonths != in.durationInMonths) {
			return false;
		}
		if (requestedProfit != in.requestedProfit) {
			return false;
		}
		if (targetType != in.targetType) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + durationInMonths;
		// The cast keeps only the low 32 bits of the long. For example, 4294967297 contributes 1,
		// the same as 1 itself, yet equals still tells the two values apart.
		result = 31 * result + (int) requestedProfit;
		result = 31 * result + targetType;
		return result;
	}

	@Override
	protected Object createCopy() {
		InvestmentTargetTemplate copy = new InvestmentTargetTemplate();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("InvestmentTargetTemplateTO");
		buf.append('{');
		buf.append("durationInMonths=");
		buf.append(durationInMonths);
		buf.append(", ");
		buf.append("requestedProfit=");
		buf.append(requestedProfit);
		buf.append(", ");
		buf.append("targetType=");
		buf.append(targetType);
		buf.append(", ");
		buf.append(super.toString());
		buf.append('}');
		return buf.toString();
	}
}
