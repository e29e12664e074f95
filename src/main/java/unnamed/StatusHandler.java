package unnamed;

/**
 * Reaction on message to handle statuses
 */
public class StatusHandler extends NoOpAuthActionVisitor {
    private final SessionController controller;

    public StatusHandler(SessionController controller) {
        this.controller = controller;
    }

    @Override
    public void visitWithCredentials(boolean weak, Credentials credentials, AuthResult result) {
        controller.setStatus(result.isSuccessful() ? 32 : 16);
    }

    @Override
    public void visitSimple(AuthResult result) {
        controller.setStatus(16);
    }
}
