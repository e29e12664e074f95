/*
 * Adds an order target and a sendRules flag to AbstractOrderEditorRequest. The registry size of
 * the reader or writer acts as the protocol version and decides which fields are on the stream.
 * readFrom and writeTo apply the same gates in the same order, so both sides agree on the layout.
 * subtractFrom and addTo pass only orderTarget to the TransferObjects helpers, while copyTo,
 * equals and hashCode cover both fields. A read-only DEFAULT_INSTANCE backs blank and isDefault.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;

public class OrderValidationRequest extends AbstractOrderEditorRequest implements Diffable {
	public static final OrderValidationRequest DEFAULT_INSTANCE = new OrderValidationRequest();

	static {
		DEFAULT_INSTANCE.makeReadOnly();
	}

	private OrderTargetEnum orderTarget = OrderTargetEnum.UNDEFINED;
	private boolean sendRules = false;

	@Override
	public boolean isDefault() {
		return this.equals(DEFAULT_INSTANCE);
	}

	@Override
	public DiffableObject blank() {
		return DEFAULT_INSTANCE;
	}
	
	// fields are only present from the given protocol versions on
	@Override
	public void readFrom(DataReader reader) throws IOException {
		// Taken from the reader before super.readFrom runs. Both gates below compare against this
		// one value.
		int version = reader.getRegistrySize();
		super.readFrom(reader);
		// Example on a fresh instance: at version 36 orderTarget is skipped and keeps UNDEFINED
		// while sendRules is read. At 35 neither is read, so sendRules stays false.
		if (version >= 37) {
			orderTarget = (OrderTargetEnum) reader.readObject();
		}
		if (version >= 36) {
			sendRules = reader.readBoolean();
		}
	}

	@Override
	public void writeTo(DataWriter writer) throws IOException {
		int version = writer.getRegistrySize();
		super.writeTo(writer);
		// These gates mirror readFrom exactly. A field written under a different threshold than it
		// is read would shift every later value on the stream.
		if (version >= 37) {
			writer.writeObject(orderTarget);
		}
		if (version >= 36) {
			writer.writeBoolean(sendRules);
		}
	}
	
	@Override
	protected void subtractFrom(DiffableObject b) {
		super.subtractFrom(b);
		OrderValidationRequest base = (OrderValidationRequest) b;
		orderTarget = (OrderTargetEnum) TransferObjects.nullIfEqual(orderTarget, base.orderTarget);
	}

	protected void copyTo(OrderValidationRequest copy) {
		super.copyTo(copy);
		OrderValidationRequest to = (OrderValidationRequest) copy;
		to.orderTarget = orderTarget;
		to.sendRules = sendRules;
	}

	@Override
	protected void addTo(DiffableObject b) {
		super.addTo(b);
		OrderValidationRequest base = (OrderValidationRequest) b;
		orderTarget = (OrderTargetEnum) TransferObjects.firstNonNull(orderTarget, base.orderTarget);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		OrderValidationRequest that = (OrderValidationRequest) o;
		if (orderTarget != null ? !orderTarget.equals(that.orderTarget) : that.orderTarget != null)
			return false;
		if (sendRules != that.sendRules)
			return false;
		return true;
	}

	@Override
	public boolean isValid() {
		return false;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (orderTarget != null ? orderTarget.hashCode() : 0);
		result = 31 * result + (sendRules ? 1 : 0);
		return result;
	}

	@Override
	public boolean makeReadOnly() {
		if (!super.makeReadOnly())
			return false;
		// Reached only when super.makeReadOnly returned true. orderTarget is dereferenced without
		// a null check, so it must be non-null here.
		orderTarget.makeReadOnly();
		return true;
	}

	@Override
	protected Object createCopy() {
		OrderValidationRequest copy = new OrderValidationRequest();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		return "OrderValidationRequestTO{" +
			"orderTarget=" + orderTarget + ", " +
			"sendRules=" + sendRules + ", " +
			super.toString() +
			"}";
	}
}
