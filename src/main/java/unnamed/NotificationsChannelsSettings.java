package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Settings for notifications channels: SMS, push, email, web.
 */
public class NotificationsChannelsSettings extends DiffableObject implements Diffable {
	/**
	 * Shared frozen blank with every channel false.
	 */
	public static final NotificationsChannelsSettings INSTANCE = new NotificationsChannelsSettings();

	@Override
	public DiffableObject blank() {
		return INSTANCE;
	}

	static {
		// There are no setters; the flags change only through readFrom or copying.
		INSTANCE.makeReadOnly();
	}

	/**
	 * Email notifications enabled
	 */
	private boolean email;

	/**
	 * Push notifications enabled
	 */
	private boolean push;

	/**
	 * Web notifications enabled
	 */
	private boolean web;

	/**
	 * SMS notifications enabled
	 */
	private boolean sms;

	/**
	 * Empty NotificationsChannelsSettings value constructor
	 */
	public NotificationsChannelsSettings() {
	}

	/**
	 * Base copy method, needed for createCopy method to work
	 */
	protected void copyTo(NotificationsChannelsSettings copy) {
		super.copyBase(copy);
		copy.email = email;
		copy.push = push;
		copy.web = web;
		copy.sms = sms;
	}

	/**
	 * Base read method, needed for populating class's field  by reading it from input stream
	 */
	public void readFrom(DataReader in) throws IOException {
		int version = in.getRegistrySize();
		// This class needs protocol version 101 or higher.
		if (version < 101)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.readFrom(in);
		// The wire order is email, push, sms, web, which differs from the declaration order;
		// readFrom and writeTo must keep the same order.
		email = in.readBoolean();
		push = in.readBoolean();
		sms = in.readBoolean();
		web = in.readBoolean();
	}

	/**
	 * Base write method, needed for writing class's field value to to output stream
	 */
	public void writeTo(DataWriter out) throws IOException {
		int version = out.getRegistrySize();
		if (version < 101)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

		super.writeTo(out);
		out.writeBoolean(email);
		out.writeBoolean(push);
		out.writeBoolean(sms);
		out.writeBoolean(web);
	}

	/**
	 * Default equals method, needed for comparing class objects by its fields values
	 */
	public boolean equals(Object o) {
		// There is no subtractFrom or addTo override, so these flags are not split out field by
		// field in a diff here.
		if (!super.equals(o)) return false;
		NotificationsChannelsSettings other = (NotificationsChannelsSettings) o;
		if (email != other.email) return false;
		if (push != other.push) return false;
		if (sms != other.sms) return false;
		if (web != other.web) return false;
		return true;
	}

	/**
	 * Default hashCode method, needed for comparing class objects
	 * by its fields hashCode values.
	 *
	 * @see #equals
	 */
	public int hashCode() {
		int result = super.hashCode();
		// Each flag adds 1 or 0; for example, only email true and a base of 0 gives 31 * 31 * 31 =
		// 29791.
		result = 31 * result + (email ? 1 : 0);
		result = 31 * result + (push ? 1 : 0);
		result = 31 * result + (sms ? 1 : 0);
		result = 31 * result + (web ? 1 : 0);
		return result;
	}

	/**
	 * Method which called by DiffableObject's inherited copy method when it needs to be done class copying operation
	 */
	protected Object createCopy() {
		NotificationsChannelsSettings res = new NotificationsChannelsSettings();
		copyTo(res);
		return res;
	}

	public String toString() {
		return "NotificationsChannelsSettingsTO{" +
			"email=" + email +
			", push=" + push +
			", sms=" + sms +
			", web=" + web +
			", " + super.toString() +
			"}";
	}

}
