/*
 * Describes one media item, with its category, timing, identifiers, stream location and texts, and
 * moves it through the DiffableObject framework. readFrom and writeTo stream the fields in
 * alphabetical order after the base fields, skipping those the protocol version predates, so both
 * sides must agree on the version. subtractFrom and addTo form and apply diffs field by field.
 * makeReadOnly also freezes the nested category, which copyTo shares by reference rather than
 * copying.
 */
package unnamed;

import com.fenvetro.mobtr.api.DataReader;
import com.fenvetro.mobtr.api.DataWriter;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.TransferObjects;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * A transfer object that describes a single media item.
 */
public class MediaTO extends DiffableObject implements com.fenvetro.mobtr.api.Diffable {
    /**
     * Defaults to the shared frozen MediaCategoryTO.INSTANCE rather than null.
     */
    private MediaCategoryTO category = MediaCategoryTO.INSTANCE;
    private long durationMs;
    private int id;
    private boolean isLive;
    private int orderIndex;
    private long startTimestamp;
    private String streamId = "";
    private String streamUrl = "";
    private String summary = "";
    private String title = "";

    public long getDurationMs() {
        return durationMs;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Created before the static block runs makeReadOnly on it; through the override below, that
     * also reaches the default category when the base call returns true.
     */
    public static final MediaTO INSTANCE = new MediaTO();
    @Override
    public DiffableObject blank() { return INSTANCE; }

    protected void copyTo(MediaTO obj) {
        super.copyBase(obj);
        obj.id = id;
        // The category reference is shared, not copied, so the copy and the source point to the
        // same MediaCategoryTO.
        obj.category = category;
        obj.orderIndex = orderIndex;
        obj.streamUrl = streamUrl;
        obj.streamId = streamId;
        obj.title = title;
        obj.summary = summary;
        obj.isLive = isLive;
        obj.startTimestamp = startTimestamp;
        obj.durationMs = durationMs;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        int version = in.getRegistrySize();
        // Below 99 this throws. At exactly 99, isLive, startTimestamp, streamId and title are not
        // on the wire and keep their current values, which on a fresh object are false, 0 and
        // empty strings.
        if (version < 99)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.readFrom(in);
        // The nested category is read as a whole object and cast, so a different type at this
        // point in the stream throws ClassCastException.
        category = (MediaCategoryTO) in.readObject();
        durationMs = in.readLong();
        id = in.readInt();
        // fields added in later protocol versions are only present when the version supports them
        if (version >= 100) isLive = in.readBoolean();
        orderIndex = in.readInt();
        if (version >= 100) startTimestamp = in.readLong();
        // For example, a version 100 stream carries isLive, startTimestamp and title but not
        // streamId, which needs 125.
        if (version >= 125) streamId = in.readString();
        streamUrl = in.readString();
        summary = in.readString();
        if (version >= 100) title = in.readString();
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        int version = out.getRegistrySize();
        if (version < 99)
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);

        super.writeTo(out);
        out.writeObject(category);
        out.writeLong(durationMs);
        out.writeInt(id);
        // These guards mirror readFrom exactly; changing one side without the other shifts every
        // later field on the wire.
        if (version >= 100) out.writeBoolean(isLive);
        out.writeInt(orderIndex);
        if (version >= 100) out.writeLong(startTimestamp);
        if (version >= 125) out.writeString(streamId);
        out.writeString(streamUrl);
        out.writeString(summary);
        if (version >= 100) out.writeString(title);
    }

