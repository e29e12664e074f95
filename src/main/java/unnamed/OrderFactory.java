/*
 * Serves both as the editor's execution context and as the number settings its parts share.
 * resolve maps an entry type to a new node and, except after a MarketOrder, hands it the previous
 * node. lookup wraps an order in an OrderContext that routes parameter events to that order's
 * renderer. getNodeFor wraps a node in a NodeContext that packs its numbers into rule slots. The
 * formatters and the do-nothing root are created once per factory, and the Settings methods
 * delegate to their ExecutionContext twins so both paths return the same objects.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

import java.lang.reflect.Proxy;

/**
 * The order editor's execution context: builds the entry node for each entry type and the
 * parameter handler for each symbol, and gives them the number formatting they share.
 */
public class OrderFactory implements ExecutionContext, TradingContext.Settings {
    /**
     * Number of quotes in an OCO entry (one cancels the other).
     */
    private static final int OCO_QUOTES = 2;

    /**
     * Prices as the app reads and writes them elsewhere (FormattingService, the quotes): a decimal
     * comma, "271,5".
     */
    private final IndexLookup priceFormat = new DefaultNumberFormatter(new SuffixFormatter());
    private final ConditionFormatter conditionFormatter = new OperatorLabelFormatter();
    // Orders without a renderer of their own drop their events here.
    private final ContextRoot root = (ContextRoot) Proxy.newProxyInstance(ContextRoot.class.getClassLoader(),
            new Class[]{ContextRoot.class}, (proxy, method, args) -> null);

    /**
     * The new node takes over what it can from the previous one (price, side, legs).
     */
    @Override
    public ExecutionNode resolve(Order order, OrderEntryTypeDetails details, ExecutionNode node) {
        // Exactly one branch assigns next; any type not listed ends in the exception below rather
        // than a null node.
        ExecutionNode next;
        OrderEntryType type = details.getType();
        if (OrderEntryType.MARKET.equals(type)) {
            next = new ConfiguredSession(order, details);
        } else if (OrderEntryType.LIMIT.equals(type)) {
            next = new DefaultSession(order, details);
        } else if (OrderEntryType.STOP.equals(type)) {
            next = new OptionQuote(order, details);
        } else if (OrderEntryType.OCO.equals(type)) {
            // OCO_QUOTES sets the session's slot count, so an OCO entry always has two quotes.
            next = new MultiSlotSession(order, details, OCO_QUOTES);
        } else if (OrderEntryType.CHAIN.equals(type)) {
            // A priced order of its chain type (the orders list's modify), with its legs as the others.
            next = new DualLegQuote(order, details, new LimitOrder(order), new PegOrder(order)) {
                // The chain payload replaces the priced template the base would build, and carries
                // the chain type that OrderBuilder reads from the same details.
                @Override
                protected PricedOrderTemplate createPayload() {
                    ChainOrderTemplate template = new ChainOrderTemplate();
                    template.setChainOrderTypeEnum(OrderBuilder.getChainType(details));
                    return template;
                }

                /**
                 * Takes over nothing: it starts from the order it modifies, the side, price and size
                 * the server's validation gives (its defaults).
                 */
                @Override
                public void link(ExecutionNode previous) {
                }
            };
        } else if (OrderEntryType.POSITION.equals(type)) {
            // From here on the nodes are built from the order alone, without the entry details.
            next = new ProviderSession(order);
        } else if (OrderEntryType.MUTUAL_FUNDS_MARKET.equals(type)) {
            next = new SessionController(order);
        } else if (OrderEntryType.UNDEFINED.equals(type)) {
            next = new DefaultQuote(order);
        } else {
            throw new IllegalArgumentException("Unsupported order entry type " + details);
        }
        // The order before a type is chosen has nothing to hand over: the first type starts from the server's
        // validation (the rules' defaults: an edited order's side, price and size).
        if (!(node instanceof MarketOrder))
            next.link(node);
        // A null previous node is not a MarketOrder, so it still reaches link; the CHAIN node
        // ignores whatever it is given.
        return next;
    }

    @Override
    public BaseOrderParams lookup(String name, Order order) {
        // Each call builds a fresh handler and context with nothing cached, so two lookups for the
        // same order share only the order and this factory's formatters.
        return new OrderEditorParameters(name, new OrderContext(order));
    }

    @Override
    public ContextRoot getRoot() {
        // The proxy's handler returns null for every call, including equals, hashCode and
        // toString, so callers may use only void or reference-returning methods; a primitive
        // result is unboxed from null and throws NullPointerException.
        return root;
    }

    @Override
    public FieldContext getNodeFor(ExecutionNode node) {
        // Also built per call; the NodeContext reads the node's values when a buffer is requested,
        // not when it is created.
        return new NodeContext(node);
    }

