/*
 * Turns one comparison of an alert into the text and data of a list row by letting the comparison
 * walk this visitor. The operand callback picks a quote and a chart, writes the price kind into
 * the headline and writes the current price into the subtitle. The side callback writes the
 * comparator word and the amount callback writes the threshold. build runs the walk on a fresh
 * visitor and then moves the gathered state into an AlertConditionRow together with the alert's
 * and/or label. Headline pieces appear in the order in which the comparison calls the callbacks.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.fenvetro.dxmarket.client.util.ResourceUtils;
import com.fenvetro.mobtr.api.DecimalValue;

import java.util.Map;

/**
 * Visitor that renders one comparison of an alert into a headline and subtitle; each instance is
 * single-use because the builders only ever append.
 */
public class AlertConditionRowBuilder extends ExpressionVisitor {

    @NonNull private final Context context;
    @NonNull private final FormattingApi formatter;
    @NonNull private final Map<String, MarketQuote> quotes;
    @NonNull private final Map<ChartKey, Chart> charts;

    @NonNull private final SpannableStringBuilder headline = new SpannableStringBuilder();
    @NonNull private final SpannableStringBuilder subtitle = new SpannableStringBuilder();

    /**
     * Set by whichever operand callback ran last; it stays null when the comparison has no bid,
     * ask or trade operand, and the row then carries null.
     */
    private MarketQuote quote;
    /**
     * Chosen together with quote, keyed by the symbol and the candle price that matches the
     * operand kind.
     */
    private Chart chart;
    /**
     * The comparison's threshold as a double; it stays 0 when no amount is visited.
     */
    private double amount;

    private AlertConditionRowBuilder(@NonNull Context context, @NonNull FormattingApi formatter, @NonNull Map<String, MarketQuote> quotes, @NonNull Map<ChartKey, Chart> charts) {
        this.context = context;
        this.formatter = formatter;
        this.quotes = quotes;
        this.charts = charts;
    }

    /**
     * Builds one row per comparison; the returned row holds the builders themselves, not copies of
     * their text.
     */
    @NonNull
    public static AlertConditionRow build(@NonNull Alert alert, @NonNull ComparisonExpression comp, @NonNull Context context, @NonNull FormattingApi formatter, @NonNull Map<String, MarketQuote> quotes, @NonNull Map<ChartKey, Chart> charts) {
        AlertConditionRowBuilder inst = new AlertConditionRowBuilder(context, formatter, quotes, charts);
        // The comparison drives the callbacks, so once accept returns, the builders and fields
        // hold this condition's values.
        comp.accept(inst);
        // Identity comparison, so a comparison that also appears earlier in the list is flagged as
        // last only where the same instance ends the list. An empty condition list throws here.
        boolean isLast = (alert.getConditions().get(alert.getConditions().size() - 1) == comp);
        // Only an active alert is passed on; for any other status the row's alert is null.
        return new AlertConditionRow(
                alert.getAlertStatus() == AlertStatus.ACTIVE ? alert : null,
                inst.headline, inst.subtitle, inst.amount,
                inst.quote, inst.chart, typeLabel(alert, context), isLast);
    }

    /**
     * The value is both shown greyed in the headline and kept as a double for the row.
     */
    @Override
    public void appendAmount(ValueOperandTO amount) {
        // The grey is read from a theme attribute of this context, so it follows that context's
        // theme.
        headline.append(colored(formatter.formatLongDecimalValue(amount.getValue()), ResourceUtils.getColorFromAttr(context, R.attr.base4DisabledColor)));
        this.amount = DecimalValue.toDouble(amount.getValue());
    }

    /**
     * Bid-price fields go to the buy branch and ask-price fields to the sell branch; other quote
     * fields and other operand types append nothing.
     */
    @Override
    public void appendOperation(MarketOperand operand) {
        OperandTypeEnum type = operand.getOperandType();
        if (type == OperandTypeEnum.QUOTE) {
            MarketField field = operand.getRecordField();
            if (field == MarketField.QUOTE_BID_PRICE) {
                appendBuy(operand);
            } else if (field == MarketField.QUOTE_ASK_PRICE) {
                appendSell(operand);
            }
        } else if (type == OperandTypeEnum.TRADE) {
            // Trade operands always use the last price, whatever their record field.
            appendHold(operand);
        }
    }

