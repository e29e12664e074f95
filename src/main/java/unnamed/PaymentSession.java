/*
 * Declares the operations on a payment session: reading limits, payment types and field values,
 * setting fields and modes, attaching a context and listeners, and driving it through refresh,
 * submit, cancel and close.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

public interface PaymentSession {

    ElementList getPaymentTypes();

    long getTotalLimit();

    StringPair getField(PaymentField field);

    void setContext(SessionContext ctx);

    void addListener(NoOpListener listener);

    long getExpense();

    void setStrictMode(boolean strict);

    void setField(PaymentField field, StringPair value);

    void setPaymentDate(String paymentDate);

    void refresh();

    ElementList getPredefinedRecipients();

    String getWorkingHoursEndTime();

    void setRecipient(MoneyTransferRecipient recipient);

    void setAdvancedMode(boolean advanced);

    boolean isSubmitted();

    boolean isUpToDate();

    void cancel();

    void submit();

    void setIbanMode(boolean ibanMode);

    void close();
}
