/*
 * Builds the request that sends one bot message. The subscription is a SendItem kept per channel
 * in the connection. Each send takes the item's version as a request and sets the subscription id,
 * client id and message text on it.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

/**
 * Sends one message to the bot conversation; the client id lets the reply be matched to it.
 */
public class ChatbotSendMessageAction extends AbstractQueryBuilder {

    private final String subscriptionId;
    private final long clientId;
    private final String message;

    public ChatbotSendMessageAction(ServiceContext context, LiveObjectStateListener stateListener, String subscriptionId, long clientId, String message) {
        super(context, stateListener);
        this.subscriptionId = subscriptionId;
        this.clientId = clientId;
        this.message = message;
    }

    @Override
    protected LiveObject createSubscription(String channel, RequestContext connection) {
        return SendItem.getOrCreate(connection, channel);
    }

    @Override
    protected ChangeRequest createVersion(LiveObject archive) {
        // The cast requires the version to be a ChatbotSendMessageRequest; any other type throws
        // ClassCastException.
        ChatbotSendMessageRequest request = (ChatbotSendMessageRequest) archive.copyVersion();
        request.setSubscriptionId(subscriptionId);
        request.setClientId(clientId);
        // The message is passed on as given, with no check for null or empty text.
        request.setMessage(message);
        return request;
    }

    private static final class SendItem extends BaseItem {

        /**
         * Looks up by key and registers a new item only on a miss, so every send on one channel
         * reuses the same item. The cast fails if another item type is registered under that key.
         */
        static SendItem getOrCreate(RequestContext ctx, String key) {
            SendItem item = (SendItem) ctx.getSubscription(key);
            if (item == null) {
                ctx.register(item = new SendItem(key));
            }
            return item;
        }

        private SendItem(String key) {
            // Each new item starts with a fresh ChatbotSendMessageResponse as its value.
            super(key, new ChatbotSendMessageResponse());
        }
    }
}
