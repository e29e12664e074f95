/*
 * Encodes one authentication step as an int state plus credentials, an account id and a list of
 * accepted agreements, and dispatches it through visit to an AuthActionVisitor. A caller fills
 * credentials, account id and agreements first, then calls one of the setState methods, each of
 * which sets the state and freezes the object via makeReadOnly. visit maps states 1 and 3 to
 * visitWithCredentials with false or true, and state 2 to visitSimple. Any other value throws,
 * including the 0 left in a fresh or blank object. Fields added later only appear on the wire
 * above certain registry sizes.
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

/**
 * Represents one of the possible user actions during authentication.
 * Use {@link #visit(AuthActionVisitor, AuthResult)} to dispatch it to an {@link AuthActionVisitor}.
 */
public class AuthActionTO extends DiffableObject implements Diffable
{
	/**
	 * These are the state codes visit reads; 0, the int default, matches none of them, so an
	 * action whose state was never set throws in visit.
	 */
	private static final int STATE_WITHOUT_CREDENTIALS = 1;
	private static final int STATE_SIMPLE = 2;
	private static final int STATE_WITH_CREDENTIALS = 3;

	private int state;
	private Credentials credentials;
	private int accountId;
	private ElementList acceptedAgreements;

	public static final AuthActionTO INSTANCE = new AuthActionTO();
	static { INSTANCE.makeReadOnly(); }

	public void setCredentials(Credentials credentials) {
		ensureWritable();
		checkNotNull(credentials);
		this.credentials = credentials;
	}

	/**
	 * Freezes the object right after setting the state, so credentials, account id and agreements
	 * must be set before this call; a setter called afterwards hits ensureWritable on a read-only
	 * object.
	 */
	public void setStateOne() {
		ensureWritable();
		state = STATE_WITHOUT_CREDENTIALS;
		makeReadOnly();
	}

	/**
	 * State 3 later makes visit call visitWithCredentials with true.
	 */
	public void setStateThree() {
		ensureWritable();
		state = STATE_WITH_CREDENTIALS;
		makeReadOnly();
	}

	/**
	 * State 2 later makes visit call visitSimple, and the credentials are not passed on.
	 */
	public void setStateTwo() {
		ensureWritable();
		state = STATE_SIMPLE;
		makeReadOnly();
	}

	@Override
	protected void subtractFrom(DiffableObject p1)
	{
		super.subtractFrom(p1);
		AuthActionTO q = (AuthActionTO) p1;

		acceptedAgreements = (ElementList) TransferObjects.nullIfEqual(acceptedAgreements, q.acceptedAgreements);
		// The two int fields go through subtractInt and addInt instead of the object helpers,
		// since an int can never be null.
		accountId = TransferObjects.subtractInt(accountId, q.accountId);
		credentials = (Credentials) TransferObjects.nullIfEqual(credentials, q.credentials);
		state = TransferObjects.subtractInt(state, q.state);
	}

	protected void copyTo(AuthActionTO p1)
	{
		super.copyBase(p1);
		AuthActionTO q = (AuthActionTO) p1;

		q.state = state;
		q.credentials = credentials;
		q.accountId = accountId;
		q.acceptedAgreements = acceptedAgreements;
	}

	@Override
	protected void addTo(DiffableObject p1)
	{
		super.addTo(p1);
		AuthActionTO q = (AuthActionTO) p1;

		acceptedAgreements = (ElementList) TransferObjects.firstNonNull(acceptedAgreements, q.acceptedAgreements);
		accountId = TransferObjects.addInt(accountId, q.accountId);
		credentials = (Credentials) TransferObjects.firstNonNull(credentials, q.credentials);
		state = TransferObjects.addInt(state, q.state);
	}

	@Override
	public boolean equals(Object o)
	{
		if (!super.equals(o)) return false;
		AuthActionTO q = (AuthActionTO) o;

		if (!(acceptedAgreements != null ? acceptedAgreements.equals(q.acceptedAgreements) : q.acceptedAgreements == null)) return false;
		if (!(accountId == q.accountId)) return false;
		if (!(credentials != null ? credentials.equals(q.credentials) : q.credentials == null)) return false;
		if (!(state == q.state)) return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		int n_ = super.hashCode();
		n_ = 31 * n_ + (acceptedAgreements != null ? acceptedAgreements.hashCode() : 0);
		n_ = 31 * n_ + accountId;
		n_ = 31 * n_ + (credentials != null ? credentials.hashCode() : 0);
		n_ = 31 * n_ + state;
		return n_;
	}

