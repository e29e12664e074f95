package unnamed;

/**
 * Transfer object that adds currentCost to the fields of PositionInfo; every read, write, merge
 * and compare handles it after the superclass part.
 */
public class ExtendedPositionTO extends PositionInfo implements com.fenvetro.mobtr.api.k {
	public static final ExtendedPositionTO INSTANCE = new ExtendedPositionTO();

	private long currentCost;

	public ExtendedPositionTO() {
	}

	static {
		// Runs n() on the shared INSTANCE once, when the class is first loaded.
		INSTANCE.n();
	}

	public long getCurrentCost() {
		return currentCost;
	}

	protected void copyTo(ExtendedPositionTO target) {
		super.copyTo(target);
		target.currentCost = currentCost;
	}

	public void a(com.fenvetro.mobtr.api.i input) throws java.io.IOException {
		int version = input.g();
		// Protocol versions below 67 cannot carry this type, so reading fails instead of returning
		// a partly filled object.
		if (version < 67)
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.a(input);
		// Must be read after the superclass fields, matching the order the writer uses.
		currentCost = input.c();
	}

	public void a(com.fenvetro.mobtr.api.j output) throws java.io.IOException {
		int version = output.a();
		if (version < 67)
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.a(output);
		// Written last; any new field has to be added at the same position in both the reader and
		// the writer.
		output.a(currentCost);
	}

	protected void a(com.fenvetro.mobtr.api.q baseO) {
		super.a(baseO);
		ExtendedPositionTO base = (ExtendedPositionTO)baseO;
		currentCost = com.fenvetro.mobtr.api.ag.a(currentCost, base.currentCost);
	}

	protected void b(com.fenvetro.mobtr.api.q targetO) {
		super.b(targetO);
		ExtendedPositionTO target = (ExtendedPositionTO)targetO;
		currentCost = com.fenvetro.mobtr.api.ag.b(currentCost, target.currentCost);
	}

	public com.fenvetro.mobtr.api.q a() {
		return INSTANCE;
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		ExtendedPositionTO other = (ExtendedPositionTO)o;
		if (currentCost != other.currentCost) return false;
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		// The cast keeps only the low 32 bits, so costs that differ only in the high bits give the
		// same hash.
		result = 31 * result + (int)currentCost;
		return result;
	}

	protected Object o() {
		ExtendedPositionTO copy = new ExtendedPositionTO();
		copyTo(copy);
		return copy;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("GedikPositionTO{");
		sb.append("currentCost=").append(currentCost);
		sb.append(", ").append(super.toString());
		sb.append("}");
		return sb.toString();
	}

}
