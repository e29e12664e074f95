/*
 * Stand-in for the trading server: a local test double, not the product's server and not served
 * by it. The money screens: the brokers and their custody (holdings per instrument over a period)
 * and cash transfers (the user's recipients, the cash free to send, transfers and their history).
 * Seeded from money.properties beside it; the transfers made are kept per server state, and a
 * transfer takes its amount and fee from the account's cash. The transfer objects of these
 * screens have no setters (the app only reads them), so their fields are filled by name.
 */
package stubs.server;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.DecimalValue;
import com.fenvetro.mobtr.api.ElementList;
import com.fenvetro.mobtr.api.IntList;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.WeakHashMap;

import unnamed.BrokerRequest;
import unnamed.BrokerResponse;
import unnamed.BrokerTO;
import unnamed.CashDataResponse;
import unnamed.Custody;
import unnamed.CustodyRequest;
import unnamed.CustodyResponse;
import unnamed.ErrorDetails;
import unnamed.LongList;
import unnamed.MoneyTransferBank;
import unnamed.MoneyTransferCashRequest;
import unnamed.MoneyTransferPaymentType;
import unnamed.MoneyTransferRecipient;
import unnamed.MoneyTransfersCashActionResponseTO;
import unnamed.MoneyTransfersCashDataRequestTO;
import unnamed.MoneyTransfersHistoryItem;
import unnamed.MoneyTransfersHistoryRequest;
import unnamed.MoneyTransfersHistoryResponse;
import unnamed.MoneyTransfersSide;
import unnamed.ParameterRuleExpressionTO;
import unnamed.TransferStatusEnum;
import unnamed.ValueRanges;

class MoneyRequests {
    private static final long DAY = 24L * 3600 * 1000;
    private static final Map<ServerState, List<Transfer>> TRANSFERS = new WeakHashMap<>();
    private static Properties seed;

    /** A cash transfer out of an account to one of the user's recipients. */
    static class Transfer {
        final String id;
        final int accountId;
        final String recipient;
        final long amount; // in hundredths
        final long fee;
        final long time = System.currentTimeMillis();

        Transfer(String id, int accountId, String recipient, long amount, long fee) {
            this.id = id;
            this.accountId = accountId;
            this.recipient = recipient;
            this.amount = amount;
            this.fee = fee;
        }
    }

    private final ServerState state;
    private final AccountRequests accounts;

    MoneyRequests(ServerState state) {
        this.state = state;
        this.accounts = new AccountRequests(state);
    }

    /** The subscriptions this class answers (their records go out again when the state behind them changes). */
    static boolean serves(Object request) {
        return request instanceof CustodyRequest || request instanceof BrokerRequest
                || request instanceof MoneyTransfersCashDataRequestTO;
    }

    UpdateResponse record(ServerState.User user, ChangeRequest request) {
        if (request instanceof CustodyRequest)
            return custody(user, (CustodyRequest) request);
        if (request instanceof BrokerRequest)
            return brokers((BrokerRequest) request);
        return cashData(user, (MoneyTransfersCashDataRequestTO) request);
    }

    /** The one-off requests: a cash transfer, the transfer history. */
    UpdateResponse answer(ServerState.User user, ChangeRequest request) {
        synchronized (state) {
            if (request instanceof MoneyTransferCashRequest)
                return transfer(user, (MoneyTransferCashRequest) request);
            return history(user, (MoneyTransfersHistoryRequest) request);
        }
    }

    // ---- brokers and custody

    /** Brokers whose code or name holds the query, ignoring case. */
    private BrokerResponse brokers(BrokerRequest request) {
        String query = ((String) get(request, "query")).toLowerCase(Locale.ROOT);
        ElementList found = new ElementList();
        for (Map.Entry<String, String> b : seedMap("broker").entrySet())
            if (b.getKey().toLowerCase(Locale.ROOT).contains(query) || b.getValue().toLowerCase(Locale.ROOT).contains(query))
                found.add(set(new BrokerTO(), "code", b.getKey(), "summary", b.getValue()));
        return set(new BrokerResponse(), "request", request, "brokers", found);
    }

