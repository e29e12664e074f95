/*
 * Passes a key and an initial UpdateResponse record to BaseItem and exposes that record again as
 * getUpdateResponse.
 */
package unnamed;

import com.fenvetro.mobtr.api.UpdateResponse;

/**
 * Subscription item of the comments service; its listeners read the last answer as the update
 * response.
 */
public abstract class CommentsLiveObjectBase extends BaseItem {

    protected CommentsLiveObjectBase(String key, UpdateResponse out) {
        super(key, out);
    }

    public UpdateResponse getUpdateResponse() {
        return getRecord();
    }
}
