/*
 * Builds an alert's header in two parts. The detail is a formatted time chosen by the alert's
 * status. The title is read from the first condition by letting it walk this visitor, whose
 * operand callback formats the operand's symbol. Active alerts show their expiry time, and
 * cancelled, expired or triggered ones show their trigger time. A zero timestamp or any other
 * status gives no detail.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Visitor that picks up the instrument label from the first condition of an alert for its header.
 */
public class AlertHeaderBuilder extends ExpressionVisitor {

    @NonNull private final FormattingApi formatter;

    private String title;

    private AlertHeaderBuilder(@NonNull FormattingApi formatter) {
        this.formatter = formatter;
    }

    /**
     * Visits only the first condition, so an alert without conditions throws, and title stays
     * null if that condition has no market operand.
     */
    public static AlertHeaderData create(Alert alert, Context context, FormattingApi formatter) {
        String detail = buildText(context, alert, formatter);
        AlertHeaderBuilder inst = new AlertHeaderBuilder(formatter);
        ((ComparisonExpression) alert.getConditions().get(0)).accept(inst);
        return new AlertHeaderData(alert.getAlertStatus() == AlertStatus.ACTIVE ? alert : null, inst.title, detail);
    }

    @Nullable
    private static String buildText(@NonNull Context context, @NonNull Alert alert, @NonNull FormattingApi formatter) {
        AlertStatus status = alert.getAlertStatus();
        boolean active = AlertStatus.ACTIVE.equals(status);
        boolean triggered = AlertStatus.CANCELLED.equals(status) || AlertStatus.EXPIRED.equals(status) || AlertStatus.TRIGGERED.equals(status);
        // A zero timestamp counts as unset, so an active alert without an expiry gets null instead
        // of a time formatted from 0.
        if (active && alert.getExpirationTimestamp() != 0) {
            return formatTime(context, formatter, alert.getExpirationTimestamp());
        } else if (triggered && alert.getTriggeringTimestamp() != 0) {
            return formatTime(context, formatter, alert.getTriggeringTimestamp());
        } else {
            return null;
        }
    }

    /**
     * Fills the date and the hour-minute parts into one localized template.
     */
    private static String formatTime(@NonNull Context context, @NonNull FormattingApi formatter, long timestamp) {
        return context.getString(R.string.alert_date_time, formatter.formatTime(context, timestamp), formatter.formatHourMinute(timestamp));
    }

    @Override
    public void appendOperation(MarketOperand operand) {
        // getFormattedSymbol takes an instrument, so a new one is made holding only the operand's
        // symbol. If several operands are visited, the last one visited sets the title.
        Instrument2 instrument = new Instrument2();
        instrument.setSymbol(operand.getSymbol());
        title = formatter.getFormattedSymbol(instrument);
    }
}
