/*
 * Maps each column of a tabular row view (orders, quotes, time and sales, counterparties, custody,
 * positions and transactions) to an integer index and a CellBinder that writes one OrderItem's
 * data into a cell view. Each constant's anonymous CellBinder reads a value from the item (its
 * order, settings, position, side, type, status or time-in-force), formats it through the item's
 * render spec, and sets the cell text and sometimes its text color. Some constants also override
 * getSortValue to supply a Comparable for ordering rows, and two override bindText. fromIndex
 * turns an integer back into a constant, and getBinder and getLabelRes expose that constant's
 * binder and label resource.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.fenvetro.dxmarket.client.ui.aggregation.brockerage.sorting.BrokerageSortType;
import com.fenvetro.dxmarket.client.ui.custody.CustodyCell;
import com.fenvetro.dxmarket.client.util.BundleUtils;
import com.fenvetro.dxmarket.client.util.StatusMapper;
import com.fenvetro.dxmarket.client.util.ResourceUtils;
import com.fenvetro.dxmarket.client.util.extensions.SymbolExtensionsKt;
import com.fenvetro.mobtr.api.DecimalValue;

/**
 * Each constant passes an explicit index and its own anonymous CellBinder. fromIndex matches on
 * that index, not on the ordinal, and the two can differ: FUNDS_SYMBOL has index 0 at ordinal 85,
 * and VOLUME_DAY_TURNOVER has index 85 at ordinal 86. Reordering constants therefore leaves
 * lookups unchanged, but editing an index value changes which constant fromIndex returns.
 */
