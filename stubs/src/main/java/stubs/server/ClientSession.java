/*
 * Stand-in for the trading server: a local test double, not the product's server and not served
 * by it. One client session: answers the app's requests (handshake, login actions, password and
 * sign-up requests, instrument search, watchlists, the order editor (OrderRequests), orders, positions, price alerts) from ServerState, with the app's own transfer objects.
 * Subscriptions (search, watchlists, their contents, the orders, positions and alerts lists) stay open: each reply bundle carries
 * their records again when the state behind them changed.
 */
package stubs.server;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DecimalUtil;
import com.fenvetro.mobtr.api.DecimalValue;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AccountInfoTO;
import unnamed.AccountChangeRequest;
import unnamed.AccountsRequest;
import unnamed.QuotesCacheRequest;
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
import unnamed.CandleAggregation;
import unnamed.CandlePriceEnum;
import unnamed.Chart;
import unnamed.AuthActionRequestTO;
import unnamed.AuthActionResponseTO;
import unnamed.AuthActionTO;
import unnamed.AuthActionVisitor;
import unnamed.AuthData;
import unnamed.AuthResult;
import unnamed.AuthState;
import unnamed.ChangePasswordRequestTO;
import unnamed.ChangePasswordResponseTO;
import unnamed.ComparisonExpression;
import unnamed.Credentials;
import unnamed.ErrorDetails;
import unnamed.EventsRequest;
import unnamed.ExtendedPositionTO;
import unnamed.HandshakeRequest;
import unnamed.HandshakeResponse;
import unnamed.HashBucketMap;
import unnamed.Instrument2;
import unnamed.InstrumentsFilterEnum;
import unnamed.InstrumentsRequestTO;
import unnamed.InstrumentsResponse;
import unnamed.InstrumentsSearchTypeEnum;
import unnamed.KeyValues;
import unnamed.LoginRequest;
import unnamed.LoginResponse;
import unnamed.MarketOperand;
import unnamed.MarketQuote;
import unnamed.Order2;
import unnamed.OrderEditorRequest;
import unnamed.OrderIssueRequestTO;
import unnamed.OrderIssueResponseTO;
import unnamed.OrderSideEnum;
import unnamed.OrderStatusEnum;
import unnamed.OrderTypeEnum;
import unnamed.RestorePasswordRequestTO;
import unnamed.RestorePasswordResponseTO;
import unnamed.ShortSellType;
import unnamed.SignUpRequestTO;
import unnamed.UpdateWatchlistRequestTO;
import unnamed.UpdateWatchlistResponseTO;
import unnamed.UpdateWatchlistTypeEnum;
import unnamed.UpdateUserDataRequest;
import unnamed.UserInfoRequest;
import unnamed.UserInfoResponse;
import unnamed.WatchlistContent;
import unnamed.WatchlistContentsRequest;
import unnamed.WatchlistContentsResponse;
import unnamed.WatchlistIdTO;
import unnamed.WatchlistTO;
import unnamed.WatchlistsRequest;
import unnamed.WatchlistsResponse;

public class ClientSession {
    private static final Map<String, String> TOKENS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final ServerState state;
    private final MarketDataRequests marketData;
    private final AccountRequests accountRequests;
    private int sessionId;
    private volatile ServerState.User user; // volatile: read and forced out under the state's lock, not this one's
    private HandshakeRequest lastHandshake;
    private volatile String closedReason;
    private final Map<String, ChangeRequest> subscriptions = new HashMap<>();
    private final Map<String, UpdateResponse> lastSent = new HashMap<>();
    private Map<String, AlertActionResponse> alertActions = new HashMap<>(); // the answer to each alert request id's last version
    private final OrderRequests orderRequests;
    private final ServicesRequests services;
    private final ContentRequests content;
    private final MoneyRequests money;

    ClientSession(ServerState state) {
        this.state = state;
        this.marketData = new MarketDataRequests(state);
        this.accountRequests = new AccountRequests(state);
        this.orderRequests = new OrderRequests(state);
        this.services = new ServicesRequests(state);
        this.content = new ContentRequests(state);
        this.money = new MoneyRequests(state);
    }

    ServerState.User user() {
        return user;
    }

