/*
 * ChartAxis subclass that picks fraction digits exactly as ChartAxis.format does but renders
 * through its own DefaultNumberFormatter with a SuffixFormatter, calling formatExtended with true.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalUtil;

public class PrecisionLabelFormat extends ChartAxis {
    private final NumberFormatter formatter = new DefaultNumberFormatter(new SuffixFormatter());

    /** Adaptive labels follow the data's fraction digits, as in auto-scale mode. */
    public void setAdaptive(boolean adaptive) {
        setAutoScale(adaptive);
    }

    @Override
    public String format(double v) {
        // When adaptive, getData() must be non-null, since the digit count is read from it.
        int fd = isAutoScale() ? getData().getFractionDigits() : 2;
        int maxFd = isAutoScale() ? fd : 4;
        return formatter.formatExtended(DecimalUtil.encodeWithPrecision(v, fd, maxFd), true);
    }
}