public enum BlotterColumn {
	/**
	 * The text is the render spec's formatting of item.getMode(), and the color comes from
	 * getBackgroundColor instead of getTextColor, which most other colored columns use.
	 */
	SYMBOL(0, new CellBinder(R.string.column_symbol) {
		@Override
		public void bindView(OrderItem item, View view) {
			asTextView(view).setText(item.getRenderSpec().getFormattedSymbol(item.getMode()));
			asTextView(view).setTextColor(item.getBackgroundColor());
		}

		@Override
		public Comparable getSortValue(OrderItem item) {
			// Sorts on the same formatted string that is displayed, so rows order by the symbol
			// text as the user sees it.
			return item.getRenderSpec().getFormattedSymbol(item.getMode());
		}
	}),
	SIZE(1, new CellBinder(R.string.column_size) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The raw long value from item.getValue() goes through formatLongValue, and the color
			// comes from the item's text color.
			String sizeText = item.getRenderSpec().formatLongValue(item.getValue());
			asTextView(view).setText(sizeText);
			asTextView(view).setTextColor(item.getTextColor());
		}
	}),
	PRICE(2, new CellBinder(R.string.column_price) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The price comes from the order itself, unlike LAST, BID and ASK, which read the
			// market values held in item.getSettings().
			asTextView(view).setText(item.getRenderSpec().formatLongDecimalValue(item.getOrder().getPrice()));
		}
	}),
	SIDE(3, new CellBinder(R.string.column_side) {
		@Override
		public void bindView(OrderItem item, View view) {
			asTextView(view).setText(item.getDescription());
			asTextView(view).setTextColor(item.getTextColor());
		}
	}),
	LAST(4, new CellBinder(R.string.column_last) {
		@Override
		public void bindView(OrderItem item, View view) {
			String lastPriceText = item.getRenderSpec().formatLongDecimalValue(item.getSettings().getLast());
			asTextView(view).setText(lastPriceText);
			// The color depends only on the last-price direction, resolved against the item's
			// context. Text and color are set separately, so changing where the price comes from
			// also needs the matching direction source.
			int color = BundleUtils.getDirectionColor(item.getContext(), item.getSettings().getLastDirection());
			asTextView(view).setTextColor(color);
		}

		@Override
		public Comparable getSortValue(OrderItem item) {
			// Sorting uses toSortKey on the decimal last price, not on the displayed string, so
			// formatting changes do not alter the row order.
			return toSortKey(item.getSettings().getLast());
		}
	}),
	BID(5, new CellBinder(R.string.column_bid) {
		@Override
		public void bindView(OrderItem item, View view) {
			String bidPriceText = item.getRenderSpec().formatLongDecimalValue(item.getSettings().getBid());
			asTextView(view).setText(bidPriceText);
			// Same pattern as LAST: the bid value is formatted for the text, and the bid direction
			// picks the color through BundleUtils.getDirectionColor.
			asTextView(view).setTextColor(BundleUtils.getDirectionColor(item.getContext(), item.getSettings().getBidDirection()));
		}

		@Override
		public Comparable getSortValue(OrderItem item) {
			// Sorts on the bid decimal through toSortKey, independent of how it is formatted.
			return toSortKey(item.getSettings().getBid());
		}
	}),
	ASK(6, new CellBinder(R.string.column_ask) {
		@Override
		public void bindView(OrderItem item, View view) {
			String askPriceText = item.getRenderSpec().formatLongDecimalValue(item.getSettings().getAsk());
			asTextView(view).setText(askPriceText);
			// The ask direction, not the ask value, decides the text color.
			asTextView(view).setTextColor(BundleUtils.getDirectionColor(item.getContext(), item.getSettings().getAskDirection()));
		}

		@Override
		public Comparable getSortValue(OrderItem item) {
			return toSortKey(item.getSettings().getAsk());
		}
	}),
	TIME(7, new CellBinder(R.string.column_time) {
		@Override
		public void bindView(OrderItem item, View view) {
			// Shows the item's title string as the time text.
			asTextView(view).setText(item.getTitle());
		}

		@Override
		public Comparable getSortValue(OrderItem item) {
			// The sort key is item.getBalance().calculate(item.getSettings()), not the title shown
			// in the cell, so the visible text and the row order come from different sources.
			return item.getBalance().calculate(item.getSettings());
		}
	}),
	AVG_COST(8, new CellBinder(R.string.column_avg_cost) {
		@Override
		public void bindView(OrderItem item, View view) {
			// Average cost is read from the item's position and formatted as a long decimal,
			// without a color.
			String averageCostText = item.getRenderSpec().formatLongDecimalValue(item.getPosition().getAverageCost());
			asTextView(view).setText(averageCostText);
		}
	}),
	PL(9, new CellBinder(R.string.column_pl) {
		@Override
		public void bindView(OrderItem item, View view) {
			String profitLossText = item.getRenderSpec().formatLongDecimalValue(item.getPosition().getProfitLoss());
			asTextView(view).setText(profitLossText);
		}
	}),
	CURRENT_COST(10, new CellBinder(R.string.column_current_cost) {
		@Override
		public void bindView(OrderItem item, View view) {
			// DecimalValue.abs drops the sign before formatting, so a current cost of -1500 is
			// shown as 1500.
			String currentCostText = item.getRenderSpec().formatLongDecimalValue(DecimalValue.abs(item.getPosition().getCurrentCost()));
			asTextView(view).setText(currentCostText);
		}
	}),
	SETTLEMENT_PL(11, new CellBinder(R.string.column_settlement_pl) {
		@Override
		public void bindView(OrderItem item, View view) {
			// Settlement profit/loss comes from the position and keeps its sign, unlike
			// CURRENT_COST.
			String settlementProfitLossText = item.getRenderSpec().formatLongDecimalValue(item.getPosition().getSettlementProfitLoss());
			asTextView(view).setText(settlementProfitLossText);
		}
	}),
	VOLUME(12, new CellBinder(R.string.column_volume) {
		@Override
		public void bindView(OrderItem item, View view) {
			// Volume uses formatShortValue, the shorter number form, on item.getAmount(), and
			// takes the item's text color.
			String volumeText = item.getRenderSpec().formatShortValue(item.getAmount());
			asTextView(view).setText(volumeText);
			asTextView(view).setTextColor(item.getTextColor());
		}
	}),
	CONTRACT_SIZE(13, new CellBinder(R.string.column_contract_size) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The contract size is reached through the position's instrument, so this column needs
			// an item that has a position with an instrument.
			String contractSizeText = item.getRenderSpec().formatLongDecimalValue(item.getPosition().getInstrument().getContractSize());
			asTextView(view).setText(contractSizeText);
		}
	}),
	SETTLEMENT_PRICE(14, new CellBinder(R.string.column_settlement_price) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The settlement price is read from the market settings rather than from the position.
			String settlementPriceText = item.getRenderSpec().formatLongDecimalValue(item.getSettings().getSettlementPrice());
			asTextView(view).setText(settlementPriceText);
		}
	}),
	FILLED_PRICE(15, new CellBinder(R.string.column_filled_price) {
		@Override
		public void bindView(OrderItem item, View view) {
			asTextView(view).setText(item.getRenderSpec().formatLongDecimalValue(item.getOrder().getFilledPrice()));
		}
	}),
	FILLED_SIZE(16, new CellBinder(R.string.column_filled_size) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The filled size is shown as a magnitude: -200 is formatted as 200. The item's text
			// color carries any direction styling.
			final String filledSize = item.getRenderSpec().formatLongDecimalValue(DecimalValue.abs(item.getOrder().getFilledSize()));
			asTextView(view).setText(filledSize);
			asTextView(view).setTextColor(item.getTextColor());
		}
	}),
	TOTAL_SIZE(17, new CellBinder(R.string.column_total_size) {
		@Override
		public void bindView(OrderItem item, View view) {
			// OrderAmounts.calculateTotal derives the total from the whole order, and the absolute
			// value of that result is what gets formatted.
			final String totalSize = item.getRenderSpec().formatLongDecimalValue(DecimalValue.abs(OrderAmounts.calculateTotal(item.getOrder())));
			asTextView(view).setText(totalSize);
			asTextView(view).setTextColor(item.getTextColor());
		}
	}),
	TYPE(18, new CellBinder(R.string.column_type) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The type label is produced by the instrument from the context and the order
			// together, so the text can differ for the same instrument across orders.
			asTextView(view).setText(item.getInstrument().getTitle(item.getContext(), item.getOrder()));
		}
	}),
	TIF(19, new CellBinder(R.string.column_tif) {
		@Override
		public void bindView(OrderItem item, View view) {
			// Time in force is turned into text by the item's expiration renderer, the same
			// renderer EXPIRATION uses for getExpirationEnum.
			asTextView(view).setText(item.getExpirationRenderer().format(item.getContext(), item.getOrder().getTimeInForce()));
		}
	}),
	ORDER_ID(20, new CellBinder(R.string.column_order_id) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The order id is set as is, with no render-spec formatting.
			asTextView(view).setText(item.getOrder().getOrderId());
		}
	}),
	STATUS(21, new CellBinder(R.string.column_status) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The status renderer converts the order status to localized text using the item's
			// context.
			asTextView(view).setText(item.getStatusRenderer().formatStatus(item.getContext(), item.getOrder().getStatus()));
		}
	}),
	COST(22, new CellBinder(R.string.column_cost) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The order is cast to OrderTO because calculateNotional takes that type. If getOrder
			// returns any other implementation, the cast throws ClassCastException. The notional
			// is then shown without its sign.
			final String cost = item.getRenderSpec().formatLongDecimalValue(DecimalValue.abs(OrderAmounts.calculateNotional((OrderTO) item.getOrder())));
			asTextView(view).setText(cost);
		}
	}),
	CHAIN(23, new CellBinder(R.string.column_chain) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The chain id is printed only when hasChainId is true. Otherwise the empty_value
			// resource string is shown, so an unset id never appears as a number.
			asTextView(view).setText(item.getOrder().hasChainId() ? String.valueOf(item.getOrder().getChainId()) : item.getContext().getResources().getString(R.string.empty_value));
		}
	}),
	EXPIRATION(24, new CellBinder(R.string.column_expiration) {
		@Override
		public void bindView(OrderItem item, View view) {
			asTextView(view).setText(item.getExpirationRenderer().format(item.getContext(), item.getOrder().getExpirationEnum()));
		}
	}),
	CONDITION(25, new CellBinder(R.string.column_condition) {
		@Override
		public void bindView(OrderItem item, View view) {
			// Precondition: the order's conditions must be an OrderEditorMarketFieldCondition, or
			// this cast throws.
			OrderEditorMarketFieldCondition conditions = (OrderEditorMarketFieldCondition) item.getOrder().getConditions();
			// Equality with the shared INSTANCE marks the no-condition case, which shows the same
			// empty_value placeholder as CHAIN.
			if (OrderEditorMarketFieldCondition.INSTANCE.equals(conditions)) {
				asTextView(view).setText(item.getContext().getResources().getString(R.string.empty_value));
			} else {
				// The symbol, price, direction and market field are each formatted on their own,
				// then passed to condition_format in that order. Reordering them changes which
				// placeholder each one fills.
				final String symbol = SymbolExtensionsKt.resolveSymbol(item.getRenderSpec(), conditions.getSymbol());
				final String price = item.getRenderSpec().formatLongDecimalValue(conditions.getValue());
				final String direction = TextFormatterKt.directionString(item.getContext(), conditions.getDirection());
				final String marketField = TextFormatterKt.priceTypeString(item.getContext(), conditions.getMarketField());
				asTextView(view).setText(item.getContext().getResources().getString(R.string.condition_format, symbol, price, direction, marketField));
			}
		}
	}),
	TAKE_PROFIT(26, new CellBinder(R.string.column_take_profit) {
		@Override
		public void bindView(OrderItem item, View view) {
			// Reads the price of the order's nested take-profit order, so this column needs an
			// order that carries one.
			asTextView(view).setText(item.getRenderSpec().formatLongDecimalValue(item.getOrder().getTakeProfitOrder().getPrice()));
		}
	}),
	SHORT_SELL(27, new CellBinder(R.string.column_short_sell) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The short-sell type is formatted by the item's dedicated short-sell formatter, using
			// the context for localized text.
			asTextView(view).setText(item.getShortSellFormatter().format(item.getContext(), item.getOrder().getShortSellType()));
		}
	}),
	POSITION_CODE(28, new CellBinder(R.string.column_position_code) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The position code string is shown unformatted.
			asTextView(view).setText(item.getPosition().getPositionCode());
		}
	}),
	THEO_PRICE(29, new CellBinder(R.string.column_theo_price) {
		@Override
		public void bindView(OrderItem item, View view) {
			// THEO_PRICE through INTEREST all read one field of item.getSettings().getGreeks() and
			// format it with formatLongDecimalValue, with no color or sort override.
			String theoricalPrice = item.getRenderSpec().formatLongDecimalValue(item.getSettings().getGreeks().getTheoPrice());
			asTextView(view).setText(theoricalPrice);
		}
	}),
	DELTA(30, new CellBinder(R.string.column_delta) {
		@Override
		public void bindView(OrderItem item, View view) {
			String delta = item.getRenderSpec().formatLongDecimalValue(item.getSettings().getGreeks().getDelta());
			asTextView(view).setText(delta);
		}
	}),
	GAMMA(31, new CellBinder(R.string.column_gamma) {
		@Override
		public void bindView(OrderItem item, View view) {
			String gamma = item.getRenderSpec().formatLongDecimalValue(item.getSettings().getGreeks().getGamma());
			asTextView(view).setText(gamma);
		}
	}),
	THETA(32, new CellBinder(R.string.column_theta) {
		@Override
		public void bindView(OrderItem item, View view) {
			String theta = item.getRenderSpec().formatLongDecimalValue(item.getSettings().getGreeks().getTheta());
			asTextView(view).setText(theta);
		}
	}),
	RHO(33, new CellBinder(R.string.column_rho) {
		@Override
		public void bindView(OrderItem item, View view) {
			String rho = item.getRenderSpec().formatLongDecimalValue(item.getSettings().getGreeks().getRho());
			asTextView(view).setText(rho);
		}
	}),
	VEGA(34, new CellBinder(R.string.column_vega) {
		@Override
		public void bindView(OrderItem item, View view) {
			String vega = item.getRenderSpec().formatLongDecimalValue(item.getSettings().getGreeks().getVega());
			asTextView(view).setText(vega);
		}
	}),
	VOLATILITY(35, new CellBinder(R.string.column_volatility) {
		@Override
		public void bindView(OrderItem item, View view) {
			String volatility = item.getRenderSpec().formatLongDecimalValue(item.getSettings().getGreeks().getVolatility());
			asTextView(view).setText(volatility);
		}
	}),
	INTEREST(36, new CellBinder(R.string.column_interest) {
		@Override
		public void bindView(OrderItem item, View view) {
			String interest = item.getRenderSpec().formatLongDecimalValue(item.getSettings().getGreeks().getInterest());
			asTextView(view).setText(interest);
		}
	}),
	PERCENT_CHANGE(37, new CellBinder(R.string.column_percent_change) {
		@Override
		public void bindView(OrderItem item, View view) {
			// Only the sign of the percent change (-1, 0 or 1) picks the color, through
			// BundleUtils.getSignColor. Its magnitude is used only for the text.
			final int signum = DecimalValue.signum(item.getSettings().getPercentChange());
			final String percentChange = item.getRenderSpec().formatPercentChange(item.getContext(), item.getSettings().getPercentChange());
			final int textColorResId = BundleUtils.getSignColor(item.getContext(), signum);
			asTextView(view).setText(percentChange);
			// The int returned by getSignColor is passed straight to setTextColor as a color
			// value.
			asTextView(view).setTextColor(textColorResId);
		}

		@Override
		public Comparable getSortValue(OrderItem item) {
			// Sorts on the raw percent change through toSortKey, so +2% and -2% are ordered by
			// their signed values.
			return toSortKey(item.getSettings().getPercentChange());
		}
	}),
	DAY_TURNOVER(38, new CellBinder(R.string.column_day_turnover) {
		@Override
		public void bindView(OrderItem item, View view) {
			// Day turnover is displayed in the short number form but sorted on its full decimal,
			// so rows whose shortened text looks the same still order correctly.
			final String dayTurnover = item.getRenderSpec().formatShortValue(item.getSettings().getDayTurnover());
			asTextView(view).setText(dayTurnover);
		}

		@Override
		public Comparable getSortValue(OrderItem item) {
			return toSortKey(item.getSettings().getDayTurnover());
		}
	}),
	OPEN(39, new CellBinder(R.string.column_open) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The open price is read from item.getMode(), the same object the symbol columns
			// format, not from the settings.
			final String openPrice = item.getRenderSpec().formatLongDecimalValue(item.getMode().getOpenPrice());
			asTextView(view).setText(openPrice);
		}

		@Override
		public Comparable getSortValue(OrderItem item) {
			return toSortKey(item.getMode().getOpenPrice());
		}
	}),
	CLOSE(40, new CellBinder(R.string.column_close) {
		@Override
		public void bindView(OrderItem item, View view) {
			// Close price likewise comes from item.getMode(), and its sort key uses the same
			// decimal.
			final String closePrice = item.getRenderSpec().formatLongDecimalValue(item.getMode().getClosePrice());
			asTextView(view).setText(closePrice);
		}

		@Override
		public Comparable getSortValue(OrderItem item) {
			return toSortKey(item.getMode().getClosePrice());
		}
	}),
	HIGH(41, new CellBinder(R.string.column_high) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The daily high comes from the settings, and sorting uses the same value through
			// toSortKey.
			final String hightPrice = item.getRenderSpec().formatLongDecimalValue(item.getSettings().getDailyHigh());
			asTextView(view).setText(hightPrice);
		}

		@Override
		public Comparable getSortValue(OrderItem item) {
			return toSortKey(item.getSettings().getDailyHigh());
		}
	}),
	LOW(42, new CellBinder(R.string.column_low) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The daily low follows the same text and sort pairing as HIGH.
			final String lowPrice = item.getRenderSpec().formatLongDecimalValue(item.getSettings().getDailyLow());
			asTextView(view).setText(lowPrice);
		}

		@Override
		public Comparable getSortValue(OrderItem item) {
			return toSortKey(item.getSettings().getDailyLow());
		}
	}),
	CELLING(43, new CellBinder(R.string.column_ceiling) {
		@Override
		public void bindView(OrderItem item, View view) {
			// CELLING displays and sorts on the settings' high limit price.
			final String cellingPrice = item.getRenderSpec().formatLongDecimalValue(item.getSettings().getHighLimitPrice());
			asTextView(view).setText(cellingPrice);
		}

		@Override
		public Comparable getSortValue(OrderItem item) {
			return toSortKey(item.getSettings().getHighLimitPrice());
		}
	}),
	FLOOR(44, new CellBinder(R.string.column_floor) {
		@Override
		public void bindView(OrderItem item, View view) {
			// FLOOR displays and sorts on the settings' low limit price.
			final String floorPrice = item.getRenderSpec().formatLongDecimalValue(item.getSettings().getLowLimitPrice());
			asTextView(view).setText(floorPrice);
		}

		@Override
		public Comparable getSortValue(OrderItem item) {
			return toSortKey(item.getSettings().getLowLimitPrice());
		}
	}),
	NET_CHANGE(45, new CellBinder(R.string.column_net_change) {
		@Override
		public void bindView(OrderItem item, View view) {
			// Net change is shown without a sign-based color, unlike PERCENT_CHANGE, but still
			// sorts on its decimal.
			final String netChange = item.getRenderSpec().formatLongDecimalValue(item.getSettings().getNetChange());
			asTextView(view).setText(netChange);
		}

		@Override
		public Comparable getSortValue(OrderItem item) {
			return toSortKey(item.getSettings().getNetChange());
		}
	}),
	/**
	 * Same text and sort key as SYMBOL, but it leaves the text color as it is.
	 */
	WATCH_LIST_SYMBOL(46, new CellBinder(R.string.column_symbol) {
		@Override
		public void bindView(OrderItem item, View view) {
			asTextView(view).setText(item.getRenderSpec().getFormattedSymbol(item.getMode()));
		}

		@Override
		public Comparable getSortValue(OrderItem item) {
			return item.getRenderSpec().getFormattedSymbol(item.getMode());
		}
	}),
	WATCH_LIST_VOLUME(47, new CellBinder(R.string.column_volume) {
		@Override
		public void bindView(OrderItem item, View view) {
			// Same text as VOLUME without the color change, plus a sort key taken from the same
			// amount.
			final String volume = item.getRenderSpec().formatShortValue(item.getAmount());
			asTextView(view).setText(volume);
		}

		@Override
		public Comparable getSortValue(OrderItem item) {
			return toSortKey(item.getAmount());
		}
	}),
	EQUITY_GROUP(48, new CellBinder(R.string.column_equity_group) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The text comes from formatEquityGroup, but the sort uses getName on the group, so
			// the displayed form and the sort order may differ.
			final String symbol = item.getRenderSpec().formatEquityGroup(item.getMode().getEquityGroup());
			asTextView(view).setText(symbol);
		}

		@Override
		public Comparable getSortValue(OrderItem item) {
			return item.getMode().getEquityGroup().getName();
		}
	}),
	TAS_BID(49, new CellBinder(R.string.column_bid) {
		@Override
		public void bindView(OrderItem item, View view) {
			// TAS_BID, TAS_ASK and TAS_PRICE read from item.getSide() instead of the settings,
			// each formatted as a long decimal.
			final String bidPrice = item.getRenderSpec().formatLongDecimalValue(item.getSide().getBid());
			asTextView(view).setText(bidPrice);
		}
	}),
	TAS_ASK(50, new CellBinder(R.string.column_ask) {
		@Override
		public void bindView(OrderItem item, View view) {
			final String askPrice = item.getRenderSpec().formatLongDecimalValue(item.getSide().getAsk());
			asTextView(view).setText(askPrice);
		}
	}),
	TAS_PRICE(51, new CellBinder(R.string.column_price) {
		@Override
		public void bindView(OrderItem item, View view) {
			final String price = item.getRenderSpec().formatLongDecimalValue(item.getSide().getPrice());
			asTextView(view).setText(price);
		}
	}),
	TAS_SIZE(52, new CellBinder(R.string.column_size) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The side's size is a double, so it is first converted with DecimalValue.fromDouble
			// before short formatting.
			final String size = item.getRenderSpec().formatShortValue(DecimalValue.fromDouble(item.getSide().getSize()));
			asTextView(view).setText(size);
		}
	}),
	TAS_BUYER(53, new CellBinder(R.string.column_buyer) {
		@Override
		public void bindView(OrderItem item, View view) {
			// TextUtils.isEmpty is true for both null and a zero-length name. In either case the
			// render spec's own name is shown in place of the buyer's.
			String name = TextUtils.isEmpty(item.getSide().getBuyer().getName())
					? item.getRenderSpec().getName() : item.getSide().getBuyer().getName();
			asTextView(view).setText(name);
		}
	}),
	TAS_SELLER(54, new CellBinder(R.string.column_seller) {
		@Override
		public void bindView(OrderItem item, View view) {
			// Seller mirrors the buyer fallback: an empty or null seller name falls back to
			// item.getRenderSpec().getName().
			String name = TextUtils.isEmpty(item.getSide().getSeller().getName())
					? item.getRenderSpec().getName() : item.getSide().getSeller().getName();
			asTextView(view).setText(name);
		}
	}),
	COUNTERPARTY_INSTITUTION(55, new CellBinder(R.string.column_counterparty_institution) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The institution name comes from item.getType()'s counterparty and is shown
			// unformatted.
			final String name = item.getType().getCounterparty().getName();
			asTextView(view).setText(name);
		}
	}),
	COUNTERPARTY_NET_PERCENTAGE(56, new CellBinder(R.string.column_counterparty_net_percentage) {
		// This override replaces the binder's bindText for this column. It writes the aggregation
		// list's text for the row's current aggregation type.
		@Override
		protected void bindText(OrderItem item, View view) {
			// Precondition: items bound to this column must be AggregationRowItem, or the cast
			// throws.
			AggregationRowItem rowItem = (AggregationRowItem) item;
			TimeAndSalesAggregationType aggregationType = rowItem.getAggregation();
			asTextView(view).setText(rowItem.getAggregationList().format(rowItem.getContext(), aggregationType));
		}

		@Override
		public void bindView(OrderItem item, View view) {
			AggregationRowItem rowItem = (AggregationRowItem) item;
			final TimeAndSalesCounterpartyItem aggregationTypeItem = item.getType();
			// A new BarDrawable is built on every bind and replaces the view's background, so
			// nothing from a previous bind is reused.
			final BarDrawable barDrawable = new BarDrawable();
			barDrawable.setBarColor(getBarColor(rowItem));
			// The same percent that becomes the text also sets the bar's alpha. This makes the
			// alpha and the label agree for a given sorting mode.
			barDrawable.setAlphaFactor((float) DecimalValue.toDouble(getPercentValue(rowItem, aggregationTypeItem)));
			// The bar's fraction comes from the row's initial value, which is separate from the
			// percent used for the alpha and the text.
			barDrawable.setFraction(rowItem.getInitialValue());
			view.setBackground(barDrawable);
			// getWidth returns 0 before the view's first layout. The text is written immediately
			// only once a width exists.
			if (asTextView(view).getWidth() > 0) {
				fillPercentText(view, rowItem, aggregationTypeItem);
			} else {
				// Not laid out yet: fill the text once the view has a width
				asTextView(view).post(new Runnable() {
					@Override
					public void run() {
						fillPercentText(view, rowItem, aggregationTypeItem);
					}
				});
			}
		}

		// Type-two counterparties get the primary bar color theme attribute, and all others get
		// the secondary one.
		private int getBarColor(AggregationRowItem rowItem) {
			return ResourceUtils.getThemeColor(rowItem.getContext(), rowItem.getType().isTypeTwo() ? R.attr.barColorPrimary : R.attr.barColorSecondary);
		}

		private void fillPercentText(View view, AggregationRowItem rowItem, TimeAndSalesCounterpartyItem aggregationTypeItem) {
			// The gravity is set to center each time the text is filled, before the percentage
			// text is written.
			asTextView(view).setGravity(Gravity.CENTER);
			double percentAdj = DecimalValue.toDouble(getPercentValue(rowItem, aggregationTypeItem)) * 100;
			asTextView(view).setText(rowItem.getContext().getString(R.string.percent_format, String.valueOf(Math.round(percentAdj))));
		}

		private long getPercentValue(AggregationRowItem rowItem, TimeAndSalesCounterpartyItem aggregationTypeItem) {
			// In LOT sorting mode the share of the total is used. Any other mode, including a null
			// mode, uses the share of total volume.
			return BrokerageSortType.LOT.equals(rowItem.getSortingMode())
					? aggregationTypeItem.getPercentFromTotal()
					: aggregationTypeItem.getPercentFromTotalVolume();

		}
	}),
	COUNTERPARTY_NET_SIZE(57, new CellBinder(R.string.column_counterparty_net_size) {
		@Override
		protected void bindText(OrderItem item, View view) {
			AggregationRowItem rowItem = (AggregationRowItem) item;
			// The label switches to the lots string in LOT sorting mode, matching what bindView
			// shows in the cell.
			int labelsRes = rowItem.getSortingMode() == BrokerageSortType.LOT
					? R.string.column_counterparty_net_lots : R.string.column_counterparty_net_size;
			asTextView(view).setText(item.getContext().getString(labelsRes));
		}

		@Override
		public void bindView(OrderItem item, View view) {
			AggregationRowItem rowItem = (AggregationRowItem) item;
			// In LOT mode the double size is converted with fromDouble and made absolute.
			// Otherwise the volume decimal is made absolute. Both use the short number form.
			final String counterparty = rowItem.getSortingMode() == BrokerageSortType.LOT
					? item.getRenderSpec().formatShortValue(DecimalValue.abs(DecimalValue.fromDouble(item.getType().getSize())))
					: item.getRenderSpec().formatShortValue(DecimalValue.abs(item.getType().getVolume()));
			asTextView(view).setText(counterparty);
		}
	}),
	COUNTERPARTY_COST(58, new CellBinder(R.string.column_counterparty_cost) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The counterparty cost is the type's price, formatted as a long decimal.
			final String counterparty = item.getRenderSpec().formatLongDecimalValue(item.getType().getPrice());
			asTextView(view).setText(counterparty);
		}
	}),
	CUSTODY_INSTITUTION(59, new CellBinder(R.string.column_custody_institution) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The custody institution is the broker string from item.getStatus(), shown as is.
			final String broker = item.getStatus().getBroker();
			asTextView(view).setText(broker);
		}
	}),
	CUSTODY_PERCENTAGE(60, new CellBinder(R.string.column_custody_percentage) {
		@Override
		public void bindView(OrderItem item, View view) {
			// Precondition: the item must be a CustodyCell, or the cast throws.
			final CustodyCell rowItem = (CustodyCell) item;
			final Custody custody = item.getStatus();
			final BarDrawable barDrawable = new BarDrawable();
			barDrawable.setBarColor(getBarColor(rowItem));
			// The alpha comes from the custody percentage, while the bar fraction comes from the
			// cell's own getPercent.
			barDrawable.setAlphaFactor((float) DecimalValue.toDouble(custody.getPercentage()));
			barDrawable.setFraction(rowItem.getPercent());
			view.setBackground(barDrawable);
			if (asTextView(view).getWidth() > 0) {
				fillPercentText(view, rowItem, custody);
			} else {
				// Not laid out yet: fill the text once the view has a width
				asTextView(view).post(new Runnable() {
					@Override
					public void run() {
						fillPercentText(view, rowItem, custody);
					}
				});
			}
		}

		private int getBarColor(CustodyCell rowItem) {
			// Custody bars always use the secondary theme color, with no type check as in the
			// counterparty column.
			return ResourceUtils.getThemeColor(rowItem.getContext(), R.attr.barColorSecondary);
		}

		private void fillPercentText(View view, CustodyCell rowItem, Custody custody) {
			asTextView(view).setGravity(Gravity.CENTER);
			// Same rounding as the counterparty percentage: 0.1249 becomes 12.49, then rounds to
			// 12.
			double percentAdj = DecimalValue.toDouble(custody.getPercentage()) * 100;
			asTextView(view).setText(rowItem.getContext().getString(R.string.percent_format, String.valueOf(Math.round(percentAdj))));
		}


	}),
	CUSTODY_END_VOLUME(61, new CellBinder(R.string.column_custody_end_volume) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The custody volume and change columns below each format one decimal from
			// item.getStatus() as a long decimal, with no color or sort.
			final String endVolume = item.getRenderSpec().formatLongDecimalValue(item.getStatus().getEndVolume());
			asTextView(view).setText(endVolume);
		}
	}),
	CUSTODY_START_VOLUME(62, new CellBinder(R.string.column_custody_start_volume) {
		@Override
		public void bindView(OrderItem item, View view) {
			final String startVolume = item.getRenderSpec().formatLongDecimalValue(item.getStatus().getStartVolume());
			asTextView(view).setText(startVolume);
		}
	}),
	CUSTODY_PERIOD_CHANGE(63, new CellBinder(R.string.column_custody_period_change) {
		@Override
		public void bindView(OrderItem item, View view) {
			final String periodChange = item.getRenderSpec().formatLongDecimalValue(item.getStatus().getPeriodChange());
			asTextView(view).setText(periodChange);
		}
	}),
	CUSTODY_WEEK_CHANGE(64, new CellBinder(R.string.column_custody_week_change) {
		@Override
		public void bindView(OrderItem item, View view) {
			final String weekChange = item.getRenderSpec().formatLongDecimalValue(item.getStatus().getWeekChange());
			asTextView(view).setText(weekChange);
		}
	}),
	CUSTODY_MONTH_CHANGE(65, new CellBinder(R.string.column_custody_month_change) {
		@Override
		public void bindView(OrderItem item, View view) {
			final String monthChange = item.getRenderSpec().formatLongDecimalValue(item.getStatus().getMonthChange());
			asTextView(view).setText(monthChange);
		}
	}),
	CUSTODY_MONTH3_CHANGE(66, new CellBinder(R.string.column_custody_month3_change) {
		@Override
		public void bindView(OrderItem item, View view) {
			final String month3Change = item.getRenderSpec().formatLongDecimalValue(item.getStatus().getMonth3Change());
			asTextView(view).setText(month3Change);
		}
	}),
	CUSTODY_MONTH6_CHANGE(67, new CellBinder(R.string.column_custody_month6_change) {
		@Override
		public void bindView(OrderItem item, View view) {
			final String month6Change = item.getRenderSpec().formatLongDecimalValue(item.getStatus().getMonth6Change());
			asTextView(view).setText(month6Change);
		}
	}),
	CUSTODY_YEAR_CHANGE(68, new CellBinder(R.string.column_custody_year_change) {
		@Override
		public void bindView(OrderItem item, View view) {
			final String yearChange = item.getRenderSpec().formatLongDecimalValue(item.getStatus().getYearChange());
			asTextView(view).setText(yearChange);
		}
	}),
	CUSTODY_SYMBOL(69, new CellBinder(R.string.column_custody_symbol) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The raw symbol from the custody status is wrapped with createSymbol so the render
			// spec can format it like other symbols.
			final String symbolName = item.getRenderSpec().getFormattedSymbol(SymbolExtensionsKt.createSymbol(item.getStatus().getSymbol()));
			asTextView(view).setText(symbolName);
		}
	}),
	SESSION(70, new CellBinder(R.string.column_session) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The order is mapped to a status, the status renderer turns that into text, and the
			// text is wrapped as a symbol and formatted. The session cell therefore shows the
			// status renderer's output passed through symbol formatting.
			final String sessionName = item.getRenderSpec().getFormattedSymbol(SymbolExtensionsKt.createSymbol(item.getStatusRenderer().format(item.getContext(), StatusMapper.mapToStatus(item.getOrder()))));
			asTextView(view).setText(sessionName);
		}
	}),
	SYMBOL_WITH_TIME(71, new CellBinder(R.string.column_symbol) {
		@Override
		public void bindView(OrderItem item, View view) {
			// This cell's view is a container, not a single TextView. Its layout must provide
			// symbol_name and symbol_time children, because findViewById returns null when an id
			// is absent and the next calls would then throw.
			final TextView symbolName = (TextView) view.findViewById(R.id.symbol_name);
			final TextView date = (TextView) view.findViewById(R.id.symbol_time);
			symbolName.setText(item.getRenderSpec().getFormattedSymbol(item.getMode()));
			// The item's subtitle fills the time child, next to the formatted symbol.
			date.setText(item.getSubtitle());
		}

		@Override
		public Comparable getSortValue(OrderItem item) {
			return item.getRenderSpec().getFormattedSymbol(item.getMode());
		}
	}),
	POSITIONS_SIZE(72, new CellBinder(R.string.column_positions_size) {
		@Override
		public void bindView(OrderItem item, View view) {
			// Identical binding to SIZE, listed under its own index and label.
			String positionsSizeText = item.getRenderSpec().formatLongValue(item.getValue());
			asTextView(view).setText(positionsSizeText);
			asTextView(view).setTextColor(item.getTextColor());
		}
	}),
	POSITIONS_SIZE_DERIVATIVES(73, new CellBinder(R.string.column_positions_size_derivatives) {
		@Override
		public void bindView(OrderItem item, View view) {
			String positionsSizeText = item.getRenderSpec().formatLongValue(item.getValue());
			asTextView(view).setText(positionsSizeText);
			asTextView(view).setTextColor(item.getTextColor());
		}
	}),
	PERCENTAGE_PL(74, new CellBinder(R.string.column_percentage_pl) {
		@Override
		public void bindView(OrderItem item, View view) {
			String percentageProfitLoss = item.getRenderSpec().formatLongDecimalValue(item.getPosition().getPercentageProfitLoss());
			asTextView(view).setText(percentageProfitLoss);
		}
	}),
	PERCENTAGE_PL_DERIVATIVES(75, new CellBinder(R.string.column_percentage_pl_derivatives) {
		@Override
		public void bindView(OrderItem item, View view) {
			String percentageProfitLoss = item.getRenderSpec().formatLongDecimalValue(item.getPosition().getPercentageProfitLossDerivatives());
			asTextView(view).setText(percentageProfitLoss);
		}
	}),
	DERIVATIVE_SIDE(76, new CellBinder(R.string.column_derivative_side) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The sign of the value picks the label: 5 gives side_long, -2 gives side_short, and 0
			// gives the empty_value string.
			final int res = item.getValue() > 0
					? R.string.side_long : item.getValue() < 0
					? R.string.side_short : R.string.empty_value;
			asTextView(view).setText(item.getContext().getString(res));
			asTextView(view).setTextColor(item.getTextColor());
		}
	}),
	PL_DERIVATIVES(77, new CellBinder(R.string.column_pl_derivatives) {
		@Override
		public void bindView(OrderItem item, View view) {
			// Shows the same position profit/loss as PL, under the derivatives label and index.
			String profitLoss = item.getRenderSpec().formatLongDecimalValue(item.getPosition().getProfitLoss());
			asTextView(view).setText(profitLoss);
		}
	}),
	TRANSACTIONS_SYMBOL(78, new CellBinder(R.string.column_transactions_symbol) {
		@Override
		public void bindView(OrderItem item, View view) {
			asTextView(view).setText(item.getTimeInForce().getInstrument().getSymbol());
			// This second setText replaces the raw symbol set just above, so the cell ends up
			// showing the render spec's formatted instrument.
			asTextView(view).setText(item.getRenderSpec().getFormattedSymbol(item.getTimeInForce().getInstrument()));
		}
	}),
	TRANSACTIONS_SIDE(79, new CellBinder(R.string.column_side) {
		@Override
		public void bindView(OrderItem item, View view) {
			// Precondition: items in this column must be TransactionRow, whose description becomes
			// the side text.
			TransactionRow transactionRow = (TransactionRow) item;
			asTextView(view).setText(transactionRow.getDescription());
		}
	}),
	TRANSACTIONS_SIZE(80, new CellBinder(R.string.column_transactions_size) {
		@Override
		public void bindView(OrderItem item, View view) {
			// intValue truncates toward zero before abs. A size of -3.7 becomes -3 and is shown as
			// 3, with no decimal places.
			String size = String.valueOf(Math.abs(Double.valueOf(DecimalValue.toDouble(item.getTimeInForce().getSize())).intValue()));
			asTextView(view).setText(size);
		}
	}),
	TRANSACTIONS_DATE(81, new CellBinder(R.string.column_transactions_date) {
		@Override
		public void bindView(OrderItem item, View view) {
			asTextView(view).setText(item.getTitle());
		}
	}),
	TRANSACTIONS_COMMISSION(82, new CellBinder(R.string.column_transactions_commission) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The commission is formatted with formatExtended and its boolean argument set to
			// true, unlike the other transaction amounts.
			String commission = item.getRenderSpec().formatExtended(item.getTimeInForce().getCommission(), true);
			asTextView(view).setText(commission);
		}
	}),
	TRANSACTIONS_AMOUNT(83, new CellBinder(R.string.column_transactions_amount) {
		@Override
		public void bindView(OrderItem item, View view) {
			// The transaction amount keeps its sign and uses the standard long decimal format.
			String amount = item.getRenderSpec().formatLongDecimalValue(item.getTimeInForce().getAmount());
			asTextView(view).setText(amount);
		}
	}),
	TRANSACTIONS_PRICE(84, new CellBinder(R.string.column_price) {
		@Override
		public void bindView(OrderItem item, View view) {
			String price = item.getRenderSpec().formatLongDecimalValue(item.getTimeInForce().getPrice());
			asTextView(view).setText(price);
		}
	}),
	/**
	 * FUNDS_SYMBOL shares index 0 with SYMBOL. Because fromIndex returns the first match in
	 * declaration order, fromIndex(0) yields SYMBOL, and FUNDS_SYMBOL is reached only by direct
	 * reference or through values().
	 */
	FUNDS_SYMBOL(0, new CellBinder(R.string.column_funds_symbol) {
		@Override
		public void bindView(OrderItem item, View view) {
			asTextView(view).setText(item.getRenderSpec().getFormattedSymbol(item.getMode()));
			asTextView(view).setTextColor(item.getBackgroundColor());
		}

		@Override
		public Comparable getSortValue(OrderItem item) {
			return item.getRenderSpec().getFormattedSymbol(item.getMode());
		}
	}),
	/**
	 * Same text and sort as DAY_TURNOVER, under a different label and index 85.
	 */
	VOLUME_DAY_TURNOVER(85, new CellBinder(R.string.column_volume_day_turnover) {
		@Override
		public void bindView(OrderItem item, View view) {
			final String dayTurnover = item.getRenderSpec().formatShortValue(item.getSettings().getDayTurnover());
			asTextView(view).setText(dayTurnover);
		}

		@Override
		public Comparable getSortValue(OrderItem item) {
			return toSortKey(item.getSettings().getDayTurnover());
		}
	});

	/**
	 * The lookup key fromIndex compares against. It is not guaranteed unique, as index 0 shows.
	 */
	private final int index;
	/**
	 * There is one binder instance per constant, shared by every row using that column. The shown
	 * binders keep no per-row fields, and any they held would leak between rows.
	 */
	private final CellBinder binder;

	BlotterColumn(int index, CellBinder binder) {
		this.index = index;
		this.binder = binder;
	}

	/**
	 * A linear scan over values(), which returns a fresh array on each call. The first constant
	 * whose index equals i wins: fromIndex(3) returns SIDE. Any index no constant carries, such as
	 * 86, throws IllegalArgumentException with the message "index".
	 */
	public static BlotterColumn fromIndex(int i) {
		for (BlotterColumn column : BlotterColumn.values()) {
			if (column.getIndex() == i) {
				return column;
			}
		}
		throw new IllegalArgumentException("index");
	}

	/**
	 * Delegates to the binder, which received the label resource in its constructor argument.
	 * Several constants share a label (for example column_symbol), so labels do not identify
	 * columns.
	 */
	public int getLabelRes() {
		return binder.getLabelRes();
	}

	public int getIndex() {
		return index;
	}

	/**
	 * Exposes the column's binder so bindView, bindText and getSortValue can be called for a row.
	 */
	public CellBinder getBinder() {
		return binder;
	}
}
