/*
 * Runs the app's SocketConnection end to end against a TradingServer that is seeded from
 * ServerState.fromSeed and rebuilt for every test, so accounts, passwords, orders and sent codes
 * never carry over. Every call goes through exchange, which gives each request an id, sends them
 * all as one bundle in a new exchange and polls up to five seconds for the reply bundle. Replies
 * are read by position or, through reply, by type, because one bundle can carry both an action's
 * answer and fresh data from a subscription opened earlier on the same connection. Tests that need
 * another session open a second connection the same way and disconnect it in finally, then check
 * the server state it left behind.
 */
package com.fenvetro.dxmarket.client.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenvetro.mobtr.api.io.ProtocolCodes;

import com.fenvetro.mobtr.api.DecimalValue;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.server.ServerState;
import stubs.server.TradingServer;
import unnamed.AggregateOrdersRequest;
import unnamed.AggregateOrdersResponse;
import unnamed.AggregatePositionsRequest;
import unnamed.AggregatePositionsResponse;
import unnamed.Alert;
import unnamed.AlertActionEnum;
import unnamed.AlertActionRequest;
import unnamed.AlertActionResponse;
import unnamed.AlertStatus;
import unnamed.AlertTemplate;
import unnamed.AlertsRequest;
import unnamed.AlertsResponse;
import unnamed.ArrayFilterList;
import unnamed.AuthActionRequestTO;
import unnamed.AuthActionResponseTO;
import unnamed.AuthActionTO;
import unnamed.AuthResult;
import unnamed.ChangePasswordRequestTO;
import unnamed.ChangePasswordResponseTO;
import unnamed.ComparisonExpression;
import unnamed.Credentials;
import unnamed.ElementSequence;
import unnamed.HandshakeRequest;
import unnamed.ErrorDetails;
import unnamed.ExtendedPositionTO;
import unnamed.HandshakeResponse;
import unnamed.HashBucketMap;
import unnamed.Instrument2;
import unnamed.InstrumentsFilterEnum;
import unnamed.LimitOrderTemplate;
import unnamed.MarketOperand;
import unnamed.MarketOrderTemplate;
import unnamed.MarketQuote;
import unnamed.Order2;
import unnamed.OrderEditorContext;
import unnamed.OrderEditorParameters3;
import unnamed.OrderEditorRequest;
import unnamed.OrderEditorResponse;
import unnamed.OrderEditorResponseVisitor;
import unnamed.OrderIssueDetails;
import unnamed.OrderIssueRequestTO;
import unnamed.OrderIssueResponseTO;
import unnamed.OrderOperationEnum;
import unnamed.OrderStatusEnum;
import unnamed.OrderTypeEnum;
import unnamed.OrderValidationDetails2;
import unnamed.PricedOrderTemplate;
import unnamed.ProtectedOrderTemplate;
import unnamed.RestorePasswordRequestTO;
import unnamed.RestorePasswordResponseTO;
import unnamed.SignUpRequestTO;
import unnamed.SignUpResponseTO;
import unnamed.SignUpTO;
import unnamed.UserInfoRequest;
import unnamed.UpdateWatchlistRequestTO;
import unnamed.UpdateWatchlistResponseTO;
import unnamed.UserInfoResponse;
import unnamed.WatchlistContent;
import unnamed.WatchlistContentsRequest;
import unnamed.WatchlistContentsResponse;
import unnamed.WatchlistIdTO;
import unnamed.WatchlistSnapshot;
import unnamed.WatchlistTO;
import unnamed.WatchlistsRequest;
import unnamed.WatchlistsResponse;

/** The app's SocketConnection against the stand-in trading server on a free loopback port. */
public class SocketConnectionServerTest {
    private TradingServer server;
    private SocketConnection connection;
    /**
     * Shared by every connection a test opens, so request ids stay unique across sessions within
     * one test; JUnit 4 makes a new instance per test method, so it starts again at zero.
     */
    private int nextId;

    @Before
    public void start() throws Exception {
        // Port 0 leaves the choice of a free port to the system; getEndpoint then reports the port
        // actually bound, which connect reads.
        server = new TradingServer(0, ServerState.fromSeed());
        // Opened after the server exists, because connect reads the server's endpoint.
        connection = connect();
    }

