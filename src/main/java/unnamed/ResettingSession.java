package unnamed;

public class ResettingSession extends SessionTask {

    private final PaymentSession session;

    public ResettingSession(PaymentSession session) {
        this.session = session;
    }

    /**
     * Drops the controller's finished request after the base finishing step completes.
     */
    @Override
    protected void onFinished() {
        super.onFinished();
        session.close();
    }
}
