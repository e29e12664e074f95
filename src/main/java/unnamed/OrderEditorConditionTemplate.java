/*
 * Abstract base for condition templates that adds no fields. It refuses protocol versions below 86
 * and otherwise leaves all reading and writing to DiffableObject.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public abstract class OrderEditorConditionTemplate extends DiffableObject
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

	protected void copyTo(OrderEditorConditionTemplate that) {
		// Copies only base state through copyBase; subclasses reach this via super.copyTo before
		// they copy their own fields.
		super.copyBase(that);
	}

	@Override
	protected Object createCopy() {
		// Returns null because this class has no state of its own; concrete subclasses override
		// it.
		return null;
	}

	@Override
	public String toString() {
		return "OrderEditorConditionTemplateTO{" +
			super.toString() +
			'}';
	}
}
