/*
 * Supplies values to a tracker by index: index 1 gives the range matched to the current key as a
 * double, and any other index gives 0. setSource must run before index 1 is read.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class ValueProvider implements IndexedValueSource {
    private ValueRanges source;
    private long key = 1L;

    @Override
    public double valueAt(int index) {
        if (index == 1) {
            return DecimalValue.toDouble(source.lookupRange(key));
        }
        return 0;
    }

    void setKey(long key) {
        this.key = key;
    }

    void setSource(ValueRanges source) {
        this.source = source;
    }
}
