/*
 * Holds the answer to an instruments query: the matching instruments, their infos, the filter
 * values a client may choose next (types, underlying types and instruments, maturity dates, option
 * types, strikes) and the request that produced them. readFrom and writeTo move the fields in one
 * fixed order and skip those the peer's protocol version predates. subtractFrom turns a full
 * object into a diff against a base, and addTo merges such a diff back onto a base. A frozen
 * shared INSTANCE, whose fields all hold their empty defaults, is what blank returns as the
 * starting point for diffs.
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

public class InstrumentsResponse extends UpdateResponse implements Diffable {
    /**
     * Frozen in the static block below and returned by blank(), so every field of this shared
     * object keeps its empty default.
     */
    public static final InstrumentsResponse INSTANCE = new InstrumentsResponse();
    static { INSTANCE.makeReadOnly(); }

    private InstrumentsRequestTO request = InstrumentsRequestTO.defaultInstance;
    private ElementList instruments = ElementList.EMPTY_LIST;
    private ElementList instrumentInfos = ElementList.EMPTY_LIST;
    private ElementList availableTypes = ElementList.EMPTY_LIST;
    private ElementList availableUnderlyingTypes = ElementList.EMPTY_LIST;
    private ElementList availableUnderlyingInstruments = ElementList.EMPTY_LIST;
    private ElementList availableMaturityDates = ElementList.EMPTY_LIST;
    private ElementList availableOptionTypes = ElementList.EMPTY_LIST;
    /**
     * Strikes use LongList where the other filter values use ElementList, so the casts in
     * readFrom, subtractFrom and addTo differ for this one field.
     */
    private LongList availableStrikes = LongList.DEFAULT;

    public ElementList getInstruments() {
        return instruments;
    }

    public void setInstruments(ElementList instruments) {
        // Each setter checks writability first and then non-null, and stores the caller's list
        // reference itself, so later changes to that list show up in this response.
        ensureWritable();
        checkNotNull(instruments);
        this.instruments = instruments;
    }

    public void setAvailableTypes(ElementList availableTypes) {
        ensureWritable();
        checkNotNull(availableTypes);
        this.availableTypes = availableTypes;
    }

    public void setRequest(InstrumentsRequestTO request) {
        ensureWritable();
        checkNotNull(request);
        this.request = request;
    }

    @Override
    public ChangeRequest getUpdate() {
        return request;
    }

    @Override
    public ChangeRequest getFullUpdate() {
        // The field is reassigned to whatever makeWritable returns, so changes made through the
        // returned request are seen by this response; calling this on a frozen object fails at
        // ensureWritable.
        ensureWritable();
        return request = (InstrumentsRequestTO) request.makeWritable();
    }

    @Override
    public DiffableObject blank() {
        // The shared frozen INSTANCE serves as the all-default baseline for every response.
        return INSTANCE;
    }

    public void setInstrumentInfos(ElementList instrumentInfos) {
        ensureWritable();
        checkNotNull(instrumentInfos);
        this.instrumentInfos = instrumentInfos;
    }

    public ElementList getAvailableTypes() {
        return availableTypes;
    }

    public ElementList getAvailableUnderlyingTypes() {
        return availableUnderlyingTypes;
    }

    public ElementList getAvailableUnderlyingInstruments() {
        return availableUnderlyingInstruments;
    }

    public ElementList getAvailableMaturityDates() {
        return availableMaturityDates;
    }

    public LongList getAvailableStrikes() {
        return availableStrikes;
    }

    public ElementList getInstrumentInfos() {
        return instrumentInfos;
    }

    public ElementList getAvailableOptionTypes() {
        return availableOptionTypes;
    }

    @Override
    public void readFrom(DataReader rd) throws IOException {
        // The reader's registry size acts as the peer's protocol version and picks which optional
        // fields are on the stream; it is read before super.readFrom consumes any data.
        int version = rd.getRegistrySize();
        super.readFrom(rd);
        // fields added in later protocol versions are only present when the peer supports them
        if (version >= 116)
            availableMaturityDates = (ElementList) rd.readObject();
        if (version >= 116)
            availableOptionTypes = (ElementList) rd.readObject();
        if (version >= 116)
            availableStrikes = (LongList) rd.readObject();
        // availableTypes is gated at 74, not 116. A peer at version 100 therefore gets only
        // availableTypes, instruments and request, and the other six fields keep their empty
        // defaults.
        if (version >= 74)
            availableTypes = (ElementList) rd.readObject();
        if (version >= 116)
            availableUnderlyingInstruments = (ElementList) rd.readObject();
        if (version >= 116)
            availableUnderlyingTypes = (ElementList) rd.readObject();
        if (version >= 116)
            instrumentInfos = (ElementList) rd.readObject();
        // instruments and request are sent for every version; the read order here, alphabetical by
        // field name, must stay identical to writeTo or every later field is misread.
        instruments = (ElementList) rd.readObject();
        request = (InstrumentsRequestTO) rd.readObject();
    }

    @Override
    public void writeTo(DataWriter wr) throws IOException {
        // Mirrors readFrom step by step: the same version gates and the same order.
        int version = wr.getRegistrySize();
        super.writeTo(wr);
        if (version >= 116)
            wr.writeObject(availableMaturityDates);
        if (version >= 116)
            wr.writeObject(availableOptionTypes);
        if (version >= 116)
            wr.writeObject(availableStrikes);
        if (version >= 74)
            wr.writeObject(availableTypes);
        if (version >= 116)
            wr.writeObject(availableUnderlyingInstruments);
        if (version >= 116)
            wr.writeObject(availableUnderlyingTypes);
        if (version >= 116)
            wr.writeObject(instrumentInfos);
        wr.writeObject(instruments);
        wr.writeObject(request);
    }

    @Override
    protected void subtractFrom(DiffableObject base0) {
        // Each field becomes the TransferObjects.diff of its value against the base's value, in
        // the same order as serialization; base0 must be an InstrumentsResponse or the cast throws
        // ClassCastException.
        super.subtractFrom(base0);
        InstrumentsResponse base = (InstrumentsResponse) base0;
        availableMaturityDates = (ElementList) TransferObjects.diff(availableMaturityDates, base.availableMaturityDates);
        availableOptionTypes = (ElementList) TransferObjects.diff(availableOptionTypes, base.availableOptionTypes);
        availableStrikes = (LongList) TransferObjects.diff(availableStrikes, base.availableStrikes);
        availableTypes = (ElementList) TransferObjects.diff(availableTypes, base.availableTypes);
        availableUnderlyingInstruments = (ElementList) TransferObjects.diff(availableUnderlyingInstruments, base.availableUnderlyingInstruments);
        availableUnderlyingTypes = (ElementList) TransferObjects.diff(availableUnderlyingTypes, base.availableUnderlyingTypes);
        instrumentInfos = (ElementList) TransferObjects.diff(instrumentInfos, base.instrumentInfos);
        instruments = (ElementList) TransferObjects.diff(instruments, base.instruments);
        request = (InstrumentsRequestTO) TransferObjects.diff(request, base.request);
    }

    /**
     * Copies only references: the copy and this object share the same list and request instances.
     */
    protected void copyTo(InstrumentsResponse impl) {
        super.copyTo(impl);
        impl.request = request;
        impl.instruments = instruments;
        impl.instrumentInfos = instrumentInfos;
        impl.availableTypes = availableTypes;
        impl.availableUnderlyingTypes = availableUnderlyingTypes;
        impl.availableUnderlyingInstruments = availableUnderlyingInstruments;
        impl.availableMaturityDates = availableMaturityDates;
        impl.availableOptionTypes = availableOptionTypes;
        impl.availableStrikes = availableStrikes;
    }

    @Override
    protected void addTo(DiffableObject base0) {
        // Inverse of subtractFrom: each field is merged with the base's matching field, so
        // applying a diff to its base rebuilds the full response.
        super.addTo(base0);
        InstrumentsResponse base = (InstrumentsResponse) base0;
        availableMaturityDates = (ElementList) TransferObjects.merge(availableMaturityDates, base.availableMaturityDates);
        availableOptionTypes = (ElementList) TransferObjects.merge(availableOptionTypes, base.availableOptionTypes);
        availableStrikes = (LongList) TransferObjects.merge(availableStrikes, base.availableStrikes);
        availableTypes = (ElementList) TransferObjects.merge(availableTypes, base.availableTypes);
        availableUnderlyingInstruments = (ElementList) TransferObjects.merge(availableUnderlyingInstruments, base.availableUnderlyingInstruments);
        availableUnderlyingTypes = (ElementList) TransferObjects.merge(availableUnderlyingTypes, base.availableUnderlyingTypes);
        instrumentInfos = (ElementList) TransferObjects.merge(instrumentInfos, base.instrumentInfos);
        instruments = (ElementList) TransferObjects.merge(instruments, base.instruments);
        request = (InstrumentsRequestTO) TransferObjects.merge(request, base.request);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        InstrumentsResponse i = (InstrumentsResponse) o;
        // Comparisons are null-safe, since fields may hold null after diff or merge steps; the
        // fields are checked in the serialization order.
        if (availableMaturityDates != null ? !availableMaturityDates.equals(i.availableMaturityDates) : i.availableMaturityDates != null) return false;
        if (availableOptionTypes != null ? !availableOptionTypes.equals(i.availableOptionTypes) : i.availableOptionTypes != null) return false;
        if (availableStrikes != null ? !availableStrikes.equals(i.availableStrikes) : i.availableStrikes != null) return false;
        if (availableTypes != null ? !availableTypes.equals(i.availableTypes) : i.availableTypes != null) return false;
        if (availableUnderlyingInstruments != null ? !availableUnderlyingInstruments.equals(i.availableUnderlyingInstruments) : i.availableUnderlyingInstruments != null) return false;
        if (availableUnderlyingTypes != null ? !availableUnderlyingTypes.equals(i.availableUnderlyingTypes) : i.availableUnderlyingTypes != null) return false;
        if (instrumentInfos != null ? !instrumentInfos.equals(i.instrumentInfos) : i.instrumentInfos != null) return false;
        if (instruments != null ? !instruments.equals(i.instruments) : i.instruments != null) return false;
        if (request != null ? !request.equals(i.request) : i.request != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with the usual 31 multiplier, so objects that are
        // equal get equal hashes.
        int result = super.hashCode();
        result = 31 * result + (availableMaturityDates != null ? availableMaturityDates.hashCode() : 0);
        result = 31 * result + (availableOptionTypes != null ? availableOptionTypes.hashCode() : 0);
        result = 31 * result + (availableStrikes != null ? availableStrikes.hashCode() : 0);
        result = 31 * result + (availableTypes != null ? availableTypes.hashCode() : 0);
        result = 31 * result + (availableUnderlyingInstruments != null ? availableUnderlyingInstruments.hashCode() : 0);
        result = 31 * result + (availableUnderlyingTypes != null ? availableUnderlyingTypes.hashCode() : 0);
        result = 31 * result + (instrumentInfos != null ? instrumentInfos.hashCode() : 0);
        result = 31 * result + (instruments != null ? instruments.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // Nested objects are frozen only when super reports that this call did the freezing; each
        // field is dereferenced with no null check, so all must be non-null here.
        if (super.makeReadOnly()) {
            availableMaturityDates.makeReadOnly();
            availableOptionTypes.makeReadOnly();
            availableStrikes.makeReadOnly();
            availableTypes.makeReadOnly();
            availableUnderlyingInstruments.makeReadOnly();
            availableUnderlyingTypes.makeReadOnly();
            instrumentInfos.makeReadOnly();
            instruments.makeReadOnly();
            request.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        // The fresh instance starts with default fields, which copyTo then overwrites with shared
        // references.
        InstrumentsResponse i = new InstrumentsResponse();
        copyTo(i);
        return i;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        // The label ends in "TO" although the class name does not; the superclass text comes last,
        // inside the braces.
        buf.append("InstrumentsResponseTO").append("{");
        buf.append("availableMaturityDates").append("=").append(String.valueOf(availableMaturityDates)).append(", ");
        buf.append("availableOptionTypes").append("=").append(String.valueOf(availableOptionTypes)).append(", ");
        buf.append("availableStrikes").append("=").append(String.valueOf(availableStrikes)).append(", ");
        buf.append("availableTypes").append("=").append(String.valueOf(availableTypes)).append(", ");
        buf.append("availableUnderlyingInstruments").append("=").append(String.valueOf(availableUnderlyingInstruments)).append(", ");
        buf.append("availableUnderlyingTypes").append("=").append(String.valueOf(availableUnderlyingTypes)).append(", ");
        buf.append("instrumentInfos").append("=").append(String.valueOf(instrumentInfos)).append(", ");
        buf.append("instruments").append("=").append(String.valueOf(instruments)).append(", ");
        buf.append("request").append("=").append(String.valueOf(request)).append(", ");
        buf.append(super.toString());
        buf.append("}");
        return buf.toString();
    }
}
