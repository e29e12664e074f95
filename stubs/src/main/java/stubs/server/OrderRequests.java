/*
 * Stand-in for the trading server: a local test double, not the product's server and not served
 * by it. The order editor's requests: VALIDATE (and any other change of the editor) answers with
 * the order types offered (market, limit, stop), the rules of the chosen type, the expiries, the short
 * sale for an account that may sell short, a futures order's condition, and the quote to trade at;
 * ISSUE checks the order against the server's own rules (the user's account, not a viewer's; quantity, price band, stop side,
 * short sale, condition, buying power) and places it, where a market order and a marketable limit
 * order fill at once, another limit order rests, a stop works until the tape reaches it and an order
 * with a condition waits for it. An editor whose context names one of the user's working orders (the
 * orders list's modify: its trigger order) is offered the chain type alone, which starts from that
 * order's side, price and size; issued, it replaces that order (cancelled) with one of its type at the
 * new price and size. One whose context refers to a working order (the orders list's edit page, where
 * it is cancelled) is offered that order's own type, which starts from its side, price and size;
 * issued, it replaces that order too, and it is refused once that order no longer works. A
 * user with agreements yet to accept (seed "user.<login>.orderAgreements") is asked for them with each
 * validation and may not order until the editor's parameters approve them.
 * The editor's instrument search answers the instrument it names with its types.
 */
package stubs.server;

import com.fenvetro.mobtr.api.DecimalUtil;
import com.fenvetro.mobtr.api.DecimalValue;
import com.fenvetro.mobtr.api.ElementList;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import unnamed.AgreementAction;
import unnamed.AgreementActionTO;
import unnamed.AgreementStateTO;
import unnamed.GedikAccount;
import unnamed.Account;
import unnamed.AccountMetric;
import unnamed.ChainOrderTemplate;
import unnamed.ChainOrderType;
import unnamed.ChainOrderValidationParams;
import unnamed.ComparisonRuleBuilder;
import unnamed.ErrorDetails;
import unnamed.ExpressionBuilder;
import unnamed.Instrument2;
import unnamed.InstrumentsFilterEnum;
import unnamed.InstrumentsRequestTO;
import unnamed.InstrumentsResponse;
import unnamed.LimitOrderTemplate;
import unnamed.LimitOrderValidationParams;
import unnamed.ListValuesMap;
import unnamed.LongList;
import unnamed.MarketOrderTemplate;
import unnamed.MarketOrderValidationParams;
import unnamed.MarketQuote;
import unnamed.OrderBuilder;
import unnamed.OrderEditorAction;
import unnamed.OrderEditorConditionsData;
import unnamed.OrderEditorInstrumentConditionsData;
import unnamed.OrderEditorMarketFieldCondition;
import unnamed.OrderEditorMarketFieldConditionData;
import unnamed.OrderEditorParameters3;
import unnamed.OrderEditorRequest;
import unnamed.OrderEditorResponse;
import unnamed.OrderEntryType;
import unnamed.OrderEntryTypeDetails;
import unnamed.OrderExpirationEnum;
import unnamed.OrderIssueDetails;
import unnamed.OrderOperationEnum;
import unnamed.OrderTemplate;
import unnamed.OrderValidationDetails2;
import unnamed.OrderValidationDetails;
import unnamed.ParameterRuleTO;
import unnamed.PriceIncrements;
import unnamed.PricedOrderTemplate;
import unnamed.PricedOrderValidationParams;
import unnamed.ProtectedOrderTemplate;
import unnamed.ProtectedOrderValidationParams;
import unnamed.SearchInstrumentInfo;
import unnamed.ShortSellType;
import unnamed.StopOrderTemplate;
import unnamed.StopOrderValidationParams;

final class OrderRequests {
    /** A limit price may lie at most this far from the last price (the daily price band), in percent. */
    static final int PRICE_BAND_PERCENT = 10;

    private final ServerState state;
    /** The accounts that may sell short (seed "account.<id>.shortsell"). */
    private final Set<Integer> shortSellers = new HashSet<>();