    int sessionId() {
        return sessionId;
    }

    /** Ends the login; the reason reaches the client with its next reply (a heartbeat at latest). */
    void forceOut(String reason) {
        user = null;
        closedReason = reason;
    }

    /** Answers one request bundle; heartbeats (no requests) get only what is pending. */
    synchronized List<Object> answer(List<Object> requests) {
        List<Object> replies = new ArrayList<>();
        for (Object request : requests) {
            if (request instanceof HandshakeRequest)
                replies.add(handshake((HandshakeRequest) request, null, null));
            else if (request instanceof AuthActionRequestTO)
                authAction((AuthActionRequestTO) full((ChangeRequest) request), replies);
            else if (request instanceof LoginRequest)
                replies.add(login((LoginRequest) request));
            else if (request instanceof ChangePasswordRequestTO)
                replies.add(changePassword((ChangePasswordRequestTO) full((ChangeRequest) request)));
            else if (request instanceof RestorePasswordRequestTO)
                replies.add(restorePassword((RestorePasswordRequestTO) full((ChangeRequest) request)));
            else if (request instanceof SignUpRequestTO)
                replies.add(AuthRequests.signUp(state, (SignUpRequestTO) full((ChangeRequest) request)));
            else if (request instanceof UserInfoRequest)
                replies.add(userInfo((UserInfoRequest) request));
            else if (request instanceof UpdateUserDataRequest)
                replies.add(SettingsRequests.updateUserData(state, user, (UpdateUserDataRequest) full((ChangeRequest) request)));
            else if (request instanceof WatchlistsRequest || request instanceof WatchlistContentsRequest
                    || request instanceof AggregateOrdersRequest || request instanceof AggregatePositionsRequest
                    || request instanceof AlertsRequest || request instanceof InstrumentsRequestTO
                    || MarketDataRequests.serves(request) || request instanceof EventsRequest
                    || request instanceof AccountsRequest || ServicesRequests.serves(request)
                    || request instanceof QuotesCacheRequest || ContentRequests.serves(request)
                    || MoneyRequests.serves(request))
                subscribe(full((ChangeRequest) request));
            else if (request instanceof UpdateWatchlistRequestTO)
                synchronized (state) {
                    replies.add(updateWatchlist((UpdateWatchlistRequestTO) full((ChangeRequest) request)));
                }
            else if (request instanceof AccountChangeRequest)
                replies.add(accountRequests.changeAccount(user, (AccountChangeRequest) full((ChangeRequest) request)));
            else if (request instanceof OrderEditorRequest)
                replies.add(orderRequests.orderEditor(user, (OrderEditorRequest) full((ChangeRequest) request)));
            else if (request instanceof AlertActionRequest)
                replies.add(alertAction((AlertActionRequest) full((ChangeRequest) request)));
            else if (request instanceof OrderIssueRequestTO)
                replies.add(cancelOrder((OrderIssueRequestTO) full((ChangeRequest) request)));
            else if (request instanceof unnamed.ChatbotSendMessageRequest)
                replies.add(services.send(user, (unnamed.ChatbotSendMessageRequest) full((ChangeRequest) request)));
            else if (request instanceof unnamed.ProductsRequestTO)
                replies.add(services.products((unnamed.ProductsRequestTO) full((ChangeRequest) request)));
            else if (request instanceof unnamed.ChatbotHistoryRequestTO)
                replies.add(services.history(user, (unnamed.ChatbotHistoryRequestTO) full((ChangeRequest) request)));
            else if (request instanceof unnamed.MoneyTransferCashRequest || request instanceof unnamed.MoneyTransfersHistoryRequest)
                replies.add(money.answer(user, full((ChangeRequest) request)));
            else if (request instanceof unnamed.HistoricalNewsRequest)
                replies.add(content.newsHistory((unnamed.HistoricalNewsRequest) full((ChangeRequest) request)));
            else
                System.out.println("[stand-in server] no answer for " + request.getClass().getName());
        }
        for (ChangeRequest subscription : subscriptions.values()) {
            UpdateResponse record = record(subscription);
            if (!record.equals(lastSent.get(subscription.getId()))) {
                UpdateResponse previous = lastSent.put(subscription.getId(), record);
                replies.add(previous != null ? change(record, previous) : whole(change(record, (UpdateResponse) record.blank()), record));
            }
        }
        if (closedReason != null && lastHandshake != null) {
            replies.add(handshake(lastHandshake, null, AuthRequests.error(closedReason, "Session closed")));
            closedReason = null;
        }
        return replies;
    }