    @After
    public void stop() throws Exception {
        // Runs after every test, passed or failed, so each test's server is closed before the next
        // one binds its own.
        connection.disconnect();
        server.close();
    }

    /**
     * Every connection the tests use comes from here, so each one starts handshaken but logged
     * out, and a login on one connection says nothing about another.
     */
    private SocketConnection connect() throws Exception {
        // a custom server entry: host:port, CUSTOM-<version>/JZLIB, encryption NONE
        ConnectionParams params = new ConnectionParams(server.getEndpoint(), null,
                String.valueOf(ProtocolCodes.currentVersion()), "NONE");
        // The second argument is a callback taking an address; the empty lambda ignores whatever
        // it is given.
        SocketConnection c = new SocketConnection(params, address -> { });
        // connect reports failure as false rather than an exception, so the assert makes a refused
        // connection fail here instead of at the first exchange.
        assertTrue(c.connect());
        // Only the arrival of a reply bundle is checked, not what the handshake answered.
        exchange(c, new HandshakeRequest());
        return c;
    }

    /**
     * Each request is cast to ChangeRequest to set its id, so anything else throws
     * ClassCastException. With no requests an empty bundle is still sent, which the forceout test
     * uses as a heartbeat. The whole bundle is returned in server order.
     */
    private ElementSequence exchange(SocketConnection c, Object... requests) throws Exception {
        ArrayFilterList list = new ArrayFilterList();
        for (Object r : requests) {
            ((com.fenvetro.mobtr.api.ChangeRequest) r).setId(String.valueOf(++nextId));
            list.appendElement(r);
        }
        // A new exchange precedes every send, so each call's replies are read apart from the
        // previous call's.
        c.createExchange();
        c.sendRequests(list);
        // Polls every 10 ms until readResponses stops returning null or 5000 ms pass; a slow
        // server therefore costs up to five seconds before the assert below fails.
        long deadline = System.currentTimeMillis() + 5000;
        ElementSequence replies;
        while ((replies = c.readResponses()) == null && System.currentTimeMillis() < deadline)
            Thread.sleep(10);
        // Failing here with a message keeps a missing reply from surfacing later as a
        // NullPointerException in the caller.
        assertNotNull("no reply bundle", replies);
        return replies;
    }

    /**
     * An empty otpCode means no code is offered; every login in these tests, password or PIN, puts
     * the action into its state three before sending.
     */
    private static AuthActionRequestTO login(String login, String password, String otpCode) {
        Credentials credentials = new Credentials();
        credentials.setLogin(login);
        credentials.setPassword(password);
        credentials.setOtpCode(otpCode);
        AuthActionTO action = new AuthActionTO();
        action.setCredentials(credentials);
        action.setStateThree();
        AuthActionRequestTO request = new AuthActionRequestTO();
        request.setAction(action);
        return request;
    }

    /**
     * Sends the login alone and reads element 0, so it relies on the auth answer being first in
     * the bundle.
     */
    private AuthResult logIn(SocketConnection c, String login, String password, String otpCode) throws Exception {
        return ((AuthActionResponseTO) exchange(c, login(login, password, otpCode)).elementAt(0)).getActionResult();
    }

    @Test
    public void liveLoginGivesAccountsAndWrongPasswordIsRefused() throws Exception {
        // The refusal does not end the session: the right password succeeds on the same connection
        // right after.
        AuthResult wrong = logIn(connection, "trader", "nope", "");
        assertFalse(wrong.isSuccessful());
        assertEquals("Invalid login or password", wrong.getData().getErrorTO().getMessage());

        AuthResult ok = logIn(connection, "trader", "trader-pass", "");
        assertTrue(ok.isSuccessful());
        assertEquals(2, ok.getData().getAccountInfos().size());
        // The permission ".selected_account" carries the first account, "1001", which the order
        // tests also issue against.
        assertEquals("1001", ok.getData().getPermissions().get(".selected_account"));
        // Asked on the same connection after the login, so the answer is for the logged-in user.
        UserInfoResponse info = (UserInfoResponse) exchange(connection, new UserInfoRequest()).elementAt(0);
        assertEquals("Istanbul", info.lookupUserData("CITY"));
    }

