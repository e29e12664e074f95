/*
 * Implements every SessionHandler callback with an empty body, so it can be passed to
 * PaymentSession.addListener as is, or subclassed to override only the callbacks that matter while
 * all others do nothing.
 */
package unnamed;

public class NoOpListener implements SessionHandler {

    @Override
    public void onFieldChanged(PaymentField field, String value, PaymentSession session) {

    }

    @Override
    public void onFlagChanged(PaymentField field, boolean value, PaymentSession session) {

    }

    @Override
    public void onCleared(PaymentSession session) {

    }

    /**
     * Receives the changed fields together as an ArrayFilterList rather than one PaymentField;
     * like the rest it ignores its arguments.
     */
    @Override
    public void onFieldsChanged(ArrayFilterList list, PaymentSession session) {

    }

    @Override
    public void onError(ErrorDetails error, PaymentSession session) {

    }

    @Override
    public void onFieldInvalid(PaymentField field, String message, PaymentSession session) {

    }

    @Override
    public void onStateChanged(PaymentSession session) {

    }

    @Override
    public void onErrorChanged(ErrorDetails error, PaymentSession session) {

    }

    @Override
    public void onRefreshed(PaymentSession session) {

    }

    @Override
    public void onDataLoaded(PaymentSession session) {

    }

    @Override
    public void onLoading(PaymentSession session) {

    }

    @Override
    public void onSubscriptionChanged(PaymentSession session) {

    }
}
