package unnamed;

import com.fenvetro.dxmarket.client.util.Filter;

/**
 * A trivial Filter, note it doesn't check the argument
 */
public class IndicatorEnabledFilter implements Filter {
    @Override
    public boolean accepts(Object obj) {
        // A non-Indicator throws ClassCastException and a null element throws
        // NullPointerException.
        Indicator indicatorRecord = (Indicator) obj;
        return indicatorRecord.isEnabled();
    }
}
