package unnamed;

/**
 * A screen part that can show its content full screen.
 */
public interface FullScreenHandler {

    /**
     * Asks to go full screen; returns true when the request was acted on.
     */
    boolean onFullScreenRequest(boolean isFullScreenModeAllowed);
}