    private HandshakeResponse handshake(HandshakeRequest request, AuthState authState, ErrorDetails error) {
        if (sessionId == 0) {
            ClientSession previous = request.getSessionId() != 0 ? state.session(request.getSessionId()) : null;
            if (previous != null && previous != this) {
                // a reconnect resumes the earlier session and its login
                sessionId = previous.sessionId;
                user = previous.user();
                alertActions = previous.alertActions;
                state.replace(sessionId, this);
            } else {
                sessionId = state.register(this);
            }
        }
        lastHandshake = request;
        HandshakeResponse response = new HandshakeResponse();
        response.setRequest(request);
        response.setSessionId(sessionId);
        if (authState != null)
            response.setState(authState);
        if (error != null)
            response.setError(error);
        return response;
    }

    private void authAction(final AuthActionRequestTO request, final List<Object> replies) {
        if (request.getAction().equals(AuthActionTO.INSTANCE))
            return; // a blank action (a subscription the client registered again after a transport reset) asks for nothing
        final AuthResult[] result = new AuthResult[1];
        request.getAction().visit(new AuthActionVisitor() {
            @Override
            public void visitWithCredentials(boolean secure, Credentials credentials, AuthResult previousResult) {
                result[0] = logIn(secure, credentials, request.getAction().getAcceptedAgreements());
            }

            @Override
            public void visitSimple(AuthResult previousResult) {
                // the simple action is the logout
                user = null;
                result[0] = result(null, null);
            }
        }, AuthResult.instance);
        AuthActionResponseTO response = new AuthActionResponseTO();
        response.setRequest(request);
        response.setActionResult(result[0]);
        replies.add(0, response);
    }

    private AuthResult logIn(boolean secure, Credentials credentials, ElementList acceptedAgreements) {
        String login = credentials.getLogin();
        ServerState.User u = state.user(login);
        if (!secure && login.isEmpty())
            return result(null, null); // guest: viewer rights, no accounts
        boolean token = u != null && !credentials.getAuthToken().isEmpty()
                && credentials.getAuthToken().equals(TOKENS.get(login));
        boolean password = u != null && u.password.equals(credentials.getPassword());
        boolean pin = u != null && !u.pin.isEmpty() && u.pin.equals(credentials.getPin());
        if (!token && !password && !pin)
            return result(null, AuthRequests.error("error_invalid_credentials", "Invalid login or password"));
        if (!AuthRequests.accept(u, acceptedAgreements)) {
            AuthResult refused = result(null, AuthRequests.error("error_need_accept_agreements", "Accept the agreement to go on"));
            refused.getData().setAgreements(AuthRequests.pendingAgreements(u));
            return refused;
        }
        if (u.otp && !token) {
            ErrorDetails refused = AuthRequests.secondFactor(state, u, credentials);
            if (refused != null)
                return result(null, refused);
        }
        state.loggedIn(this, u);
        user = u;
        return result(u, null);
    }

    private static AuthResult result(ServerState.User u, ErrorDetails error) {
        AuthData data = new AuthData();
        if (error != null)
            data.setErrorTO(error);
        if (u != null) {
            ElementList accounts = new ElementList();
            StringBuilder ids = new StringBuilder();
            for (ServerState.Account a : u.accounts) {
                AccountInfoTO info = new AccountInfoTO();
                info.setAccountId(a.id);
                info.setDisplayName(a.name);
                accounts.add(info);
                ids.append(ids.length() > 0 ? ";;" : "").append(a.id);
            }
            data.setAccountInfos(accounts);
            // what the app reads after a login: its accounts, the one selected, the user's name
            KeyValues permissions = new KeyValues();
            permissions.add(".available_accounts", ids.toString());
            permissions.add(".selected_account", u.accounts.isEmpty() ? "0" : String.valueOf(u.accounts.get(0).id));
            permissions.add(".user_name", u.login);
            data.setPermissions(permissions);
            String token = Long.toHexString(RANDOM.nextLong());
            synchronized (TOKENS) {
                TOKENS.put(u.login, token);
            }
            data.setAuthToken(token);
            data.setOtpKeyParams(AuthRequests.keyParams(u));
        }
        AuthResult result = new AuthResult();
        result.setSuccessful(error == null);
        result.setData(data);
        return result;
    }