    @Override
    public void appendSide(ComparatorOperator side) {
        // Spaces on both sides separate the comparator word from the price kind before it and the
        // amount after it. An operator outside the six listed adds only the two spaces.
        headline.append(' ');
        if (side == ComparatorOperator.EQ) {
            headline.append(context.getString(R.string.alert_condition_equal));
        } else if (side == ComparatorOperator.LESS) {
            headline.append(context.getString(R.string.alert_condition_less));
        } else if (side == ComparatorOperator.LESS_EQ) {
            headline.append(context.getString(R.string.alert_condition_less_or_equal));
        } else if (side == ComparatorOperator.MORE) {
            headline.append(context.getString(R.string.alert_condition_more));
        } else if (side == ComparatorOperator.MORE_EQ) {
            headline.append(context.getString(R.string.alert_condition_more_or_equal));
        } else if (side == ComparatorOperator.NOT_EQ) {
            headline.append(context.getString(R.string.alert_condition_not_equal));
        }
        headline.append(' ');
    }

    /**
     * A missing quote or chart falls back to the DEFAULT instances, so the row never holds null
     * for a bid operand.
     */
    private void appendBuy(MarketOperand operand) {
        // The chart key pairs the symbol with BID, so a bid condition gets the bid chart even when
        // ask or last charts for the same symbol are in the map.
        quote = getOrDefaultValue(quotes, operand.getSymbol(), MarketQuote.DEFAULT);
        chart = getOrDefaultValue(charts, new ChartKey(operand.getSymbol(), CandlePriceEnum.BID), Chart.DEFAULT);
        headline.append(context.getString(R.string.alert_bid));
        subtitle.append(context.getString(R.string.alert_current_bid));
        subtitle.append(' ');
        // The current price is drawn 1.3 times the surrounding text size.
        subtitle.append(scaled(formatter.formatLongDecimalValue(quote.getBid()), 1.3f));
    }

    private void appendSell(MarketOperand operand) {
        // The same steps as the bid branch, with the ASK chart key and the ask price in the
        // subtitle.
        quote = getOrDefaultValue(quotes, operand.getSymbol(), MarketQuote.DEFAULT);
        chart = getOrDefaultValue(charts, new ChartKey(operand.getSymbol(), CandlePriceEnum.ASK), Chart.DEFAULT);
        headline.append(context.getString(R.string.alert_ask));
        subtitle.append(context.getString(R.string.alert_current_ask));
        subtitle.append(' ');
        subtitle.append(scaled(formatter.formatLongDecimalValue(quote.getAsk()), 1.3f));
    }

    private void appendHold(MarketOperand operand) {
        // The same steps again, with the LAST chart key and the last price.
        quote = getOrDefaultValue(quotes, operand.getSymbol(), MarketQuote.DEFAULT);
        chart = getOrDefaultValue(charts, new ChartKey(operand.getSymbol(), CandlePriceEnum.LAST), Chart.DEFAULT);
        headline.append(context.getString(R.string.alert_last));
        subtitle.append(context.getString(R.string.alert_current_last));
        subtitle.append(' ');
        subtitle.append(scaled(formatter.formatLongDecimalValue(quote.getLast()), 1.3f));
    }

    @NonNull
    private <K, V> V getOrDefaultValue(@NonNull Map<K, V> map, @NonNull K key, @NonNull V def) {
        // A key that is absent and a key mapped to null both give def, so the result is never null
        // while def is not.
        V res = map.get(key);
        return res != null ? res : def;
    }

    @NonNull
    private Spannable colored(@NonNull String _source, @ColorInt int _color) {
        Spannable res = new SpannableString(_source);
        // The span covers the whole string, and INCLUSIVE_EXCLUSIVE extends it to text inserted at
        // its start but not at its end.
        res.setSpan(new ForegroundColorSpan(_color), 0, res.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return res;
    }

    @NonNull
    private Spannable scaled(@NonNull String _source, float _size) {
        Spannable res = new SpannableString(_source);
        // The same whole-string span as in colored, here scaling the text size by the given
        // factor.
        res.setSpan(new RelativeSizeSpan(_size), 0, res.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return res;
    }

    /**
     * Any logic other than AND or OR throws, which fails the whole row build.
     */
    private static String typeLabel(@NonNull Alert _alert, @NonNull Context _ctx) {
        // Reads the alert's single condition logic, so every row of one alert gets the same label.
        BooleanOperator op = _alert.getConditionsLogic();
        if (op == BooleanOperator.AND) {
            return _ctx.getString(R.string.alert_logic_and);
        } else if (op == BooleanOperator.OR) {
            return _ctx.getString(R.string.alert_logic_or);
        } else {
            throw new IllegalArgumentException("operator");
        }
    }

}
