package unnamed;

import com.fenvetro.mobtr.api.UpdateResponse;

/**
 * Functional interface for handling subscription updates
 */
public interface SubscriptionUpdateCallback {
    /**
     * data is null when the adapter reports a disconnect.
     */
    void onResult(
            DataListenerAdapter adapter,
            UpdateResponse data
    );
}
