package unnamed;

/**
 * Receives the fragment's {@link androidx.fragment.app.Fragment#isRemoving()} state when it stops.
 */
public interface RemovalListener {

    /**
     * Called before the presenter is hidden; true when the fragment is being removed.
     */
    void onRemovingChanged(boolean isRemoving);

}
