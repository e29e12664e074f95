/*
 * Order-issue preferences with a limit part, a stop part, a parent part and an oco flag, on top of
 * OrderIssuePreferences. After the superclass state, all four fields are streamed with no version
 * gating, in the order limit, oco, parent, stop. subtractFrom and addTo process the three object
 * fields against a base instance, and oco is handled by copyTo, equals and hashCode. makeReadOnly
 * freezes the nested preferences once the superclass call returns true.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;

public class PncOrderIssuePreferences extends OrderIssuePreferences implements Diffable {
	private static final PncOrderIssuePreferences DEFAULT_INSTANCE = new PncOrderIssuePreferences();

	static {
		DEFAULT_INSTANCE.makeReadOnly();
	}

	/**
	 * Unlike the other object fields, limit gets its default in the constructor. createCopy uses
	 * that constructor, so a copy starts from these defaults until copyTo overwrites every field.
	 */
	private LimitOrderIssuePreferences limit;
	private boolean oco;
	/**
	 * Typed as the general SimpleOrderIssuePreferencesTO, so readFrom can store any subtype the
	 * stream delivers. Market preferences are only the starting value.
	 */
	private SimpleOrderIssuePreferencesTO parent = MarketOrderIssuePreferences.INSTANCE;
	private StopOrderIssuePreferencesTO stop = StopOrderIssuePreferencesTO.DEFAULT;

	public PncOrderIssuePreferences() {
		limit = LimitOrderIssuePreferences.INSTANCE;
	}

	@Override
	public DiffableObject blank() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public void readFrom(DataReader reader) throws IOException {
		super.readFrom(reader);
		// Each cast throws ClassCastException if the stream holds a different type at that
		// position, for example when writer and reader disagree on field order.
		limit = (LimitOrderIssuePreferences) reader.readObject();
		oco = reader.readBoolean();
		parent = (SimpleOrderIssuePreferencesTO) reader.readObject();
		stop = (StopOrderIssuePreferencesTO) reader.readObject();
	}

	@Override
	public void writeTo(DataWriter writer) throws IOException {
		super.writeTo(writer);
		writer.writeObject(limit);
		writer.writeBoolean(oco);
		writer.writeObject(parent);
		writer.writeObject(stop);
	}

	@Override
	protected void subtractFrom(DiffableObject b) {
		super.subtractFrom(b);
		PncOrderIssuePreferences base = (PncOrderIssuePreferences) b;
		limit = (LimitOrderIssuePreferences) TransferObjects.nullIfEqual(limit, base.limit);
		parent = (SimpleOrderIssuePreferencesTO) TransferObjects.nullIfEqual(parent, base.parent);
		stop = (StopOrderIssuePreferencesTO) TransferObjects.nullIfEqual(stop, base.stop);
	}

	/**
	 * Plain reference assignment, so the nested preference objects are shared between this
	 * instance and the copy.
	 */
	protected void copyTo(PncOrderIssuePreferences copy) {
		super.copyTo(copy);
		PncOrderIssuePreferences to = (PncOrderIssuePreferences) copy;
		to.parent = parent;
		to.oco = oco;
		to.stop = stop;
		to.limit = limit;
	}

	@Override
	protected void addTo(DiffableObject b) {
		super.addTo(b);
		PncOrderIssuePreferences base = (PncOrderIssuePreferences) b;
		limit = (LimitOrderIssuePreferences) TransferObjects.firstNonNull(limit, base.limit);
		parent = (SimpleOrderIssuePreferencesTO) TransferObjects.firstNonNull(parent, base.parent);
		stop = (StopOrderIssuePreferencesTO) TransferObjects.firstNonNull(stop, base.stop);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		PncOrderIssuePreferences that = (PncOrderIssuePreferences) o;
		if (limit != null ? !limit.equals(that.limit) : that.limit != null)
			return false;
		if (oco != that.oco)
			return false;
		if (parent != null ? !parent.equals(that.parent) : that.parent != null)
			return false;
		if (stop != null ? !stop.equals(that.stop) : that.stop != null)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (limit != null ? limit.hashCode() : 0);
		result = 31 * result + (oco ? 1 : 0);
		result = 31 * result + (parent != null ? parent.hashCode() : 0);
		result = 31 * result + (stop != null ? stop.hashCode() : 0);
		return result;
	}

	@Override
	public boolean makeReadOnly() {
		if (!super.makeReadOnly())
			return false;
		// limit, parent and stop are dereferenced without null checks and must be non-null here.
		limit.makeReadOnly();
		parent.makeReadOnly();
		stop.makeReadOnly();
		return true;
	}

	@Override
	protected Object createCopy() {
		PncOrderIssuePreferences copy = new PncOrderIssuePreferences();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		return "PncOrderIssuePreferencesTO{" +
			"limit=" + limit + ", " +
			"oco=" + oco + ", " +
			"parent=" + parent + ", " +
			"stop=" + stop + ", " +
			super.toString() +
			"}";
	}
}
