/*
 * Carries the result of a news request: the originating NewsRequest, a new token, lists of news
 * items, removed items and available categories, error details, a snapshot flag, a subscription id
 * and an integer feed status. Serialization writes the fields alphabetically by name rather than
 * in declaration order and refuses getRegistrySize values below 77. snapshot is added from 89,
 * feedStatus and subscriptionId from 91, and removedNewsList from 98, and readFrom mirrors writeTo
 * gate for gate. For deltas, lists and the request use diff and merge, strings and error details
 * use nullIfEqual and firstNonNull, and feedStatus uses subtractInt and addInt. A frozen shared
 * INSTANCE serves as the blank value.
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
import java.io.InvalidObjectException;

public class NewsResponse extends UpdateResponse implements Diffable {

    /**
     * Object fields default to shared instances such as ElementList.EMPTY_LIST rather than null.
     * snapshot and feedStatus start at false and 0.
     */
    private NewsRequest request = NewsRequest.DEFAULT;
    private String newToken = "";
    private ElementList newsList = ElementList.EMPTY_LIST;
    private ElementList removedNewsList = ElementList.EMPTY_LIST;
    private ElementList availableCategories = ElementList.EMPTY_LIST;
    private ErrorDetails errorTO = ErrorDetails.DEFAULT;
    private boolean snapshot;
    private String subscriptionId = "";
    private int feedStatus;
    /**
     * INSTANCE is built with every field at its default and frozen in the static block. blank
     * hands out this one object on every call.
     */
    public static final NewsResponse INSTANCE = new NewsResponse();

    static {
        INSTANCE.makeReadOnly();
    }

    @Override
    public ChangeRequest getUpdate() {
        // Returns the request exactly as held, so if this response was frozen by makeReadOnly, the
        // request may be frozen too. getFullUpdate is the path that swaps in a writable request.
        return request;
    }

    /**
     * Replaces the request with a modifiable copy and returns it.
     */
    @Override
    public ChangeRequest getFullUpdate() {
        // ensureWritable runs before the field is replaced. The returned request is the same
        // object now stored in this response, so edits made to it through the returned reference
        // are seen here.
        ensureWritable();
        request = (NewsRequest)request.makeWritable();
        return request;
    }

    @Override
    public DiffableObject blank() {
        return INSTANCE;
    }

    public String getNewToken() {
        return newToken;
    }

    public ElementList getNewsList() {
        return newsList;
    }

    public ErrorDetails getErrorTO() {
        return errorTO;
    }

    public ElementList getAvailableCategories() {
        return availableCategories;
    }

    public boolean isSnapshot() {
        return snapshot;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public int getFeedStatus() {
        return feedStatus;
    }

    public ElementList getRemovedNewsList() {
        return removedNewsList;
    }

    public void setRequest(NewsRequest request) {
        ensureWritable();
        this.request = request;
    }

    public void setNewToken(String newToken) {
        ensureWritable();
        this.newToken = newToken;
    }

    public void setNewsList(ElementList newsList) {
        ensureWritable();
        this.newsList = newsList;
    }

    public void setSnapshot(boolean snapshot) {
        ensureWritable();
        this.snapshot = snapshot;
    }

    public void setSubscriptionId(String subscriptionId) {
        ensureWritable();
        this.subscriptionId = subscriptionId;
    }

    @Override
    public void readFrom(DataReader in) throws IOException {
        // The value is captured once, before delegating, and drives every gate below.
        int version = in.getRegistrySize();
        // Below 77, nothing is read and InvalidObjectException is thrown.
        if(version < 77) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.readFrom(in);
            this.availableCategories = (ElementList)in.readObject();
            this.errorTO = (ErrorDetails)in.readObject();
            // Example at 90: the reader takes availableCategories, errorTO, newToken, newsList,
            // request and snapshot. feedStatus, removedNewsList and subscriptionId are skipped and
            // keep their current values, which on a fresh instance are their field initializers.
            if(version >= 91) {
                this.feedStatus = in.readInt();
            }

            this.newToken = in.readString();
            this.newsList = (ElementList)in.readObject();
            if(version >= 98) {
                // From 98, removedNewsList sits between newsList and request in the stream.
                this.removedNewsList = (ElementList)in.readObject();
            }

            this.request = (NewsRequest)in.readObject();
            if(version >= 89) {
                this.snapshot = in.readBoolean();
            }

            if(version >= 91) {
                this.subscriptionId = in.readString();
            }

        }
    }

    @Override
    public void writeTo(DataWriter out) throws IOException {
        // Each gate here must match its readFrom counterpart in both threshold and position.
        // Otherwise the reader takes a field from the wrong slot.
        int version = out.getRegistrySize();
        if(version < 77) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
        } else {
            super.writeTo(out);
            out.writeObject(this.availableCategories);
            out.writeObject(this.errorTO);
            if(version >= 91) {
                out.writeInt(this.feedStatus);
            }

            out.writeString(this.newToken);
            out.writeObject(this.newsList);
            if(version >= 98) {
                out.writeObject(this.removedNewsList);
            }

            out.writeObject(this.request);
            if(version >= 89) {
                out.writeBoolean(this.snapshot);
            }

            if(version >= 91) {
                out.writeString(this.subscriptionId);
            }

        }
    }

    @Override
    protected void subtractFrom(DiffableObject base) {
        super.subtractFrom(base);
        // The cast throws ClassCastException unless base is a NewsResponse. snapshot is not
        // touched here, so the delta keeps this object's value.
        NewsResponse other = (NewsResponse)base;
        this.availableCategories = (ElementList)TransferObjects.diff(this.availableCategories, other.availableCategories);
        this.errorTO = (ErrorDetails)TransferObjects.nullIfEqual(this.errorTO, other.errorTO);
        // feedStatus is an int, so it is reduced with subtractInt instead of being nulled, and
        // addTo reverses this pairing with addInt.
        this.feedStatus = TransferObjects.subtractInt(this.feedStatus, other.feedStatus);
        this.newToken = (String)TransferObjects.nullIfEqual(this.newToken, other.newToken);
        this.newsList = (ElementList)TransferObjects.diff(this.newsList, other.newsList);
        this.removedNewsList = (ElementList)TransferObjects.diff(this.removedNewsList, other.removedNewsList);
        this.request = (NewsRequest)TransferObjects.diff(this.request, other.request);
        this.subscriptionId = (String)TransferObjects.nullIfEqual(this.subscriptionId, other.subscriptionId);
    }

    protected void copyTo(NewsResponse target) {
        super.copyTo(target);
        // Only references and primitive values are assigned, so target shares the same lists,
        // request and error details as this response.
        NewsResponse copy = target;
        copy.request = this.request;
        copy.newToken = this.newToken;
        copy.newsList = this.newsList;
        copy.removedNewsList = this.removedNewsList;
        copy.availableCategories = this.availableCategories;
        copy.errorTO = this.errorTO;
        copy.snapshot = this.snapshot;
        copy.subscriptionId = this.subscriptionId;
        copy.feedStatus = this.feedStatus;
    }

    @Override
    protected void addTo(DiffableObject delta) {
        super.addTo(delta);
        // Mirrors subtractFrom field for field: merge for each diffed object, firstNonNull for
        // each nullIfEqual field, and addInt for feedStatus.
        NewsResponse other = (NewsResponse)delta;
        this.availableCategories = (ElementList)TransferObjects.merge(this.availableCategories, other.availableCategories);
        this.errorTO = (ErrorDetails)TransferObjects.firstNonNull(this.errorTO, other.errorTO);
        this.feedStatus = TransferObjects.addInt(this.feedStatus, other.feedStatus);
        this.newToken = (String)TransferObjects.firstNonNull(this.newToken, other.newToken);
        this.newsList = (ElementList)TransferObjects.merge(this.newsList, other.newsList);
        this.removedNewsList = (ElementList)TransferObjects.merge(this.removedNewsList, other.removedNewsList);
        this.request = (NewsRequest)TransferObjects.merge(this.request, other.request);
        this.subscriptionId = (String)TransferObjects.firstNonNull(this.subscriptionId, other.subscriptionId);
    }

    @Override
    public boolean equals(Object obj) {
        if(!super.equals(obj)) {
            return false;
        } else {
            // This is reached only after super.equals has accepted obj. All nine fields are then
            // checked in serialization order, with the object fields compared null-safely and the
            // primitives directly.
            NewsResponse other = (NewsResponse)obj;
            if(this.availableCategories != null) {
                if(!this.availableCategories.equals(other.availableCategories)) {
                    return false;
                }
            } else if(other.availableCategories != null) {
                return false;
            }

            if(this.errorTO != null) {
                if(!this.errorTO.equals(other.errorTO)) {
                    return false;
                }
            } else if(other.errorTO != null) {
                return false;
            }

            if(this.feedStatus != other.feedStatus) {
                return false;
            } else {
                if(this.newToken != null) {
                    if(!this.newToken.equals(other.newToken)) {
                        return false;
                    }
                } else if(other.newToken != null) {
                    return false;
                }

                if(this.newsList != null) {
                    if(!this.newsList.equals(other.newsList)) {
                        return false;
                    }
                } else if(other.newsList != null) {
                    return false;
                }

                if(this.removedNewsList != null) {
                    if(!this.removedNewsList.equals(other.removedNewsList)) {
                        return false;
                    }
                } else if(other.removedNewsList != null) {
                    return false;
                }

                if(this.request != null) {
                    if(!this.request.equals(other.request)) {
                        return false;
                    }
                } else if(other.request != null) {
                    return false;
                }

                if(this.snapshot != other.snapshot) {
                    return false;
                } else {
                    if(this.subscriptionId != null) {
                        if(!this.subscriptionId.equals(other.subscriptionId)) {
                            return false;
                        }
                    } else if(other.subscriptionId != null) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds nine fields with multiplier 31 in the same order as equals. feedStatus adds its
        // raw value and snapshot adds 1 or 0. With nine multiplications the int result usually
        // wraps around, as Java int arithmetic does.
        int result = super.hashCode();
        result = result * 31;
        result += this.availableCategories != null?this.availableCategories.hashCode():0;
        result = result * 31 + (this.errorTO != null?this.errorTO.hashCode():0);
        result = result * 31 + this.feedStatus;
        result = result * 31 + (this.newToken != null?this.newToken.hashCode():0);
        result = result * 31 + (this.newsList != null?this.newsList.hashCode():0);
        result = result * 31 + (this.removedNewsList != null?this.removedNewsList.hashCode():0);
        result = result * 31 + (this.request != null?this.request.hashCode():0);
        result = result * 31 + (this.snapshot?1:0);
        result = result * 31 + (this.subscriptionId != null?this.subscriptionId.hashCode():0);
        return result;
    }

    @Override
    public boolean makeReadOnly() {
        // The strings, the flag and the int need no freezing, so only the five object fields are
        // frozen, and only when the superclass call returns true.
        if(super.makeReadOnly()) {
            this.availableCategories.makeReadOnly();
            this.errorTO.makeReadOnly();
            this.newsList.makeReadOnly();
            this.removedNewsList.makeReadOnly();
            this.request.makeReadOnly();
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected Object createCopy() {
        // The new instance starts with the field defaults, and copyTo then overwrites every field,
        // superclass part included.
        NewsResponse copy = new NewsResponse();
        this.copyTo(copy);
        return copy;
    }

    @Override
    public String toString() {
        // Lists the fields in the same alphabetical order used by serialization, followed by the
        // superclass's own text.
        StringBuffer buffer = new StringBuffer("NewsResponseTO{");
        buffer.append("availableCategories=").append(this.availableCategories);
        buffer.append(", ").append("errorTO=").append(this.errorTO);
        buffer.append(", ").append("feedStatus=").append(this.feedStatus);
        buffer.append(", ").append("newToken=").append(this.newToken);
        buffer.append(", ").append("newsList=").append(this.newsList);
        buffer.append(", ").append("removedNewsList=").append(this.removedNewsList);
        buffer.append(", ").append("request=").append(this.request);
        buffer.append(", ").append("snapshot=").append(this.snapshot);
        buffer.append(", ").append("subscriptionId=").append(this.subscriptionId);
        buffer.append(", ").append(super.toString()).append("}");
        return buffer.toString();
    }
}
