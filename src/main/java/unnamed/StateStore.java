/*
 * Maps FilterKeys to SubscriptionStates, creating them on lookup, with bulk clearing.
 */
package unnamed;

public interface StateStore {
    SubscriptionState getOrCreate(FilterKey key);
    void clear();
}
