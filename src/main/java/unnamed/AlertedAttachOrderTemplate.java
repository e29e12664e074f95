/*
 * Extends the attach-order template with an order type, a trigger price and a trigger type, and
 * keeps them in step with the parent through serialization, diffing and copying. readFrom and
 * writeTo call the parent first and then handle these three fields in one fixed order, gated by
 * the protocol version from the reader or writer. subtractFrom and addTo pair diff with merge and
 * subtract with add for each field, so a change to one side must be mirrored on the other. A
 * shared INSTANCE, frozen when the class loads, is what blank returns.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AlertedAttachOrderTemplate extends AttachOrderTemplate
	implements Diffable
{
	// ====================== Static Fields ======================

	public static final AlertedAttachOrderTemplate INSTANCE = new AlertedAttachOrderTemplate();

	static {
		// Because INSTANCE is frozen here, every caller of blank gets the same read-only object,
		// and makeReadOnly also freezes its orderType.
		INSTANCE.makeReadOnly();
	}

	// ====================== Private Instance Fields ======================

	private OrderEntryTypeDetails orderType;
	private long triggerPrice;
	/**
	 * Starts at 1 from the initializer below, while triggerPrice starts at the Java default of 0.
	 */
	private int triggerType;

	{
		// ---- Initialize instance field defaults ----
		this.triggerType = 1;
		this.orderType = OrderEntryTypeDetails.DEFAULT;
	}

	@Override
	public DiffableObject blank() {
		// Returns the shared frozen instance itself rather than a fresh object, so callers must
		// not try to change it.
		return INSTANCE;
	}

	// ====================== Public Instance Methods ======================

	public void setTriggerPrice(long triggerPrice) {
		ensureWritable();
		this.triggerPrice = triggerPrice;
	}

	public void setTriggerType(int triggerType) {
		ensureWritable();
		this.triggerType = triggerType;
	}

	public void setOrderType(OrderEntryTypeDetails orderType) {
		ensureWritable();
		// orderType must not be null, because makeReadOnly calls a method on it.
		checkNotNull(orderType);
		this.orderType = orderType;
	}

	@Override
	public void readFrom(DataReader in) throws IOException {
		int version = in.getRegistrySize();
		// Versions below 92 are refused in both directions, so readFrom and writeTo share the same
		// lower bound.
		if (version < 92) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		// Parent fields come first, and the read order here must match writeTo exactly, or every
		// later field is misread.
		super.readFrom(in);
		this.orderType = (OrderEntryTypeDetails) in.readObject();
		this.triggerPrice = in.readLong();
		if (version >= 101) {
			this.triggerType = in.readInt();
		}
		// Given the check above, this covers versions 92 to 100: one int is consumed and dropped,
		// so triggerType keeps its current value. For version 95 the stream holds the parent data,
		// then orderType, triggerPrice and that int.
		if (version < 101 && version >= -27) {
			in.readInt();
		}
	}

	@Override
	public void writeTo(DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 92) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeTo(out);
		out.writeObject(this.orderType);
		out.writeLong(this.triggerPrice);
		if (version >= 101) {
			out.writeInt(this.triggerType);
		}
		if (version < 101 && version >= -27) {
			// For versions 92 to 100 this writes a 0 in the triggerType slot, matching the int
			// that readFrom skips.
			out.writeInt(0);
		}
	}

	@Override
	protected void subtractFrom(DiffableObject dif) {
		super.subtractFrom(dif);
		// The cast expects dif to be this same class, and addTo needs the same of inc.
		AlertedAttachOrderTemplate difAlertedAttachOrderTemplate = (AlertedAttachOrderTemplate) dif;
		orderType = (OrderEntryTypeDetails)
			TransferObjects.diff(orderType, difAlertedAttachOrderTemplate.orderType);
		// Primitive fields go through subtractLong and subtractInt, and the object field goes
		// through diff; addTo uses addLong, addInt and merge in the same places.
		triggerPrice = TransferObjects.subtractLong(triggerPrice, difAlertedAttachOrderTemplate.triggerPrice);
		triggerType = TransferObjects.subtractInt(triggerType, difAlertedAttachOrderTemplate.triggerType);
	}

	protected void copyTo(AlertedAttachOrderTemplate that) {
		super.copyTo(that);
		AlertedAttachOrderTemplate tThat = (AlertedAttachOrderTemplate) that;
		tThat.triggerPrice = this.triggerPrice;
		tThat.triggerType = this.triggerType;
		// Only the orderType reference is copied, so the original and the copy share one object.
		tThat.orderType = this.orderType;
	}

	@Override
	protected void addTo(DiffableObject inc) {
		super.addTo(inc);
		AlertedAttachOrderTemplate incAlertedAttachOrderTemplate = (AlertedAttachOrderTemplate) inc;
		orderType = (OrderEntryTypeDetails)
			TransferObjects.merge(orderType, incAlertedAttachOrderTemplate.orderType);
		triggerPrice = TransferObjects.addLong(triggerPrice, incAlertedAttachOrderTemplate.triggerPrice);
		triggerType = TransferObjects.addInt(triggerType, incAlertedAttachOrderTemplate.triggerType);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		AlertedAttachOrderTemplate sO = (AlertedAttachOrderTemplate) o;
		if (orderType != null ? !orderType.equals(sO.orderType) : sO.orderType != null) {
			return false;
		}
		if (triggerPrice != sO.triggerPrice) {
			return false;
		}
		if (triggerType != sO.triggerType) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (orderType != null ? orderType.hashCode() : 0);
		// Only the low 32 bits of triggerPrice count, so 4294967301 (2^32 + 5) and 5 add the same
		// amount.
		result = 31 * result + (int) (triggerPrice);
		result = 31 * result + triggerType;
		return result;
	}

	@Override
	public boolean makeReadOnly() {
		// The nested orderType is frozen only when the parent call returns true.
		if (super.makeReadOnly()) {
			orderType.makeReadOnly();
			return true;
		}
		return false;
	}

	@Override
	protected Object createCopy() {
		AlertedAttachOrderTemplate result = new AlertedAttachOrderTemplate();
		copyTo(result);
		return result;
	}

	@Override
	public String toString() {
		return "AlertedAttachOrderTemplateTO{" +
			"orderType=" + orderType + ", " +
			"triggerPrice=" + triggerPrice + ", " +
			"triggerType=" + triggerType + ", " +
			super.toString() +
			'}';
	}
}
