/*
 * Pairs a kind code with its items, both fixed at construction.
 */
package unnamed;

/**
 * Immutable change that RecordSet queued while notifying, with a kind code and items.
 */
public final class QueuedChange {

    private final int kind;
    private final ArrayFilterList items;

    public QueuedChange(int kind, ArrayFilterList items) {
        this.kind = kind;
        this.items = items;
    }

    public ArrayFilterList getItems() {
        return items;
    }

    /**
     * Kinds 0, 1 and 3 have query methods.
     */
    public boolean isMerge() {
        return kind == 0;
    }

    public boolean isRemoval() {
        return kind == 1;
    }

    /**
     * A kind code outside 0, 1 and 3, such as 2, answers false to all three queries.
     */
    public boolean isReinsertion() {
        return kind == 3;
    }
}