    @Test
    public void restorePasswordNeedsTheSmsCodeAndDemoSignUpCreatesALogin() throws Exception {
        // Three steps: without a code the server answers error_need_sms_verification and records a
        // code, a wrong code is refused, and the recorded code, read from the server state through
        // sentCode, sets the new password.
        RestorePasswordRequestTO ask = new RestorePasswordRequestTO();
        ask.setLogin("trader");
        ask.setPhone("+905000000001");
        assertEquals("error_need_sms_verification", ((RestorePasswordResponseTO) exchange(connection, ask).elementAt(0)).getErrorTO().getErrorCode());
        RestorePasswordRequestTO wrong = new RestorePasswordRequestTO();
        wrong.setLogin("trader");
        wrong.setVerificationCode("x");
        wrong.setNewPassword("restored");
        assertEquals("error_sms_verification_failed", ((RestorePasswordResponseTO) exchange(connection, wrong).elementAt(0)).getErrorTO().getErrorCode());
        RestorePasswordRequestTO right = new RestorePasswordRequestTO();
        right.setLogin("trader");
        right.setVerificationCode(server.getState().sentCode("trader"));
        right.setNewPassword("restored");
        // An error left at its default marks success throughout these tests.
        assertTrue(((RestorePasswordResponseTO) exchange(connection, right).elementAt(0)).getErrorTO().isDefault());
        // The new password takes effect at once, on the same connection.
        assertTrue(logIn(connection, "trader", "restored", "").isSuccessful());

        SignUpTO form = new SignUpTO();
        form.setEmail("new@demo.test");
        form.setPassword("demo-pass");
        SignUpRequestTO signUp = new SignUpRequestTO();
        signUp.setSignUpTO(form);
        assertTrue(((SignUpResponseTO) exchange(connection, signUp).elementAt(0)).getErrorTO().isDefault());
        // The same form sent again is refused, so an email signs up only once; the first sign-up's
        // login still works afterwards.
        SignUpRequestTO again = new SignUpRequestTO();
        again.setSignUpTO(form);
        assertFalse(((SignUpResponseTO) exchange(connection, again).elementAt(0)).getErrorTO().isDefault());
        assertTrue(logIn(connection, "new@demo.test", "demo-pass", "").isSuccessful());
    }

    @Test
    public void loginElsewhereClosesTheSessionWithItsReason() throws Exception {
        // The first session logs in by password; the second then logs the same user in by PIN.
        assertTrue(logIn(connection, "trader", "trader-pass", "").isSuccessful());
        SocketConnection second = connect();
        try {
            Credentials byPin = new Credentials();
            byPin.setLogin("trader");
            byPin.setPin("4321");
            AuthActionTO action = new AuthActionTO();
            action.setCredentials(byPin);
            action.setStateThree();
            AuthActionRequestTO request = new AuthActionRequestTO();
            request.setAction(action);
            assertTrue(((AuthActionResponseTO) exchange(second, request).elementAt(0)).getActionResult().isSuccessful());
        } finally {
            second.disconnect();
        }
        // the first session hears it with its next heartbeat (an empty request bundle)
        HandshakeResponse closed = (HandshakeResponse) exchange(connection).elementAt(0);
        // The reason arrives as the error code of a HandshakeResponse, the first element of the
        // heartbeat's reply.
        assertEquals("session_closed_reason_forceout", closed.getError().getErrorCode());
    }

    @Test
    public void smsCodeIsAskedThenCheckedOnce() throws Exception {
        // Without a code the login is held rather than refused outright, and the server records
        // the code it sent, which sentCode reads back.
        ElementSequence first = exchange(connection, login("secure", "secure-pass", ""));
        AuthResult held = ((AuthActionResponseTO) first.elementAt(0)).getActionResult();
        assertFalse(held.isSuccessful());
        assertEquals("error_sms_verification", held.getData().getErrorTO().getErrorCode()); // the device has no key yet
        String code = server.getState().sentCode("secure");

        // Prefixing the code makes it wrong; the right code then succeeds once, and the same code
        // a second time fails.
        assertFalse(logIn(connection, "secure", "secure-pass", "x" + code).isSuccessful());
        assertTrue(logIn(connection, "secure", "secure-pass", code).isSuccessful());
        assertFalse(logIn(connection, "secure", "secure-pass", code).isSuccessful()); // used up
    }

