/*
 * Builds the change request that adds a comment: createSubscription picks the OrderListItem for
 * the channel, and createVersion takes its copyVersion result, casts it to AddCommentActionRequest
 * and fills in symbol, client comment id and text.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

/**
 * Sends a new comment on a symbol; the client id lets the reply be matched to the comment.
 */
public class CommentAction extends AbstractQueryBuilder {

    private final String symbol;
    private final long clientCommentId;
    private final String comment;

    public CommentAction(ServiceContext context, LiveObjectStateListener stateListener, String symbol, long clientCommentId, String comment) {
        super(context, stateListener);
        this.symbol = symbol;
        this.clientCommentId = clientCommentId;
        this.comment = comment;
    }

    @Override
    protected LiveObject createSubscription(String channel, RequestContext connection) {
        return OrderListItem.getOrCreate(connection, channel);
    }

    @Override
    protected ChangeRequest createVersion(LiveObject archive) {
        // The cast requires the item's version to be an AddCommentActionRequest; any other type
        // throws ClassCastException.
        AddCommentActionRequest request = (AddCommentActionRequest) archive.copyVersion();
        request.setSymbol(symbol);
        request.setClientCommentId(clientCommentId);
        request.setComment(comment);
        return request;
    }
}
