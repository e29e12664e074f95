/*
 * Describes a change request by a start date, an end date and an ElementList of instrument
 * filters. It moves these through the same stream, diff, copy, equality and freeze operations as
 * the other transfer objects. isDefault compares against the shared frozen DEFAULT by value,
 * isValid accepts every instance, and streaming requires protocol version 116 or later. There are
 * no setters, so fields change only through readFrom, subtractFrom, addTo and copyTo.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.TransferObjects;
import com.fenvetro.mobtr.api.Diffable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.ChangeRequest;
import java.io.IOException;
import java.io.InvalidObjectException;

public class TradeTransactionsActionRequestTO extends ChangeRequest implements Diffable {
	// Fields
	private String startDate = "";
	private String endDate = "";
	/**
	 * The filters start as ElementList.EMPTY_LIST and both dates as empty strings, and DEFAULT is
	 * built from these values.
	 */
	private ElementList instrumentFilters = ElementList.EMPTY_LIST;

	public static final TradeTransactionsActionRequestTO DEFAULT = new TradeTransactionsActionRequestTO();

	static {
		DEFAULT.makeReadOnly();
	}

	/**
	 * Compares by value through equals, so any instance whose base state and three fields match
	 * DEFAULT counts as default, not only DEFAULT itself.
	 */
	@Override
	public boolean isDefault() {
		return this.equals(DEFAULT);
	}

	@Override
	public DiffableObject blank() {
		return DEFAULT;
	}

	/**
	 * Copies the base state through super.copyTo, then the two date strings and the filter list
	 * reference, which the copy shares.
	 */
	protected void copyTo(TradeTransactionsActionRequestTO target) {
		super.copyTo(target);
		TradeTransactionsActionRequestTO copy = (TradeTransactionsActionRequestTO) target;
		copy.startDate = this.startDate;
		copy.endDate = this.endDate;
		copy.instrumentFilters = this.instrumentFilters;
	}

	@Override
	public void readFrom(DataReader reader) throws IOException {
		// Rejects versions below 116. The stream order is endDate, instrumentFilters, startDate,
		// which is alphabetical rather than start then end, and writeTo keeps the same order.
		int version = reader.getRegistrySize();
		if (version < 116) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
    
		super.readFrom(reader);
    
		this.endDate = reader.readString();
		this.instrumentFilters = (ElementList) reader.readObject();
		this.startDate = reader.readString();
    
	}

	@Override
	public void writeTo(DataWriter writer) throws IOException {
		int version = writer.getRegistrySize();
		if (version < 116) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
    
		super.writeTo(writer);
    
		writer.writeString(this.endDate);
		writer.writeObject(this.instrumentFilters);
		writer.writeString(this.startDate);
	}


	/**
	 * After the base diff, each of the three fields goes through nullIfEqual against other's
	 * value. addTo recombines them with firstNonNull, passing this object's values first.
	 */
	@Override
	protected void subtractFrom(DiffableObject other) {
		super.subtractFrom(other);
		TradeTransactionsActionRequestTO that = (TradeTransactionsActionRequestTO) other;
		this.endDate = (String) TransferObjects.nullIfEqual(this.endDate, that.endDate);
		this.instrumentFilters = (ElementList) TransferObjects.nullIfEqual(this.instrumentFilters, that.instrumentFilters);
		this.startDate = (String) TransferObjects.nullIfEqual(this.startDate, that.startDate);
	}

	@Override
	protected void addTo(DiffableObject other) {
		super.addTo(other);
		TradeTransactionsActionRequestTO that = (TradeTransactionsActionRequestTO) other;
		this.endDate = (String) TransferObjects.firstNonNull(this.endDate, that.endDate);
		this.instrumentFilters = (ElementList) TransferObjects.firstNonNull(this.instrumentFilters, that.instrumentFilters);
		this.startDate = (String) TransferObjects.firstNonNull(this.startDate, that.startDate);
	}

	/**
	 * Applies a null-aware check to each field once super.equals passes. Every mismatch returns
	 * early, so reaching the end means result is still true.
	 */
	@Override
	public boolean equals(Object other) {
		boolean result = true;
		if (!super.equals(other)) {
			return false;
		}
		TradeTransactionsActionRequestTO that = (TradeTransactionsActionRequestTO) other;
    
		if (this.endDate != null ? !this.endDate.equals(that.endDate) : that.endDate != null) {
			return false;
		}
    
		if (this.instrumentFilters != null ? !this.instrumentFilters.equals(that.instrumentFilters) : that.instrumentFilters != null) {
			return false;
		}
    
		if (this.startDate != null ? !this.startDate.equals(that.startDate) : that.startDate != null) {
			return false;
		}
    
		return result;
	}

	/**
	 * Accepts every instance, whatever its dates or filters hold.
	 */
	@Override
	public boolean isValid() {
		return true;
	}

	/**
	 * Multiplies by 31 after each term, giving ((base*31 + endHash)*31 + filtersHash)*31 +
	 * startHash, and a null field adds 0. For example, a base of 1 and field hashes 2, 3 and 4
	 * give ((31+2)*31+3)*31+4 = 31810.
	 */
	@Override
	public int hashCode() {
		int hash = super.hashCode() * 31;
    
		hash = hash + (this.endDate == null ? 0 : this.endDate.hashCode());
		hash = hash * 31;
    
		hash = hash + (this.instrumentFilters == null ? 0 : this.instrumentFilters.hashCode());
		hash = hash * 31;
    
		hash = hash + (this.startDate == null ? 0 : this.startDate.hashCode());
    
		return hash;
	}

	@Override
	public String toString() {
		return new StringBuffer(128).append("TradeTransactionsActionRequestTO").append('{').append("endDate=").append(this.endDate).append(", ").append("instrumentFilters=").append(this.instrumentFilters).append(", ").append("startDate=").append(this.startDate).append(", ").append(super.toString()).append('}').toString();
	}

  
	/**
	 * The filter list is frozen once super.makeReadOnly() returns true. The date strings need no
	 * freezing.
	 */
	@Override
	public boolean makeReadOnly() {
		if (super.makeReadOnly()) {
			this.instrumentFilters.makeReadOnly();
			return true;
		}
		return false;
	}

	@Override
	protected Object createCopy() {
		TradeTransactionsActionRequestTO copy = new TradeTransactionsActionRequestTO();
		this.copyTo(copy);
		return copy;
	}
}
