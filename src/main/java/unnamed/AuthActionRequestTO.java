/*
 * Wraps one AuthActionTO as a change request that can be diffed, copied, compared and streamed.
 * The read-only INSTANCE holds AuthActionTO.INSTANCE and is both what blank() returns and what
 * isDefault() compares against. makeReadOnly cascades to the held action. readFrom and writeTo
 * carry the base state followed by the action object, and only at registry size 31 or more.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Transfer object for AuthActionRequest.
 */
public class AuthActionRequestTO extends ChangeRequest implements Diffable
{
	/**
	 * Starts as the shared AuthActionTO.INSTANCE; setAction replaces the reference instead of
	 * editing the shared object.
	 */
	private AuthActionTO action = AuthActionTO.INSTANCE;

	public static final AuthActionRequestTO INSTANCE = new AuthActionRequestTO();
	static { INSTANCE.makeReadOnly(); }

	@Override
	protected void subtractFrom(DiffableObject p1)
	{
		super.subtractFrom(p1);
		AuthActionRequestTO q = (AuthActionRequestTO) p1;

		action = (AuthActionTO) TransferObjects.nullIfEqual(action, q.action);
	}

	/**
	 * Uses super.copyTo rather than copyBase, so the inherited ChangeRequest state is copied by
	 * the parent; the action reference is shared, not cloned.
	 */
	protected void copyTo(AuthActionRequestTO p1)
	{
		super.copyTo(p1);
		AuthActionRequestTO q = (AuthActionRequestTO) p1;

		q.action = action;
	}

	@Override
	protected void addTo(DiffableObject p1)
	{
		super.addTo(p1);
		AuthActionRequestTO q = (AuthActionRequestTO) p1;

		action = (AuthActionTO) TransferObjects.firstNonNull(action, q.action);
	}

	@Override
	public boolean equals(Object o)
	{
		if (!super.equals(o)) return false;
		AuthActionRequestTO q = (AuthActionRequestTO) o;

		if (!(action != null ? action.equals(q.action) : q.action == null)) return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		int n_ = super.hashCode();
		n_ = 31 * n_ + (action != null ? action.hashCode() : 0);
		return n_;
	}

	public AuthActionTO getAction()
	{
		return action;
	}

	public void setAction(AuthActionTO action)
	{
		ensureWritable();
		checkNotNull(action);
		this.action = action;
	}

	@Override
	public boolean isDefault()
	{
		// True when super.equals and the action both match the blank INSTANCE, for example a new
		// request whose action was never set.
		return equals(INSTANCE);
	}

	@Override
	public boolean makeReadOnly()
	{
		// The action is frozen only when super.makeReadOnly returns true, so a repeated call
		// returns false without touching the action again.
		if (super.makeReadOnly()) {
			action.makeReadOnly();
			return true;
		}
		return false;
	}

	@Override
	protected Object createCopy()
	{
		AuthActionRequestTO t_ = new AuthActionRequestTO();
		AuthActionRequestTO.this.copyTo(t_);
		return t_;
	}

	@Override
	public DiffableObject blank()
	{
		return AuthActionRequestTO.INSTANCE;
	}

	@Override
	public void readFrom(DataReader i) throws IOException
	{
		int v_ = i.getRegistrySize();
		// Below 31 nothing is read and InvalidObjectException is thrown.
		if (v_ < 31) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v_);
		}

		super.readFrom(i);
		// The cast throws ClassCastException if the stream holds another type at this position.
		action = (AuthActionTO) i.readObject();
	}

	@Override
	public void writeTo(DataWriter j) throws IOException
	{
		int v_ = j.getRegistrySize();
		if (v_ < 31) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v_);
		}

		super.writeTo(j);
		j.writeObject(action);
	}

	@Override
	public String toString()
	{
		StringBuilder b_ = new StringBuilder("AuthActionRequestTO{");
		{
			b_.append("action=").append(String.valueOf(action)).append(", ");
		}
		b_.append(super.toString()).append("}");
		return b_.toString();
	}
}
