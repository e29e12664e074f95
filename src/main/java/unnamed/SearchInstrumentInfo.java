/*
 * Carries two lists of valid filters, one for instruments and one for underlyings, as a
 * DiffableObject that serializes only from protocol version 116. Both lists start as
 * ElementList.EMPTY_LIST and are frozen together by makeReadOnly. Only validFilters has a setter;
 * validUnderlyingFilters changes only through readFrom, addTo, subtractFrom or copyTo. Diff,
 * merge, equality and hashing handle the two lists in the same order as the stream.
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

public class SearchInstrumentInfo extends DiffableObject
    implements Diffable
{
    /**
     * Frozen shared instance returned by blank.
     */
    public static final SearchInstrumentInfo DEFAULT = new SearchInstrumentInfo();
    static {
        DEFAULT.makeReadOnly();
    }
    @Override
    public DiffableObject blank() {
        return DEFAULT;
    }

    private ElementList validFilters;
    private ElementList validUnderlyingFilters;

    {
        this.validFilters = ElementList.EMPTY_LIST;
        this.validUnderlyingFilters = ElementList.EMPTY_LIST;
    }

    public ElementList getValidFilters() {
        return validFilters;
    }

    /**
     * Checks writability, then stores the caller's list reference itself, with no null check.
     */
    public void setValidFilters(ElementList validFilters) {
        ensureWritable();
        this.validFilters = validFilters;
    }

    public ElementList getValidUnderlyingFilters() {
        return validUnderlyingFilters;
    }

    protected void copyTo(SearchInstrumentInfo paramSearchInstrumentInfo) {
        super.copyBase(paramSearchInstrumentInfo);
        paramSearchInstrumentInfo.validFilters = validFilters;
        paramSearchInstrumentInfo.validUnderlyingFilters = validUnderlyingFilters;
    }

    @Override
    public void readFrom(DataReader paramDataReader)
        throws IOException {
        // The whole class needs version 116. Below it, both reading and writing throw
        // InvalidObjectException before the base data, so neither list nor the base state is
        // touched.
        int version = paramDataReader.getRegistrySize();
        if (version < 116)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.readFrom(paramDataReader);
        // The order validFilters then validUnderlyingFilters must match writeTo.
        validFilters = (ElementList)paramDataReader.readObject();
        validUnderlyingFilters = (ElementList)paramDataReader.readObject();
    }

    @Override
    public void writeTo(DataWriter paramDataWriter)
        throws IOException {
        int version = paramDataWriter.getRegistrySize();
        if (version < 116)
            throw new InvalidObjectException((new StringBuffer()).append("Unable to serialize/deserialize this class for protocol version ").append(version).toString());
        super.writeTo(paramDataWriter);
        paramDataWriter.writeObject(validFilters);
        paramDataWriter.writeObject(validUnderlyingFilters);
    }

    @Override
    protected void subtractFrom(DiffableObject diffableobject) {
        super.subtractFrom(diffableobject);
        SearchInstrumentInfo q1 = (SearchInstrumentInfo)diffableobject;
        // Each list becomes nullIfEqual with the other object's list; addTo pairs with this
        // through firstNonNull.
        validFilters = (ElementList)TransferObjects.nullIfEqual(validFilters, q1.validFilters);
        validUnderlyingFilters = (ElementList)TransferObjects.nullIfEqual(validUnderlyingFilters, q1.validUnderlyingFilters);
    }

    @Override
    protected void addTo(DiffableObject diffableobject) {
        super.addTo(diffableobject);
        SearchInstrumentInfo q1 = (SearchInstrumentInfo)diffableobject;
        validFilters = (ElementList)TransferObjects.firstNonNull(validFilters, q1.validFilters);
        validUnderlyingFilters = (ElementList)TransferObjects.firstNonNull(validUnderlyingFilters, q1.validUnderlyingFilters);
    }

    @Override
    public boolean equals(Object obj) {
        if(!super.equals(obj))
            return false;
        SearchInstrumentInfo q1 = (SearchInstrumentInfo)obj;
        // Reached only after super.equals returned true, which the cast assumes; both lists are
        // compared null-safely.
        if(validFilters != null ? !validFilters.equals(q1.validFilters) : q1.validFilters != null)
            return false;
        if(validUnderlyingFilters != null ? !validUnderlyingFilters.equals(q1.validUnderlyingFilters) : q1.validUnderlyingFilters != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash1 = super.hashCode();
        hash1 = hash1 * 31 + (validFilters == null ? 0 : validFilters.hashCode());
        hash1 = hash1 * 31 + (validUnderlyingFilters == null ? 0 : validUnderlyingFilters.hashCode());
        return hash1;
    }

    @Override
    public boolean makeReadOnly() {
        // Both lists are frozen only when the base call returns true, and both are dereferenced
        // without a null check, so they must be non-null here.
        if(super.makeReadOnly()) {
            validFilters.makeReadOnly();
            validUnderlyingFilters.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        // The fresh instance's EMPTY_LIST defaults are overwritten at once by copyTo with this
        // object's list references.
        SearchInstrumentInfo searchinstrumentinfoto = new SearchInstrumentInfo();
        copyTo(searchinstrumentinfoto);
        return searchinstrumentinfoto;
    }

    @Override
    public String toString() {
        return (new StringBuffer()).append("SearchInstrumentInfoTO{").append("validFilters=").append(validFilters).append(", ").append("validUnderlyingFilters=").append(validUnderlyingFilters).append(", ").append(super.toString()).append("}").toString();
    }
}
