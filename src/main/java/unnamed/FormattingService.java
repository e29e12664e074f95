/*
 * Turns numbers, decimals, dates and search matches into display text, and parses numbers the user
 * typed back into values. Parsing uses a Turkish-locale NumberFormat, and number output uses a
 * DecimalFormat forced to dot grouping and comma decimals. Dates use the device locale through the
 * dateFormat field, which the constructor fills and updateDateFormat can refresh. Text for
 * long-encoded decimals, the empty-value placeholder, symbols and order views comes from the three
 * collaborators passed to the constructor. Several methods map a zero timestamp, or a zero or
 * infinite decimal, to placeholder text instead of formatting it.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType;
import com.fenvetro.dxmarket.client.ui.misc.TextRange;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderViewBinder;
import com.fenvetro.mobtr.api.DecimalValue;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FormattingService implements FormattingApi {

    /**
     * Used both for lower-casing in highlight matching and for parsing numbers; in this locale
     * parsing reads ',' as the decimal mark and '.' as the grouping mark.
     */
    private final Locale turkishLocale = new Locale("tr", "TR");
    /**
     * Parses typed numbers in the Turkish style, so "1.234,5" gives 1234.5.
     */
    private final NumberFormat numberFormat = NumberFormat.getInstance(turkishLocale);
    private final DecimalFormat decimalFormat;
    private final NameFormatter symbolFormatter;
    private final NumberFormatter labels;
    private final OrderViewBinder orderEditorLabels;
    /**
     * Not final so that updateDateFormat can replace it; formatDateOrTime and formatTime both read
     * it.
     */
    private DateFormat dateFormat;

    public FormattingService(NumberFormatter labels, NameFormatter symbolFormatter, OrderViewBinder orderEditorLabels) {
        this.labels = labels;
        this.symbolFormatter = symbolFormatter;
        this.orderEditorLabels = orderEditorLabels;
        // The pattern always gives two decimals, and the separators are forced below, so 1234.5
        // formats as "1.234,50" whatever the device locale is.
        decimalFormat = new DecimalFormat("#,##0.00");
        // getDecimalFormatSymbols returns a copy, so the edited symbols only take effect through
        // the setDecimalFormatSymbols call below.
        DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
        decimalFormatSymbols.setGroupingSeparator('.');
        decimalFormatSymbols.setDecimalSeparator(',');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        updateDateFormat();
    }

    public void updateDateFormat() {
        // Takes the short date style of the default locale at call time; a later locale change is
        // not seen until this runs again.
        dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
    }

    @Override
    public CharSequence highlightMatches(String text, String constraint, int highlightColor) {
        return highlightMatches(text, constraint, highlightColor, turkishLocale);
    }

    /**
     * Each case-insensitive occurrence of the constraint gets its own foreground color span. The
     * offsets are found in a lower-cased copy and then applied to the original text.
     */
    public static CharSequence highlightMatches(String text, String constraint, int highlightColor, Locale locale) {
        SpannableString spannable = new SpannableString(text);
        for (TextRange match : findMatches(text, constraint, locale)) {
            applyColorSpan(spannable, match.getStart(), match.getLength(), highlightColor);
        }
        return spannable;
    }

    /**
     * An empty or null constraint gives no ranges. The search restarts one character after each
     * hit, so overlapping hits are all kept: "aaa" searched for "aa" gives ranges (0,2) and (1,2).
     */
    private static List<TextRange> findMatches(String text, String constraint, Locale locale) {
        List<TextRange> results = new ArrayList<TextRange>();
        if (!TextUtils.isEmpty(constraint)) {
            String lowerText = text.toLowerCase(locale);
            String lowerConstraint = constraint.toLowerCase(locale);
            int indexStart = lowerText.indexOf(lowerConstraint);
            while (indexStart != -1) {
                results.add(new TextRange(indexStart, lowerConstraint.length()));
                indexStart = lowerText.indexOf(lowerConstraint, indexStart + 1);
            }
        }
        return results;
    }

    private static void applyColorSpan(Spannable text, int start, int length, int highlightColor) {
        // INCLUSIVE_EXCLUSIVE means text later inserted at the start of the span takes the color,
        // but text inserted at its end does not.
        text.setSpan(new ForegroundColorSpan(highlightColor), start, start + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    @Override
    public long parseLongDecimalValue(String editText, int precision, int flags) {
        try {
            // The text is read by parseNumber in the Turkish locale, and the resulting double is
            // turned into a DecimalValue long using the given precision and flags.
            return DecimalValue.fromDoubleWithPrecision(parseNumber(editText), precision, flags);
        } catch (ParseException e) {
            // Unparsable input returns the constant 16L instead of throwing; parseAmount does the
            // same.
            return 16L;
        }
    }

    @Override
    public long parseAmount(String amount) {
        try {
            return DecimalValue.fromDouble(parseNumber(amount));
        } catch (ParseException e) {
            return 16L;
        }
    }

    @Override
    public String toDotDecimal(String i) {
        // The argument is a regular expression, but ',' has no special meaning there, so each
        // comma simply becomes a dot: "1,5" gives "1.5".
        return i.replaceAll(",", ".");
    }

    @Override
    public double parseNumber(String orderDropString) throws ParseException {
        // NumberFormat.parse reads a leading number and ignores any trailing text, so "12,5abc"
        // gives 12.5. A string that does not start with a number throws ParseException.
        return numberFormat.parse(orderDropString).doubleValue();
    }

    @Override
    public String formatNumber(double number) {
        return decimalFormat.format(number);
    }

    @Override
    public String formatEquityGroup(EquityGroup equityGroup) {
        // UNDEFINED shows the missing-value text from formatLongDecimalValue(0L) instead of the
        // group's name.
        return EquityGroup.UNDEFINED.equals(equityGroup) ? formatLongDecimalValue(0L) : equityGroup.getName();
    }

    @Override
    public String formatPercentChange(Context context, int amount) {
        // Zero and infinite amounts show the empty-value text. Otherwise the int is widened to a
        // long decimal, formatted, and placed into the amount_format string resource.
        return DecimalValue.isInfinite(amount) || DecimalValue.isZero(amount) ? getEmptyValue() : context.getString(AppResources.string.amount_format, this.formatLongDecimalValue(amount));
    }

    @Override
    public String toCommaDecimal(String i) {
        // The dot is escaped because an unescaped "." in a regular expression matches any
        // character, which would turn every character into a comma.
        return i.replaceAll("\\.", ",");
    }

    @Override
    public String formatDateOrTime(long timestamp) {
        // Zero counts as an unset time and is passed to formatLongDecimalValue instead of being formatted
        // as a date.
        if (timestamp == 0L) {
            return this.formatLongDecimalValue(0L);
        } else {
            Calendar curCal = Calendar.getInstance();
            Calendar someCal = Calendar.getInstance();
            someCal.setTimeInMillis(timestamp);
            // Compares Calendar fields 6 and 1 of now and of the timestamp. When both match, the
            // time is shown as HH:mm; otherwise the short date from dateFormat is used.
            boolean isSame = curCal.get(6) == someCal.get(6) && curCal.get(1) == someCal.get(1);
            if (isSame) {
                return android.text.format.DateFormat.format("HH:mm", timestamp).toString();
            } else {
                Date date = new Date(timestamp);
                return this.dateFormat.format(date);
            }
        }
    }

    @Override
    public String formatTimeSeconds(long timestamp) {
        Date currentTimeDate = new Date(timestamp);
        // A fresh default-locale time formatter is built on every call, so its style follows the
        // current locale.
        DateFormat formatter = SimpleDateFormat.getTimeInstance();
        return formatter.format(currentTimeDate);
    }

    @Override
    public String formatDateOrNow(long timestamp) {
        // Unlike formatDateOrTime, a zero timestamp here gives the empty-value text rather than
        // the zero-decimal text.
        return timestamp == 0L ? this.getEmptyValue() : this.formatDateOrTime(timestamp);
    }

    @Override
    public String formatTime(Context context, long timestamp) {
        // The context argument is not used; the result matches the dateFormat branch of
        // formatDateOrTime.
        Date date = new Date(timestamp);
        return this.dateFormat.format(date);
    }

    @Override
    public String formatHourMinute(long timestamp) {
        return android.text.format.DateFormat.format("HH:mm", timestamp).toString();
    }

    @Override
    public String formatDateDotted(long timestamp) {
        Date date = new Date(timestamp);
        // A new formatter is created on each call, giving day, month and four-digit year joined by
        // dots, in the default locale and time zone.
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date);
    }

    @Override
    public CharSequence formatDateLong(long time) {
        return android.text.format.DateFormat.format("d MMMM yyyy", time);
    }

    @Override
    public String instrumentGroupName(Context context, InstrumentType instrumentType) {
        // STOCKS_GROUP and STOCK share the stocks label. Any other value throws
        // IllegalArgumentException, and a null type throws NullPointerException from name() while
        // the message is being built.
        if (instrumentType == InstrumentType.STOCKS_GROUP) {
            return context.getString(AppResources.string.instrument_type_stocks);
        } else if (instrumentType == InstrumentType.DERIVATIVES_GROUP) {
            return context.getString(AppResources.string.instrument_type_derivatives);
        } else if (instrumentType == InstrumentType.ETF) {
            return context.getString(AppResources.string.instrument_type_etf);
        } else if (instrumentType == InstrumentType.FUTURES) {
            return context.getString(AppResources.string.instrument_type_futures);
        } else if (instrumentType == InstrumentType.OPTIONS) {
            return context.getString(AppResources.string.instrument_type_options);
        } else if (instrumentType == InstrumentType.WARRANT) {
            return context.getString(AppResources.string.instrument_type_warrant);
        } else if (instrumentType == InstrumentType.MUTUAL_FUND) {
            return context.getString(AppResources.string.instrument_type_mutual_fund);
        } else if (instrumentType == InstrumentType.STOCK) {
            return context.getString(AppResources.string.instrument_type_stocks);
        } else if (instrumentType == InstrumentType.ALL) {
            return context.getString(AppResources.string.instrument_type_all);
        } else {
            throw new IllegalArgumentException("Unsupported instrument type: " + instrumentType.name());
        }
    }

    /**
     * This and the overrides that follow, up to formatShortValue, pass straight through to one of
     * the constructor's collaborators and add no logic.
     */
    @Override
    public String getFormattedSymbol(Instrument2 instrument2) {
        return this.symbolFormatter.getFormattedSymbol(instrument2);
    }

    @Override
    public void bind(View view, Order order) {
        this.orderEditorLabels.bind(view, order);
    }

    @Override
    public String getName() {
        return this.labels.getName();
    }

    @Override
    public String formatIndex(long index) {
        return this.labels.formatIndex(index);
    }

    @Override
    public long lookupIndex(String label, int upper_bound) {
        return this.labels.lookupIndex(label, upper_bound);
    }

    @Override
    public String getEmptyValue() {
        return this.labels.getEmptyValue();
    }

    @Override
    public String getGroupDelimiter() {
        return this.labels.getGroupDelimiter();
    }

    @Override
    public String formatValue(long time) {
        return this.labels.formatShortValue(time);
    }

    @Override
    public String formatExtended(long time, boolean extended) {
        return this.labels.formatExtended(time, extended);
    }

    @Override
    public String formatShortValue(long time) {
        return this.labels.formatShortValue(time);
    }

    @Override
    public String formatLongDecimalValue(long time) {
        // Every long-encoded decimal this class shows goes through labels.formatValue here,
        // including the zero placeholders in formatEquityGroup and formatDateOrTime.
        return this.labels.formatValue(time);
    }

    @Override
    public String formatLongValue(long value) {
        // The sign is dropped before formatting, so a negative value and a positive value of the
        // same size give the same text.
        return this.formatLongDecimalValue(DecimalValue.abs(value));
    }

    @Override
    public String formatCompactAmount(long value) {
        // Zero and infinite values give the empty-value text. Otherwise the magnitude is scaled to
        // millions and passed to the double overload, which picks the form.
        return !DecimalValue.isZero(value) && !DecimalValue.isInfinite(value) ? this.formatCompactAmount(Math.abs(DecimalValue.toDouble(value)) / 1000000.0D) : this.getEmptyValue();
    }

    /**
     * For 2,750,000 the scaled d is 2.75 and prints through formatLongValue as 2. For 750,000, d
     * is 0.75, floored to 0.7 and shown as "0.7". For 40,000, r is 0.0 and the int cast prints
     * "0".
     */
    private String formatCompactAmount(double d) {
        // round to 1 decimal point
        double r = Math.floor(d * 10) / 10;
        if (d >= 1) {
            // use long value format
            return formatLongValue(DecimalValue.fromDouble(Math.floor(d)));
        } else {
            // format rounded value
            return r == 0.0 ? String.valueOf((int) r) : String.valueOf(r);
        }
    }

    @Override
    public String formatTimeString(String time) {
        // Parsing and then reformatting normalizes the text. DateFormat.parse ignores trailing
        // text, so "14:30:59" gives "14:30", and text that does not start with a time gives an
        // empty string.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        try {
            return timeFormat.format(timeFormat.parse(time));
        } catch (ParseException ex) {
            return "";
        }
    }

}