    OrderRequests(ServerState state) {
        this.state = state;
        Properties p = new Properties();
        try (InputStream in = ServerState.class.getResourceAsStream("seed.properties")) {
            p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String key : p.stringPropertyNames()) {
            String[] k = key.split("\\.");
            if (k.length == 3 && k[0].equals("account") && k[2].equals("shortsell") && Boolean.parseBoolean(p.getProperty(key)))
                shortSellers.add(Integer.valueOf(k[1]));
        }
    }

    OrderEditorResponse orderEditor(ServerState.User user, OrderEditorRequest request) {
        OrderEditorResponse response = new OrderEditorResponse();
        response.setRequest(request);
        OrderEditorParameters3 parameters = request.getParameters();
        String symbol = parameters.getSymbol();
        ServerState.Order replaced = user == null ? null : working(user, (String) MoneyRequests.get(request.getContext(), "triggerOrderId"), symbol);
        ServerState.Order edited = user == null ? null : working(user, request.getContext().getRefOrderId(), symbol);
        if (user == null) {
            response.setError(AuthRequests.error("error_unauthorized", "Log in first"));
        } else if (state.price(symbol) == null) {
            response.setError(AuthRequests.error("error_unknown_instrument", "No such instrument"));
        } else if (!OrderEditorAction.ISSUE.equals(request.getAction())) {
            accept(user, parameters);
            response.setValidationDetails(validation(user, symbol, accountId(user, parameters), request.getTemplate(), replaced, edited));
        } else if (!(request.getTemplate() instanceof ProtectedOrderTemplate)) {
            response.setError(AuthRequests.error("error_order_type", "This order type is not offered here"));
        } else if (!accept(user, parameters)) {
            response.setError(AuthRequests.error("error_agreement_required", "Accept the agreements before ordering"));
        } else if (!request.getContext().getRefOrderId().isEmpty() && edited == null) {
            response.setError(AuthRequests.error("error_order_not_editable", "No working order with this id"));
        } else {
            issue(user, parameters, symbol, ((ProtectedOrderTemplate) request.getTemplate()).getOrderTemplate(), replaced != null ? replaced : edited, response);
        }
        return response;
    }

    /**
     * The editor's state for an order with no type yet (empty params), a market, limit or stop order: the user's
     * accounts with their buying power (the cash trading and transaction limits the editor shows), the types offered,
     * what may be edited (a short sale for an account that may sell short), the expiries offered, the quote.
     */
    private OrderValidationDetails2 validation(ServerState.User user, String symbol, int accountId, OrderTemplate template,
                                               ServerState.Order replaced, ServerState.Order edited) {
        ElementList accounts = new ElementList();
        for (ServerState.Account a : user.accounts) {
            ElementList metrics = new ElementList();
            for (String key : new String[] {"KEY_STOCKS_CASH_TRADING_LIMIT", "KEY_STOCKS_TRANSACTION_LIMIT"}) {
                AccountMetric limitMetric = new AccountMetric();
                limitMetric.setKey(key);
                limitMetric.setValue(DecimalValue.fromDouble(buyingPower(user, a.id) / 100.0)); // as the protocol packs decimals
                metrics.add(limitMetric);
            }
            Account account = new GedikAccount();
            account.setId(a.id);
            account.setAccMetrics(metrics);
            accounts.add(account);
        }
        ElementList types = new ElementList();
        if (replaced != null) {
            types.add(CHAIN);
        } else if (edited != null) {
            types.add(type(edited.stop ? OrderEntryType.STOP : edited.limit ? OrderEntryType.LIMIT : OrderEntryType.MARKET));
        } else {
            types.add(type(OrderEntryType.MARKET));
            types.add(type(OrderEntryType.LIMIT));
            types.add(type(OrderEntryType.STOP));
        }
        OrderValidationDetails details = new OrderValidationDetails();
        details.setTimeInForceExpirationsMap(EXPIRATIONS);
        if (state.isFutures(symbol))
            details.setConditionsValidation(conditions(symbol));
        // the editor's market, limit and stop orders come with their take-profit and stop-loss legs; any other
        // template (the empty one of an order with no type yet) gets empty params and picks a type
        if (template instanceof ProtectedOrderTemplate) {
            PricedOrderTemplate order = ((ProtectedOrderTemplate) template).getOrderTemplate();
            PricedOrderValidationParams params = order instanceof LimitOrderTemplate ? new LimitOrderValidationParams()
                    : order instanceof StopOrderTemplate ? new StopOrderValidationParams()
                    : order instanceof ChainOrderTemplate ? new ChainOrderValidationParams() : new MarketOrderValidationParams();
            params.setQuantityEditable(true);
            params.setSideEditable(true);
            params.setPriceEditable(!(order instanceof MarketOrderTemplate));
            params.setQuantityRule(MIN_QUANTITY);
            ServerState.Order from = order instanceof ChainOrderTemplate ? replaced : edited;
            if (from != null) { // the replaced or edited order's side (kept), price and size
                ParameterRuleTO price = startingAt(from.price / 100.0);
                params.setSideEditable(false);
                params.setQuantityRule(minQuantity(from.quantity));
                MoneyRequests.set(params, "defaultSide", from.buy ? OrderOperationEnum.BUY : OrderOperationEnum.SELL,
                        "buyPriceRule", price, "sellPriceRule", price);
            }
            if (shortSellers.contains(accountId)) {
                params.setAvailableSellShortSellTypes(SHORT_SALE);
                params.setSellShortSellEditable(true);
            }
            ProtectedOrderValidationParams protectedParams = new ProtectedOrderValidationParams();
            protectedParams.setOrderParams(params);
            details.setOrderValidation(protectedParams);
        }
        details.setQuote(quote(symbol));
        details.setAgreementStates(agreementStates(user));
        details.setAvailableAccounts(accounts);
        details.setAvailableOrderTypes(types);
        return details;
    }

