/*
 * Holds the data for one condition line of the alert list, filled by AlertConditionRowBuilder. It
 * keeps the formatted headline and subtitle, the threshold as a double, the quote and chart behind
 * the live value, the and/or label, and whether this is the alert's last condition.
 */
package unnamed;

/**
 * Immutable row for one condition of an alert, set once in the constructor and only read after
 * that.
 */
public class AlertConditionRow
        implements AlertListRow {

    /**
     * Null when the builder got an alert that is not active, and getAlert then returns null.
     */
    private final Alert alert;
    private final CharSequence title;
    private final CharSequence subtitle;
    private final double price;
    private final MarketQuote quote;
    /**
     * Chart.DEFAULT rather than null whenever the builder matched a bid, ask or trade operand
     * without a stored chart.
     */
    private final Chart chart;
    private final String logicLabel;
    private final boolean isLast;


    public AlertConditionRow(Alert alert, CharSequence title, CharSequence subtitle, double price,
                             MarketQuote quote, Chart chart, String logicLabel, boolean isLast) {
        this.alert = alert;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.quote = quote;
        this.chart = chart;
        this.logicLabel = logicLabel;
        this.isLast = isLast;
    }

    @Override
    public Alert getAlert() {
        return alert;
    }

    public CharSequence title() {
        return title;
    }


    public CharSequence subtitle() {
        return subtitle;
    }


    public double price() {
        return price;
    }


    public MarketQuote quote() {
        return quote;
    }


    public Chart chart() {
        return chart;
    }


    public String logicLabel() {
        return logicLabel;
    }


    public boolean isLast() {
        return isLast;
    }
}
