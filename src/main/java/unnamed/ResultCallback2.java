package unnamed;

import com.fenvetro.mobtr.api.UpdateResponse;

/**
 * Functional interface for handling subscription updates
 */
public interface ResultCallback2 {
    /**
     * data is null when the adapter reports a disconnect.
     */
    void onResult(
            DataListenerAdapter adapter,
            UpdateResponse data
    );
}
