/*
 * Abstract base for conditions that can be visited: accept hands the concrete condition to a
 * ConditionVisitor. Serialization refuses protocol versions below 86 and then defers to
 * DiffableObject.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class OrderEditorConditions extends DiffableObject
	implements Diffable
{
	// ====================== Public Instance Methods ======================

	@Override
	public void readFrom(DataReader in) throws IOException {
		int version = in.getRegistrySize();
		if (version < 86) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readFrom(in);
	}

	@Override
	public void writeTo(DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 86) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeTo(out);
	}

	// ====================== Abstract Methods ======================

	public abstract void accept(ConditionVisitor conditionVisitor);

	protected void copyTo(OrderEditorConditions that) {
		// Copies base state only; OrderEditorMarketFieldCondition.copyTo starts here through
		// super.copyTo.
		super.copyBase(that);
	}

	@Override
	protected Object createCopy() {
		// Null because this class is abstract and has no state of its own; each concrete subclass
		// supplies its own copy.
		return null;
	}

	@Override
	public String toString() {
		return "OrderEditorConditionsTO{" +
			super.toString() +
			'}';
	}
}
