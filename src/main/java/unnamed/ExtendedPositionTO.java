/*
 * Extends the parent position transfer object with one long cost figure that travels with it
 * through copying, wire serialization, diffing and equality. Each operation runs the parent's
 * version first and then handles currentCost. As a result, parent fields always come before the
 * cost on the stream.
 */
package unnamed;

public class ExtendedPositionTO extends PositionInfo implements com.fenvetro.mobtr.api.Diffable {
	/**
	 * Shared template returned by blank(); the static block below freezes it once it exists.
	 */
	public static final ExtendedPositionTO INSTANCE = new ExtendedPositionTO();

	private long currentCost;

	public ExtendedPositionTO() {
	}

	static {
		INSTANCE.makeReadOnly();
	}

	public long getCurrentCost() {
		return currentCost;
	}

	protected void copyTo(ExtendedPositionTO target) {
		super.copyTo(target);
		target.currentCost = currentCost;
	}

	/**
	 * The registry size acts as the protocol version: below 67 the call fails before reading
	 * anything. The read order must mirror writeTo.
	 */
	public void readFrom(com.fenvetro.mobtr.api.DataReader input) throws java.io.IOException {
		int version = input.getRegistrySize();
		if (version < 67)
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readFrom(input);
		currentCost = input.readLong();
	}

	public void writeTo(com.fenvetro.mobtr.api.DataWriter output) throws java.io.IOException {
		int version = output.getRegistrySize();
		if (version < 67)
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeTo(output);
		output.writeLong(currentCost);
	}

	protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject baseO) {
		super.subtractFrom(baseO);
		ExtendedPositionTO base = (ExtendedPositionTO)baseO;
		// The cast assumes the base is an ExtendedPositionTO and throws ClassCastException
		// otherwise; addTo pairs the cost the same way with addLong.
		currentCost = com.fenvetro.mobtr.api.TransferObjects.subtractLong(currentCost, base.currentCost);
	}

	protected void addTo(com.fenvetro.mobtr.api.DiffableObject targetO) {
		super.addTo(targetO);
		ExtendedPositionTO target = (ExtendedPositionTO)targetO;
		currentCost = com.fenvetro.mobtr.api.TransferObjects.addLong(currentCost, target.currentCost);
	}

	public com.fenvetro.mobtr.api.DiffableObject blank() {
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
		// The cast keeps only the low 32 bits, so a cost of 4294967297 (2^32 + 1) adds 1, the same
		// as a cost of 1.
		result = 31 * result + (int)currentCost;
		return result;
	}

	protected Object createCopy() {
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
