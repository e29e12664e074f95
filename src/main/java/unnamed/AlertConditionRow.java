package unnamed;

/**
 * Immutable row for one condition of an alert, set once in the constructor and only read after
 * that.
 */
public class AlertConditionRow
        implements AlertListRow {

    private final Alert alert;
    private final CharSequence title;
    private final CharSequence subtitle;
    private final double price;
    /**
     * Stored as "status" but typed MarketQuote; read it by its type.
     */
    private final MarketQuote status;
    /**
     * Stored as "account" but typed Chart.
     */
    private final Chart account;
    private final String code;
    private final boolean selected;


    public AlertConditionRow(Alert alert, CharSequence title, CharSequence subtitle, double price,
                             MarketQuote status, Chart account, String code, boolean selected) {
        this.alert = alert;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.status = status;
        this.account = account;
        this.code = code;
        this.selected = selected;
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


    public MarketQuote status() {
        return status;
    }


    public Chart account() {
        return account;
    }


    public String code() {
        return code;
    }


    public boolean selected() {
        return selected;
    }
}
