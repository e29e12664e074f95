/*
 * Stand-in for the trading server: a local test double, not the product's server and not served
 * by it. The accounts' balances and limits: each account starts with the cash of the seed
 * (account.<id>.cash; an account of a demo sign-up demo.cash) and every fill moves it (a buy takes
 * its cost, a sell brings its proceeds).
 */
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import com.fenvetro.mobtr.api.DecimalValue;
import com.fenvetro.mobtr.api.ElementList;

import unnamed.AccountChangeRequest;
import unnamed.AccountChangeResponse;
import unnamed.GedikAccount;
import unnamed.Account;
import unnamed.AccountMetric;
import unnamed.AccountsRequest;
import unnamed.AccountsResponse;
import unnamed.InstrumentsPermissions;
import unnamed.QuotesCacheRequest;
import unnamed.QuotesCacheResponse;

class AccountRequests {
    private static Properties seed;

    private final ServerState state;
    private final MarketDataRequests marketData;

    AccountRequests(ServerState state) {
        this.state = state;
        this.marketData = new MarketDataRequests(state);
    }

    /** A switch to another of the user's accounts: the reply names it; an account not the user's is refused. */
    AccountChangeResponse changeAccount(ServerState.User user, AccountChangeRequest request) {
        AccountChangeResponse response = new AccountChangeResponse();
        response.setRequest(request);
        if (user != null)
            for (ServerState.Account a : user.accounts)
                if (a.id == request.getAccountId())
                    response.setAccountId(a.id);
        if (response.getAccountId() == 0)
            response.setErrorTO(AuthRequests.error("error_account_not_found", "No such account of yours"));
        return response;
    }

    /** The quotes cache the account screens price their rows from: the instruments the user holds or has orders in. */
    QuotesCacheResponse quotes(ServerState.User user, QuotesCacheRequest request) {
        Set<String> symbols = new LinkedHashSet<>();
        if (user != null) {
            for (ServerState.Position p : state.positions(user))
                symbols.add(p.symbol);
            for (ServerState.Order o : state.orders(user))
                symbols.add(o.symbol);
        }
        ElementList quotes = new ElementList();
        for (String symbol : symbols)
            quotes.add(marketData.quote(symbol));
        QuotesCacheResponse response = new QuotesCacheResponse();
        response.setQuotesList(quotes);
        response.setRequest(request);
        return response;
    }

    /** The user's accounts with their balances, as the account screens read them (metrics by key). */
    AccountsResponse accounts(ServerState.User user, AccountsRequest request) {
        ElementList accounts = new ElementList();
        if (user != null)
            for (ServerState.Account a : user.accounts)
                accounts.add(account(user, a));
        AccountsResponse response = new AccountsResponse();
        response.setAccounts(accounts);
        response.setRequest(request);
        return response;
    }

    /**
     * One account as every response carries it: its id, code (its currency, seed account.<id>.code), balances and
     * the instruments it trades (stocks: mask bit 2); a viewer's account trades none.
     */
    Account account(ServerState.User user, ServerState.Account a) {
        ElementList metrics = new ElementList();
        for (Map.Entry<String, Long> e : metrics(user, a.id).entrySet()) {
            AccountMetric metric = new AccountMetric();
            metric.setKey(e.getKey());
            metric.setValue(DecimalValue.fromDouble(e.getValue() / 100.0)); // as the protocol packs decimals
            metrics.add(metric);
        }
        InstrumentsPermissions stocks = new InstrumentsPermissions();
        stocks.setInstrumentsMask(user.viewer ? 0 : 2);
        Account account = new GedikAccount();
        account.setId(a.id);
        account.setAccMetrics(metrics);
        account.setTradingPermissions(stocks);
        return MoneyRequests.set(account, "accountCode", seeded(user, a.id, "code", "")); // no setter; the cash screen reads it
    }

    /** Cash: the seed's less what the fills cost; the portfolio (stocks, futures apart) at last prices; limits from the cash. */
    Map<String, Long> metrics(ServerState.User user, int accountId) {
        long cash = startingCash(user, accountId);
        for (ServerState.Order o : state.orders(user))
            if (o.accountId == accountId && o.filled)
                cash -= (o.buy ? 1 : -1) * o.quantity * o.fillPrice;
        long portfolio = 0, cost = 0, futures = 0, futuresCost = 0;
        for (ServerState.Position p : state.positions(user))
            if (p.accountId == accountId && state.isFutures(p.symbol)) {
                futures += p.size * Math.round(state.price(p.symbol) * 100);
                futuresCost += p.cost;
            } else if (p.accountId == accountId) {
                portfolio += p.size * Math.round(state.price(p.symbol) * 100);
                cost += p.cost;
            }
        Map<String, Long> m = new LinkedHashMap<>();
        m.put("STOCKS_CASH_TO", cash);
        m.put("KEY_STOCKS_CASH_TRADING_LIMIT", Math.max(cash, 0));
        m.put("KEY_STOCKS_TRANSACTION_LIMIT", Math.max(cash, 0));
        m.put("STOCKS_PORTFOLIO", portfolio);
        m.put("STOCKS_POSITIONS_COST", cost);
        m.put("STOCKS_FPL", portfolio - cost);
        m.put("STOCKS_TOTAL_T0", cash + portfolio);
        m.put("FUTURES_CASH", cash); // the cash stands as the futures' collateral
        m.put("FUTURES_FPL", futures - futuresCost);
        m.put("TOTAL_ACCOUNT_SIZE", cash + portfolio + futures);
        return m;
    }

    /** The account's cash at the start, in hundredths. */
    static long startingCash(ServerState.User user, int accountId) {
        return Math.round(Double.parseDouble(seeded(user, accountId, "cash", "0")) * 100);
    }

    /** The seed's account.<id>.<key>; for a demo sign-up's account, demo.<key>. */
    private static String seeded(ServerState.User user, int accountId, String key, String none) {
        return seed().getProperty((user.demo ? "demo" : "account." + accountId) + "." + key, none);
    }

    private static synchronized Properties seed() {
        if (seed == null) {
            seed = new Properties();
            try (InputStream in = ServerState.class.getResourceAsStream("seed.properties")) {
                seed.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return seed;
    }
}