    @Test
    public void changedPasswordPersistsAcrossConnections() throws Exception {
        assertTrue(logIn(connection, "trader", "trader-pass", "").isSuccessful());
        ChangePasswordRequestTO change = new ChangePasswordRequestTO();
        change.setCurrentPassword("trader-pass");
        change.setNewPassword("new-pass");
        ChangePasswordResponseTO changed = (ChangePasswordResponseTO) exchange(connection, change).elementAt(0);
        assertTrue(changed.getErrorTO().isDefault());

        // A fresh connection has a fresh session, so the old password failing there shows the
        // change is held in the server state, not in the first session.
        SocketConnection second = connect();
        try {
            assertFalse(logIn(second, "trader", "trader-pass", "").isSuccessful());
            assertTrue(logIn(second, "trader", "new-pass", "").isSuccessful());
        } finally {
            second.disconnect();
        }
    }

    /** The reply of a type, made whole as the app's subscriptions do with a received record. */
    private static <T> T reply(ElementSequence replies, Class<T> type) {
        // The first element of the type wins; resetState is called on it in place inside the
        // bundle. Null is returned when no element matches, so a missing reply fails at the
        // caller's dereference.
        for (int i = 0; i < replies.size(); i++)
            if (type.isInstance(replies.elementAt(i))) {
                ((DiffableObject) replies.elementAt(i)).resetState();
                return type.cast(replies.elementAt(i));
            }
        return null;
    }

    @Test
    public void createdWatchlistIsListedWithItsQuotesForItsOwnerOnly() throws Exception {
        assertTrue(logIn(connection, "trader", "trader-pass", "").isSuccessful());
        // The new list holds one instrument, THYAO, whose quote is read back below.
        ElementList symbols = new ElementList();
        Instrument2 thy = new Instrument2();
        thy.setSymbol("THYAO");
        symbols.add(thy);
        UpdateWatchlistRequestTO create = new UpdateWatchlistRequestTO();
        create.setSnapshot(new WatchlistSnapshot("Mine", symbols));
        assertTrue(reply(exchange(connection, create), UpdateWatchlistResponseTO.class).getErrorTO().isDefault());

        WatchlistsResponse lists = reply(exchange(connection, new WatchlistsRequest()), WatchlistsResponse.class);
        // Public lists are listed apart from private ones; the seeded public list comes first.
        assertEquals("BIST 30", ((WatchlistTO) lists.getPublicWatchlists().get(0)).getName());
        WatchlistTO mine = (WatchlistTO) lists.getPrivateWatchlists().get(0);
        assertEquals("Mine", mine.getName());
        WatchlistContentsRequest contents = new WatchlistContentsRequest();
        ElementList ids = new ElementList();
        // The contents request names the list by the identifier found in the listing, not by its
        // name.
        ids.add(WatchlistIdTO.create(mine.getIdentifier().getIdentifier()));
        contents.setWatchlist(ids);
        WatchlistContent content = (WatchlistContent) reply(exchange(connection, contents), WatchlistContentsResponse.class)
                .getWatchlistsContents().get(0);
        MarketQuote quote = (MarketQuote) content.getQuotes().get(0);
        assertEquals("THYAO", quote.getInstrument().getSymbol());
        // getLast returns the packed int, so the expected value is packed the same way rather than
        // compared as a double.
        assertEquals((int) com.fenvetro.mobtr.api.DecimalValue.fromDouble(287.25), quote.getLast());

        // Another user on its own connection sees none of the private lists created by the first.
        SocketConnection other = connect();
        try {
            assertTrue(logIn(other, "watcher", "watcher-pass", "").isSuccessful());
            assertEquals(0, reply(exchange(other, new WatchlistsRequest()), WatchlistsResponse.class).getPrivateWatchlists().size());
        } finally {
            other.disconnect();
        }
    }

    /**
     * price is in hundredths: 4100 becomes fromDouble(4100 / 100.0) = 41.0. quantity is in whole
     * units.
     */
    private static OrderEditorRequest limitBuy(int accountId, String symbol, long quantity, long price) {
        LimitOrderTemplate limit = new LimitOrderTemplate();
        limit.setPrice(DecimalValue.fromDouble(price / 100.0));
        return issue(accountId, symbol, limit, OrderOperationEnum.BUY, quantity);
    }

