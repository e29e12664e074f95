/*
 * Answers a StudiesRequest with a list of study entries, keeping the request and the list side by
 * side. Callers read entries through getStudyCount and getStudy. getFullUpdate checks that this
 * response is writable, then swaps the stored request for the form returned by makeWritable.
 * Freezing also tags the studies list with its element class. Equality uses both fields, while
 * diffing handles the request through its own merge and apply calls and the list through
 * nullIfEqual and firstNonNull.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Response listing studies for a StudiesRequest. Elements are read as StudyDesc.
 */
public class StudiesResponse extends UpdateResponse implements Diffable {
	public static final StudiesResponse defaultInstance = new StudiesResponse();
	private StudiesRequest request;
	private ElementList studies;
	/**
	 * Shared by all instances and filled by the first makeReadOnly call that finds it null.
	 */
	static Class cachedClass;

	static {
		defaultInstance.makeReadOnly();
	}

	/**
	 * Fields are set in the constructor rather than at declaration, using the frozen default
	 * request and the shared empty list.
	 */
	public StudiesResponse() {
		request = StudiesRequest.defaultInstance;
		studies = ElementList.EMPTY_LIST;
	}

	public ChangeRequest getUpdate() {
		return request;
	}

	public ChangeRequest getFullUpdate() {
		ensureWritable();
		return this.request = (StudiesRequest) this.request.makeWritable();
	}

	public int getStudyCount() {
		return studies.size();
	}

	/**
	 * Elements are cast to StudyDesc. An index outside 0 to getStudyCount()-1 fails in the list.
	 */
	public StudyDesc getStudy(int i) {
		return (StudyDesc) studies.get(i);
	}

	public boolean equals(Object obj) {
		boolean result;
		if (this == obj) {
			result = true;
		} else if (!(obj instanceof StudiesResponse)) {
			result = false;
		} else {
			StudiesResponse that = (StudiesResponse) obj;
			// Both the request and the list must match; an object of another class yields false
			// before any cast.
			result = this.request.equals(that.request) && this.studies.equals(that.studies);
		}

		return result;
	}

	public int hashCode() {
		// Only the request feeds the hash, which still agrees with equals because equal responses
		// have equal requests.
		return request.hashCode();
	}

	public String toString() {
		// Output begins with the request's own text, for example
		// StudiesRequestTO{abc}{studies=...}.
		return request + "{" + "studies=" + this.studies + "}";
	}

	protected void subtractFrom(DiffableObject sub) {
		StudiesResponse diff_sub$ = (StudiesResponse) sub;
		request = (StudiesRequest) request.merge(diff_sub$.request);
		studies = (ElementList) TransferObjects.nullIfEqual(studies, diff_sub$.studies);
	}

	protected void addTo(DiffableObject add) {
		StudiesResponse diff_add$ = (StudiesResponse) add;
		// apply is called on the current request object, and the field keeps pointing at that same
		// object.
		request.apply(diff_add$.request);
		studies = (ElementList) TransferObjects.firstNonNull(studies, diff_add$.studies);
	}

	public DiffableObject blank() {
		return defaultInstance;
	}

	/**
	 * On the first freeze, the studies list is told its element class. The class is looked up by
	 * name (unnamed.StudyDesc) and reused through cachedClass.
	 */
	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			ElementList eL$ = studies;
			// element class of the studies list is resolved by name once and cached
			Class cE$ = cachedClass;
			if (cE$ == null) {
				try {
					cE$ = Class.forName("unnamed.StudyDesc");
				} catch (ClassNotFoundException cnfex) {
					throw new NoClassDefFoundError(cnfex.getMessage());
				}

				cachedClass = cE$;
			}

			eL$.setElementClass(cE$);
			return true;
		} else {
			return false;
		}
	}

	protected void copyTo(StudiesResponse copy) {
		super.copyTo(copy);
		copy.request = this.request;
		copy.studies = this.studies;
	}

	public void readFrom(DataReader in) throws IOException {
		int remote$ = in.getRegistrySize();
		// Registry sizes under 34 are refused; otherwise the request and then the list follow the
		// base data, matching writeTo.
		if (remote$ < 34) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + remote$);
		} else {
			super.readFrom(in);
			request = (StudiesRequest) in.readObject();
			studies = (ElementList) in.readObject();
		}
	}

	public void writeTo(DataWriter out) throws IOException {
		int remote$ = out.getRegistrySize();
		if (remote$ < 34) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + remote$);
		} else {
			super.writeTo(out);
			out.writeObject(request);
			out.writeObject(studies);
		}
	}

	protected Object createCopy() {
		StudiesResponse copy = new StudiesResponse();
		copyTo(copy);
		return copy;
	}
}
