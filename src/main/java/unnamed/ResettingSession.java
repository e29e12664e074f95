package unnamed;

public class ResettingSession extends SessionTask {

    private final PaymentSessionController session;

    public ResettingSession(PaymentSessionController session) {
        this.session = session;
    }

    /**
     * Resets the controller after the base finishing step completes.
     */
    @Override
    protected void onFinished() {
        super.onFinished();
        session.reset();
    }
}
