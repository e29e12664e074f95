/*
 * Turns order entry types and orders into string resource ids for display. Entry types are first
 * checked for special cases: market at best, chain orders with a GKY variant, and mutual funds
 * market. Everything else falls through to a plain type-to-string table that answers -1 for types
 * it does not list. getTitle resolves an order's own type through a separate table and loads the
 * string.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public class OrderTextResolver implements Instrument {

    @Override
    public int resolveTypeResId(OrderEntryTypeDetails type) {
        if (OrderEntryType.MARKET.equals(type.getType()) &&
                MarketType.AT_BEST.equals(OrderBuilder.getMarketType(type))) {
            return R.string.order_type_market_at_best;
        }

        // Any chain type other than GKY, null included, shows the generic chain string.
        if (OrderEntryType.CHAIN.equals(type.getType())) {
            ChainOrderType chainOrderType = OrderBuilder.getChainType(type);
            if (ChainOrderType.GKY.equals(chainOrderType)) {
                return R.string.order_entry_chain_gky;
            } else {
                return R.string.order_entry_chain;
            }
        }

        // Caught here, so entry types get order_entry_mutual_funds_market; the mutual_funds_market
        // branch in getOrderTypeResId answers only direct calls.
        if (OrderEntryType.MUTUAL_FUNDS_MARKET.equals(type.getType())) {
            return R.string.order_entry_mutual_funds_market;
        }

        return getOrderTypeResId(type.getType());
    }
    
    /**
     * Every branch returns a string resource, so getTitle never looks up -1; a null or UNDEFINED
     * type, and any type not listed, reads as undefined.
     */
    public int getOrderResId(OrderTO order) {
        OrderTypeEnum orderType = order.getType();
        // Only market orders reach the cast to Order2; a null type skips the check because
        // MARKET.equals(null) is false.
        if (OrderTypeEnum.MARKET.equals(order.getType()) && MarketType.AT_BEST.equals(OrderAmounts.getMarketType((Order2)order))) {
            return R.string.order_type_market_at_best;
        } else if (orderType == null || orderType.equals(OrderTypeEnum.UNDEFINED)) {
            return R.string.order_type_undefined;
        } else if (orderType.equals(OrderTypeEnum.STOP_LIMIT)) {
            return R.string.order_type_stop_limit;
        } else if (orderType.equals(OrderTypeEnum.TRAIL_STOP_LIMIT)) {
            return R.string.order_type_trail_stop_limit;
        } else if (orderType.equals(OrderTypeEnum.TRAIL_STOP)) {
            return R.string.order_type_trail_stop;
        } else if (orderType.equals(OrderTypeEnum.CANCEL)) {
            return R.string.order_type_cancel;
        } else if (orderType.equals(OrderTypeEnum.MARKET)) {
            return R.string.order_type_market;
        } else if (orderType.equals(OrderTypeEnum.STOP)) {
            return R.string.order_type_stop;
        } else if (orderType.equals(OrderTypeEnum.LIMIT)) {
            return R.string.order_type_limit;
        } else {
            return R.string.order_type_undefined;
        }
    }

    /**
     * Returns -1 for any entry type not listed; OrderTypeItem.buildItems skips ids that are not
     * positive.
     */
    public int getOrderTypeResId(OrderEntryType orderType) {
        if (OrderEntryType.MARKET.equals(orderType)) {
            return R.string.order_entry_market;
        } else if (OrderEntryType.LIMIT.equals(orderType)) {
            return R.string.order_entry_limit;
        } else if (OrderEntryType.STOP.equals(orderType)) {
            return R.string.order_entry_stop;
        } else if (OrderEntryType.TAKE_PROFIT.equals(orderType)) {
            return R.string.order_entry_take_profit;
        } else if (OrderEntryType.STOP_LOSS.equals(orderType)) {
            return R.string.order_entry_stop_loss;
        } else if (OrderEntryType.POSITION.equals(orderType)) {
            return R.string.order_entry_position;
        } else if (OrderEntryType.OCO.equals(orderType)) {
            return R.string.order_entry_oco;
        } else if(OrderEntryType.MUTUAL_FUNDS_MARKET.equals(orderType)){
            return R.string.mutual_funds_market;
        }
        return -1;
    }

    @Override
    public String getTitle(Context context, OrderTO to) {
        Resources resources = context.getResources();
        return resources.getString(getOrderResId(to));
    }
}
