/*
 * Sets the tracker's high bits from action results; all other visits do nothing.
 */
package unnamed;

/**
 * Reaction on message to handle statuses
 */
public class StatusHandler extends NoOpAuthActionVisitor {
    private final ViewStateTracker controller;

    public StatusHandler(ViewStateTracker controller) {
        this.controller = controller;
    }

    @Override
    public void visitWithCredentials(boolean secure, Credentials credentials, AuthResult result) {
        // Success gives 32 and failure gives 16; a simple action always gives 16.
        controller.setHighBits(result.isSuccessful() ? 32 : 16);
    }

    @Override
    public void visitSimple(AuthResult result) {
        controller.setHighBits(16);
    }
}