    /** Orders last the day or until cancelled. */
    private static final ListValuesMap EXPIRATIONS = new ListValuesMap();
    private static final ElementList SHORT_SALE = new ElementList();
    /** Prices move in hundredths (precision 2, as the quotes). */
    private static final PriceIncrements TICK = new PriceIncrements();

    static {
        LongList tick = new LongList();
        tick.addDouble(0.01);
        TICK.setPriceIncrements(tick);
        EXPIRATIONS.put(OrderExpirationEnum.DAY, new ElementList());
        EXPIRATIONS.put(OrderExpirationEnum.GTC, new ElementList());
        SHORT_SALE.add(ShortSellType.SHORT_SALE);
    }

    /**
     * A futures order may wait for a condition on its own instrument's trade price (none is on by default): rising to
     * a value, or falling to it.
     */
    private OrderEditorConditionsData conditions(String symbol) {
        OrderEditorMarketFieldConditionData tradePrice = new OrderEditorMarketFieldConditionData();
        tradePrice.setDirection(1);
        ElementList fields = new ElementList();
        fields.add(tradePrice);
        OrderEditorInstrumentConditionsData instrument = new OrderEditorInstrumentConditionsData();
        instrument.setQuote(quote(symbol));
        instrument.setPriceIncrements(TICK);
        instrument.setAvailableMarketFieldConditions(fields);
        OrderEditorConditionsData conditions = new OrderEditorConditionsData();
        conditions.setCanHaveConditions(true);
        conditions.setCanEditConditions(true);
        conditions.conditionsValidations = new ElementList();
        conditions.conditionsValidations.add(instrument);
        return conditions;
    }

    /** The agreements the user has yet to accept, shown (visible) and not ticked, as the editor asks for them. */
    private ElementList agreementStates(ServerState.User user) {
        ElementList states = new ElementList();
        for (String key : user.orderAgreements) {
            AgreementStateTO state = new AgreementStateTO();
            state.setKey(key);
            state.setVisible(true);
            states.add(state);
        }
        return states;
    }

    /** The agreements the order's parameters approve are accepted for good; true when none is left to accept. */
    private boolean accept(ServerState.User user, OrderEditorParameters3 parameters) {
        synchronized (state) {
            for (int i = 0; i < parameters.getAgreementActions().size(); i++) {
                AgreementActionTO action = (AgreementActionTO) parameters.getAgreementActions().get(i);
                if (AgreementAction.APPROVE.equals(action.getAction()))
                    user.orderAgreements.remove(action.getKey());
            }
            return user.orderAgreements.isEmpty();
        }
    }