    @Override
    protected void subtractFrom(DiffableObject template) {
        super.subtractFrom(template);
        MediaTO other = (MediaTO) template;
        // Every field except isLive is diffed here. References and strings go through nullIfEqual
        // and numbers through subtractLong or subtractInt, while isLive keeps this object's own
        // value.
        category = (MediaCategoryTO) TransferObjects.nullIfEqual(category, other.category);
        durationMs = TransferObjects.subtractLong(durationMs, other.durationMs);
        id = TransferObjects.subtractInt(id, other.id);
        orderIndex = TransferObjects.subtractInt(orderIndex, other.orderIndex);
        startTimestamp = TransferObjects.subtractLong(startTimestamp, other.startTimestamp);
        streamId = (String) TransferObjects.nullIfEqual(streamId, other.streamId);
        streamUrl = (String) TransferObjects.nullIfEqual(streamUrl, other.streamUrl);
        summary = (String) TransferObjects.nullIfEqual(summary, other.summary);
        title = (String) TransferObjects.nullIfEqual(title, other.title);

    }

    @Override
    protected void addTo(DiffableObject diff) {
        super.addTo(diff);
        MediaTO other = (MediaTO) diff;
        // Pairs with subtractFrom field for field, and isLive is again left as this object holds
        // it.
        category = (MediaCategoryTO) TransferObjects.firstNonNull(category, other.category);
        durationMs = TransferObjects.addLong(durationMs, other.durationMs);
        id = TransferObjects.addInt(id, other.id);
        orderIndex = TransferObjects.addInt(orderIndex, other.orderIndex);
        startTimestamp = TransferObjects.addLong(startTimestamp, other.startTimestamp);
        streamId = (String) TransferObjects.firstNonNull(streamId, other.streamId);
        streamUrl = (String) TransferObjects.firstNonNull(streamUrl, other.streamUrl);
        summary = (String) TransferObjects.firstNonNull(summary, other.summary);
        title = (String) TransferObjects.firstNonNull(title, other.title);

    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        MediaTO other = (MediaTO) obj;
        // The category is compared with its own equals, so two distinct category objects with
        // equal contents count as equal.
        if (category != null ? !category.equals(other.category) : other.category != null) return false;
        if (durationMs != other.durationMs) return false;
        if (id != other.id) return false;
        if (isLive != other.isLive) return false;
        if (orderIndex != other.orderIndex) return false;
        if (startTimestamp != other.startTimestamp) return false;
        if (streamId != null ? !streamId.equals(other.streamId) : other.streamId != null) return false;
        if (streamUrl != null ? !streamUrl.equals(other.streamUrl) : other.streamUrl != null) return false;
        if (summary != null ? !summary.equals(other.summary) : other.summary != null) return false;
        if (title != null ? !title.equals(other.title) : other.title != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (category != null ? category.hashCode() : 0);
        // Casting a long to int keeps only its low 32 bits. For example, durationMs 4294967296
        // contributes 0, so values that differ only in the high bits collide here.
        result = result * 31 + (int) durationMs;
        result = result * 31 + id;
        result = result * 31 + (isLive ? 1 : 0);
        result = result * 31 + orderIndex;
        result = result * 31 + (int) startTimestamp;
        result = result * 31 + (streamId != null ? streamId.hashCode() : 0);
        result = result * 31 + (streamUrl != null ? streamUrl.hashCode() : 0);
        result = result * 31 + (summary != null ? summary.hashCode() : 0);
        result = result * 31 + (title != null ? title.hashCode() : 0);

        return result;
    }

    static {
        INSTANCE.makeReadOnly();
    }

    @Override
    public boolean makeReadOnly() {
        // The category is frozen only when the base call returns true; a false result leaves the
        // nested object untouched.
        if (super.makeReadOnly()) {category.makeReadOnly(); return true; }
        return false;
    }

    @Override
    protected Object createCopy() {
        MediaTO copy = new MediaTO();
        copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        return "MediaTO{" +
            "category=" + category + ", " +
            "durationMs=" + durationMs + ", " +
            "id=" + id + ", " +
            "isLive=" + isLive + ", " +
            "orderIndex=" + orderIndex + ", " +
            "startTimestamp=" + startTimestamp + ", " +
            "streamId=" + streamId + ", " +
            "streamUrl=" + streamUrl + ", " +
            "summary=" + summary + ", " +
            "title=" + title + ", " +
            super.toString() +  "}" ;
    }
}
