/*
 * An immutable holder filled by AlertHeaderBuilder. Its title is the formatted symbol of the
 * alert's first condition, and its detail is a formatted expiry or trigger time, or null when
 * neither applies.
 */
package unnamed;

/**
 * Header of one alert: the instrument label and the expiry or trigger time. The alert is kept only
 * for active alerts, so only their headers react to taps.
 */
public class AlertHeaderData implements AlertHeaderRow {

    private final Alert alert;
    private final CharSequence title;
    private final CharSequence detail;

    public AlertHeaderData(Alert alert, CharSequence title, CharSequence detail) {
        this.alert = alert;
        this.title = title;
        this.detail = detail;
    }

    @Override
    public Alert getAlert() {
        return alert;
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
