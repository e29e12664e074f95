/*
 * Chart axis labels for volume: each double is turned into a DecimalValue and shortened by the
 * given formatter.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

/**
 * Axis of the volume panel; labels volumes abbreviated (K, M, B) by the app's volume format.
 */
public class VolumeAxis extends ChartAxis {
    private final NumberFormatter formatter;

    public VolumeAxis(NumberFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public String format(double v) {
        return formatter.formatShortValue(DecimalValue.fromDoubleWithPrecision(v, 0, 0));
    }
}
