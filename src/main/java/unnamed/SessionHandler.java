/*
 * Declares the callbacks a session handler implements. Field-level calls carry the PaymentField
 * with a String value, a boolean flag or a validation message. Error calls carry ErrorDetails, and
 * the state calls carry only the session.
 */
package unnamed;

/**
 * Receives field, validation and loading-state callbacks from CashTransferSession. Every call
 * passes the session that raised it.
 */
public interface SessionHandler {
    void onFieldChanged(PaymentField field, String value, PaymentSession session);

    void onFlagChanged(PaymentField field, boolean value, PaymentSession session);

    void onCleared(PaymentSession session);

    void onFieldsChanged(ArrayFilterList list, PaymentSession session);

    void onError(ErrorDetails error, PaymentSession session);

    void onFieldInvalid(PaymentField field, String message, PaymentSession session);

    void onStateChanged(PaymentSession session);

    void onErrorChanged(ErrorDetails error, PaymentSession session);

    void onRefreshed(PaymentSession session);

    void onDataLoaded(PaymentSession session);

    void onLoading(PaymentSession session);

    void onSubscriptionChanged(PaymentSession session);
}
