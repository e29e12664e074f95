/*
 * Stand-in for the trading server: a local test double, not the product's server and not served
 * by it. State the stand-in keeps for its lifetime: users and their accounts, instruments with
 * prices, watchlists, orders, price alerts, open sessions and the codes "sent by SMS". Seeded from
 * seed.properties beside it.
 */
package stubs.server;

import com.fenvetro.mobtr.api.DecimalValue;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import unnamed.AlertTemplate;
import unnamed.OrderEditorMarketFieldCondition;
import unnamed.OrderExpirationEnum;

public class ServerState {

    public static class Account {
        final int id;
        final String name;

        Account(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static class User {
        final String login;
        String password;
        String pin = "";
        String phone = "";
        String address = "";
        String city = "";
        boolean otp;
        boolean viewer;
        boolean demo;
        String agreement = ""; // the address of an agreement the user has yet to accept at login
        final Set<String> orderAgreements = new HashSet<>(); // agreements to accept before ordering (OrderRequests)
        final List<Account> accounts = new ArrayList<>();

        User(String login) {
            this.login = login;
        }
    }

    public static class Watchlist {
        final int id;
        final String owner; // null: a public list every user sees
        public String name;
        public final List<String> symbols = new ArrayList<>();

        Watchlist(int id, String owner, String name) {
            this.id = id;
            this.owner = owner;
            this.name = name;
        }
    }

    /** A holding: the net of the filled orders of one account in one instrument. */
    public static class Position {
        final int accountId;
        final String symbol;
        long size; // negative: short
        long cost; // sum of size * fill price, in hundredths

        Position(int accountId, String symbol) {
            this.accountId = accountId;
            this.symbol = symbol;
        }
    }

    /** A price alert as the app set it up (its template: conditions, logic, notification types). */
    public static class Alert {
        final long id;
        final String owner;
        final long createdTime = System.currentTimeMillis();
        AlertTemplate template;
        boolean cancelled;
        long triggeredTime; // 0 until the market meets its conditions (ContentRequests)

        Alert(long id, String owner, AlertTemplate template) {
            this.id = id;
            this.owner = owner;
            this.template = template;
        }
    }

    public static class Order {
        final String id;
        final int accountId;
        final String symbol;
        public final boolean buy;
        public final boolean limit;
        public final long quantity;
        public final long price; // in hundredths, as the quotes
        final long createdTime = System.currentTimeMillis();
        public boolean stop; // works until the tape trades at or through its price, then fills at the last price
        public OrderExpirationEnum expiration = OrderExpirationEnum.DAY;
        public boolean shortSell;
        public OrderEditorMarketFieldCondition condition; // kept as the editor sent it
        public boolean waiting; // for its condition
        boolean cancelled;
        public boolean filled;
        long fillPrice;

        public String id() {
            return id;
        }

        Order(String id, int accountId, String symbol, boolean buy, boolean limit, long quantity, long price) {
            this.id = id;
            this.accountId = accountId;
            this.symbol = symbol;
            this.buy = buy;
            this.limit = limit;
            this.quantity = quantity;
            this.price = price;
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Double> prices = new LinkedHashMap<>();
    private final Set<String> futures = new HashSet<>();
    private final Map<String, String> types = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<Integer, ClientSession> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Watchlist> watchlists = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Alert> alerts = new ArrayList<>();
    private long nextAlertId = 1;
    private int nextSessionId = 1;
    private int nextWatchlistId = 1;
    private int nextOrderId = 1;
    private int nextAccountId = 9001;
    String sessionTtl = "";

    public static ServerState fromSeed() throws IOException {
        Properties p = new Properties();
        try (InputStream in = ServerState.class.getResourceAsStream("seed.properties")) {
            p.load(in);
        }
        ServerState state = new ServerState();
        state.sessionTtl = p.getProperty("session.ttl", "");
        for (String key : p.stringPropertyNames()) {
            String[] k = key.split("\\.");
            if (k[0].equals("instrument") || k[0].equals("futures")) {
                state.prices.put(k[1], Double.valueOf(p.getProperty(key)));
                if (k[0].equals("futures"))
                    state.futures.add(k[1]);
            } else if (k[0].equals("type")) {
                state.types.put(k[1], p.getProperty(key));
            } else if (k[0].equals("watchlist")) {
                String[] nameAndSymbols = p.getProperty(key).split(":", 2);
                Watchlist w = new Watchlist(Integer.parseInt(k[1]), null, nameAndSymbols[0]);
                for (String symbol : nameAndSymbols[1].split(","))
                    w.symbols.add(symbol);
                state.watchlists.put(w.id, w);
                state.nextWatchlistId = Math.max(state.nextWatchlistId, w.id + 1);
            } else if (k[0].equals("user") && k[2].equals("password")) {
                User u = new User(k[1]);
                u.password = p.getProperty(key);
                u.pin = p.getProperty("user." + k[1] + ".pin", "");
                u.phone = p.getProperty("user." + k[1] + ".phone", "");
                u.otp = Boolean.parseBoolean(p.getProperty("user." + k[1] + ".otp"));
                u.viewer = Boolean.parseBoolean(p.getProperty("user." + k[1] + ".viewer"));
                u.address = p.getProperty("user." + k[1] + ".address", "");
                u.city = p.getProperty("user." + k[1] + ".city", "");
                u.agreement = p.getProperty("user." + k[1] + ".agreement", "");
                if (p.getProperty("user." + k[1] + ".orderAgreements") != null)
                    u.orderAgreements.addAll(Arrays.asList(p.getProperty("user." + k[1] + ".orderAgreements").split(",")));
                for (String a : p.getProperty("user." + k[1] + ".accounts", "").split(",")) {
                    int colon = a.indexOf(':');
                    if (colon > 0)
                        u.accounts.add(new Account(Integer.parseInt(a.substring(0, colon)), a.substring(colon + 1)));
                }
                state.users.put(u.login, u);
            }
        }
        return state;
    }

    public synchronized User user(String login) {
        return users.get(login);
    }

    /** The user whose phone has these digits, or null. */
    public synchronized User userByPhone(String phone) {
        for (User u : users.values())
            if (!u.phone.isEmpty() && ClientSession.digits(u.phone).equals(ClientSession.digits(phone)))
                return u;
        return null;
    }

    public synchronized Double price(String symbol) {
        return prices.get(symbol);
    }

    /** The instrument's type (an InstrumentsFilterEnum name): a stock unless the seed says otherwise. */
    public synchronized String type(String symbol) {
        return types.getOrDefault(symbol, "STOCK");
    }

    /** A market move: the instrument's last price changes; open subscriptions carry it with their next reply. */
    public synchronized void setPrice(String symbol, double price) {
        prices.put(symbol, price);
        for (Order o : orders) {
            if (o.filled || o.cancelled)
                continue;
            if (o.waiting && o.condition.getSymbol().equals(symbol)
                    && (o.condition.getDirection() == 1 ? price >= DecimalValue.toDouble(o.condition.getValue())
                    : price <= DecimalValue.toDouble(o.condition.getValue()))) {
                o.waiting = false;
                place(o, Math.round(prices.get(o.symbol) * 100));
            } else if (o.stop && !o.waiting && o.symbol.equals(symbol)) {
                place(o, Math.round(price * 100));
            }
        }
    }

    /** A futures contract (seed "futures.<symbol>"), the others are stocks. */
    public synchronized boolean isFutures(String symbol) {
        return futures.contains(symbol);
    }

    public synchronized List<String> symbols() {
        return new ArrayList<>(prices.keySet());
    }

    /** The public watchlists and, for a login, the user's own ones. */
    public synchronized List<Watchlist> watchlists(User user) {
        List<Watchlist> list = new ArrayList<>();
        for (Watchlist w : watchlists.values())
            if (w.owner == null || (user != null && w.owner.equals(user.login)))
                list.add(w);
        return list;
    }

    public synchronized Watchlist watchlist(int id) {
        return watchlists.get(id);
    }

    /** A user's own list; with no user, a public list (as the seed's). */
    public synchronized Watchlist createWatchlist(User user, String name, List<String> symbols) {
        Watchlist w = new Watchlist(nextWatchlistId++, user == null ? null : user.login, name);
        w.symbols.addAll(symbols);
        watchlists.put(w.id, w);
        return w;
    }

    /** A new name (null: keep it) or new contents (null: keep them). */
    public synchronized void updateWatchlist(Watchlist w, String name, List<String> symbols) {
        if (name != null)
            w.name = name;
        if (symbols != null) {
            w.symbols.clear();
            w.symbols.addAll(symbols);
        }
    }

    public synchronized void removeWatchlist(Watchlist w) {
        watchlists.remove(w.id);
    }

    /**
     * An order of one of the user's accounts. A market order, and a limit order at or through the
     * last price, fills at once at the last price; another limit order works until cancelled.
     */
    public synchronized Order issueOrder(int accountId, String symbol, boolean buy, boolean limit, long quantity, long price) {
        return issueOrder(accountId, symbol, buy, limit, false, quantity, price, null);
    }

    /**
     * As above; a stop order works until the tape reaches its price (see setPrice), then fills at the last price.
     * An order with a condition waits until the condition's instrument trades at or past its value (up for direction
     * 1, down for -1), then goes to the market.
     */
    public synchronized Order issueOrder(int accountId, String symbol, boolean buy, boolean limit, boolean stop, long quantity,
            long price, OrderEditorMarketFieldCondition condition) {
        long last = Math.round(prices.get(symbol) * 100);
        Order o = new Order(String.valueOf(nextOrderId++), accountId, symbol, buy, limit, quantity, limit || stop ? price : last);
        o.stop = stop;
        o.condition = condition;
        o.waiting = condition != null;
        orders.add(o);
        if (!o.waiting)
            place(o, last);
        return o;
    }

    /** A market order, a limit order at or through the last price and a stop order the tape has reached fill at the last price. */
    private static void place(Order o, long last) {
        if (o.stop ? (o.buy ? last >= o.price : last <= o.price) : !o.limit || (o.buy ? o.price >= last : o.price <= last)) {
            o.filled = true;
            o.fillPrice = last;
        }
    }

    /** The user's positions, from the filled orders; a closed one (net zero) is left out. */
    public synchronized List<Position> positions(User user) {
        Map<String, Position> positions = new LinkedHashMap<>();
        for (Order o : orders(user)) {
            if (!o.filled)
                continue;
            Position p = positions.computeIfAbsent(o.accountId + ":" + o.symbol, k -> new Position(o.accountId, o.symbol));
            long size = o.buy ? o.quantity : -o.quantity;
            p.size += size;
            p.cost += size * o.fillPrice;
        }
        List<Position> open = new ArrayList<>();
        for (Position p : positions.values())
            if (p.size != 0)
                open.add(p);
        return open;
    }

    /** Cancels a working order of the user's; false if there is none with this id. */
    public synchronized boolean cancelOrder(User user, String id) {
        for (Order o : orders(user))
            if (o.id.equals(id) && !o.cancelled && !o.filled)
                return o.cancelled = true;
        return false;
    }

    public synchronized List<Order> orders(User user) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders)
            for (Account a : user.accounts)
                if (a.id == o.accountId)
                    list.add(o);
        return list;
    }

    public synchronized Alert createAlert(User user, AlertTemplate template) {
        Alert a = new Alert(nextAlertId++, user.login, template);
        alerts.add(a);
        return a;
    }

    /** The user's alert with this id that is still active, or null. */
    public synchronized Alert activeAlert(User user, long id) {
        for (Alert a : alerts)
            if (a.id == id && a.owner.equals(user.login) && !a.cancelled && a.triggeredTime == 0)
                return a;
        return null;
    }

    public synchronized void changeAlert(Alert a, AlertTemplate template, boolean cancel) {
        if (template != null)
            a.template = template;
        a.cancelled |= cancel;
    }

    public synchronized List<Alert> alerts(User user) {
        List<Alert> list = new ArrayList<>();
        for (Alert a : alerts)
            if (a.owner.equals(user.login))
                list.add(a);
        return list;
    }

    /** A demo sign-up: a new demo user with one demo account; null if the login is taken. */
    public synchronized User signUpDemo(String login, String password) {
        if (login.isEmpty() || password.isEmpty() || users.containsKey(login))
            return null;
        User u = new User(login);
        u.password = password;
        u.demo = true;
        u.accounts.add(new Account(nextAccountId++, "Demo account"));
        users.put(login, u);
        return u;
    }

    /** Makes and keeps a 6-digit code for the login, as an SMS gateway would send it. */
    public synchronized String sendCode(String login) {
        String code = String.format("%06d", random.nextInt(1000000));
        sentCodes.put(login, code);
        System.out.println("[stand-in server] SMS code for " + login + ": " + code);
        return code;
    }

    /** The last code sent to the login (what the user reads on the phone). */
    public synchronized String sentCode(String login) {
        return sentCodes.get(login);
    }

    /** Checks a code once; a used code is gone. */
    public synchronized boolean checkCode(String login, String code) {
        String sent = sentCodes.get(login);
        if (sent == null || !sent.equals(code))
            return false;
        sentCodes.remove(login);
        return true;
    }

    synchronized int register(ClientSession session) {
        int id = nextSessionId++;
        sessions.put(id, session);
        return id;
    }

    synchronized ClientSession session(int id) {
        return sessions.get(id);
    }

    synchronized void replace(int id, ClientSession session) {
        sessions.put(id, session);
    }

    /** One login per user: other sessions of the user are closed with the force-out reason. */
    synchronized void loggedIn(ClientSession session, User user) {
        for (ClientSession other : sessions.values())
            if (other != session && other.user() == user)
                other.forceOut("session_closed_reason_forceout");
    }
}
