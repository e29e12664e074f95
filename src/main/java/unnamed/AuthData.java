/*
 * Holds the outcome of authentication: permissions, an error text and structured error details, an
 * auth token, agreements, account infos, OTP key parameters and security settings. Each field
 * starts at a shared default, and a read-only INSTANCE of all the defaults is what blank()
 * returns. subtractFrom, addTo, equals, hashCode, readFrom and writeTo all walk the fields in
 * alphabetical order, while copyTo copies references in declaration order. Most fields only exist
 * on the wire from some registry size upward, so readFrom and writeTo must keep identical
 * thresholds and order.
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
 * Authentication data
 */
public class AuthData extends DiffableObject implements Diffable
{
	/**
	 * Each default is either a shared read-only object or an empty string. The setters replace a
	 * value whole after ensureWritable and checkNotNull and never edit a default in place.
	 */
	private KeyValues permissions = KeyValues.INSTANCE;
	private String error = "";
	private String authToken = "";
	private ErrorDetails errorTO = ErrorDetails.DEFAULT;
	private ElementList agreements = ElementList.EMPTY_LIST;
	private ElementList accountInfos = ElementList.EMPTY_LIST;
	private OtpKeyParams otpKeyParams = OtpKeyParams.instance;
	private AuthSecuritySettings authSecuritySettings = AuthSecuritySettings.instance;

	/**
	 * Frozen once when the class loads, which also freezes the six default sub-objects through the
	 * makeReadOnly override.
	 */
	public static final AuthData INSTANCE = new AuthData();
	static
	{
		INSTANCE.makeReadOnly();
	}

	@Override
	protected void subtractFrom(DiffableObject p1)
	{
		super.subtractFrom(p1);
		AuthData q = (AuthData) p1;

		// Each field is paired with the same field of p1 and handled on its own; no step reads
		// another's result, so the order here only mirrors the alphabetical walk used elsewhere.
		accountInfos = (ElementList) TransferObjects.nullIfEqual(accountInfos, q.accountInfos);
		agreements = (ElementList) TransferObjects.nullIfEqual(agreements, q.agreements);
		authSecuritySettings = (AuthSecuritySettings) TransferObjects
				.nullIfEqual(authSecuritySettings, q.authSecuritySettings);
		authToken = (String) TransferObjects.nullIfEqual(authToken, q.authToken);
		error = (String) TransferObjects.nullIfEqual(error, q.error);
		errorTO = (ErrorDetails) TransferObjects.nullIfEqual(errorTO, q.errorTO);
		otpKeyParams = (OtpKeyParams) TransferObjects.nullIfEqual(otpKeyParams, q.otpKeyParams);
		permissions = (KeyValues) TransferObjects.nullIfEqual(permissions, q.permissions);
	}

	/**
	 * Shallow copy used by createCopy: the new object shares every sub-object and string with this
	 * one instead of cloning them.
	 */
	protected void copyTo(AuthData p1)
	{
		super.copyBase(p1);
		AuthData q = (AuthData) p1;

		q.permissions = permissions;
		q.error = error;
		q.authToken = authToken;
		q.errorTO = errorTO;
		q.agreements = agreements;
		q.accountInfos = accountInfos;
		q.otpKeyParams = otpKeyParams;
		q.authSecuritySettings = authSecuritySettings;
	}

	@Override
	protected void addTo(DiffableObject p1)
	{
		super.addTo(p1);
		AuthData q = (AuthData) p1;

		// Mirrors subtractFrom field for field, with firstNonNull in place of nullIfEqual; keep
		// the two lists in step when adding a field.
		accountInfos = (ElementList) TransferObjects.firstNonNull(accountInfos, q.accountInfos);
		agreements = (ElementList) TransferObjects.firstNonNull(agreements, q.agreements);
		authSecuritySettings = (AuthSecuritySettings) TransferObjects
				.firstNonNull(authSecuritySettings, q.authSecuritySettings);
		authToken = (String) TransferObjects.firstNonNull(authToken, q.authToken);
		error = (String) TransferObjects.firstNonNull(error, q.error);
		errorTO = (ErrorDetails) TransferObjects.firstNonNull(errorTO, q.errorTO);
		otpKeyParams = (OtpKeyParams) TransferObjects.firstNonNull(otpKeyParams, q.otpKeyParams);
		permissions = (KeyValues) TransferObjects.firstNonNull(permissions, q.permissions);
	}

