/*
 * Keeps one SubscriptionState per FilterKey, creating it on first lookup with a RecordSet given an
 * EntryComparator and an empty token.
 */
package unnamed;

import java.util.Hashtable;

public class HashtableStateStore implements StateStore {

    private final Hashtable<FilterKey, SubscriptionState> states = new Hashtable<FilterKey, SubscriptionState>();

    @Override
    public SubscriptionState getOrCreate(FilterKey key) {
        // Separately built keys that are equal share one state through FilterKey equality.
        if (!states.containsKey(key)) {
            states.put(key, new SubscriptionState(new RecordSet(new EntryComparator()), ""));
        }
        return states.get(key);
    }

    @Override
    public void clear() {
        states.clear();
    }
}
