/*
 * Diffable transfer object adding an order id and an action to AbstractOrderEditorRequest. Setters
 * refuse writes once the object is read-only and reject null. subtractFrom turns fields equal to a
 * base into null and addTo fills nulls back from the base, so a diff holds only what changed.
 * readFrom and writeTo handle the superclass fields first and then these two in the same order,
 * and both must keep that order.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import java.io.IOException;

/**
 * Request sent to issue an order edit; adds the id of the order it acts on and the action (for
 * example OrderTypeEnum.CANCEL) to the inherited editor request fields.
 */
public class OrderIssueRequestTO extends AbstractOrderEditorRequest implements Diffable {
	/**
	 * Shared read-only default: isDefault compares against it by value, and blank returns it as
	 * the base for diffs.
	 */
	public static final OrderIssueRequestTO DEFAULT_INSTANCE = new OrderIssueRequestTO();

	static {
		DEFAULT_INSTANCE.makeReadOnly();
	}

	private String orderId = "";
	private OrderTypeEnum action = OrderTypeEnum.UNDEFINED;

	@Override
	public boolean isDefault() {
		return this.equals(DEFAULT_INSTANCE);
	}

	@Override
	public DiffableObject blank() {
		return DEFAULT_INSTANCE;
	}

	public String getOrderId() {
		return orderId;
	}

	public OrderTypeEnum getAction() {
		return action;
	}

	public void setOrderId(String orderId) {
		ensureWritable();
		checkNotNull(orderId);
		this.orderId = orderId;
	}

	public void setAction(OrderTypeEnum action) {
		ensureWritable();
		checkNotNull(action);
		this.action = action;
	}

	@Override
	public void readFrom(DataReader reader) throws IOException {
		super.readFrom(reader);
		orderId = reader.readString();
		action = (OrderTypeEnum) reader.readObject();
	}

	@Override
	public void writeTo(DataWriter writer) throws IOException {
		super.writeTo(writer);
		writer.writeString(orderId);
		writer.writeObject(action);
	}

	@Override
	protected void subtractFrom(DiffableObject b) {
		super.subtractFrom(b);
		OrderIssueRequestTO base = (OrderIssueRequestTO) b;
		// Example: with base id "A1" and this id "A1", the field becomes null here; addTo against
		// the same base then restores "A1".
		orderId = (String) TransferObjects.nullIfEqual(orderId, base.orderId);
		action = (OrderTypeEnum) TransferObjects.nullIfEqual(action, base.action);
	}

	protected void copyTo(OrderIssueRequestTO copy) {
		super.copyTo(copy);
		copy.orderId = orderId;
		copy.action = action;
	}

	@Override
	protected void addTo(DiffableObject b) {
		super.addTo(b);
		OrderIssueRequestTO base = (OrderIssueRequestTO) b;
		orderId = (String) TransferObjects.firstNonNull(orderId, base.orderId);
		action = (OrderTypeEnum) TransferObjects.firstNonNull(action, base.action);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		OrderIssueRequestTO that = (OrderIssueRequestTO) o;
		// Nulls are compared as values because a subtracted diff holds null for each unchanged
		// field.
		if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null)
			return false;
		if (action != null ? !action.equals(that.action) : that.action != null)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
		result = 31 * result + (action != null ? action.hashCode() : 0);
		return result;
	}

	@Override
	public boolean makeReadOnly() {
		// A false from super stops here, so action is frozen only on the call that actually makes
		// this object read-only.
		if (!super.makeReadOnly())
			return false;
		action.makeReadOnly();
		return true;
	}

	@Override
	protected Object createCopy() {
		OrderIssueRequestTO copy = new OrderIssueRequestTO();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		return "OrderIssueRequestTO{" +
			"action=" + action + ", " +
			"orderId=" + orderId + ", " +
			super.toString() +
			"}";
	}
}