    /** The server's quantity rule, at least one lot, sent with the params so the editor checks it too. */
    private static final ParameterRuleTO MIN_QUANTITY = minQuantity(0);

    /** As MIN_QUANTITY; a size above zero is its default, the size the editor starts from. */
    private static ParameterRuleTO minQuantity(long size) {
        ExpressionBuilder rule = new ComparisonRuleBuilder();
        rule.pushParameter(1).pushOperation(0).pushBinaryOperation(4).pushConstant(1.0); // left bound: value >= 1
        rule.reset();
        if (size > 0) {
            rule.pushParameter(3).pushConstant(size);
            rule.reset();
        }
        return rule.build();
    }

    /** A price rule with no bound, only its default: the price the editor starts from. */
    private static ParameterRuleTO startingAt(double price) {
        ExpressionBuilder rule = new ComparisonRuleBuilder();
        rule.pushParameter(3).pushConstant(price);
        rule.reset();
        return rule.build();
    }

    /** The type a modify of a stock order has, as the orders list asks for it (its DEFAULT_RULES). */
    private static final OrderEntryTypeDetails CHAIN = type(OrderEntryType.CHAIN);

    static {
        OrderBuilder.setChainType(CHAIN, ChainOrderType.NORMAL);
        CHAIN.getParameters().add(".order_entry_type", "order_entry_type_stocks");
    }

    /** The user's working order of this symbol that the id names (the order a modify replaces), or null. */
    private ServerState.Order working(ServerState.User user, String id, String symbol) {
        for (ServerState.Order o : state.orders(user))
            if (o.id.equals(id) && o.symbol.equals(symbol) && !o.cancelled && !o.filled)
                return o;
        return null;
    }

    private static OrderEntryTypeDetails type(OrderEntryType type) {
        OrderEntryTypeDetails details = new OrderEntryTypeDetails();
        details.setType(type);
        return details;
    }

    private void issue(ServerState.User user, OrderEditorParameters3 parameters, String symbol, PricedOrderTemplate template,
                       ServerState.Order replaced, OrderEditorResponse response) {
        boolean chain = template instanceof ChainOrderTemplate; // a modify: an order of the replaced one's type
        boolean limit = chain && replaced != null ? replaced.limit : template instanceof LimitOrderTemplate;
        boolean stop = chain && replaced != null ? replaced.stop : template instanceof StopOrderTemplate;
        boolean buy = OrderOperationEnum.BUY.equals(template.getOperation());
        boolean shortSale = ShortSellType.SHORT_SALE.equals(template.getShortSellType());
        long last = last(symbol);
        int accountId = accountId(user, parameters);
        // an order with no condition carries a blank one, which names no instrument
        OrderEditorMarketFieldCondition condition = (OrderEditorMarketFieldCondition) parameters.getConditions();
        if (condition.getSymbol().isEmpty())
            condition = null;
        // quantity and price come as the protocol packs decimals (DecimalValue); prices here are in hundredths
        long quantity = Math.round(DecimalValue.toDouble(template.getQuantity()));
        long price = limit || stop ? Math.round(DecimalValue.toDouble(template.getPrice()) * 100) : last;
        if (!ownAccount(user, accountId))
            response.setError(AuthRequests.error("error_invalid_account", "Not your account"));
        else if (chain && replaced == null)
            response.setError(AuthRequests.error("error_order_not_editable", "No working order with this id"));
        else if (user.viewer)
            response.setError(AuthRequests.error("error_no_trading_permission", "A viewer's account does not trade"));
        else if (quantity <= 0)
            response.setError(AuthRequests.error("error_invalid_quantity", "Quantity must be positive"));
        else if ((limit || stop) && Math.abs(price - last) * 100 > last * PRICE_BAND_PERCENT)
            response.setError(AuthRequests.error("error_price_out_of_band", "Price is outside the daily price band of the last price"));
        else if (stop && (buy ? price <= last : price >= last))
            response.setError(AuthRequests.error("error_stop_price", "A buy stop goes above the last price, a sell stop below it"));
        else if (shortSale && (buy || !shortSellers.contains(accountId)))
            response.setError(AuthRequests.error("error_short_sell", "This account may not sell short"));
        else if (condition != null && (!state.isFutures(symbol) || !symbol.equals(condition.getSymbol()) || DecimalValue.toDouble(condition.getValue()) <= 0))
            response.setError(AuthRequests.error("error_condition", "A condition needs a price of this contract"));
        else if (buy && quantity * price > buyingPower(user, accountId) + (replaced != null && replaced.buy ? replaced.quantity * replaced.price : 0))
            response.setError(AuthRequests.error("error_insufficient_buying_power", "Not enough buying power for this order"));
        else {
            if (replaced != null)
                state.cancelOrder(user, replaced.id);
            ServerState.Order order = state.issueOrder(accountId, symbol, buy, limit, stop, quantity, price, condition);
            order.shortSell = shortSale;
            if (OrderExpirationEnum.GTC.equals(parameters.getExpiration()))
                order.expiration = OrderExpirationEnum.GTC;
            OrderIssueDetails details = new OrderIssueDetails();
            details.setIssuedOrderId(order.id);
            response.setIssueDetails(details);
        }
    }