    /**
     * Template and parameters are wrapped the same way for limit and market orders, so callers
     * only choose the template, side and size.
     */
    private static OrderEditorRequest issue(int accountId, String symbol, PricedOrderTemplate template,
                                            OrderOperationEnum operation, long quantity) {
        template.setOperation(operation);
        template.setQuantity(DecimalValue.fromDouble(quantity));
        ProtectedOrderTemplate protectedOrder = new ProtectedOrderTemplate(); // as the editor sends every priced order
        protectedOrder.setOrderTemplate(template);
        OrderEditorParameters3 parameters = new OrderEditorParameters3();
        parameters.setAccountId(accountId);
        parameters.setSymbol(symbol);
        OrderEditorRequest request = new OrderEditorRequest();
        request.issueOrder(new OrderEditorContext(), protectedOrder, parameters); // the ISSUE action
        return request;
    }

    /** The issued order's id, or the error's message. */
    private static String outcome(OrderEditorResponse response) {
        // A one-slot array lets the anonymous visitor store its answer; if no visit method runs
        // the result stays null.
        final String[] outcome = new String[1];
        response.accept(new OrderEditorResponseVisitor() {
            public void visitError(ErrorDetails error) { outcome[0] = error.getMessage(); }
            public void visitIssueDetails(OrderIssueDetails details) { outcome[0] = details.getIssuedOrderId(); }
            public void visitValidationDetails(OrderValidationDetails2 details) { outcome[0] = "validated"; }
        });
        return outcome[0];
    }

    /** The stocks of a grouped list as the account screens read it: each entry maps instrument filter -> items. */
    private static ElementList stocks(ElementList grouped, int index) {
        // index picks the group: in the positions test group 0 is account 1001 and group 1 is
        // account 1002.
        return (ElementList) ((HashBucketMap) grouped.get(index)).get(InstrumentsFilterEnum.STOCK);
    }

    @Test
    public void issuedOrderShowsInTheOrdersListAndCancelChangesItsState() throws Exception {
        assertTrue(logIn(connection, "trader", "trader-pass", "").isSuccessful());
        // The list is empty before any order, and this request also opens the orders subscription
        // that later bundles carry.
        assertTrue(stocks(reply(exchange(connection, new AggregateOrdersRequest()), AggregateOrdersResponse.class).getOrders(), 0).isEmpty());
        // 2001 is not one of the trader's accounts, and zero quantity fails with its own message;
        // neither creates an order.
        assertEquals("Not your account", outcome(reply(exchange(connection, limitBuy(2001, "AKBNK", 10, 4100)), OrderEditorResponse.class)));
        assertEquals("Quantity must be positive",
                outcome(reply(exchange(connection, limitBuy(1001, "AKBNK", 0, 4100)), OrderEditorResponse.class)));

        // the orders subscription stays open: the issue's reply bundle carries the new list
        ElementSequence issued = exchange(connection, limitBuy(1001, "AKBNK", 10, 4100));
        // Both the issue answer and the refreshed orders list are read from the same bundle.
        String orderId = outcome(reply(issued, OrderEditorResponse.class));
        Order2 order = (Order2) stocks(reply(issued, AggregateOrdersResponse.class).getOrders(), 0).get(0);
        assertEquals(orderId, order.getOrderId());
        // Traced: limitBuy's 4100 hundredths went out as 41.0 and comes back as 41.0.
        assertEquals(41.0, DecimalValue.toDouble(order.getPrice()), 0); // packed as the protocol packs decimals
        assertEquals(OrderStatusEnum.STATUS_WORKING, order.getStatus());

        OrderIssueRequestTO cancel = new OrderIssueRequestTO();
        cancel.setOrderId(orderId);
        cancel.setAction(OrderTypeEnum.CANCEL);
        ElementSequence cancelled = exchange(connection, cancel);
        assertTrue(reply(cancelled, OrderIssueResponseTO.class).getErrorTO().isDefault());
        assertEquals(OrderStatusEnum.STATUS_CANCELED,
                ((Order2) stocks(reply(cancelled, AggregateOrdersResponse.class).getOrders(), 0).get(0)).getStatus());
        // Cancelling the already cancelled order again is refused.
        assertFalse(reply(exchange(connection, cancel), OrderIssueResponseTO.class).getErrorTO().isDefault());
    }

