/*
 * A mutable pair of longs with plain accessors; both are zero until set, and nothing validates or
 * converts them.
 */
package unnamed;

/**
 * The primary and tertiary values an {@link OrderModel} saved, as DecimalValue longs.
 */
public class OrderModelState {
    private long primary;
    private long tertiary;

    public long getPrimary() {
        return primary;
    }

    public void setPrimary(long primary) {
        this.primary = primary;
    }

    public long getTertiary() {
        return tertiary;
    }

    public void setTertiary(long tertiary) {
        this.tertiary = tertiary;
    }
}
