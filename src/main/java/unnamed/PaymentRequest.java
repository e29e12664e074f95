/*
 * Request that sends a cash transfer through the request base class. createSubscription gets or
 * creates the cash action model for the id. createVersion takes a copy of that model's version,
 * treats it as the cash transfer request, and writes all eleven stored values onto it before
 * returning it.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

/**
 * Sends one cash money transfer: the amount and the recipient's name, bank details (or IBAN),
 * description, payment date and payment type.
 */
public class PaymentRequest extends AbstractQueryBuilder {

    private final long amount;
    private final String recipientName;
    private final String description;
    private final boolean withIban;
    private final String iban;
    private final String cityId;
    private final String bankId;
    private final String branchId;
    private final String bankAccountNo;
    private final String paymentDate;
    private final String paymentTypeCode;

    /**
     * Nothing is checked here; every argument reaches its setter exactly as passed.
     */
    public PaymentRequest(ServiceContext context, LiveObjectStateListener stateListener, long amount, String recipientName,
                          String description, boolean withIban, String iban, String cityId, String bankId,
                          String branchId, String bankAccountNo, String paymentDate, String paymentTypeCode) {
        super(context, stateListener);
        this.amount = amount;
        this.recipientName = recipientName;
        this.description = description;
        this.withIban = withIban;
        this.iban = iban;
        this.cityId = cityId;
        this.bankId = bankId;
        this.branchId = branchId;
        this.bankAccountNo = bankAccountNo;
        this.paymentDate = paymentDate;
        this.paymentTypeCode = paymentTypeCode;
    }

    @Override
    protected LiveObject createSubscription(String id, RequestContext registry) {
        return CashActionViewModel.getOrCreate(registry, id);
    }

    @Override
    protected ChangeRequest createVersion(LiveObject subscription) {
        // The copied version must be a MoneyTransferCashRequest, or this cast throws
        // ClassCastException.
        MoneyTransferCashRequest request = (MoneyTransferCashRequest) subscription.copyVersion();
        request.setAmount(amount);
        request.setRecipientName(recipientName);
        request.setDescriptionString(description);
        // Every field is written whatever withIban says, so both the IBAN and the city, bank,
        // branch and account number go out as the caller passed them.
        request.setWithIban(withIban);
        request.setIban(iban);
        request.setCityId(cityId);
        request.setBankId(bankId);
        request.setBranchId(branchId);
        request.setBankAccountNo(bankAccountNo);
        request.setPaymentDate(paymentDate);
        request.setPaymentTypeCode(paymentTypeCode);
        return request;
    }
}
