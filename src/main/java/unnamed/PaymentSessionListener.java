/*
 * Listener for a payment session's events, each of which also passes the session, so one listener
 * can tell several sessions apart. Errors and warnings arrive with ErrorDetails, and field
 * callbacks name the field together with its new value, its restored old value or its new enabled
 * state.
 */
package unnamed;

/**
 * Told what happens in a payment session: its life cycle, submits, field changes and messages.
 */
public interface PaymentSessionListener {

    void onSessionClosed(PaymentSession session);

    void onSubmitStarted(PaymentSession session);

    void onSubmitSucceeded(PaymentSession session);

    void onFieldChanged(PaymentField field, String newValue, PaymentSession session);

    void onFieldRestored(PaymentField field, String oldValue, PaymentSession session);

    void onFieldEnabledChanged(PaymentField field, boolean enabled, PaymentSession session);

    void onAccountsLoaded(ArrayFilterList accounts, PaymentSession session);

    void onSessionUpdated(PaymentSession session);

    void onSubmitFailed(PaymentSession session);

    void onSessionStarted(PaymentSession session);

    void onError(ErrorDetails details, PaymentSession session);

    void onWarning(ErrorDetails details, PaymentSession session);
}
