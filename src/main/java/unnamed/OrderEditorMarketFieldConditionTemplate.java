/*
 * Template that wraps one OrderEditorMarketFieldCondition, which defaults to that class's frozen
 * INSTANCE. Serialization refuses protocol versions below 86, lets OrderEditorConditionTemplate
 * handle the base, then reads or writes the condition as a single object. Diff, merge, equality,
 * hashing and freezing all delegate to the nested condition.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderEditorMarketFieldConditionTemplate extends OrderEditorConditionTemplate
	implements Diffable
{
	// ====================== Static Fields ======================

	public static final OrderEditorMarketFieldConditionTemplate INSTANCE = new OrderEditorMarketFieldConditionTemplate();

	static {
		// Freezing INSTANCE also freezes its condition, which by default is
		// OrderEditorMarketFieldCondition.INSTANCE.
		INSTANCE.makeReadOnly();
	}

	// ====================== Private Instance Fields ======================

	private OrderEditorMarketFieldCondition condition;

	{
		// ---- Initialize instance field defaults ----
		this.condition = OrderEditorMarketFieldCondition.INSTANCE;
	}

	@Override
	public DiffableObject blank() {
		// Returns the shared frozen template, not a new one.
		return INSTANCE;
	}

	// ====================== Public Instance Methods ======================

	@Override
	public void readFrom(DataReader in) throws IOException {
		int version = in.getRegistrySize();
		// Uses the same lower bound of 86 as the parent, which checks the version again in
		// super.readFrom.
		if (version < 86) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readFrom(in);
		// The condition follows the parent's data and is the only field this class adds to the
		// stream.
		this.condition = (OrderEditorMarketFieldCondition) in.readObject();
	}

	@Override
	public void writeTo(DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 86) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeTo(out);
		out.writeObject(this.condition);
	}

	@Override
	protected void subtractFrom(DiffableObject dif) {
		super.subtractFrom(dif);
		// The cast requires dif to be this class.
		OrderEditorMarketFieldConditionTemplate difSimpleConditionTemplate = (OrderEditorMarketFieldConditionTemplate) dif;
		// The nested condition is diffed as a whole object through TransferObjects.diff.
		condition = (OrderEditorMarketFieldCondition)
			TransferObjects.diff(condition, difSimpleConditionTemplate.condition);
	}

	protected void copyTo(OrderEditorMarketFieldConditionTemplate that) {
		// super.copyTo reaches OrderEditorConditionTemplate.copyTo, which copies base state
		// through copyBase.
		super.copyTo(that);
		OrderEditorMarketFieldConditionTemplate tThat = (OrderEditorMarketFieldConditionTemplate) that;
		// The condition reference is shared, so a copy of a template that still holds the default
		// points at the frozen OrderEditorMarketFieldCondition.INSTANCE.
		tThat.condition = this.condition;
	}

	@Override
	protected void addTo(DiffableObject inc) {
		super.addTo(inc);
		OrderEditorMarketFieldConditionTemplate incSimpleConditionTemplate = (OrderEditorMarketFieldConditionTemplate) inc;
		// merge here is the counterpart of the diff in subtractFrom.
		condition = (OrderEditorMarketFieldCondition)
			TransferObjects.merge(condition, incSimpleConditionTemplate.condition);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		OrderEditorMarketFieldConditionTemplate sO = (OrderEditorMarketFieldConditionTemplate) o;
		// Equality depends on the condition's own equals, compared null-safely.
		if (condition != null ? !condition.equals(sO.condition) : sO.condition != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (condition != null ? condition.hashCode() : 0);
		return result;
	}

	@Override
	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			// The condition is frozen only when the parent call returns true, and it must be
			// non-null at that point.
			condition.makeReadOnly();
			return true;
		}
		return false;
	}

	@Override
	protected Object createCopy() {
		// A fresh template starts with the default condition, which copyTo then replaces.
		OrderEditorMarketFieldConditionTemplate result = new OrderEditorMarketFieldConditionTemplate();
		copyTo(result);
		return result;
	}

	@Override
	public String toString() {
		return "OrderEditorMarketFieldConditionTemplateTO{" +
			"condition=" + condition + ", " +
			super.toString() +
			'}';
	}
}
