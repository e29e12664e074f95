/*
 * Runs the app's request dispatcher over a SocketConnection against a TradingServer built from
 * ServerState.fromSeed, and checks that answers land in the matching live objects. Each test
 * builds a fresh RequestContext with its handshake queued, queues the records it wants, then
 * starts the dispatcher. It polls with short sleeps until the expected state appears, a runtime
 * exception is reported, or the wait runs out, and always stops the dispatcher and closes the
 * server before asserting. A failure caught by the dispatcher's listener is rethrown first, so it
 * is reported in place of the assertion it would cause.
 */
package com.fenvetro.dxmarket.client.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenvetro.mobtr.api.DecimalUtil;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.io.ProtocolCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.ServerState;
import stubs.server.TradingServer;
import unnamed.AlertActionEnum;
import unnamed.AlertActionRequest;
import unnamed.AlertActionResponse;
import unnamed.AlertTemplate;
import unnamed.AuthActionRequestTO;
import unnamed.AuthActionResponseTO;
import unnamed.AuthActionTO;
import unnamed.CacheStorerRegistry;
import unnamed.CallbackExecutor;
import unnamed.ComparisonExpression;
import unnamed.ConnectionException;
import unnamed.Credentials;
import unnamed.EmptyRecordStore;
import unnamed.Event2;
import unnamed.EventsModel;
import unnamed.ElementSequence;
import unnamed.HandshakeStore;
import unnamed.Instrument2;
import unnamed.InstrumentItem;
import unnamed.InstrumentsRequestTO;
import unnamed.InstrumentsSubscription;
import unnamed.MarketOperand;
import unnamed.MarketQuote;
import unnamed.PortfolioItem;
import unnamed.QuotesCacheProvider;
import unnamed.QuotesCacheResponse;
import unnamed.RequestContext;
import unnamed.TransportListener;
import unnamed.ValueOperandTO;

