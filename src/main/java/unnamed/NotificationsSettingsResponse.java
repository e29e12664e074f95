/*
 * Carries the server's answer to a NotificationsSettingsRequest: the request it answers, an
 * ErrorDetails value and the resulting NotificationsSettings. getUpdate hands back the stored
 * request as is. getFullUpdate first checks writability and then swaps in a writable form of the
 * request. Diffing treats error and settings as whole values but passes the nested request through
 * TransferObjects.diff and merge. Serialization writes error, settings and then request after the
 * base class data, and readFrom reads them back in that same order.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

public class NotificationsSettingsResponse extends UpdateResponse implements Diffable {
	public static final NotificationsSettingsResponse defaultInstance = new NotificationsSettingsResponse();
	/**
	 * All three fields start at the frozen default instances of their types.
	 */
	private NotificationsSettingsRequest request = NotificationsSettingsRequest.defaultInstance;
	private ErrorDetails error = ErrorDetails.DEFAULT;
	private NotificationsSettings notificationsSettings = NotificationsSettings.defaultInstance;

	static {
		defaultInstance.makeReadOnly();
	}

	public NotificationsSettingsResponse() {
	}

	public ChangeRequest getUpdate() {
		return request;
	}

	public ChangeRequest getFullUpdate() {
		// ensureWritable runs before the field is reassigned, and the field keeps whatever
		// makeWritable returns, so later getUpdate calls see that same request object.
		ensureWritable();
		return request = (NotificationsSettingsRequest) request.makeWritable();
	}

	public DiffableObject blank() {
		return defaultInstance;
	}

	protected void copyTo(NotificationsSettingsResponse copy) {
		super.copyTo(copy);
		((NotificationsSettingsResponse) copy).request = request;
		((NotificationsSettingsResponse) copy).error = error;
		((NotificationsSettingsResponse) copy).notificationsSettings = notificationsSettings;
	}

	public void readFrom(DataReader in) throws IOException {
		int remote$ = in.getRegistrySize();
		// Below registry size 101, both readFrom and writeTo throw InvalidObjectException before
		// touching the stream.
		if (remote$ < 101) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + remote$);
		} else {
			super.readFrom(in);
			error = (ErrorDetails) in.readObject();
			notificationsSettings = (NotificationsSettings) in.readObject();
			request = (NotificationsSettingsRequest) in.readObject();
		}
	}

	public void writeTo(DataWriter out) throws IOException {
		int remote$ = out.getRegistrySize();
		if (remote$ < 101) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + remote$);
		} else {
			super.writeTo(out);
			out.writeObject(error);
			out.writeObject(notificationsSettings);
			out.writeObject(request);
		}
	}

	protected void subtractFrom(DiffableObject sub) {
		super.subtractFrom(sub);
		NotificationsSettingsResponse diff_sub$ = (NotificationsSettingsResponse) sub;
		error = (ErrorDetails) TransferObjects.nullIfEqual(error, diff_sub$.error);
		notificationsSettings = (NotificationsSettings) TransferObjects
				.nullIfEqual(notificationsSettings, diff_sub$.notificationsSettings);
		// Unlike the other two fields, the request goes through TransferObjects.diff, which addTo
		// pairs with TransferObjects.merge.
		request = (NotificationsSettingsRequest) TransferObjects.diff(request, diff_sub$.request);
	}

	protected void addTo(DiffableObject add) {
		super.addTo(add);
		NotificationsSettingsResponse diff_add$ = (NotificationsSettingsResponse) add;
		error = (ErrorDetails) TransferObjects.firstNonNull(error, diff_add$.error);
		notificationsSettings = (NotificationsSettings) TransferObjects
				.firstNonNull(notificationsSettings, diff_add$.notificationsSettings);
		request = (NotificationsSettingsRequest) TransferObjects.merge(request, diff_add$.request);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		} else {
			NotificationsSettingsResponse responsetype$ = (NotificationsSettingsResponse) obj;
			// Fields are compared in the order error, settings, request, each with null equal only
			// to null; the cast is reached only after super.equals accepted obj.
			if (error != null ? !error.equals(responsetype$.error) : responsetype$.error != null) {
				return false;
			} else if (notificationsSettings != null
					? !notificationsSettings.equals(responsetype$.notificationsSettings)
					: responsetype$.notificationsSettings != null) {
				return false;
			} else {
				return request != null ? request.equals(responsetype$.request) : responsetype$.request == null;
			}
		}
	}

	public int hashCode() {
		// With base hash 2 and field hashes 1, 2 and 3, the steps give 62, then 1953, then 60605,
		// and finally 60608.
		int hc$ = super.hashCode() * 31;
		hc$ = (hc$ + (error != null ? error.hashCode() : 0)) * 31;
		hc$ = (hc$ + (notificationsSettings != null ? notificationsSettings.hashCode() : 0)) * 31;
		hc$ = hc$ + (request != null ? request.hashCode() : 0);
		return hc$;
	}

	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			// All three nested values are frozen only after the base freeze returns true.
			error.makeReadOnly();
			notificationsSettings.makeReadOnly();
			request.makeReadOnly();
			return true;
		} else {
			return false;
		}
	}

	protected Object createCopy() {
		NotificationsSettingsResponse copy = new NotificationsSettingsResponse();
		copyTo(copy);
		return copy;
	}

	public String toString() {
		StringBuffer sb$ = new StringBuffer();
		sb$.append("NotificationsSettingsResponseTO{");
		sb$.append("error").append('=').append(error).append(", ");
		sb$.append("notificationsSettings").append('=').append(notificationsSettings).append(", ");
		sb$.append("request").append('=').append(request).append(", ");
		sb$.append(super.toString()).append('}');
		return sb$.toString();
	}
}
