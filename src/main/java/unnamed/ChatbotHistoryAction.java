/*
 * Builds the request for earlier bot messages. The subscription is a HistoryItem kept per channel
 * in the connection, and each request is taken from that item's version with the subscription id
 * set on it.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

/**
 * Asks for the earlier messages of the bot conversation; they arrive through its stream.
 */
public class ChatbotHistoryAction extends AbstractQueryBuilder {

    private final String subscriptionId;

    public ChatbotHistoryAction(ServiceContext context, LiveObjectStateListener stateListener, String subscriptionId) {
        super(context, stateListener);
        this.subscriptionId = subscriptionId;
    }

    @Override
    protected LiveObject createSubscription(String channel, RequestContext connection) {
        return HistoryItem.getOrCreate(connection, channel);
    }

    @Override
    protected ChangeRequest createVersion(LiveObject archive) {
        // The cast requires the version to be a ChatbotHistoryRequestTO; any other type throws
        // ClassCastException.
        ChatbotHistoryRequestTO request = (ChatbotHistoryRequestTO) archive.copyVersion();
        request.setSubscriptionId(subscriptionId);
        return request;
    }

    private static final class HistoryItem extends BaseItem {

        /**
         * Looks up by key and registers a new item only on a miss, so repeated calls for one
         * channel share one item. The cast fails if a different item type is registered under that
         * key.
         */
        static HistoryItem getOrCreate(RequestContext ctx, String key) {
            HistoryItem item = (HistoryItem) ctx.getSubscription(key);
            if (item == null) {
                ctx.register(item = new HistoryItem(key));
            }
            return item;
        }

        private HistoryItem(String key) {
            // Each new item starts with a fresh ChatbotHistoryResponseTO as its value.
            super(key, new ChatbotHistoryResponseTO());
        }
    }
}