/** The app's dispatch path (RequestDispatcher, SessionController, SocketConnection) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestDispatcherServerTest {

    @Test
    public void loginResultReachesItsLiveObject() throws Exception {
        TradingServer server = new TradingServer(0, ServerState.fromSeed());
        RequestContext context = handshakenContext();
        InstrumentItem login = login(context);

        // A one-element array, because the anonymous listener can capture only effectively final
        // locals yet has to hand the exception back.
        final RuntimeException[] failure = new RuntimeException[1];
        RequestDispatcher dispatcher = start(server, context, failure);
        try {
            // The loop ends on success, on a reported exception, or after 50 polls of 100 ms (5
            // s); the asserts then read the record again, so a timeout shows up as a failed
            // isSuccessful.
            for (int i = 0; i < 50 && !((AuthActionResponseTO) login.getRecord()).getActionResult().isSuccessful() && failure[0] == null; i++)
                Thread.sleep(100);
        } finally {
            dispatcher.stopDispatching();
            server.close();
        }
        if (failure[0] != null)
            throw failure[0];
        assertTrue(((AuthActionResponseTO) login.getRecord()).getActionResult().isSuccessful());
        assertEquals(2, ((AuthActionResponseTO) login.getRecord()).getActionResult().getData().getAccountInfos().size());
        assertEquals(1, HandshakeStore.create(context).getResponse().getSessionId());
    }

    /** A subscription's next version is answered from the server's state: the search follows the typed text. */
    @Test
    public void searchResultsFollowTheTypedText() throws Exception {
        TradingServer server = new TradingServer(0, ServerState.fromSeed());
        RequestContext context = handshakenContext();
        // The request is taken from the subscription, changed and submitted back, which makes it
        // the next version to send.
        InstrumentsSubscription search = InstrumentsSubscription.get(context, "search");
        InstrumentsRequestTO typed = search.getRequest();
        typed.setSubstring("ak");
        search.submitRequest(typed);

        final RuntimeException[] failure = new RuntimeException[1];
        RequestDispatcher dispatcher = start(server, context, failure);
        try {
            // The get(0) below relies on this one-item answer having arrived; after a timeout the
            // list can be empty and get(0) throws instead.
            for (int i = 0; i < 50 && search.getData().getInstruments().size() != 1 && failure[0] == null; i++)
                Thread.sleep(100);
            assertEquals("AKBNK", ((Instrument2) search.getData().getInstruments().get(0)).getSymbol());
            // The second search reuses the same subscription, so its answer replaces the one-item
            // list; the loop waits for four items.
            typed = search.getRequest();
            typed.setSubstring("A"); // AKBNK, THYAO, GARAN, XBANK
            search.submitRequest(typed);
            for (int i = 0; i < 50 && search.getData().getInstruments().size() != 4 && failure[0] == null; i++)
                Thread.sleep(100);
        } finally {
            dispatcher.stopDispatching();
            server.close();
        }
        if (failure[0] != null)
            throw failure[0];
        assertEquals(4, search.getData().getInstruments().size());
        assertTrue(search.isUpToDate());
    }

    /**
     * A subscription's record that changes at the server reaches the app's model as the server keeps it: after a
     * second fill the quotes of the instruments held still give the first its last price, and the order events
     * their last time (from which the app asks for the next ones).
     */
    @Test
    public void changedRecordReachesTheModelAsTheServerKeepsIt() throws Exception {
        ServerState state = ServerState.fromSeed();
        TradingServer server = new TradingServer(0, state);
        RequestContext context = handshakenContext();
        login(context);
        QuotesCacheProvider quotes = QuotesCacheProvider.create(context);
        // Setting the copied version queues the quotes record to be requested, the same step
        // handshakenContext uses for the handshake.
        quotes.setVersion(quotes.copyVersion());
        EventsModel events = EventsModel.create(context);
        events.setFromTime(System.currentTimeMillis() - 1);
        state.issueOrder(1001, "AKBNK", true, false, 10, 0); // market buys: they fill at the last price

        final RuntimeException[] failure = new RuntimeException[1];
        RequestDispatcher dispatcher = start(server, context, failure);
        try {
            // The second order is issued only once the first fill shows, so the two fills reach
            // the app as separate changes to the same record.
            for (int i = 0; i < 50 && ((QuotesCacheResponse) quotes.getRecord()).getQuotesList().size() != 1 && failure[0] == null; i++)
                Thread.sleep(100);
            state.issueOrder(1001, "GARAN", true, false, 10, 0);
            // This wait allows 100 polls (10 s) and needs both two quotes and four events, a
            // placed and a filled event for each of the two orders.
            for (int i = 0; i < 100 && (((QuotesCacheResponse) quotes.getRecord()).getQuotesList().size() != 2
                    || events.getResponse().getEvents().size() != 4) && failure[0] == null; i++)
                Thread.sleep(100);
        } finally {
            dispatcher.stopDispatching();
            server.close();
        }
        if (failure[0] != null)
            throw failure[0];
        ElementList held = ((QuotesCacheResponse) quotes.getRecord()).getQuotesList();
        assertEquals(2, held.size());
        MarketQuote first = (MarketQuote) held.get(0);
        assertEquals("AKBNK", first.getInstrument().getSymbol());
        // The 0.001 tolerance absorbs the conversion of the decimal to double.
        assertEquals(41.52, DecimalUtil.toDouble(first.getLast()), 0.001);
        ElementList told = events.getResponse().getEvents(); // each order placed and filled
        assertEquals(((Event2) told.get(3)).getTime(), events.getResponse().getLastEventTime());
    }

    /**
     * A version the app sends again by its rule (marked dirty again before its answer lands, nextVersion sends the
     * current version anew) is the request the server has taken: one alert, and the same answer to both.
     */
    @Test
    public void alertRequestSentAgainMakesOneAlert() throws Exception {
        ServerState state = ServerState.fromSeed();
        TradingServer server = new TradingServer(0, state);
        RequestContext context = handshakenContext();
        InstrumentItem login = login(context);
        // CopyOnWriteArrayList lets the polling loop and alertRequests iterate sent while the
        // listener adds batches, without failing on a concurrent add.
        List<ElementSequence> sent = new CopyOnWriteArrayList<>();
        List<Runnable> held = new CopyOnWriteArrayList<>();
        // An array so the executor lambda sees the flag change after the lambda is made.
        boolean[] hold = {false};
        final RuntimeException[] failure = new RuntimeException[1];
        // answers wait while held, as they do for a busy main thread (listener events report isDone false)
        RequestDispatcher dispatcher = start(server, context, failure, task -> {
            if (hold[0] && ((CancellableTask) task).isDone()) held.add(task); else task.run();
        }, sent);
        PortfolioItem alert;
        int version;
        try {
            for (int i = 0; i < 50 && !((AuthActionResponseTO) login.getRecord()).getActionResult().isSuccessful(); i++)
                Thread.sleep(100);
            // Holding starts only after login succeeds, so the login answer is delivered and only
            // the alert's answers are kept back.
            hold[0] = true;
            alert = PortfolioItem.getOrCreate(context, "Action1");
            AlertActionRequest request = alert.getData();
            MarketOperand garan = new MarketOperand();
            garan.setSymbol("GARAN");
            ComparisonExpression above = new ComparisonExpression();
            above.setLeftPart(garan);
            above.setRightPart(new ValueOperandTO());
            ElementList conditions = new ElementList();
            conditions.add(above);
            AlertTemplate template = new AlertTemplate();
            template.setConditions(conditions);
            request.setAlertTemplateTO(template);
            request.setAlertActionType(AlertActionEnum.CREATE);
            alert.setVersion(request);
            // This version number is what identifies the alert request in the sent batches;
            // alertRequests counts only that version.
            version = alert.getVersion().getRequestVersion();
            for (int i = 0; i < 50 && alertRequests(sent, version) < 1; i++)
                Thread.sleep(100);
            // refresh sends the same version again while its first answer is still held back.
            alert.refresh();
            for (int i = 0; i < 50 && alertRequests(sent, version) < 2; i++)
                Thread.sleep(100);
            int cycles = sent.size();
            for (int i = 0; i < 50 && sent.size() == cycles; i++) // one exchange more: the server has answered both
                Thread.sleep(100);
        } finally {
            dispatcher.stopDispatching();
            server.close();
        }
        if (failure[0] != null)
            throw failure[0];
        assertEquals(2, alertRequests(sent, version));
        assertEquals(1, state.alerts(state.user("trader")).size());
        // The held answers run only now, on the test thread after the dispatcher has stopped; the
        // item must still end up current and with no error.
        for (Runnable answer : held)
            answer.run();
        assertTrue(alert.isUpToDate());
        assertTrue(((AlertActionResponse) alert.getRecord()).getError().isDefault());
    }

    /** How often the alert request of this version went out (a blank one may go first, while the item has none). */
    private static int alertRequests(List<ElementSequence> sent, int version) {
        int n = 0;
        for (ElementSequence requests : sent)
            for (int i = 0; i < requests.size(); i++)
                if (requests.elementAt(i) instanceof AlertActionRequest && ((AlertActionRequest) requests.elementAt(i)).getRequestVersion() == version)
                    n++;
        return n;
    }

    /** A fresh registry with no stored records, whose handshake goes first, as the app's session starts. */
    private static RequestContext handshakenContext() {
        CacheStorerRegistry.setStorer(new EmptyRecordStore());
        RequestContext context = new RequestContext();
        HandshakeStore handshake = HandshakeStore.create(context);
        // copyVersion then setVersion queues the handshake; nothing goes out until a dispatcher is
        // started on this context.
        handshake.setVersion(handshake.copyVersion());
        return context;
    }

    /** The seed user's sign-in, as the login screen sends it. */
    private static InstrumentItem login(RequestContext context) {
        InstrumentItem login = InstrumentItem.getOrCreate(context, "login");
        Credentials credentials = new Credentials();
        // trader with trader-pass is the user that alertRequestSentAgainMakesOneAlert later looks
        // up with state.user("trader").
        credentials.setLogin("trader");
        credentials.setPassword("trader-pass");
        AuthActionTO action = new AuthActionTO();
        action.setCredentials(credentials);
        action.setStateThree();
        AuthActionRequestTO request = login.getData();
        request.setAction(action);
        login.setVersion(request);
        return login;
    }

    private static RequestDispatcher start(TradingServer server, RequestContext context, final RuntimeException[] failure) {
        // Runnable::run delivers every callback at once, on whatever thread the dispatcher calls
        // it from, with nothing held back.
        return start(server, context, failure, Runnable::run, new ArrayList<>());
    }

    private static RequestDispatcher start(TradingServer server, RequestContext context, final RuntimeException[] failure,
                                           CallbackExecutor executor, List<ElementSequence> sent) {
        RequestDispatcher dispatcher = new RequestDispatcher(context, new SocketConnection(new ConnectionParams(
                server.getEndpoint(), null, String.valueOf(ProtocolCodes.currentVersion()), "NONE"), address -> { }), true);
        dispatcher.setCallbackExecutor(executor);
        dispatcher.setListener(new TransportListener() {
            public void onHeartbeatStateChanged(boolean gotMessages) { }
            public void onRequestsSent(ElementSequence messages) { sent.add(messages); }
            public void onResponsesReceived(ElementSequence messages) { }
            public void onSessionEstablished() { }
            public void onSessionReset(ConnectionException reason) { }
            public void onSessionFailure(ConnectionException reason) { }
            // Only runtime exceptions are kept, and a later one overwrites an earlier one.
            public void onRuntimeException(RuntimeException exception) { failure[0] = exception; }
            // The 3 s timeout is shorter than the tests' 5 s and 10 s waits.
            public int getTimeoutMillis() { return 3000; }
        });
        dispatcher.startDispatching();
        return dispatcher;
    }
}