    @Test
    public void marketOrdersFillIntoPositionsOfTheirAccount() throws Exception {
        assertTrue(logIn(connection, "trader", "trader-pass", "").isSuccessful());
        // Only opens the positions subscription; its reply is discarded, and later bundles carry
        // the positions.
        exchange(connection, new AggregatePositionsRequest());
        exchange(connection, issue(1002, "AKBNK", new MarketOrderTemplate(), OrderOperationEnum.BUY, 10));
        // Buy 10 then sell 4 in account 1002 leaves 10 - 4 = 6, checked below.
        AggregatePositionsResponse positions = reply(
                exchange(connection, issue(1002, "AKBNK", new MarketOrderTemplate(), OrderOperationEnum.SELL, 4)),
                AggregatePositionsResponse.class);
        // one entry per account (1001, 1002): the market orders filled at the last price into 1002
        assertTrue(stocks(positions.getPositions(), 0).isEmpty());
        // Group 1 is account 1002, the account both market orders went to.
        ExtendedPositionTO position = (ExtendedPositionTO) stocks(positions.getPositions(), 1).get(0);
        assertEquals("AKBNK", position.getInstrument().getSymbol());
        assertEquals(6, DecimalValue.toDouble(position.getSize()), 0); // packed as the protocol packs decimals
        // The fill price is checked to within 0.001 after unpacking.
        assertEquals(41.52, DecimalValue.toDouble(position.getPrice()), 0.001);
    }

    /**
     * With a null symbol the template has no conditions; otherwise it holds one comparison whose
     * left side is the symbol's market price, with nothing else set. The tests use id 0 to create
     * and the alert's own id to cancel.
     */
    private static AlertActionRequest alertAction(AlertActionEnum type, long id, String symbol) {
        ElementList conditions = new ElementList();
        if (symbol != null) {
            MarketOperand price = new MarketOperand();
            price.setSymbol(symbol);
            ComparisonExpression above = new ComparisonExpression();
            above.setLeftPart(price);
            conditions.add(above);
        }
        AlertTemplate template = new AlertTemplate();
        template.setConditions(conditions);
        AlertActionRequest request = new AlertActionRequest();
        request.setAlertActionType(type);
        request.setAlertId(id);
        request.setAlertTemplateTO(template);
        return request;
    }

    @Test
    public void createdAlertIsListedAndCancelledOneIsNoLongerActive() throws Exception {
        assertTrue(logIn(connection, "trader", "trader-pass", "").isSuccessful());
        // Opens the alerts subscription so the create and cancel bundles carry the alert list.
        exchange(connection, new AlertsRequest());
        // An alert with no conditions is refused.
        assertFalse(reply(exchange(connection, alertAction(AlertActionEnum.CREATE, 0, null)), AlertActionResponse.class).getError().isDefault());
        AlertsResponse created = reply(exchange(connection, alertAction(AlertActionEnum.CREATE, 0, "GARAN")), AlertsResponse.class);
        Alert alert = (Alert) created.getAllAlerts().get(0);
        assertEquals(AlertStatus.ACTIVE, alert.getAlertStatus());
        assertEquals("GARAN", ((Instrument2) alert.getInstruments().get(0)).getSymbol());
        // The created alert's bundle also carries a quote for its instrument, compared in packed
        // form.
        assertEquals((int) com.fenvetro.mobtr.api.DecimalValue.fromDouble(112.40), ((MarketQuote) created.getQuotes().get(0)).getLast());

        ElementSequence cancelled = exchange(connection, alertAction(AlertActionEnum.CANCEL, alert.getAlertId(), null));
        assertTrue(reply(cancelled, AlertActionResponse.class).getError().isDefault());
        assertEquals(AlertStatus.CANCELLED, ((Alert) reply(cancelled, AlertsResponse.class).getAllAlerts().get(0)).getAlertStatus());
        // A second cancel of the same alert is refused.
        assertFalse(reply(exchange(connection, alertAction(AlertActionEnum.CANCEL, alert.getAlertId(), null)),
                AlertActionResponse.class).getError().isDefault());
    }
}