    private LoginResponse login(LoginRequest request) {
        ServerState.User u = state.user(request.getLogin());
        LoginResponse response = new LoginResponse();
        response.setRequest(request);
        if (u == null || !u.password.equals(request.getPassword())) {
            response.setError("Invalid login or password");
            return response;
        }
        state.loggedIn(this, u);
        user = u;
        response.setSuccessful(true);
        response.setUserId(u.login.hashCode() & 0x7fffffffL);
        return response;
    }

    private ChangePasswordResponseTO changePassword(ChangePasswordRequestTO request) {
        ChangePasswordResponseTO response = new ChangePasswordResponseTO();
        response.setRequest(request);
        ErrorDetails error = null;
        if (user == null || (!request.getLogin().isEmpty() && !request.getLogin().equals(user.login)))
            error = AuthRequests.error("error_unauthorized", "Log in first");
        // the app's form sends no current password: the logged-in session stands for it
        else if (!request.getCurrentPassword().isEmpty() && !user.password.equals(request.getCurrentPassword()))
            error = AuthRequests.error("error_invalid_credentials", "Current password is wrong");
        else if (request.getNewPassword().isEmpty() || request.getNewPassword().equals(user.password))
            error = AuthRequests.error("invalid_password", "Choose a new password");
        else
            user.password = request.getNewPassword();
        if (error != null)
            response.setErrorTO(error);
        return response;
    }

    private RestorePasswordResponseTO restorePassword(RestorePasswordRequestTO request) {
        RestorePasswordResponseTO response = new RestorePasswordResponseTO();
        response.setRequest(request);
        // the app restores by phone alone (an empty login)
        ServerState.User u = request.getLogin().isEmpty() ? state.userByPhone(request.getPhone()) : state.user(request.getLogin());
        ErrorDetails error = null;
        if (u == null || (!request.getPhone().isEmpty() && !digits(request.getPhone()).equals(digits(u.phone))))
            error = AuthRequests.error("error_invalid_credentials", "No user with this login and phone");
        else if (request.getVerificationCode().isEmpty()) {
            state.sendCode(u.login); // first step: the code goes out by SMS
            error = AuthRequests.error("error_need_sms_verification", "Enter the code sent by SMS");
        } else if (!state.checkCode(u.login, request.getVerificationCode()))
            error = AuthRequests.error("error_sms_verification_failed", "Wrong verification code");
        else if (request.getNewPassword().isEmpty())
            error = AuthRequests.error("invalid_password", "Choose a new password");
        else
            u.password = request.getNewPassword();
        if (error != null)
            response.setErrorTO(error);
        return response;
    }

    static String digits(String phone) {
        return phone.replaceAll("\\D", "");
    }

    private UserInfoResponse userInfo(UserInfoRequest request) {
        UserInfoResponse response = new UserInfoResponse();
        response.setRequest(request);
        KeyValues data = new KeyValues();
        if (user != null) {
            data.add("ADDRESS", user.address);
            data.add("CITY", user.city);
        }
        data.add("SESSION_TTL", state.sessionTtl);
        MainScreenRequests.infoPages(data);
        response.setUserData(data);
        return response;
    }

    /** A request arrives as a change against its blank form; this makes it whole again. */
    private static ChangeRequest full(ChangeRequest request) {
        request.apply(request.blank());
        return request;
    }

    /**
     * A record as it goes out: the client adds it onto the record it holds (the last one sent, or a blank one after it
     * asked anew), so it carries the change against that (numbers as differences), with the request that routes it
     * where that came out unchanged.
     */
    private static UpdateResponse change(UpdateResponse record, UpdateResponse previous) {
        UpdateResponse change = (UpdateResponse) record.clone();
        change.merge(previous);
        return change.getUpdate() != null ? change : MoneyRequests.set(change, "request", record.getUpdate());
    }