    /**
     * The broker's holdings per instrument (or, for an instrument, per broker) at the end of the period
     * and their changes. The house broker's holdings move with the fills of the user's orders.
     */
    private CustodyResponse custody(ServerState.User user, CustodyRequest request) {
        String broker = (String) get(request, "broker");
        String symbol = (String) get(request, "symbol");
        long end = (Long) get(request, "endTimestamp");
        if (end == 0)
            end = System.currentTimeMillis();
        long start = (Long) get(request, "startTimestamp");
        List<String[]> keys = new ArrayList<>();
        double total = 0;
        for (String key : seedMap("custody").keySet()) {
            String[] k = key.split("\\.");
            if ((broker.isEmpty() && symbol.isEmpty()) || (!broker.isEmpty() && !broker.equals(k[0]))
                    || (!symbol.isEmpty() && !symbol.equals(k[1])))
                continue;
            keys.add(k);
            total += volume(user, k[0], k[1], end);
        }
        ElementList custodies = new ElementList();
        for (String[] k : keys) {
            double last = volume(user, k[0], k[1], end);
            custodies.add(set(new Custody(), "symbol", k[1], "broker", seedMap("broker").get(k[0]), "brokerCode", k[0],
                    "percentage", DecimalValue.fromDouble(total == 0 ? 0 : last / total),
                    "endVolume", DecimalValue.fromDouble(last),
                    "startVolume", DecimalValue.fromDouble(volume(user, k[0], k[1], start)),
                    "periodChange", change(user, k, end, end - start), "weekChange", change(user, k, end, 7 * DAY),
                    "monthChange", change(user, k, end, 30 * DAY), "month3Change", change(user, k, end, 91 * DAY),
                    "month6Change", change(user, k, end, 182 * DAY), "yearChange", change(user, k, end, 365 * DAY)));
        }
        CustodyResponse response = set(new CustodyResponse(), "request", request, "custodies", custodies);
        if (keys.isEmpty())
            set(response, "error", AuthRequests.error("no_data_error_code", "No custody data for this broker"));
        return response;
    }

    /** Lots the broker held at the time: the seed's, and for the house broker the user's fills until then. */
    private double volume(ServerState.User user, String broker, String symbol, long time) {
        double lots = Double.parseDouble(seed().getProperty("custody." + broker + "." + symbol));
        if (user != null && broker.equals(seed().getProperty("house.broker")))
            for (ServerState.Order o : state.orders(user))
                if (o.filled && o.symbol.equals(symbol) && o.createdTime <= time)
                    lots += o.buy ? o.quantity : -o.quantity;
        return lots;
    }

    private long change(ServerState.User user, String[] k, long end, long span) {
        return DecimalValue.fromDouble(volume(user, k[0], k[1], end) - volume(user, k[0], k[1], end - span));
    }

    // ---- cash transfers

    /** The recipients, payment types, the fee by amount and the cash free to send from the user's first account. */
    private CashDataResponse cashData(ServerState.User user, MoneyTransfersCashDataRequestTO request) {
        ElementList recipients = new ElementList();
        ElementList types = new ElementList();
        long available = 0;
        if (user != null) {
            for (String[] r : recipients(user))
                recipients.add(set(new MoneyTransferRecipient(), "identifier", r[0], "name", r[0], "summary", r[1],
                        "bank", set(new MoneyTransferBank(), "id", r[1], "name", r[1]), "ibanNumber", r[2], "iban", true));
            for (Map.Entry<String, String> t : seedMap("payment.type").entrySet())
                types.add(set(new MoneyTransferPaymentType(), "code", t.getKey(), "name", t.getValue()));
            available = available(user);
        }
        LongList limit = new LongList();
        limit.add(DecimalValue.fromDoubleWithPrecision(available / 100.0, 2, 2));
        IntList literal = new IntList();
        literal.add(2); // a number: the most one transfer may send
        return set(new CashDataResponse(), "request", request, "predefinedRecipients", recipients, "paymentTypes", types,
                "expensesRanges", fees(),
                "eftFormula", set(new ParameterRuleExpressionTO(), "values", limit, "tokens", literal),
                "totalLimit", DecimalValue.fromDoubleWithPrecision(available / 100.0, 2, 2),
                "workingHoursEndTime", seed().getProperty("transfer.hours.end"));
    }

