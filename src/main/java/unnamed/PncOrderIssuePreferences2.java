/*
 * Order-issue preferences over OrderIssuePreferences with a parent leg, a first and a second leg
 * (each with its own active flag), and an oco flag. readFrom and writeTo both reject protocol
 * versions below 14 with InvalidObjectException before touching the stream. From version 14 on,
 * the six fields follow the superclass state in a fixed order with no further gates. The diff
 * methods cover the three leg objects, while the booleans travel through copyTo, equals and
 * hashCode. The constructor starts first with limit defaults and second with stop defaults.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;
import java.io.InvalidObjectException;

public class PncOrderIssuePreferences2 extends OrderIssuePreferences implements Diffable {
	private static final PncOrderIssuePreferences2 DEFAULT_INSTANCE = new PncOrderIssuePreferences2();

	static {
		DEFAULT_INSTANCE.makeReadOnly();
	}

	/**
	 * first and second share the general leg type. The limit and stop objects set in the
	 * constructor are only starting points, and readFrom may store any subtype in either slot.
	 */
	private SimpleOrderIssuePreferencesTO first;
	private boolean firstActive;
	private boolean oco;
	private SimpleOrderIssuePreferencesTO parent = MarketOrderIssuePreferences.INSTANCE;
	private SimpleOrderIssuePreferencesTO second;
	private boolean secondActive;

	public PncOrderIssuePreferences2() {
		first = LimitOrderIssuePreferences.INSTANCE;
		second = StopOrderIssuePreferencesTO.DEFAULT;
	}

	@Override
	public DiffableObject blank() {
		return DEFAULT_INSTANCE;
	}

	// this class is not supported before protocol version 14
	@Override
	public void readFrom(DataReader reader) throws IOException {
		int version = reader.getRegistrySize();
		// Checked before super.readFrom, so nothing has been consumed when the exception is
		// thrown. For example, version 13 fails at once, while 14 reads every field.
		if (version < 14) {
			throw new InvalidObjectException(
				"Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.readFrom(reader);
		// Fields are read in alphabetical name order, matching writeTo. A new field must go into
		// both methods at the same position.
		first = (SimpleOrderIssuePreferencesTO) reader.readObject();
		firstActive = reader.readBoolean();
		oco = reader.readBoolean();
		parent = (SimpleOrderIssuePreferencesTO) reader.readObject();
		second = (SimpleOrderIssuePreferencesTO) reader.readObject();
		secondActive = reader.readBoolean();
	}

	@Override
	public void writeTo(DataWriter writer) throws IOException {
		int version = writer.getRegistrySize();
		// Same threshold as readFrom, so a stream either uses this layout on both sides or is
		// rejected on both. super.writeTo is skipped as well when the check fails.
		if (version < 14) {
			throw new InvalidObjectException(
				"Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeTo(writer);
		writer.writeObject(first);
		writer.writeBoolean(firstActive);
		writer.writeBoolean(oco);
		writer.writeObject(parent);
		writer.writeObject(second);
		writer.writeBoolean(secondActive);
	}

	@Override
	protected void subtractFrom(DiffableObject b) {
		super.subtractFrom(b);
		PncOrderIssuePreferences2 base = (PncOrderIssuePreferences2) b;
		first = (SimpleOrderIssuePreferencesTO) TransferObjects.nullIfEqual(first, base.first);
		parent = (SimpleOrderIssuePreferencesTO) TransferObjects.nullIfEqual(parent, base.parent);
		second = (SimpleOrderIssuePreferencesTO) TransferObjects.nullIfEqual(second, base.second);
	}

	/**
	 * The booleans are copied as values, while the three leg objects are shared by reference with
	 * the source.
	 */
	protected void copyTo(PncOrderIssuePreferences2 copy) {
		super.copyTo(copy);
		PncOrderIssuePreferences2 to = (PncOrderIssuePreferences2) copy;
		to.parent = parent;
		to.oco = oco;
		to.firstActive = firstActive;
		to.first = first;
		to.secondActive = secondActive;
		to.second = second;
	}

	@Override
	protected void addTo(DiffableObject b) {
		super.addTo(b);
		PncOrderIssuePreferences2 base = (PncOrderIssuePreferences2) b;
		first = (SimpleOrderIssuePreferencesTO) TransferObjects.firstNonNull(first, base.first);
		parent = (SimpleOrderIssuePreferencesTO) TransferObjects.firstNonNull(parent, base.parent);
		second = (SimpleOrderIssuePreferencesTO) TransferObjects.firstNonNull(second, base.second);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		PncOrderIssuePreferences2 that = (PncOrderIssuePreferences2) o;
		if (first != null ? !first.equals(that.first) : that.first != null)
			return false;
		if (firstActive != that.firstActive)
			return false;
		if (oco != that.oco)
			return false;
		if (parent != null ? !parent.equals(that.parent) : that.parent != null)
			return false;
		if (second != null ? !second.equals(that.second) : that.second != null)
			return false;
		if (secondActive != that.secondActive)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (first != null ? first.hashCode() : 0);
		// Each boolean adds 1 or 0 after multiplying the running result by 31. For example, a
		// running value r with firstActive true becomes 31*r+1.
		result = 31 * result + (firstActive ? 1 : 0);
		result = 31 * result + (oco ? 1 : 0);
		result = 31 * result + (parent != null ? parent.hashCode() : 0);
		result = 31 * result + (second != null ? second.hashCode() : 0);
		result = 31 * result + (secondActive ? 1 : 0);
		return result;
	}

	@Override
	public boolean makeReadOnly() {
		if (!super.makeReadOnly())
			return false;
		// first, parent and second are dereferenced without null checks and must be non-null when
		// freezing.
		first.makeReadOnly();
		parent.makeReadOnly();
		second.makeReadOnly();
		return true;
	}

	@Override
	protected Object createCopy() {
		PncOrderIssuePreferences2 copy = new PncOrderIssuePreferences2();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		return "PncOrderIssuePreferencesTO2{" +
			"first=" + first + ", " +
			"firstActive=" + firstActive + ", " +
			"oco=" + oco + ", " +
			"parent=" + parent + ", " +
			"second=" + second + ", " +
			"secondActive=" + secondActive + ", " +
			super.toString() +
			"}";
	}
}
