/*
 * Pairs an AuthResult with the AuthActionRequestTO it answers, as an UpdateResponse whose update
 * is that request. Both fields start at shared read-only defaults, and the setters replace them
 * only on a writable response and reject null. getUpdate returns the request as stored, while
 * getFullUpdate swaps in request.makeWritable() and returns that. makeReadOnly cascades to both
 * fields, and readFrom and writeTo stream actionResult then request at registry size 31 or more.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.UpdateResponse;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Transfer object for AuthActionResponse.
 */
public class AuthActionResponseTO extends UpdateResponse implements Diffable
{
	/**
	 * Both defaults are shared read-only instances, so callers change these fields through the
	 * setters instead of editing the objects in place.
	 */
	private AuthResult actionResult = AuthResult.instance;
	private AuthActionRequestTO request = AuthActionRequestTO.INSTANCE;

	public static final AuthActionResponseTO INSTANCE = new AuthActionResponseTO();
	static { INSTANCE.makeReadOnly(); }

	@Override
	protected void subtractFrom(DiffableObject p1)
	{
		super.subtractFrom(p1);
		AuthActionResponseTO q = (AuthActionResponseTO) p1;

		actionResult = (AuthResult) TransferObjects.nullIfEqual(actionResult, q.actionResult);
		request = (AuthActionRequestTO) TransferObjects.nullIfEqual(request, q.request);
	}

	/**
	 * Runs after the parent's copyTo and copies the two references; the order of these assignments
	 * does not matter because neither reads the other.
	 */
	protected void copyTo(AuthActionResponseTO p1)
	{
		super.copyTo(p1);
		AuthActionResponseTO q = (AuthActionResponseTO) p1;

		q.request = request;
		q.actionResult = actionResult;
	}

	@Override
	protected void addTo(DiffableObject p1)
	{
		super.addTo(p1);
		AuthActionResponseTO q = (AuthActionResponseTO) p1;

		actionResult = (AuthResult) TransferObjects.firstNonNull(actionResult, q.actionResult);
		request = (AuthActionRequestTO) TransferObjects.firstNonNull(request, q.request);
	}

	@Override
	public boolean equals(Object o)
	{
		if (!super.equals(o)) return false;
		AuthActionResponseTO q = (AuthActionResponseTO) o;

		if (!(actionResult != null ? actionResult.equals(q.actionResult) : q.actionResult == null)) return false;
		if (!(request != null ? request.equals(q.request) : q.request == null)) return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		int n_ = super.hashCode();
		n_ = 31 * n_ + (actionResult != null ? actionResult.hashCode() : 0);
		n_ = 31 * n_ + (request != null ? request.hashCode() : 0);
		return n_;
	}

	public AuthResult getActionResult()
	{
		return actionResult;
	}

	/**
	 * Returns the request as stored, which may still be the shared read-only
	 * AuthActionRequestTO.INSTANCE.
	 */
	@Override
	public ChangeRequest getUpdate()
	{
		return request;
	}

	/**
	 * Requires this response to be writable; the result of makeWritable is stored back into the
	 * field, so the caller and this response hold the same request object and later edits to it
	 * are seen through getUpdate and getRequest.
	 */
	@Override
	public ChangeRequest getFullUpdate()
	{
		ensureWritable();
		return request = (AuthActionRequestTO) request.makeWritable();
	}

	public AuthActionRequestTO getRequest()
	{
		return request;
	}

	@Override
	public boolean makeReadOnly()
	{
		// Both fields are frozen only on a call where super.makeReadOnly returns true, and neither
		// is checked for null first.
		if (super.makeReadOnly()) {
			actionResult.makeReadOnly();
			request.makeReadOnly();
			return true;
		}
		return false;
	}

	@Override
	protected Object createCopy()
	{
		AuthActionResponseTO t_ = new AuthActionResponseTO();
		AuthActionResponseTO.this.copyTo(t_);
		return t_;
	}

	@Override
	public DiffableObject blank()
	{
		return AuthActionResponseTO.INSTANCE;
	}

	@Override
	public void readFrom(DataReader i) throws IOException
	{
		int v_ = i.getRegistrySize();
		if (v_ < 31) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v_);
		}

		super.readFrom(i);
		// Read order must match writeTo: actionResult first, then request, each cast to its
		// expected type.
		actionResult = (AuthResult) i.readObject();
		request = (AuthActionRequestTO) i.readObject();
	}

	@Override
	public void writeTo(DataWriter j) throws IOException
	{
		int v_ = j.getRegistrySize();
		if (v_ < 31) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v_);
		}

		super.writeTo(j);
		j.writeObject(actionResult);
		j.writeObject(request);
	}

	@Override
	public String toString()
	{
		StringBuilder b_ = new StringBuilder("AuthActionResponseTO{");
		{
			b_.append("actionResult=").append(String.valueOf(actionResult)).append(", ");
		}
		{
			b_.append("request=").append(String.valueOf(request)).append(", ");
		}
		b_.append(super.toString()).append("}");
		return b_.toString();
	}

    /**
     * checkNotNull keeps this field non-null, which makeReadOnly relies on when it calls into it
     * without a check.
     */
    public void setActionResult(AuthResult actionResult) {
        ensureWritable();
        checkNotNull(actionResult);
        this.actionResult = actionResult;
    }

    /**
     * Same guard as setActionResult: a read-only response or a null request is rejected before
     * assignment.
     */
    public void setRequest(AuthActionRequestTO request) {
        ensureWritable();
        checkNotNull(request);
        this.request = request;
    }
}
