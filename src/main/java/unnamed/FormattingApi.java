package unnamed;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderViewBinder;

import java.text.ParseException;

/**
 * Single entry point for parsing and formatting numbers, dates and labels, also covering lookup,
 * name, value and order-view binding.
 */
public interface FormattingApi extends IndexLookup, NameFormatter, NumberFormatter, OrderViewBinder {

    /**
     * Returns 16 when the text cannot be parsed.
     */
    long parseAmount(String i);

    long parseLongDecimalValue(String i, int precision, int flags);

    CharSequence highlightMatches(String text, String text_constraint, int color);

    String formatNumber(double number);

    String formatPercentChange(Context context, int percentChange);

    String instrumentGroupName(Context context, InstrumentType instrumentType);

    String formatEquityGroup(EquityGroup equityGroup);

    String formatTime(Context context, long value);

    /**
     * Swaps comma decimals for dots; toCommaDecimal does the reverse.
     */
    String toDotDecimal(String i);

    double parseNumber(String orderDropString) throws ParseException;

    CharSequence formatDateLong(long date);

    String toCommaDecimal(String toBePrice);

    String formatTimeString(String time);

    /** A timestamp as hours and minutes, the form formatTimeString(String) gives. */
    default String formatTimeString(long time) {
        return formatHourMinute(time);
    }

    /** The second line under a time: its date. */
    default String formatSecondary(long time) {
        return formatDateDotted(time);
    }

    String formatDateOrTime(long timestamp);

    String formatTimeSeconds(long timestamp);

    String formatDateOrNow(long timestamp);

    String formatHourMinute(long timestamp);

    String formatDateDotted(long timestamp);

    /**
     * Formats a long-encoded decimal (DecimalValue); 0 gives the text shown for a missing value.
     */
    String formatLongDecimalValue(long value);

    /**
     * An int-packed decimal (DecimalUtil) has the DecimalValue layout, so it widens unchanged.
     */
    default String formatLongDecimalValue(int value) {
        return formatLongDecimalValue((long) value);
    }

    String formatLongValue(long value);

    /**
     * Shows the magnitude in millions rounded down; zero or infinite gives the empty value.
     */
    String formatCompactAmount(long value);
}
