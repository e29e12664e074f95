/*
 * Query builder that sends a nickname change. createSubscription finds or makes a NicknameItem
 * named by the channel, and createVersion copies its current request and sets the nickname given
 * at construction.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

/**
 * Sends the nickname the user comments under.
 */
public class NicknameAction extends AbstractQueryBuilder {

    /**
     * Fixed for the action's lifetime, so a different nickname needs a new action.
     */
    private final String nickname;

    public NicknameAction(ServiceContext context, LiveObjectStateListener stateListener, String nickname) {
        super(context, stateListener);
        this.nickname = nickname;
    }

    @Override
    protected LiveObject createSubscription(String channel, RequestContext connection) {
        return NicknameItem.getOrCreate(connection, channel);
    }

    @Override
    protected ChangeRequest createVersion(LiveObject archive) {
        // The cast assumes the item's request is a CommentsChangeUserDataRequest; otherwise it
        // throws.
        CommentsChangeUserDataRequest request = (CommentsChangeUserDataRequest) archive.copyVersion();
        request.setNickname(nickname);
        return request;
    }

    /**
     * The subscription the nickname change is sent on; one per channel.
     */
    private static final class NicknameItem extends CommentsLiveObjectBase {

        static NicknameItem getOrCreate(RequestContext ctx, String key) {
            NicknameItem item = (NicknameItem) ctx.getSubscription(key);
            if (item == null) {
                // Registered before it is returned, so the next lookup of this key finds the same
                // item.
                ctx.register(item = new NicknameItem(key));
            }
            return item;
        }

        private NicknameItem(String key) {
            // The record starts as a new CommentsChangeUserDataResponse.
            super(key, new CommentsChangeUserDataResponse());
        }
    }
}
