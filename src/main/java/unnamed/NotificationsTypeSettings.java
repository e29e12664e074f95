/*
 * Settings for one notification type: an int type code paired with a NotificationsChannelsSettings
 * value, following the same freeze, copy, diff and wire protocol as the other settings classes.
 * defaultInstance is frozen in the static block and returned by blank(). subtractFrom and addTo
 * pair nullIfEqual with firstNonNull for the channels, and subtractInt with addInt for the type
 * code. readFrom and writeTo both put channels before the type code, after the base data.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

public class NotificationsTypeSettings extends DiffableObject implements Diffable {
	public static final NotificationsTypeSettings defaultInstance = new NotificationsTypeSettings();
	/**
	 * Defaults to the shared NotificationsChannelsSettings.INSTANCE; makeReadOnly calls
	 * makeReadOnly on whatever object this field holds.
	 */
	private NotificationsChannelsSettings channelsSettings = NotificationsChannelsSettings.INSTANCE;
	private int notificationsType = 0;

	static {
		defaultInstance.makeReadOnly();
	}

	public NotificationsTypeSettings() {
	}

	public DiffableObject blank() {
		return defaultInstance;
	}

	protected void copyTo(NotificationsTypeSettings copy) {
		// copyBase carries over the base state; the two fields follow by plain assignment, so the
		// channels object is shared with the copy.
		super.copyBase(copy);
		((NotificationsTypeSettings) copy).channelsSettings = channelsSettings;
		((NotificationsTypeSettings) copy).notificationsType = notificationsType;
	}

	public void readFrom(DataReader in) throws IOException {
		int remote$ = in.getRegistrySize();
		// A registry size under 101 aborts with InvalidObjectException; from 101 up, the channels
		// object is read first and then the int.
		if (remote$ < 101) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + remote$);
		} else {
			super.readFrom(in);
			channelsSettings = (NotificationsChannelsSettings) in.readObject();
			notificationsType = in.readInt();
		}
	}

	public void writeTo(DataWriter out) throws IOException {
		int remote$ = out.getRegistrySize();
		if (remote$ < 101) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + remote$);
		} else {
			super.writeTo(out);
			out.writeObject(channelsSettings);
			out.writeInt(notificationsType);
		}
	}

	protected void subtractFrom(DiffableObject sub) {
		super.subtractFrom(sub);
		NotificationsTypeSettings diff_sub$ = (NotificationsTypeSettings) sub;
		channelsSettings = (NotificationsChannelsSettings) TransferObjects
				.nullIfEqual(channelsSettings, diff_sub$.channelsSettings);
		notificationsType = TransferObjects.subtractInt(notificationsType, diff_sub$.notificationsType);
	}

	protected void addTo(DiffableObject add) {
		super.addTo(add);
		NotificationsTypeSettings diff_add$ = (NotificationsTypeSettings) add;
		channelsSettings = (NotificationsChannelsSettings) TransferObjects
				.firstNonNull(channelsSettings, diff_add$.channelsSettings);
		notificationsType = TransferObjects.addInt(notificationsType, diff_add$.notificationsType);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		} else {
			NotificationsTypeSettings notificationstypesettings$ = (NotificationsTypeSettings) obj;
			// The cast is reached only after super.equals returned true; channels are compared
			// first, with null matching only null, and then the int code.
			if (channelsSettings != null ? !channelsSettings.equals(notificationstypesettings$.channelsSettings)
					: notificationstypesettings$.channelsSettings != null) {
				return false;
			} else {
				return notificationsType == notificationstypesettings$.notificationsType;
			}
		}
	}

	public int hashCode() {
		// With base hash 1, channels hash 4 and type 7, the steps give 31, then (31+4)*31 = 1085,
		// then 1092.
		int hc$ = super.hashCode() * 31;
		hc$ = (hc$ + (channelsSettings != null ? channelsSettings.hashCode() : 0)) * 31;
		hc$ += notificationsType;
		return hc$;
	}

	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			// Nested freezing happens only in the branch where the base freeze reported true.
			channelsSettings.makeReadOnly();
			return true;
		} else {
			return false;
		}
	}

	protected Object createCopy() {
		NotificationsTypeSettings copy = new NotificationsTypeSettings();
		copyTo(copy);
		return copy;
	}

	public String toString() {
		StringBuffer sb$ = new StringBuffer();
		sb$.append("NotificationsTypeSettingsTO{");
		sb$.append("channelsSettings").append('=').append(channelsSettings).append(", ");
		sb$.append("notificationsType").append('=').append(notificationsType).append(", ");
		sb$.append(super.toString()).append('}');
		return sb$.toString();
	}
}
