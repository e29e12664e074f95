/*
 * Carries one agreement's key and url as a diffable transfer object. A shared read-only INSTANCE
 * with both fields empty is what blank() returns, and new instances start from the same empty
 * values until the setters fill them. subtractFrom and addTo pair each field with the same field
 * of another AgreementTO through the TransferObjects helpers. createCopy builds a fresh object and
 * fills it through copyTo. readFrom and writeTo move the base state, then key, then url, and
 * refuse registry sizes below 86.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;
import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Transfer object for user agreement
 */
public class AgreementTO extends DiffableObject implements Diffable
{
	private String key = "";
	private String url = "";

	/**
	 * Built and frozen once when the class loads; blank() hands out this same object, so a setter
	 * called on it goes through ensureWritable on a read-only object.
	 */
	public static final AgreementTO INSTANCE = new AgreementTO();
	static { INSTANCE.makeReadOnly(); }

	@Override
	protected void subtractFrom(DiffableObject p1)
	{
		super.subtractFrom(p1);
		AgreementTO q = (AgreementTO) p1;

		key = (String) TransferObjects.nullIfEqual(key, q.key);
		url = (String) TransferObjects.nullIfEqual(url, q.url);
	}

	/**
	 * Copies the base state through copyBase and then the two string references; sharing them is
	 * harmless because Java strings are immutable.
	 */
	protected void copyTo(AgreementTO p1)
	{
		super.copyBase(p1);
		AgreementTO q = (AgreementTO) p1;

		q.key = key;
		q.url = url;
	}

	@Override
	protected void addTo(DiffableObject p1)
	{
		super.addTo(p1);
		AgreementTO q = (AgreementTO) p1;

		key = (String) TransferObjects.firstNonNull(key, q.key);
		url = (String) TransferObjects.firstNonNull(url, q.url);
	}

	@Override
	public boolean equals(Object o)
	{
		if (!super.equals(o)) return false;
		AgreementTO q = (AgreementTO) o;

		if (!(key != null ? key.equals(q.key) : q.key == null)) return false;
		if (!(url != null ? url.equals(q.url) : q.url == null)) return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		int n_ = super.hashCode();
		// Folds the base hash and both fields together with the multiplier 31, a null field adding
		// 0, over the same fields equals compares, so equal objects hash alike.
		n_ = 31 * n_ + (key != null ? key.hashCode() : 0);
		n_ = 31 * n_ + (url != null ? url.hashCode() : 0);
		return n_;
	}

	public String getUrl()
	{
		return url;
	}

	public String getKey()
	{
		return key;
	}

	public void setKey(String key) {
		ensureWritable();
		checkNotNull(key);
		this.key = key;
	}

	public void setUrl(String url) {
		ensureWritable();
		checkNotNull(url);
		this.url = url;
	}

	@Override
	protected Object createCopy()
	{
		AgreementTO t_ = new AgreementTO();
		AgreementTO.this.copyTo(t_);
		return t_;
	}

	@Override
	public DiffableObject blank()
	{
		return AgreementTO.INSTANCE;
	}

	@Override
	public void readFrom(DataReader i) throws IOException
	{
		int v_ = i.getRegistrySize();
		// A size of 85 throws InvalidObjectException before anything is consumed; 86 or more reads
		// the base state, then key, then url.
		if (v_ < 86) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v_);
		}

		super.readFrom(i);
		key = i.readString();
		url = i.readString();
	}

	@Override
	public void writeTo(DataWriter j) throws IOException
	{
		int v_ = j.getRegistrySize();
		if (v_ < 86) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + v_);
		}

		super.writeTo(j);
		// Must stay in the same order as readFrom, or key and url swap on the other side.
		j.writeString(key);
		j.writeString(url);
	}

	@Override
	public String toString()
	{
		StringBuilder b_ = new StringBuilder("AgreementTO{");
		{
			b_.append("key=").append(String.valueOf(key)).append(", ");
		}
		{
			b_.append("url=").append(String.valueOf(url)).append(", ");
		}
		b_.append(super.toString()).append("}");
		return b_.toString();
	}
}