	@Override
	public boolean makeReadOnly()
	{
		// Cascades to the agreements list and the credentials; the constructor gives both non-null
		// defaults and their setters reject null.
		if (super.makeReadOnly()) {
			acceptedAgreements.makeReadOnly();
			credentials.makeReadOnly();
			return true;
		}
		return false;
	}

	@Override
	protected Object createCopy()
	{
		AuthActionTO t_ = new AuthActionTO();
		AuthActionTO.this.copyTo(t_);
		return t_;
	}

	/**
	 * previousResult is passed on unchanged to whichever visitor method is chosen; for example,
	 * state 3 calls visitWithCredentials(true, credentials, previousResult).
	 */
	public void visit(AuthActionVisitor visitor, AuthResult previousResult)
	{
		switch (state)
		{
			case STATE_WITHOUT_CREDENTIALS:
				visitor.visitWithCredentials(false, credentials, previousResult);
				break;
			case STATE_SIMPLE:
				visitor.visitSimple(previousResult);
				break;
			case STATE_WITH_CREDENTIALS:
				visitor.visitWithCredentials(true, credentials, previousResult);
				break;
			default:
				// Reached for state 0 of a new or blank action and for any other unexpected value.
				throw new IllegalStateException("AuthActionTO.visit() error: invalid or EMPTY AuthActionTO");
		}
	}

	@Override
	public DiffableObject blank()
	{
		return AuthActionTO.INSTANCE;
	}

	@Override
	public void readFrom(DataReader i) throws IOException
	{
		int v_ = i.getRegistrySize();
		if (v_ < 31) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v_);
		}

		super.readFrom(i);
		// Fields appear on the wire in alphabetical order, each gated by its own registry size. At
		// size 67, accountId is read but acceptedAgreements is not and keeps its current value,
		// EMPTY_LIST on a fresh object. Below 67, accountId keeps its current value too.
		if (v_ >= 86) {
			acceptedAgreements = (ElementList) i.readObject();
		}
		if (v_ >= 67) {
			accountId = i.readInt();
		}
		credentials = (Credentials) i.readObject();
		state = i.readInt();
	}

	@Override
	public void writeTo(DataWriter j) throws IOException
	{
		int v_ = j.getRegistrySize();
		if (v_ < 31) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v_);
		}

		super.writeTo(j);
		// These thresholds must equal those in readFrom, or the reader and writer fall out of step
		// and misread every later field.
		if (v_ >= 86) {
			j.writeObject(acceptedAgreements);
		}
		if (v_ >= 67) {
			j.writeInt(accountId);
		}
		j.writeObject(credentials);
		j.writeInt(state);
	}

	@Override
	public String toString()
	{
		StringBuilder b_ = new StringBuilder("AuthActionTO{");
		{
			b_.append("acceptedAgreements=").append(String.valueOf(acceptedAgreements)).append(", ");
		}
		{
			b_.append("accountId=").append(accountId).append(", ");
		}
		{
			b_.append("credentials=").append(String.valueOf(credentials)).append(", ");
		}
		{
			b_.append("state=").append(state).append(", ");
		}
		b_.append(super.toString()).append("}");
		return b_.toString();
	}

	/**
	 * Starts both object fields at shared empty defaults, so a new action has non-null children
	 * for makeReadOnly to cascade into; state and accountId start at 0.
	 */
	public AuthActionTO()
	{
		acceptedAgreements = ElementList.EMPTY_LIST;
		credentials = Credentials.instance;
	}

	/**
	 * Sets the account ID of this action.
	 *
	 * @param accountId - account id
	 */
	public void setAccountId(int accountId) {
		// No range check is made: any int, including 0 or a negative value, is stored.
		ensureWritable();
		this.accountId = accountId;
	}

	public ElementList getAcceptedAgreements() {
		return acceptedAgreements;
	}

	public void setAcceptedAgreements(ElementList acceptedAgreements) {
		ensureWritable();
		checkNotNull(acceptedAgreements);
		this.acceptedAgreements = acceptedAgreements;
	}
}
