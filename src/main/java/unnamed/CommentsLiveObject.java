/*
 * Keeps one item per RequestContext under a fixed name, backed by a CommentsUserInfoResponse:
 * getInstance returns the registered item or creates and registers it, getNickname reads the last
 * record, and requestUpdate calls the base class refresh.
 */
package unnamed;

/**
 * The user's comments profile (nickname), shared by every screen through the request context.
 */
public class CommentsLiveObject extends CommentsLiveObjectBase {

    private static final String NAME = "commentsUserInfo";

    public static CommentsLiveObject getInstance(RequestContext context) {
        CommentsLiveObject liveObject = (CommentsLiveObject) context.getSubscription(NAME);
        // Created only on the first call for a context; later calls find the registered one again
        // by NAME.
        if (liveObject == null) {
            liveObject = new CommentsLiveObject();
            context.register(liveObject);
        }
        return liveObject;
    }

    private CommentsLiveObject() {
        super(NAME, new CommentsUserInfoResponse());
    }

    public String getNickname() {
        return ((CommentsUserInfoResponse) getRecord()).getInfo().getNickname();
    }

    /**
     * Asks the server again for the current profile.
     */
    public void requestUpdate() {
        refresh();
    }
}
