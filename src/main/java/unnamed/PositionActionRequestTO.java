/*
 * Carries a request to act on one position: the account, the instrument, the action and the
 * position codes involved. The read-only INSTANCE serves both as the blank() template and as the
 * yardstick for isDefault. Serialization, diffing and copying each delegate to the parent first
 * and then walk the five fields. writeTo and readFrom must keep the same field order, and
 * positionCloseByCode is present only from protocol version 66.
 */
package unnamed;

public class PositionActionRequestTO extends com.fenvetro.mobtr.api.ChangeRequest implements com.fenvetro.mobtr.api.Diffable {
	public static final PositionActionRequestTO INSTANCE = new PositionActionRequestTO();

	/**
	 * isDefault compares against INSTANCE, which is built from these same initial values, so
	 * changing a default here changes what counts as default.
	 */
	private PositionActionEnum action = PositionActionEnum.UNDEFINED;
	private int accountId = 0;
	private Instrument2 instrument = Instrument2.DEFAULT_INSTANCE;
	private String positionCode = "";
	private String positionCloseByCode = "";

	public PositionActionRequestTO() {
	}

	static {
		INSTANCE.makeReadOnly();
	}

	public boolean isDefault() {
		return equals(INSTANCE);
	}

	public com.fenvetro.mobtr.api.DiffableObject blank() {
		return INSTANCE;
	}

	/**
	 * Copies references, so the copy and the source share the same Instrument2 object rather than
	 * separate ones.
	 */
	protected void copyTo(PositionActionRequestTO target) {
		super.copyTo(target);
		target.action = action;
		target.accountId = accountId;
		target.instrument = instrument;
		target.positionCloseByCode = positionCloseByCode;
		target.positionCode = positionCode;
	}

	public void readFrom(com.fenvetro.mobtr.api.DataReader input) throws java.io.IOException {
		int version = input.getRegistrySize();
		if (version < 7)
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.readFrom(input);
		// Wire order differs from declaration order: accountId, action, instrument, then the
		// optional close-by code, then positionCode.
		accountId = input.readInt();
		action = (PositionActionEnum)input.readObject();
		instrument = (Instrument2)input.readObject();
		// A stream at version 65 carries no close-by code, so positionCloseByCode keeps its prior
		// value, the field default for a fresh object.
		if (version >= 66) {
		positionCloseByCode = input.readString();
		}
		positionCode = input.readString();
	}

	public void writeTo(com.fenvetro.mobtr.api.DataWriter output) throws java.io.IOException {
		int version = output.getRegistrySize();
		if (version < 7)
			throw new java.io.InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		super.writeTo(output);
		output.writeInt(accountId);
		output.writeObject(action);
		output.writeObject(instrument);
		// Must use the same version test as readFrom; otherwise one side handles a string the
		// other does not expect and positionCode is read from the wrong place.
		if (version >= 66) {
		output.writeString(positionCloseByCode);
		}
		output.writeString(positionCode);
	}

	protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject diffO) {
		super.subtractFrom(diffO);
		PositionActionRequestTO diff = (PositionActionRequestTO)diffO;
		accountId = com.fenvetro.mobtr.api.TransferObjects.subtractInt(accountId, diff.accountId);
		// Each field is paired with its counterpart by a TransferObjects helper chosen by type:
		// subtractInt for accountId, nullIfEqual for the enum and strings, and a nested diff for
		// instrument. addTo mirrors this in the same field order.
		action = (PositionActionEnum)com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(action, diff.action);
		instrument = (Instrument2)com.fenvetro.mobtr.api.TransferObjects.diff(instrument, diff.instrument);
		positionCloseByCode = (String)com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(positionCloseByCode, diff.positionCloseByCode);
		positionCode = (String)com.fenvetro.mobtr.api.TransferObjects.nullIfEqual(positionCode, diff.positionCode);
	}

	protected void addTo(com.fenvetro.mobtr.api.DiffableObject diffO) {
		super.addTo(diffO);
		PositionActionRequestTO diff = (PositionActionRequestTO)diffO;
		accountId = com.fenvetro.mobtr.api.TransferObjects.addInt(accountId, diff.accountId);
		action = (PositionActionEnum)com.fenvetro.mobtr.api.TransferObjects.firstNonNull(action, diff.action);
		instrument = (Instrument2)com.fenvetro.mobtr.api.TransferObjects.merge(instrument, diff.instrument);
		positionCloseByCode = (String)com.fenvetro.mobtr.api.TransferObjects.firstNonNull(positionCloseByCode, diff.positionCloseByCode);
		positionCode = (String)com.fenvetro.mobtr.api.TransferObjects.firstNonNull(positionCode, diff.positionCode);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		PositionActionRequestTO other = (PositionActionRequestTO)o;
		if (accountId != other.accountId) return false;
		// Each reference field is null-checked before equals, so a null field matches only a null
		// counterpart; hashCode treats null as 0 in the same way.
		if (action != null ? !action.equals(other.action) : other.action != null) return false;
		if (instrument != null ? !instrument.equals(other.instrument) : other.instrument != null) return false;
		if (positionCloseByCode != null ? !positionCloseByCode.equals(other.positionCloseByCode) : other.positionCloseByCode != null) return false;
		if (positionCode != null ? !positionCode.equals(other.positionCode) : other.positionCode != null) return false;
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + accountId;
		result = 31 * result + (action != null ? action.hashCode() : 0);
		result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
		result = 31 * result + (positionCloseByCode != null ? positionCloseByCode.hashCode() : 0);
		result = 31 * result + (positionCode != null ? positionCode.hashCode() : 0);
		return result;
	}

	public boolean makeReadOnly() {
		// When the parent call returns false, the nested action and instrument are left as they
		// are and false is passed on.
		if (!super.makeReadOnly()) return false;
		action.makeReadOnly();
		instrument.makeReadOnly();
		return true;
	}

	protected Object createCopy() {
		PositionActionRequestTO copy = new PositionActionRequestTO();
		copyTo(copy);
		return copy;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("PositionActionRequestTO{");
		sb.append("accountId=").append(accountId);
		sb.append(", ").append("action=").append(action);
		sb.append(", ").append("instrument=").append(instrument);
		sb.append(", ").append("positionCloseByCode=").append(positionCloseByCode);
		sb.append(", ").append("positionCode=").append(positionCode);
		sb.append(", ").append(super.toString());
		sb.append("}");
		return sb.toString();
	}

}
