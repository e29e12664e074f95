/*
 * Stand-in for the trading server: a local test double, not the product's server and not served
 * by it. The other shell screens' requests: the chatbot's stream, its messages and its history; the
 * market-data products that users bought.
 */
package stubs.server;

import com.fenvetro.mobtr.api.ElementList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ChatbotHistoryRequestTO;
import unnamed.ChatbotHistoryResponseTO;
import unnamed.ChatbotMessageTO;
import unnamed.ChatbotRequest;
import unnamed.ChatbotResponse;
import unnamed.ChatbotSendMessageRequest;
import unnamed.ChatbotSendMessageResponse;
import unnamed.ProductsRequestTO;
import unnamed.ProductsResponseTO;

final class ServicesRequests {
    /** A user's conversation with the bot; it outlives the sessions that show it. */
    static final class Conversation {
        final String id;
        final List<ChatbotMessageTO> messages = new ArrayList<>();
        long lastTime;

        Conversation(String id) {
            this.id = id;
        }

        /** Times go up strictly, so a message and its answer keep their order. */
        ChatbotMessageTO add(String text, boolean own, long clientId) {
            lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
            ChatbotMessageTO message = new ChatbotMessageTO();
            message.setId(id + "-" + (messages.size() + 1));
            message.setClientId(clientId);
            message.setContent(text);
            message.setOwn(own);
            message.setTimestamp(lastTime);
            message.makeReadOnly();
            messages.add(message);
            return message;
        }
    }

    /** Each user's conversation (by login), per server state. */
    private static final Map<ServerState, Map<String, Conversation>> CONVERSATIONS = new IdentityHashMap<>();

    private final ServerState state;
    /** When the client's stream last started anew (a request from time 0): earlier messages are history, sent once asked for. */
    private long streamStart;
    private boolean historyAsked;
    private ChatbotRequest streamRequest;

    ServicesRequests(ServerState state) {
        this.state = state;
    }

    static boolean serves(Object request) {
        return request instanceof ChatbotRequest;
    }

    private Conversation conversation(ServerState.User user) {
        synchronized (CONVERSATIONS) {
            return CONVERSATIONS.computeIfAbsent(state, s -> new HashMap<>())
                    .computeIfAbsent(user.login, login -> new Conversation("chat-" + login));
        }
    }

    /**
     * The stream: the messages after the client's last timestamp (a request from time 0 starts it anew and its answer
     * replaces what the client shows), and the messages from before it started once the history was asked for.
     */
    ChatbotResponse stream(ServerState.User user, ChatbotRequest request) {
        ChatbotResponse response = new ChatbotResponse();
        response.setRequest(request);
        if (user == null)
            return response;
        Conversation conversation = conversation(user);
        synchronized (conversation) {
            if (request != streamRequest && request.getTimestamp() == 0) {
                streamStart = Math.max(System.currentTimeMillis(), conversation.lastTime + 1);
                historyAsked = false;
            }
            streamRequest = request;
            ElementList events = new ElementList();
            long last = request.getTimestamp();
            for (ChatbotMessageTO m : conversation.messages)
                if (m.getTimestamp() < streamStart ? historyAsked : m.getTimestamp() > last) {
                    events.add(m);
                    last = Math.max(last, m.getTimestamp());
                }
            response.setSubscriptionId(conversation.id);
            response.setEvents(events);
            response.setSnapshot(request.getTimestamp() == 0);
            response.setLastTimestamp(Math.max(last, streamStart));
            response.setToken(conversation.id);
        }
        return response;
    }

    /** The message and the bot's answer to it, both kept in the conversation; the stream carries them too. */
    ChatbotSendMessageResponse send(ServerState.User user, ChatbotSendMessageRequest request) {
        ChatbotSendMessageResponse response = new ChatbotSendMessageResponse();
        response.setRequest(request);
        if (user == null || !conversation(user).id.equals(request.getSubscriptionId()))
            return response; // no conversation of this session: nothing is kept, nothing answered
        Conversation conversation = conversation(user);
        String answer = answer(request.getMessage()); // outside the conversation's lock: it takes the state's
        ElementList messages = new ElementList();
        synchronized (conversation) {
            messages.add(conversation.add(request.getMessage(), true, request.getClientId()));
            messages.add(conversation.add(answer, false, 0));
        }
        response.setMessagesList(messages);
        return response;
    }

    /** The history goes out through the stream with its next record. */
    ChatbotHistoryResponseTO history(ServerState.User user, ChatbotHistoryRequestTO request) {
        if (user != null && conversation(user).id.equals(request.getSubscriptionId()))
            historyAsked = true;
        ChatbotHistoryResponseTO response = new ChatbotHistoryResponseTO();
        response.setRequest(request);
        return response;
    }

    /**
     * The products the user bought, which the app joins with the store's offer: a purchase is recorded from a store
     * receipt, and no store (so no receipt) reaches this server, so the list is empty and the paid data stays locked.
     */
    ProductsResponseTO products(ProductsRequestTO request) {
        ProductsResponseTO response = new ProductsResponseTO();
        response.setRequest(request);
        response.setProducts(new ElementList());
        return response;
    }

    /** The bot knows the instruments' last prices: it answers with those the message names. */
    private String answer(String message) {
        StringBuilder answer = new StringBuilder();
        for (String word : message.toUpperCase(Locale.ROOT).split("[^A-Z0-9.]+")) {
            Double price = word.isEmpty() ? null : state.price(word);
            if (price != null)
                answer.append(answer.length() > 0 ? ", " : "").append(word).append(' ')
                        .append(String.format(Locale.ROOT, "%.2f", price));
        }
        if (answer.length() > 0)
            return "Last price: " + answer;
        List<String> symbols = state.symbols();
        return "I know the prices of " + String.join(", ", symbols.subList(0, Math.min(3, symbols.size())))
                + "...: name a symbol.";
    }
}
