/*
 * Holds a notifications settings value made of one element list, and supports freezing, copying,
 * diffing and wire transfer of it. A shared read-only defaultInstance, frozen in the static block,
 * is what blank() returns and what fields in other classes start from. createCopy builds a fresh
 * object and fills it through copyTo. subtractFrom and addTo mirror each other on the list through
 * paired TransferObjects helpers, nullIfEqual and firstNonNull. readFrom and writeTo must keep the
 * same field order after the base class data.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class NotificationsSettings extends DiffableObject implements Diffable {
	public static final NotificationsSettings defaultInstance = new NotificationsSettings();
	/**
	 * Starts as the shared ElementList.EMPTY_LIST; copyTo assigns this reference to the copy, so
	 * both objects point at the same list.
	 */
	private ElementList settingsList = ElementList.EMPTY_LIST;

	static {
		defaultInstance.makeReadOnly();
	}

	public NotificationsSettings() {
	}

	public DiffableObject blank() {
		return defaultInstance;
	}

	protected void copyTo(NotificationsSettings copy) {
		super.copyBase(copy);
		((NotificationsSettings) copy).settingsList = settingsList;
	}

	public void readFrom(DataReader in) throws IOException {
		int remote$ = in.getRegistrySize();
		// Peers reporting a registry size below 101 are refused with InvalidObjectException: 100
		// fails, while 101 reads the base data and then the list.
		if (remote$ < 101) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + remote$);
		} else {
			super.readFrom(in);
			settingsList = (ElementList) in.readObject();
		}
	}

	public void writeTo(DataWriter out) throws IOException {
		int remote$ = out.getRegistrySize();
		if (remote$ < 101) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + remote$);
		} else {
			super.writeTo(out);
			out.writeObject(settingsList);
		}
	}

	protected void subtractFrom(DiffableObject sub) {
		super.subtractFrom(sub);
		NotificationsSettings diff_sub$ = (NotificationsSettings) sub;
		settingsList = (ElementList) TransferObjects.nullIfEqual(settingsList, diff_sub$.settingsList);
	}

	protected void addTo(DiffableObject add) {
		super.addTo(add);
		NotificationsSettings diff_add$ = (NotificationsSettings) add;
		settingsList = (ElementList) TransferObjects.firstNonNull(settingsList, diff_add$.settingsList);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		} else {
			NotificationsSettings notificationssettings$ = (NotificationsSettings) obj;
			return settingsList != null ? settingsList.equals(notificationssettings$.settingsList)
					: notificationssettings$.settingsList == null;
		}
	}

	public int hashCode() {
		int hc$ = super.hashCode() * 31;
		hc$ = hc$ + (settingsList != null ? settingsList.hashCode() : 0);
		return hc$;
	}

	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			// The list is frozen only in the branch where super.makeReadOnly() returned true; a
			// false result leaves the list untouched.
			settingsList.makeReadOnly();
			return true;
		} else {
			return false;
		}
	}

	protected Object createCopy() {
		NotificationsSettings copy = new NotificationsSettings();
		copyTo(copy);
		return copy;
	}

	public String toString() {
		StringBuffer sb$ = new StringBuffer();
		sb$.append("NotificationsSettingsTO{");
		sb$.append("settingsList").append('=').append(settingsList).append(", ");
		sb$.append(super.toString()).append('}');
		return sb$.toString();
	}
}