    /**
     * The first record after a new request: the client blanked its copy when it asked, but the answer to its request
     * before may still have landed on it, so each field goes even where it equals the blank one (a nested object as
     * its change from blank, as TransferObjects.nullIfEqual sends one).
     */
    private static UpdateResponse whole(UpdateResponse change, UpdateResponse record) {
        for (Class<?> c = record.getClass(); c != null; c = c.getSuperclass())
            for (java.lang.reflect.Field f : c.getDeclaredFields())
                if (!java.lang.reflect.Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive())
                    try {
                        f.setAccessible(true);
                        Object value = f.get(record);
                        if (f.get(change) == null && value != null)
                            f.set(change, value instanceof DiffableObject ? ((DiffableObject) ((DiffableObject) value).clone()).getSelf() : value);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
        return change;
    }

    /** The newest version of a subscription replaces the one before; its record goes out with this reply. */
    private void subscribe(ChangeRequest request) {
        subscriptions.put(request.getId(), request);
        lastSent.remove(request.getId());
    }

    private UpdateResponse record(ChangeRequest request) {
        synchronized (state) { // ServerState's own lock: no other session changes the lists meanwhile
            if (request instanceof WatchlistsRequest)
                return watchlists((WatchlistsRequest) request);
            if (request instanceof WatchlistContentsRequest)
                return watchlistContents((WatchlistContentsRequest) request);
            if (request instanceof AggregatePositionsRequest)
                return positions((AggregatePositionsRequest) request);
            if (request instanceof AlertsRequest)
                return alerts((AlertsRequest) request);
            if (request instanceof InstrumentsRequestTO)
                return search((InstrumentsRequestTO) request);
            if (MarketDataRequests.serves(request))
                return marketData.record(request);
            if (request instanceof EventsRequest)
                return content.withAlertEvents(user, ((EventsRequest) request).getLastTimeStamp(),
                        ShellRequests.events(state, user, (EventsRequest) request));
            if (ContentRequests.serves(request))
                return content.record(request);
            if (request instanceof AccountsRequest)
                return accountRequests.accounts(user, (AccountsRequest) request);
            if (ServicesRequests.serves(request))
                return services.stream(user, (unnamed.ChatbotRequest) request);
            if (request instanceof QuotesCacheRequest)
                return accountRequests.quotes(user, (QuotesCacheRequest) request);
            if (MoneyRequests.serves(request))
                return money.record(user, request);
            return orders((AggregateOrdersRequest) request);
        }
    }

    private WatchlistsResponse watchlists(WatchlistsRequest request) {
        ElementList publicLists = new ElementList();
        ElementList ownLists = new ElementList();
        for (ServerState.Watchlist w : state.watchlists(user))
            (w.owner == null ? publicLists : ownLists).add(watchlistTO(w));
        WatchlistsResponse response = new WatchlistsResponse();
        response.setPublicWatchlists(publicLists);
        response.setPrivateWatchlists(ownLists);
        response.setRequest(request);
        return response;
    }

    private WatchlistContentsResponse watchlistContents(WatchlistContentsRequest request) {
        ElementList contents = new ElementList();
        List<ServerState.Watchlist> visible = state.watchlists(user);
        for (int i = 0; i < request.getWatchlist().size(); i++) {
            ServerState.Watchlist w = state.watchlist(((WatchlistIdTO) request.getWatchlist().get(i)).getIdentifier());
            if (w == null || !visible.contains(w))
                continue;
            ElementList quotes = new ElementList();
            for (String symbol : w.symbols)
                if (state.price(symbol) != null)
                    quotes.add(quote(symbol));
            WatchlistContent content = new WatchlistContent();
            content.setWatchlist(watchlistTO(w));
            content.setQuotes(quotes);
            contents.add(content);
        }
        WatchlistContentsResponse response = new WatchlistContentsResponse();
        response.setWatchlistsContents(contents);
        response.setRequest(request);
        return response;
    }

    private static WatchlistTO watchlistTO(ServerState.Watchlist w) {
        WatchlistTO to = new WatchlistTO();
        to.setIdentifier(WatchlistIdTO.create(w.id));
        to.setName(w.name);
        to.setEditable(w.owner != null);
        return to;
    }

    /** The instrument as its quotes have it (MarketDataRequests). */
    private Instrument2 instrument(String symbol) {
        return marketData.instrument(symbol);
    }

    /** The instrument's quote from its market (MarketDataRequests). */
    private MarketQuote quote(String symbol) {
        return marketData.quote(symbol);
    }

    /**
     * Instruments whose symbol holds the typed text, ignoring case (the seed has no descriptions), of the types the
     * filters pick (any without filters); the types of all matches are the filters the app offers.
     */
    private InstrumentsResponse search(InstrumentsRequestTO request) {
        if (OrderRequests.EDITOR_SEARCH.equals(request.getDummy()))
            return orderRequests.editorSearch(request);
        ElementList found = new ElementList(), types = new ElementList();
        ElementList picked = request.getInstrumentCriteria().getInstrumentTypes();
        String text = request.getSubstring().toUpperCase(Locale.ROOT);
        if (!InstrumentsSearchTypeEnum.DESCRIPTION.equals(request.getSearchType()))
            for (String symbol : state.symbols())
                if (symbol.toUpperCase(Locale.ROOT).contains(text)) {
                    InstrumentsFilterEnum type = filter(state.type(symbol));
                    if (!types.contains(type))
                        types.add(type);
                    if (picked.isEmpty() || picked.contains(type))
                        found.add(instrument(symbol));
                }
        InstrumentsResponse response = new InstrumentsResponse();
        response.setInstruments(found);
        response.setAvailableTypes(types);
        response.setRequest(request);
        return response;
    }

    /** The filter of that name. */
    private static InstrumentsFilterEnum filter(String name) {
        for (int i = 0; ; i++)
            if (InstrumentsFilterEnum.STOCK.valueOf(i).getName().equals(name))
                return (InstrumentsFilterEnum) InstrumentsFilterEnum.STOCK.valueOf(i);
    }

    private UpdateWatchlistResponseTO updateWatchlist(UpdateWatchlistRequestTO request) {
        UpdateWatchlistResponseTO response = new UpdateWatchlistResponseTO();
        response.setRequest(request);
        UpdateWatchlistTypeEnum type = request.getState();
        ServerState.Watchlist w = state.watchlist(request.getData().getIdentifier().getIdentifier());
        List<String> symbols = new ArrayList<>();
        for (int i = 0; i < request.getTarget().size(); i++)
            symbols.add(((Instrument2) request.getTarget().get(i)).getSymbol());
        if (user == null)
            response.setErrorTO(AuthRequests.error("error_unauthorized", "Log in first"));
        else if (UpdateWatchlistTypeEnum.CREATE.equals(type))
            state.createWatchlist(user, request.getData().getName(), symbols);
        else if (w == null || !user.login.equals(w.owner))
            response.setErrorTO(AuthRequests.error("watchlist_not_editable", "No such watchlist of yours"));
        else if (UpdateWatchlistTypeEnum.UPDATE_METADATA.equals(type))
            state.updateWatchlist(w, request.getData().getName(), null);
        else if (UpdateWatchlistTypeEnum.UPDATE_CONTENTS.equals(type))
            state.updateWatchlist(w, null, symbols);
        else if (UpdateWatchlistTypeEnum.REMOVE.equals(type))
            state.removeWatchlist(w);
        else if (UpdateWatchlistTypeEnum.DUPLICATE.equals(type))
            state.createWatchlist(user, w.name, w.symbols);
        return response;
    }

    /** The order action request: CANCEL of a working order. */
    private OrderIssueResponseTO cancelOrder(OrderIssueRequestTO request) {
        OrderIssueResponseTO response = new OrderIssueResponseTO();
        response.setRequest(request);
        if (user == null || !OrderTypeEnum.CANCEL.equals(request.getAction()) || !state.cancelOrder(user, request.getOrderId()))
            response.setErrorTO(AuthRequests.error("error_order_not_cancellable", "No working order with this id"));
        return response;
    }

    private AggregateOrdersResponse orders(AggregateOrdersRequest request) {
        ElementList stocks = new ElementList();
        ElementList orders = new ElementList();
        if (user != null) {
            for (ServerState.Order o : state.orders(user)) {
                Order2 order = new Order2();
                order.setOrderId(o.id);
                order.setAccountId(o.accountId);
                order.setInstrument(instrument(o.symbol));
                order.setSide(o.buy ? OrderSideEnum.BUY : OrderSideEnum.SELL);
                order.setType(o.stop ? OrderTypeEnum.STOP : o.limit ? OrderTypeEnum.LIMIT : OrderTypeEnum.MARKET);
                // sizes go packed and signed, as the app's readers take them (OrderAmounts, OrderRowItem): the size is
                // what is left to fill, the filled size what filled
                long size = o.buy ? o.quantity : -o.quantity;
                order.setSize(DecimalUtil.encode(o.filled ? 0 : size));
                order.setFilledSize(DecimalValue.fromDouble(o.filled ? size : 0));
                order.setPrice(DecimalValue.fromDouble(o.price / 100.0)); // as the protocol packs decimals
                order.setStatus(o.cancelled ? OrderStatusEnum.STATUS_CANCELED
                        : o.filled ? OrderStatusEnum.STATUS_FILLED : OrderStatusEnum.STATUS_WORKING);
                order.setCancellable(!o.cancelled && !o.filled);
                MoneyRequests.set(order, "editable", !o.cancelled && !o.filled); // a working order may be modified too
                order.setCreatedTime(o.createdTime);
                order.setExpirationEnum(o.expiration);
                MoneyRequests.set(order, "timeInForce", o.expiration); // the brand's field, which the list's validity column reads
                if (o.shortSell) // OrderTO has no setter for it; the list's short sell column reads it
                    MoneyRequests.set(order, "shortSellType", ShortSellType.SHORT_SALE);
                stocks.add(order);
            }
            orders.add(byFilter(stocks));
        }
        AggregateOrdersResponse response = new AggregateOrdersResponse();
        response.setAccounts(accounts());
        response.setOrders(orders);
        response.setRequest(request);
        return response;
    }

    private ElementList accounts() {
        ElementList accounts = new ElementList();
        if (user != null)
            for (ServerState.Account a : user.accounts)
                accounts.add(accountRequests.account(user, a));
        return accounts;
    }

    /** As the app reads orders and positions: a map of instrument filter -> list (stocks, and futures contracts apart). */
    private HashBucketMap byFilter(ElementList items) {
        ElementList stocks = new ElementList(), futures = new ElementList();
        for (Object item : items)
            (state.isFutures(item instanceof Order2 ? ((Order2) item).getInstrument().getSymbol() : ((ExtendedPositionTO) item).getSymbol()) ? futures : stocks).add(item);
        HashBucketMap map = new HashBucketMap();
        map.put(InstrumentsFilterEnum.STOCK, stocks);
        map.put(InstrumentsFilterEnum.FUTURES, futures);
        return map;
    }

    /** One entry per account, in the order of the accounts list. */
    private AggregatePositionsResponse positions(AggregatePositionsRequest request) {
        ElementList positions = new ElementList();
        if (user != null) {
            List<ServerState.Position> all = state.positions(user);
            for (ServerState.Account a : user.accounts) {
                ElementList stocks = new ElementList();
                for (ServerState.Position p : all) {
                    if (p.accountId != a.id)
                        continue;
                    long last = Math.round(state.price(p.symbol) * 100);
                    ExtendedPositionTO position = new ExtendedPositionTO();
                    position.setSymbol(p.symbol);
                    position.setInstrument(instrument(p.symbol));
                    // as the protocol packs decimals (DecimalValue); the state keeps hundredths
                    position.setSize(DecimalValue.fromDouble(p.size));
                    position.setPrice(DecimalValue.fromDouble(p.cost / 100.0 / p.size));
                    position.setCurrentPrice(DecimalValue.fromDouble(last / 100.0));
                    position.setFpl(DecimalValue.fromDouble((p.size * last - p.cost) / 100.0));
                    stocks.add(position);
                }
                positions.add(byFilter(stocks));
            }
        }
        AggregatePositionsResponse response = new AggregatePositionsResponse();
        response.setAccounts(accounts());
        response.setPositions(positions);
        response.setRequest(request);
        return response;
    }

    private AlertActionResponse alertAction(AlertActionRequest request) {
        AlertActionResponse taken = alertActions.get(request.getId());
        if (taken != null && taken.getUpdate().getRequestVersion() == request.getRequestVersion())
            return taken; // a version the client sends again (it had no answer yet) is the request already taken
        AlertActionResponse response = new AlertActionResponse();
        response.setRequest(request);
        AlertActionEnum action = request.getAlertActionType();
        AlertTemplate template = request.getAlertTemplateTO();
        ServerState.Alert alert = user == null ? null : state.activeAlert(user, request.getAlertId());
        if (user == null)
            response.setError(AuthRequests.error("error_unauthorized", "Log in first"));
        else if (!AlertActionEnum.CANCEL.equals(action) && symbols(template).isEmpty())
            response.setError(AuthRequests.error("error_alert_condition", "An alert needs a price condition on an instrument"));
        else if (AlertActionEnum.CREATE.equals(action))
            state.createAlert(user, template);
        else if (alert == null)
            response.setError(AuthRequests.error("error_alert_not_found", "No active alert with this id"));
        else if (AlertActionEnum.MODIFY.equals(action))
            state.changeAlert(alert, template, false);
        else if (AlertActionEnum.CANCEL.equals(action))
            state.changeAlert(alert, null, true);
        alertActions.put(request.getId(), response);
        return response;
    }

    /** The instruments an alert's conditions watch (market operands of its comparisons). */
    private static List<String> symbols(AlertTemplate template) {
        List<String> symbols = new ArrayList<>();
        for (int i = 0; i < template.getConditions().size(); i++) {
            Object condition = template.getConditions().get(i);
            if (condition instanceof ComparisonExpression && ((ComparisonExpression) condition).getLeftPart() instanceof MarketOperand) {
                String symbol = ((MarketOperand) ((ComparisonExpression) condition).getLeftPart()).getSymbol();
                if (!symbols.contains(symbol))
                    symbols.add(symbol);
            }
        }
        return symbols;
    }

    private AlertsResponse alerts(AlertsRequest request) {
        ElementList all = new ElementList();
        ElementList active = new ElementList();
        ElementList quotes = new ElementList(), charts = new ElementList();
        List<String> quoted = new ArrayList<>();
        if (user != null)
            for (ServerState.Alert a : state.alerts(user)) {
                ElementList instruments = new ElementList();
                for (String symbol : symbols(a.template)) {
                    instruments.add(instrument(symbol));
                    if (!quoted.contains(symbol) && state.price(symbol) != null) {
                        quoted.add(symbol);
                        quotes.add(quote(symbol));
                        for (CandlePriceEnum price : new CandlePriceEnum[]{CandlePriceEnum.BID, CandlePriceEnum.ASK, CandlePriceEnum.LAST}) {
                            Chart chart = marketData.chart(symbol, CandleAggregation.DEFAULT); // the rows' mini charts
                            chart.setCandlePrice(price);
                            charts.add(chart);
                        }
                    }
                }
                Alert alert = new Alert();
                alert.setAlertId(a.id);
                alert.setAccountId(user.accounts.isEmpty() ? 0 : user.accounts.get(0).id);
                alert.setAlertStatus(a.cancelled ? AlertStatus.CANCELLED : a.triggeredTime > 0 ? AlertStatus.TRIGGERED : AlertStatus.ACTIVE);
                alert.setTriggeringTimestamp(a.triggeredTime);
                alert.setCreationTimestamp(a.createdTime);
                alert.setExpirationTimestamp(a.template.getExpirationTimestamp());
                alert.setConditionsLogic(a.template.getConditionsLogic());
                alert.setConditions(a.template.getConditions());
                alert.setNotificationTypes(a.template.getNotificationTypes());
                alert.setInstruments(instruments);
                all.add(alert);
                if (!a.cancelled && a.triggeredTime == 0)
                    active.add(alert);
            }
        AlertsResponse response = new AlertsResponse();
        response.setAllAlerts(all);
        response.setActiveAlerts(active);
        response.setQuotes(quotes);
        response.setCharts(charts);
        response.setRequest(request);
        return response;
    }
}
