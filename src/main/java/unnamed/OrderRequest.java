/*
 * Carries one string value on top of ChangeRequest and fits it into the diffable transfer-object
 * protocol. readFrom and writeTo stream the superclass state first and then the string.
 * subtractFrom and addTo combine the value with a base instance's value through TransferObjects,
 * and createCopy fills a fresh instance through copyTo. A shared read-only DEFAULT_INSTANCE serves
 * as blank and as the reference for isDefault.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ChangeRequest;
import java.io.IOException;

public class OrderRequest extends ChangeRequest implements Diffable {
	/**
	 * Frozen by the static block below. isDefault compares against it with equals, so any instance
	 * whose fields match counts as default, not only this object.
	 */
	public static final OrderRequest DEFAULT_INSTANCE = new OrderRequest();

	static {
		DEFAULT_INSTANCE.makeReadOnly();
	}

	private String value = "";


	@Override
	public boolean isDefault() {
		return this.equals(DEFAULT_INSTANCE);
	}

	@Override
	public DiffableObject blank() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public boolean makeReadOnly() {
		return super.makeReadOnly();
	}

	@Override
	public void readFrom(DataReader reader) throws IOException {
		// readFrom and writeTo both put superclass state first. Changing the order on one side
		// only would misread the value.
		super.readFrom(reader);
		value = reader.readString();
	}

	@Override
	public void writeTo(DataWriter writer) throws IOException {
		super.writeTo(writer);
		writer.writeString(value);
	}

	@Override
	protected void subtractFrom(DiffableObject b) {
		super.subtractFrom(b);
		OrderRequest base = (OrderRequest) b;
		value = (String) TransferObjects.nullIfEqual(value, base.value);
	}

	protected void copyTo(OrderRequest copy) {
		super.copyTo(copy);
		OrderRequest to = (OrderRequest) copy;
		to.value = value;
	}

	@Override
	protected void addTo(DiffableObject b) {
		super.addTo(b);
		OrderRequest base = (OrderRequest) b;
		value = (String) TransferObjects.firstNonNull(value, base.value);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o))
			return false;
		OrderRequest that = (OrderRequest) o;
		if (value != null ? !value.equals(that.value) : that.value != null)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (value != null ? value.hashCode() : 0);
		return result;
	}

	@Override
	protected Object createCopy() {
		OrderRequest copy = new OrderRequest();
		copyTo(copy);
		return copy;
	}

	@Override
	public String toString() {
		return "OrderRequestTO";
	}
}
