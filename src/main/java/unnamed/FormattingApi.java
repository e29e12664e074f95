package unnamed;

import android.content.Context;

import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderViewBinder;

import java.text.ParseException;

/**
 * Single entry point for parsing and formatting numbers, dates and labels, also covering lookup,
 * name, value and order-view binding.
 */
public interface FormattingApi extends IndexLookup, NameFormatter, ValueFormatter, OrderViewBinder {

    /**
     * Returns 16 when the text cannot be parsed.
     */
    long parseAmount(String i);

    long parseAmountRange(String i, int precision, int flags);

    CharSequence highlightMatches(String text, String text_constraint, int color);

    String formatNumber(double number);

    String formatAmount(Context context, long amount);

    String instrumentGroupName(Context context, InstrumentType instrumentType);

    String formatOptionalValue(EquityGroup equityGroup);

    String formatTime(Context context, long value);

    /**
     * Swaps comma decimals for dots; toCommaDecimal does the reverse.
     */
    String toDotDecimal(String i);

    double parseNumber(String orderDropString) throws ParseException;

    CharSequence formatDateLong(long date);

    String toCommaDecimal(String toBePrice);

    String formatTimeString(String time);

    String formatDateOrTime(long timestamp);

    String formatTimeSeconds(long timestamp);

    String formatDateOrNow(long timestamp);

    String formatHourMinute(long timestamp);

    String formatDateDotted(long timestamp);

    /**
     * A value of 0 is passed here to get the text shown for a missing date.
     */
    String formatDateTime(long value);

    String formatLongValue(long value);

    /**
     * Shows the magnitude in millions rounded down; zero or infinite gives the empty value.
     */
    String formatCompactAmount(long value);
}
