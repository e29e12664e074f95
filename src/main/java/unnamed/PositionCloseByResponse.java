/*
 * Carries the answer to a close-by request: the request it answers, a LongList of margin impacts,
 * an ElementList of positions and a PositionInfo named session. The frozen INSTANCE is the blank
 * base that subtractFrom and addTo work against. copyTo and createCopy give copies that share
 * these four objects. readFrom and writeTo stream the four fields in one fixed order, but only
 * after the version from getRegistrySize passes the minimum of 66; a lower version throws
 * InvalidObjectException before any field is touched.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PositionCloseByResponse extends com.fenvetro.mobtr.api.UpdateResponse implements com.fenvetro.mobtr.api.Diffable {
    /**
     * Built once by createInstance and frozen with makeReadOnly; since every field still holds its
     * default, this all-default value is what blank returns.
     */
    public static final PositionCloseByResponse INSTANCE = createInstance();
    /**
     * Each field starts from a shared default object rather than null, which makeReadOnly relies
     * on because it calls makeReadOnly on all four without null checks.
     */
    private PositionCloseByRequest request = PositionCloseByRequest.DEFAULT;
    private LongList marginImpacts = LongList.DEFAULT;
    private com.fenvetro.mobtr.api.ElementList positions = com.fenvetro.mobtr.api.ElementList.EMPTY_LIST;
    private PositionInfo session = PositionInfo.DEFAULT;

    private static PositionCloseByResponse createInstance() {
        PositionCloseByResponse instance = new PositionCloseByResponse();
        instance.makeReadOnly();
        return instance;
    }

    @Override
    public com.fenvetro.mobtr.api.ChangeRequest getUpdate() {
        // Returns the stored request object itself, not a copy, so a later getFullUpdate can
        // replace what this method hands out.
        return request;
    }

    @Override
    public com.fenvetro.mobtr.api.ChangeRequest getFullUpdate() {
        ensureWritable();
        // replaces the shared request with a mutable copy before handing it out
        return request = (PositionCloseByRequest) request.makeWritable();
    }

    @Override
    public com.fenvetro.mobtr.api.DiffableObject blank() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "PositionCloseByResponseTO{request=" + request + ",positions=" + positions + ",marginImpacts=" + marginImpacts + "}";
    }

    protected void copyTo(PositionCloseByResponse other) {
        // Plain field assignment copies references, so the copy shares the request, marginImpacts,
        // positions and session objects with this one instead of owning its own.
        super.copyTo(other);
        other.session = session;
        other.request = request;
        other.positions = positions;
        other.marginImpacts = marginImpacts;
    }

    @Override
    public void readFrom(com.fenvetro.mobtr.api.DataReader reader) throws IOException {
        // The version number is taken from getRegistrySize and checked before super.readFrom, so a
        // rejected stream has no field read from it.
        int protocolVersion = reader.getRegistrySize();
        if (protocolVersion < 66) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readFrom(reader);
        // Reads must follow the exact order writeTo uses (request, marginImpacts, positions,
        // session); swapping two would hand an object to the wrong cast and fail with
        // ClassCastException.
        this.request = (PositionCloseByRequest) reader.readObject();
        this.marginImpacts = (LongList) reader.readObject();
        this.positions = (com.fenvetro.mobtr.api.ElementList) reader.readObject();
        this.session = (PositionInfo) reader.readObject();
    }

    @Override
    public void writeTo(com.fenvetro.mobtr.api.DataWriter writer) throws IOException {
        int protocolVersion = writer.getRegistrySize();
        if (protocolVersion < 66) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeTo(writer);
        writer.writeObject(this.request);
        writer.writeObject(this.marginImpacts);
        writer.writeObject(this.positions);
        writer.writeObject(this.session);
    }

    @Override
    protected void subtractFrom(com.fenvetro.mobtr.api.DiffableObject other) {
        // other must be a PositionCloseByResponse or the cast throws; each field goes through
        // TransferObjects.diff, and addTo runs merge on the same four fields, so a new field needs
        // an entry in both methods.
        super.subtractFrom(other);
        PositionCloseByResponse otherInstance = (PositionCloseByResponse) other;
        this.request = (PositionCloseByRequest) com.fenvetro.mobtr.api.TransferObjects.diff(this.request, otherInstance.request);
        this.marginImpacts = (LongList) com.fenvetro.mobtr.api.TransferObjects.diff(this.marginImpacts, otherInstance.marginImpacts);
        this.positions = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.diff(this.positions, otherInstance.positions);
        this.session = (PositionInfo) com.fenvetro.mobtr.api.TransferObjects.diff(this.session, otherInstance.session);
    }

    @Override
    protected void addTo(com.fenvetro.mobtr.api.DiffableObject other) {
        super.addTo(other);
        PositionCloseByResponse otherInstance = (PositionCloseByResponse) other;
        this.request = (PositionCloseByRequest) com.fenvetro.mobtr.api.TransferObjects.merge(this.request, otherInstance.request);
        this.marginImpacts = (LongList) com.fenvetro.mobtr.api.TransferObjects.merge(this.marginImpacts, otherInstance.marginImpacts);
        this.positions = (com.fenvetro.mobtr.api.ElementList) com.fenvetro.mobtr.api.TransferObjects.merge(this.positions, otherInstance.positions);
        this.session = (PositionInfo) com.fenvetro.mobtr.api.TransferObjects.merge(this.session, otherInstance.session);
    }

    @Override
    public boolean equals(Object o) {
        // The cast below depends on super.equals having returned true first; each field is then
        // compared null-safely, so two null fields count as equal.
        if (!super.equals(o)) {
            return false;
        }
        PositionCloseByResponse that = (PositionCloseByResponse) o;
        if (this.request != null ? !this.request.equals(that.request) : that.request != null) {
            return false;
        }
        if (this.marginImpacts != null ? !this.marginImpacts.equals(that.marginImpacts) : that.marginImpacts != null) {
            return false;
        }
        if (this.positions != null ? !this.positions.equals(that.positions) : that.positions != null) {
            return false;
        }
        return !(this.session != null ? !this.session.equals(that.session) : that.session != null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the same four fields that equals compares, using the usual multiply-by-31 step, so
        // equal objects get equal hashes.
        result = 31 * result + (this.request != null ? this.request.hashCode() : 0);
        result = 31 * result + (this.marginImpacts != null ? this.marginImpacts.hashCode() : 0);
        result = 31 * result + (this.positions != null ? this.positions.hashCode() : 0);
        result = 31 * result + (this.session != null ? this.session.hashCode() : 0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // The four children are frozen only when super.makeReadOnly returns true; on false they
        // are left as they are, and false is passed back to the caller.
        if (super.makeReadOnly()) {
            this.request.makeReadOnly();
            this.marginImpacts.makeReadOnly();
            this.positions.makeReadOnly();
            this.session.makeReadOnly();
            return true;
        }
        return false;
    }

    @Override
    protected Object createCopy() {
        // makeReadOnly is never called on the new instance here, and through copyTo it shares its
        // four children with this one.
        PositionCloseByResponse copy = new PositionCloseByResponse();
        copyTo(copy);
        return copy;
    }
}