    /**
     * A transfer to one of the user's recipients; refused when the amount and its fee are more than the
     * cash free to send.
     */
    private MoneyTransfersCashActionResponseTO transfer(ServerState.User user, MoneyTransferCashRequest request) {
        MoneyTransfersCashActionResponseTO response = set(new MoneyTransfersCashActionResponseTO(), "request", request);
        String name = (String) get(request, "recipientName");
        long amount = Math.round(DecimalValue.toDouble((Long) get(request, "amount")) * 100);
        String[] recipient = null;
        if (user != null)
            for (String[] r : recipients(user))
                if (r[0].equals(name) && r[2].equals(get(request, "iban")))
                    recipient = r;
        long fee = Math.round(DecimalValue.toDouble(fee(amount)) * 100);
        if (recipient == null)
            return set(response, "errorTO", AuthRequests.error("error_transfer_recipient", "Transfers go only to your own registered recipients"));
        if (amount <= 0)
            return set(response, "errorTO", AuthRequests.error("error_transfer_amount", "Enter an amount to send"));
        if (amount + fee > available(user))
            return set(response, "errorTO", AuthRequests.error("error_transfer_balance", "The amount and its fee are more than the cash free to send"));
        transfers().add(new Transfer(String.valueOf(transfers().size() + 1), user.accounts.get(0).id, name, amount, fee));
        return response;
    }

    private MoneyTransfersHistoryResponse history(ServerState.User user, MoneyTransfersHistoryRequest request) {
        ElementList items = new ElementList();
        if (user != null)
            for (Transfer t : transfers()) {
                if (t.accountId != user.accounts.get(0).id)
                    continue;
                String[] r = recipient(user, t.recipient);
                items.add(0, set(new MoneyTransfersHistoryItem(), "timestamp", t.time, "status", TransferStatusEnum.DEMAND,
                        "amount", DecimalValue.fromDoubleWithPrecision(t.amount / 100.0, 2, 2), "side", MoneyTransfersSide.DEBIT,
                        "summary", t.recipient, "recipientAccountNumber", "", "iban", r[2], "transferId", t.id,
                        "bank", set(new MoneyTransferBank(), "id", r[1], "name", r[1])));
            }
        return set(new MoneyTransfersHistoryResponse(), "request", request, "transfers", items, "errorTO", ErrorDetails.DEFAULT);
    }

    /** The cash of the user's first account (AccountRequests) less the transfers made from it and their fees. */
    private long available(ServerState.User user) {
        int account = user.accounts.get(0).id;
        long cash = accounts.metrics(user, account).get("STOCKS_CASH_TO");
        for (Transfer t : transfers())
            if (t.accountId == account)
                cash -= t.amount + t.fee;
        return cash;
    }

    /** The fee by amount: fee, up to amount, fee, up to amount, ..., fee above. */
    private static ValueRanges fees() {
        LongList fees = new LongList();
        for (String f : seed().getProperty("transfer.fee").split(","))
            fees.add(DecimalValue.fromDoubleWithPrecision(Double.parseDouble(f), 2, 2));
        return set(new ValueRanges(), "ranges", fees);
    }

    private static long fee(long amount) {
        return fees().lookupRange(DecimalValue.fromDoubleWithPrecision(amount / 100.0, 2, 2));
    }

    /** The user's recipients: {name, bank, iban}. */
    private static List<String[]> recipients(ServerState.User user) {
        List<String[]> list = new ArrayList<>();
        for (Map.Entry<String, String> r : seedMap("recipient." + user.login).entrySet())
            list.add(r.getValue().split("\\|"));
        return list;
    }

    private static String[] recipient(ServerState.User user, String name) {
        for (String[] r : recipients(user))
            if (r[0].equals(name))
                return r;
        return new String[] {name, "", ""};
    }

    private List<Transfer> transfers() {
        synchronized (TRANSFERS) {
            return TRANSFERS.computeIfAbsent(state, s -> new ArrayList<>());
        }
    }

    // ---- seed and transfer objects

    /** The seed entries under the prefix, by the rest of their key, in key order. */
    private static Map<String, String> seedMap(String prefix) {
        Map<String, String> map = new TreeMap<>();
        for (String key : seed().stringPropertyNames())
            if (key.startsWith(prefix + "."))
                map.put(key.substring(prefix.length() + 1), seed().getProperty(key));
        return map;
    }

    private static synchronized Properties seed() {
        if (seed == null) {
            seed = new Properties();
            try (InputStream in = MoneyRequests.class.getResourceAsStream("money.properties")) {
                seed.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return seed;
    }

    /** Sets the named fields (name, value, name, value...). */
    static <T> T set(T to, Object... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2)
            try {
                field(to.getClass(), (String) namesAndValues[i]).set(to, namesAndValues[i + 1]);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        return to;
    }

    static Object get(Object from, String name) {
        try {
            return field(from.getClass(), name).get(from);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass())
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // declared further up
            }
        throw new IllegalArgumentException(type.getName() + " has no field " + name);
    }
}
