package unnamed;

/**
 * Ignores every session event; extend it and override only the callbacks needed.
 */
public class NoOpListener implements PaymentSessionListener {

    @Override
    public void onSessionClosed(PaymentSession session) {

    }

    @Override
    public void onSubmitStarted(PaymentSession session) {

    }

    @Override
    public void onSubmitSucceeded(PaymentSession session) {

    }

    @Override
    public void onFieldChanged(PaymentField field, String newValue, PaymentSession session) {

    }

    @Override
    public void onFieldRestored(PaymentField field, String oldValue, PaymentSession session) {

    }

    @Override
    public void onFieldEnabledChanged(PaymentField field, boolean enabled, PaymentSession session) {

    }

    @Override
    public void onAccountsLoaded(ArrayFilterList accounts, PaymentSession session) {

    }

    @Override
    public void onSessionUpdated(PaymentSession session) {

    }

    @Override
    public void onSubmitFailed(PaymentSession session) {

    }

    @Override
    public void onSessionStarted(PaymentSession session) {

    }

    @Override
    public void onError(ErrorDetails details, PaymentSession session) {

    }

    @Override
    public void onWarning(ErrorDetails details, PaymentSession session) {

    }
}
