/*
 * Describes a change request carrying a request type, a nested NotificationsSettings value and a
 * string field, with the same freeze, copy, diff and serialization protocol as the settings class.
 * Its fields start at defaults that point at NotificationsSettings.defaultInstance. isEmpty
 * reports true while all of them, and the base fields compared by super.equals, still match
 * defaultInstance. readFrom and writeTo handle the fields in the same order: dummy,
 * notificationsSettings, requestType.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;

import java.io.IOException;
import java.io.InvalidObjectException;

public class NotificationsSettingsRequest extends ChangeRequest implements Diffable {
	public static final NotificationsSettingsRequest defaultInstance = new NotificationsSettingsRequest();
	private int requestType = 0;
	private NotificationsSettings notificationsSettings = NotificationsSettings.defaultInstance;
	private String dummy = "";

	static {
		defaultInstance.makeReadOnly();
	}

	public NotificationsSettingsRequest() {
	}

	public boolean isEmpty() {
		// Empty means equal to the frozen defaultInstance: requestType 0 with the default string
		// and default settings counts as empty, while requestType 2 does not.
		return equals(defaultInstance);
	}

	public DiffableObject blank() {
		return defaultInstance;
	}

	protected void copyTo(NotificationsSettingsRequest copy) {
		// Fields are assigned by reference, so the copy shares the nested NotificationsSettings
		// object with this one.
		super.copyTo(copy);
		((NotificationsSettingsRequest) copy).dummy = dummy;
		((NotificationsSettingsRequest) copy).notificationsSettings = notificationsSettings;
		((NotificationsSettingsRequest) copy).requestType = requestType;
	}

	public void readFrom(DataReader in) throws IOException {
		int remote$ = in.getRegistrySize();
		// Registry sizes below 101 are rejected before anything is read; otherwise the three
		// fields follow the base data in the order writeTo emits them.
		if (remote$ < 101) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + remote$);
		} else {
			super.readFrom(in);
			dummy = in.readString();
			notificationsSettings = (NotificationsSettings) in.readObject();
			requestType = in.readInt();
		}
	}

	public void writeTo(DataWriter out) throws IOException {
		int remote$ = out.getRegistrySize();
		if (remote$ < 101) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + remote$);
		} else {
			super.writeTo(out);
			out.writeString(dummy);
			out.writeObject(notificationsSettings);
			out.writeInt(requestType);
		}
	}

	protected void subtractFrom(DiffableObject sub) {
		super.subtractFrom(sub);
		NotificationsSettingsRequest diff_sub$ = (NotificationsSettingsRequest) sub;
		dummy = (String) TransferObjects.nullIfEqual(dummy, diff_sub$.dummy);
		notificationsSettings = (NotificationsSettings) TransferObjects
				.nullIfEqual(notificationsSettings, diff_sub$.notificationsSettings);
		// The int field goes through subtractInt while the reference fields use nullIfEqual; addTo
		// pairs these with addInt and firstNonNull.
		requestType = TransferObjects.subtractInt(requestType, diff_sub$.requestType);
	}

	protected void addTo(DiffableObject add) {
		super.addTo(add);
		NotificationsSettingsRequest diff_add$ = (NotificationsSettingsRequest) add;
		dummy = (String) TransferObjects.firstNonNull(dummy, diff_add$.dummy);
		notificationsSettings = (NotificationsSettings) TransferObjects
				.firstNonNull(notificationsSettings, diff_add$.notificationsSettings);
		requestType = TransferObjects.addInt(requestType, diff_add$.requestType);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		} else {
			NotificationsSettingsRequest requesttype$ = (NotificationsSettingsRequest) obj;
			if (dummy != null ? !dummy.equals(requesttype$.dummy) : requesttype$.dummy != null) {
				return false;
			} else if (notificationsSettings != null ? !notificationsSettings.equals(requesttype$.notificationsSettings)
					: requesttype$.notificationsSettings != null) {
				return false;
			} else {
				// Reached only when both dummy and notificationsSettings matched, with null
				// matching only null.
				return requestType == requesttype$.requestType;
			}
		}
	}

	public int hashCode() {
		// Each step adds a field hash and multiplies by 31. With base hash 1 and field hashes 0
		// and 0 the steps give 31, 961 and 29791, and requestType 5 then makes 29796.
		int hc$ = super.hashCode() * 31;
		hc$ = (hc$ + (dummy != null ? dummy.hashCode() : 0)) * 31;
		hc$ = (hc$ + (notificationsSettings != null ? notificationsSettings.hashCode() : 0)) * 31;
		hc$ += requestType;
		return hc$;
	}

	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			// Freezing cascades into the nested settings only when the base freeze returned true.
			notificationsSettings.makeReadOnly();
			return true;
		} else {
			return false;
		}
	}

	protected Object createCopy() {
		NotificationsSettingsRequest copy = new NotificationsSettingsRequest();
		copyTo(copy);
		return copy;
	}

	public String toString() {
		StringBuffer sb$ = new StringBuffer();
		sb$.append("NotificationsSettingsRequestTO{");
		sb$.append("dummy").append('=').append(dummy).append(", ");
		sb$.append("notificationsSettings").append('=').append(notificationsSettings).append(", ");
		sb$.append("requestType").append('=').append(requestType).append(", ");
		sb$.append(super.toString()).append('}');
		return sb$.toString();
	}
}