	@Override public boolean equals(Object o)
	{
		if (!super.equals(o))
		{
			return false;
		}
		AuthData q = (AuthData) o;
		// The null-aware comparisons run only after super.equals passes, and the first mismatching
		// field ends the check.
		if (!(accountInfos != null ? accountInfos.equals(q.accountInfos) : q.accountInfos == null))
		{
			return false;
		}
		if (!(agreements != null ? agreements.equals(q.agreements) : q.agreements == null))
		{
			return false;
		}
		if (!(authSecuritySettings != null ? authSecuritySettings.equals(q.authSecuritySettings)
				: q.authSecuritySettings == null))
		{
			return false;
		}
		if (!(authToken != null ? authToken.equals(q.authToken) : q.authToken == null))
		{
			return false;
		}
		if (!(error != null ? error.equals(q.error) : q.error == null))
		{
			return false;
		}
		if (!(errorTO != null ? errorTO.equals(q.errorTO) : q.errorTO == null))
		{
			return false;
		}
		if (!(otpKeyParams != null ? otpKeyParams.equals(q.otpKeyParams) : q.otpKeyParams == null))
		{
			return false;
		}
		if (!(permissions != null ? permissions.equals(q.permissions) : q.permissions == null))
		{
			return false;
		}
		return true;
	}

	@Override public int hashCode()
	{
		// Folds in the same eight fields equals compares, with multiplier 31 and 0 for a null
		// field, so equal objects produce equal hashes.
		int n_ = super.hashCode();
		n_ = 31 * n_ + (accountInfos != null ? accountInfos.hashCode() : 0);
		n_ = 31 * n_ + (agreements != null ? agreements.hashCode() : 0);
		n_ = 31 * n_ + (authSecuritySettings != null ? authSecuritySettings.hashCode() : 0);
		n_ = 31 * n_ + (authToken != null ? authToken.hashCode() : 0);
		n_ = 31 * n_ + (error != null ? error.hashCode() : 0);
		n_ = 31 * n_ + (errorTO != null ? errorTO.hashCode() : 0);
		n_ = 31 * n_ + (otpKeyParams != null ? otpKeyParams.hashCode() : 0);
		n_ = 31 * n_ + (permissions != null ? permissions.hashCode() : 0);
		return n_;
	}

	public KeyValues getPermissions()
	{
		return permissions;
	}

	public ErrorDetails getErrorTO()
	{
		return errorTO;
	}

	public ElementList getAgreements()
	{
		return agreements;
	}

	public ElementList getAccountInfos()
	{
		return accountInfos;
	}

	@Override protected Object createCopy()
	{
		AuthData copy = new AuthData();
		AuthData.this.copyTo(copy);
		return copy;
	}

	@Override
	public DiffableObject blank()
	{
		return AuthData.INSTANCE;
	}

