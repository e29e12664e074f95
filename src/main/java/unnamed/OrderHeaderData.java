package unnamed;

/**
 * Header of one alert: the instrument label and the expiry or trigger time. The alert is kept only
 * for active alerts, so only their headers react to taps.
 */
public class OrderHeaderData implements OrderHeaderRow {

    private final Alert order;
    private final CharSequence title;
    private final CharSequence detail;

    public OrderHeaderData(Alert order, CharSequence title, CharSequence detail) {
        this.order = order;
        this.title = title;
        this.detail = detail;
    }

    @Override
    public Alert getAlert() {
        return order;
    }

    @Override
    public CharSequence title() {
        return title;
    }

    @Override
    public CharSequence detail() {
        return detail;
    }
}
