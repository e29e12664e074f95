/*
 * Creates Orders on a shared ExecutionContext and TextFormatter, each with a fresh
 * OrderEditorContext. A new order marks the context changed and uses account 0. An order from a
 * spec records the existing order id as reference and copies its expiry, and one from a template
 * records it as trigger id. Static helpers read stop, market and chain type from an entry type's
 * parameters, replace its chain type, and gather symbol and entry type for a request.
 */
package unnamed;

public class OrderBuilder {
    private final ExecutionContext factory;
    private final TextFormatter stringProvider;

    public OrderBuilder(ExecutionContext factory, TextFormatter stringProvider) {
        this.factory = factory;
        this.stringProvider = stringProvider;
    }

    private Order createInternal(String symbol, int accountId, OrderEditorContext context) {
        // The handler the factory looks up must be an OrderEditorParameters, otherwise the cast
        // throws ClassCastException.
        Order order = new Order(this.factory, context, symbol, this.stringProvider);
        ((OrderEditorParameters) order.getOrderHandler()).setAccountId(accountId);
        return order;
    }

    public Order create(String symbol) {
        OrderEditorContext context = new OrderEditorContext();
        context.markChanged();
        return createInternal(symbol, 0, context);
    }

    public Order createFromSpec(OrderTO orderTO) {
        OrderEditorContext context = new OrderEditorContext();
        context.setRefOrderId(orderTO.getOrderId());
        Order order = createInternal(orderTO.getInstrument().getSymbol(), orderTO.getAccountId(), context);
        ((OrderEditorParameters) order.getOrderHandler()).setExpireAt(orderTO.getExpireAt());
        return order;
    }

    public Order createFromTemplate(OrderTO orderTO) {
        OrderEditorContext context = new OrderEditorContext();
        context.setTriggerOrderId(orderTO.getOrderId());
        return createInternal(orderTO.getInstrument().getSymbol(), orderTO.getAccountId(), context);
    }

    public static StopTypeEnum getStopType(OrderEntryTypeDetails type) {
        String value = type.getParameters().get("stop_type");
        // Only the exact BID or ASK name matches; any other value gives DEFAULT.
        return StopTypeEnum.BID.getName().equals(value) ? StopTypeEnum.BID : StopTypeEnum.ASK.getName().equals(value) ? StopTypeEnum.ASK : StopTypeEnum.DEFAULT;
    }

    public static MarketType getMarketType(OrderEntryTypeDetails type) {
        String value = type.getParameters().get("market_type");
        // Only the AT_BEST name matches; any other value gives DEFAULT.
        return MarketType.AT_BEST.getName().equals(value) ? MarketType.AT_BEST : MarketType.DEFAULT;
    }

    public static ChainOrderType getChainType(OrderEntryTypeDetails type) {
        String value = type.getParameters().get("chain_type");
        // Only the GKY name matches; any other value gives NORMAL.
        return ChainOrderType.GKY.getName().equals(value) ? ChainOrderType.GKY : ChainOrderType.NORMAL;
    }

    public static void setChainType(OrderEntryTypeDetails type, ChainOrderType chainOrderType) {
        // chain_type is written into the result of clone(), which is then set on the type.
        KeyValues parameters = (KeyValues) type.getParameters().clone();
        // The old entry is removed before adding, so the new name replaces it rather than sitting
        // beside it.
        parameters.remove("chain_type");
        parameters.add("chain_type", chainOrderType.getName());
        type.setParameters(parameters);
    }

    /**
     * The symbol and the entry type are added only for handler and strategy types that carry them.
     */
    public static StyleProvider buildInfo(Order order) {
        RequestBuilder info = new RequestBuilder();
        if (order.getOrderHandler() instanceof OrderEditorParameters) {
            info.withName(((OrderEditorParameters) order.getOrderHandler()).getSymbol());
        }
        if (order.getStrategy() instanceof OrderEntry) {
            info.withFields(((OrderEntry) order.getStrategy()).getResult());
        }
        return info;
    }
}
