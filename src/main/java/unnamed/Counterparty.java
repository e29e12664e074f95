/*
 * Carries a single counterparty name as a diffable transfer object that can be serialized, diffed
 * against or merged with another instance, compared and copied. readFrom and writeTo handle the
 * inherited base fields before the name, and both refuse to run when the registry size is below
 * 77.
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

public class Counterparty extends DiffableObject implements Diffable {
	/**
	 * Shared instance handed out by blank(); its name is the empty string the field starts with.
	 */
	public static final Counterparty DEFAULT = new Counterparty();
	private String name = "";

	public String getName() {
		return name;
	}

	@Override
	public DiffableObject blank() {
		return DEFAULT;
	}

	protected void copyTo(Counterparty target) {
		super.copyBase(target);
		target.name = name;
	}

	@Override
	public void readFrom(DataReader in) throws IOException {
		// The registry size acts as the protocol version named in the message: 77 passes, while 76
		// throws before super.readFrom consumes anything. writeTo applies the same limit so both
		// ends agree on the layout.
		int v = in.getRegistrySize();
		if (v < 77) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
		}
		super.readFrom(in);
		name = in.readString();
	}

	@Override
	public void writeTo(DataWriter out) throws IOException {
		int v = out.getRegistrySize();
		if (v < 77) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v);
		}
		super.writeTo(out);
		out.writeString(name);
	}

	@Override
	protected void subtractFrom(DiffableObject r) {
		super.subtractFrom(r);
		Counterparty s = (Counterparty) r;
		name = (String) TransferObjects.nullIfEqual(name, s.name);
	}

	@Override
	protected void addTo(DiffableObject r) {
		super.addTo(r);
		Counterparty s = (Counterparty) r;
		name = (String) TransferObjects.firstNonNull(name, s.name);
	}

	@Override
	public boolean equals(Object out) {
		if (!super.equals(out)) {
			return false;
		}
		Counterparty in = (Counterparty) out;
		{
			String my = name;
			String their = in.name;
			if (my != null ? !my.equals(their) : their != null) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Folds name into the superclass hash with the usual 31 multiplier. A null name adds 0,
		// matching equals, where two null names count as equal.
		result = 31 * result + (name != null ? name.hashCode() : 0);
		return result;
	}

	@Override
	protected Object createCopy() {
		Counterparty copy = new Counterparty();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("CountepartyTO");
		buf.append('{');
		buf.append("name=");
		buf.append(name);
		buf.append(", ");
		buf.append(super.toString());
		buf.append('}');
		return buf.toString();
	}

	public void setName(String name) {
		// The writable check comes before the assignment, so the field is only changed after it
		// has passed.
		ensureWritable();
		this.name = name;
	}
}