    /** The dummy the order editor's instrument search (AdvancedSearchModel) marks its requests with. */
    static final String EDITOR_SEARCH = "AdvancedInstrumentSearch";

    /**
     * The order editor's instrument search: the instrument its criteria name, with the types it may be traded as
     * (every instrument here is a stock), which are also the types offered; no symbol, nothing found.
     */
    InstrumentsResponse editorSearch(InstrumentsRequestTO request) {
        ElementList found = new ElementList();
        ElementList infos = new ElementList();
        ElementList types = new ElementList();
        String symbol = request.getInstrumentCriteria().getSymbol();
        if (state.price(symbol) != null) {
            types.add(InstrumentsFilterEnum.STOCK);
            SearchInstrumentInfo info = new SearchInstrumentInfo();
            info.setValidFilters(types);
            found.add(quote(symbol).getInstrument());
            infos.add(info);
        }
        InstrumentsResponse response = new InstrumentsResponse();
        response.setInstruments(found);
        response.setInstrumentInfos(infos);
        response.setAvailableTypes(types);
        response.setRequest(request);
        return response;
    }

    /** Cash less the cost of filled buys and of working buy orders, plus the proceeds of filled sells. */
    long buyingPower(ServerState.User user, int accountId) {
        long power = AccountRequests.startingCash(user, accountId); // the seed's, in hundredths as the prices
        for (ServerState.Order o : state.orders(user)) {
            if (o.accountId != accountId || o.cancelled)
                continue;
            if (o.filled)
                power += (o.buy ? -1 : 1) * o.quantity * o.fillPrice;
            else if (o.buy)
                power -= o.quantity * o.price;
        }
        return power;
    }

    /** A new order names account 0: the user's first account. */
    private static int accountId(ServerState.User user, OrderEditorParameters3 parameters) {
        return parameters.getAccountId() == 0 && !user.accounts.isEmpty() ? user.accounts.get(0).id : parameters.getAccountId();
    }

    private static boolean ownAccount(ServerState.User user, int accountId) {
        for (ServerState.Account a : user.accounts)
            if (a.id == accountId)
                return true;
        return false;
    }

    private long last(String symbol) {
        return Math.round(state.price(symbol) * 100);
    }

    /** Prices packed as the protocol's ints (DecimalUtil), precision 2 (the quote's and its instrument's); the stand-in has no spread, so bid and ask are the last price. */
    private MarketQuote quote(String symbol) {
        Instrument2 instrument = new Instrument2();
        instrument.setSymbol(symbol);
        instrument.setTradable(true);
        instrument.setPrecision(2);
        instrument.setInstrumentsFilterEnum(state.isFutures(symbol) ? InstrumentsFilterEnum.FUTURES : InstrumentsFilterEnum.STOCK);
        MarketQuote quote = new MarketQuote();
        quote.setInstrument(instrument);
        int last = DecimalUtil.encode(last(symbol) / 100.0);
        quote.setLast(last);
        quote.setBid(last);
        quote.setAsk(last);
        quote.setPrecision(2);
        return quote;
    }
}