	@Override
	public void readFrom(DataReader i) throws IOException
	{
		// Below 31 the object cannot be read at all, and nothing is consumed from the reader.
		int v_ = i.getRegistrySize();
		if (v_ < 31)
		{
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v_);
		}
		super.readFrom(i);
		// For example, at registry size 100 this reads agreements (86), error, errorTO (61) and
		// permissions (38). accountInfos (101), authSecuritySettings (131), authToken (113) and
		// otpKeyParams (130) are skipped and keep their current values, the defaults on a fresh
		// object.
		if (v_ >= 101)
		{
			accountInfos = (ElementList) i.readObject();
		}
		if (v_ >= 86)
		{
			agreements = (ElementList) i.readObject();
		}
		if (v_ >= 131)
		{
			authSecuritySettings = (AuthSecuritySettings) i.readObject();
		}
		if (v_ >= 113)
		{
			authToken = i.readString();
		}
		// error is the only field read at every accepted size, so it is never gated.
		error = i.readString();
		if (v_ >= 61)
		{
			errorTO = (ErrorDetails) i.readObject();
		}
		if (v_ >= 130)
		{
			otpKeyParams = (OtpKeyParams) i.readObject();
		}
		if (v_ >= 38)
		{
			permissions = (KeyValues) i.readObject();
		}
	}

	@Override
	public void writeTo(DataWriter j) throws IOException
	{
		int v_ = j.getRegistrySize();
		if (v_ < 31)
		{
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v_);
		}
		// Writes exactly the fields readFrom reads at the same size and in the same order; a new
		// field needs the same gate on both sides.
		super.writeTo(j);
		if (v_ >= 101)
		{
			j.writeObject(accountInfos);
		}
		if (v_ >= 86)
		{
			j.writeObject(agreements);
		}
		if (v_ >= 131)
		{
			j.writeObject(authSecuritySettings);
		}
		if (v_ >= 113)
		{
			j.writeString(authToken);
		}
		j.writeString(error);
		if (v_ >= 61)
		{
			j.writeObject(errorTO);
		}
		if (v_ >= 130)
		{
			j.writeObject(otpKeyParams);
		}
		if (v_ >= 38)
		{
			j.writeObject(permissions);
		}
	}

	@Override
	public boolean makeReadOnly()
	{
		// The six object fields are frozen only when super.makeReadOnly returns true. The two
		// String fields need no cascade because Java strings are immutable.
		if (super.makeReadOnly())
		{
			accountInfos.makeReadOnly();
			agreements.makeReadOnly();
			authSecuritySettings.makeReadOnly();
			errorTO.makeReadOnly();
			otpKeyParams.makeReadOnly();
			permissions.makeReadOnly();
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public String toString()
	{
		// Fields print in the same alphabetical order used elsewhere; a null field prints as
		// "null" through String.valueOf.
		StringBuilder b = new StringBuilder("AuthDataTO{");
		b.append("accountInfos=").append(String.valueOf(accountInfos)).append(", ");
		b.append("agreements=").append(String.valueOf(agreements)).append(", ");
		b.append("authSecuritySettings=").append(String.valueOf(authSecuritySettings)).append(", ");
		b.append("authToken=").append(String.valueOf(authToken)).append(", ");
		b.append("error=").append(String.valueOf(error)).append(", ");
		b.append("errorTO=").append(String.valueOf(errorTO)).append(", ");
		b.append("otpKeyParams=").append(String.valueOf(otpKeyParams)).append(", ");
		b.append("permissions=").append(String.valueOf(permissions)).append(", ");
		b.append(super.toString()).append("}");
		return b.toString();
	}

	/**
	 * @return OTP key parameters
	 */
	public OtpKeyParams getOtpKeyParams()
	{
		return otpKeyParams;
	}

	/**
	 * @return authentication token
	 */
	public String getAuthToken()
	{
		return authToken;
	}

    /**
     * Each setter rejects null, so makeReadOnly never calls into a null child set through these
     * methods.
     */
    public void setErrorTO(ErrorDetails errorTO) {
        ensureWritable();
        checkNotNull(errorTO);
        this.errorTO = errorTO;
    }

    /**
     * An empty token passes; only a null token or a read-only target is rejected.
     */
    public void setAuthToken(String authToken) {
        ensureWritable();
        checkNotNull(authToken);
        this.authToken = authToken;
    }

    /**
     * Replaces the whole list reference; the caller's list is stored as given, not copied.
     */
    public void setAccountInfos(ElementList accountInfos) {
        ensureWritable();
        checkNotNull(accountInfos);
        this.accountInfos = accountInfos;
    }

    public void setAgreements(ElementList agreements) {
        ensureWritable();
        checkNotNull(agreements);
        this.agreements = agreements;
    }

    public void setOtpKeyParams(OtpKeyParams otpKeyParams) {
        ensureWritable();
        checkNotNull(otpKeyParams);
        this.otpKeyParams = otpKeyParams;
    }

    public void setPermissions(KeyValues permissions) {
        ensureWritable();
        checkNotNull(permissions);
        this.permissions = permissions;
    }
}