    /**
     * Input pattern for a number with at most index decimals, the separator taken literally.
     */
    @Override
    public String getNameForIndex(int index) {
        // Example, if getName() gives a comma and index is 2: "271,5" and "+271,55" match but
        // "271,555" does not; the digits and the decimal group are both optional, so empty or
        // sign-only text also matches. At index 0 or below, only one or more plain digits pass,
        // with no sign or separator.
        return index > 0 ?
                "^[+]?[0-9]*(\\" + priceFormat.getName() + "[0-9]{0," + index + "})?$" :
                "^[0-9]+[0-9]*$";
    }

    /**
     * Keeps no state per order, so there is nothing to set up.
     */
    @Override
    public void initialize(Order order) {
    }

    @Override
    public ConditionFormatter getOptions() {
        return conditionFormatter;
    }

    /**
     * Mode 0: rule messages show the computed bound, not its expression.
     */
    @Override
    public int getDepth() {
        return 0;
    }

    @Override
    public IndexLookup getSettings() {
        return priceFormat;
    }

    @Override
    public IndexLookup getFormatter() {
        // The Settings accessors return what the ExecutionContext methods return, so changing one
        // path changes both.
        return getSettings();
    }

    @Override
    public String getPattern(int precision) {
        return getNameForIndex(precision);
    }

    @Override
    public ConditionFormatter getTextFormatting() {
        return getOptions();
    }

    /**
     * What one order's parameter parts share: its changes go to the order's renderer and ask the
     * order for a new validation.
     */
    private class OrderContext implements TradingContext, TradingContext.Notifier {
        /**
         * Every notification goes to the renderer that this order returns at the moment of the
         * call, fetched again each time.
         */
        private final Order order;

        OrderContext(Order order) {
            this.order = order;
        }

        @Override
        public void invalidate() {
            order.invalidate();
        }

        /**
         * The entered value goes with the next replacement sent for validation.
         */
        @Override
        public void persist() {
            order.removeState();
        }

        @Override
        public Notifier getNotifier() {
            return this;
        }

        @Override
        public Settings getSettings() {
            // Settings come from the enclosing factory, so every order's parameters share one
            // price format and condition formatter.
            return OrderFactory.this;
        }

        @Override
        public TextFormatter getTextFormatter() {
            return order.getStringProvider();
        }

        @Override
        public void notifyChanged(OrderTicket source) {
            order.getRenderer().changed(source);
        }

        @Override
        public void notifyActivated(OrderTicket source) {
            order.getRenderer().added(source);
        }

        @Override
        public void notifyActivated(PairToggles source) {
            order.getRenderer().added(source);
        }

        @Override
        public void notifyStateChanged(OrderTicket source) {
            // State changes and text changes both become the renderer's updated, with the same
            // source passed.
            order.getRenderer().updated(source);
        }

        @Override
        public void notifyValueChanged(OrderTicket source) {
            order.getRenderer().replaced(source);
        }

        @Override
        public void notifyTextChanged(OrderTicket source) {
            order.getRenderer().updated(source);
        }
    }

    /**
     * Feeds a node's values to the rules of its fields, in the slots RenderContext uses: 0 the
     * value checked, 3 price, 5 quantity, 6 one, 7 amount, 8 multiplier. Slots a node has no value
     * for stay zero. Entries render their own fields; other nodes show the field text as it is.
     */
    private static class NodeContext implements FieldContext, TextRenderer {
        private final ExecutionNode node;

        NodeContext(ExecutionNode node) {
            this.node = node;
        }

        @Override
        public TextRenderer formatter() {
            // A node that renders its own text serves as the renderer; any other node gets this
            // pass-through.
            return node instanceof TextRenderer ? (TextRenderer) node : this;
        }

        @Override
        public IndexedValueSource bufferFor(long value) {
            // Ten slots; indices 1, 2, 4 and 9 are never filled here.
            long[] slots = new long[10];
            slots[0] = value;
            // One is stored as a DecimalValue long, so slot 6 and the default multiplier use the
            // same encoding as the other slots.
            slots[6] = DecimalValue.fromDouble(1.0);
            slots[8] = slots[6];
            if (node instanceof OrderEntry) {
                OrderEntry entry = (OrderEntry) node;
                slots[5] = entry.getQuantity();
                // LongFallback.orElse takes slot 6's one when the instrument gives no multiplier,
                // so multiplying by slot 8 then leaves a value unchanged.
                slots[8] = LongFallback.orElse(entry.getInstrument().getMultiplier(), slots[6]);
            }
            // The two checks are independent: a node that is both an entry and a quote fills slots
            // 3, 5, 7 and 8.
            if (node instanceof BaseQuote) {
                slots[3] = ((BaseQuote) node).getMainBinding().getValue();
                slots[7] = ((BaseQuote) node).getSecondaryPrice();
            }
            return DoubleArrayView.fromLongBits(slots);
        }

        @Override
        public String formatText(NumericField field, String text) {
            return text;
        }

        @Override
        public String formatPlain(NumericField field, String text) {
            return text;
        }
    }
}
