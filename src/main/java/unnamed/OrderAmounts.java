/*
 * Static helpers that compute order amounts in DecimalValue's long encoding. Each converts its
 * inputs to double, multiplies or adds them, and converts back at a chosen precision. A further
 * helper reads the market type from an order's additional parameters.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class OrderAmounts {

	public static long calculateNotional(OrderTO order) {
		double size = DecimalValue.toDouble(order.getSize());
		double price = DecimalValue.toDouble(order.getPrice());
		// A zero multiplier is replaced by 1.0. For example, size 10, price 2.5 and a zero
		// multiplier give 25.0.
		double multiplier = DecimalValue.toDouble(LongFallback.orElse(order.getInstrument().getMultiplier(), DecimalValue.fromDouble(1.0)));
		// The result keeps the price's precision, not the size's.
		int precision = DecimalValue.getPrecision(order.getPrice());
		return DecimalValue.fromDoubleWithPrecision(size * price * multiplier, precision, precision);
	}

	public static long calculateTotal(OrderTO order) {
		double size = DecimalValue.toDouble(order.getSize());
		double filledSize = DecimalValue.toDouble(order.getFilledSize());
		// The sum of size and filled size is encoded at the size's precision.
		int precision = DecimalValue.getPrecision(order.getSize());
		return DecimalValue.fromDoubleWithPrecision(size + filledSize, precision, precision);
	}

	public static MarketType getMarketType(Order2 order) {
		String marketTypeParameter = (order.getAdditionalParameters()).get("market_type");
		// Only an exact, case-sensitive match with AT_BEST's name gives AT_BEST. A null, missing
		// or different value falls back to DEFAULT.
		if (MarketType.AT_BEST.getName().equals(marketTypeParameter))
			return MarketType.AT_BEST;
		else
			return MarketType.DEFAULT;
	}
}
