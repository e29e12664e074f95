package unnamed;

/**
 * Interface for listening to keyboard state changes
 */
public interface KeyboardStateListener {

    /**
     * Called when the keyboard state changes
     */
    void onKeyboardStateChanged(boolean visible, int height);
}
