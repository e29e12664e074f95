/*
 * Runs a cash money transfer form from input to submission. Edits arrive through setField or
 * setRecipient and go into valueStore. Location edits also send a full snapshot to the
 * SessionHandler, and the amount is pushed to DataSubscription, whose callbacks drive the loading
 * state. isSubmitted validates the current mode's fields through policyChain and, if all pass and
 * nothing is pending, builds a PaymentRequest; submit then copies the fields into the sink and
 * starts that request. dataChanged, cancel, close and onLostConnection all drop the pending
 * request, so isSubmitted must succeed again before the next submit.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;
import java.util.Hashtable;

/**
 * Drives one payment form. It holds field values in valueStore, checks them through policyChain,
 * reports every change to the SessionHandler and follows DataSubscription for its loading state.
 */
public class CashTransferSession implements PaymentSession, DataSubscriptionListener, LiveObjectStateListener {
    /**
     * Field values are keyed by PaymentField. The same store is handed to FieldSinkAdapter, so
     * writes made through the sink land here as well.
     */
    private final FieldStore valueStore = new FieldStore(new Hashtable<Object, Object>());
    /**
     * Selects iban instead of the country, city, bank, branch and account set in buildKeyList,
     * notifyFields, isSubmitted and the request; cancel resets it to false.
     */
    private boolean ibanMode = false;
    /**
     * Adds paymentDate to the field list, the validation and the request; it starts off.
     */
    private boolean advancedMode = false;
    /**
     * Starts true, so amount is validated by default.
     */
    private boolean strictMode = true;
    /**
     * listener is never null, because addListener swaps a null listener for NoOpListener. Callbacks
     * can therefore be made without null checks.
     */
    private SessionHandler listener = new NoOpListener();
    /**
     * Provides the FieldSink installed in the constructor and read back in submit.
     */
    private final SinkHolder eventSource;
    /**
     * Filled once in the constructor and afterwards only read through resolve.
     */
    private final ResolverRegistry policyChain;
    /**
     * True means the form was last reported as loading. updateState calls notifyLoadingState only
     * when this value flips.
     */
    private boolean loading = true;
    private final PolicyFactory registry;
    /**
     * Its create method supplies the first PaymentRequest argument in isSubmitted.
     */
    private final SessionFactory context;
    /**
     * Created and owned by this session; its events come back through the DataSubscriptionListener
     * methods below.
     */
    private final DataSubscription dataSource;
    /**
     * Non-null from a successful isSubmitted until close, cancel, dataChanged or onLostConnection.
     * While set, it stops isSubmitted from building a second request.
     */
    private PaymentRequest pendingRequest;

    /**
     * nameSource feeds both DataSubscription and the policy factory. Resolvers are registered only
     * here, so a different policy set needs a new session.
     */
    public CashTransferSession(SessionFactory context, NameSource nameSource,
                              SinkHolder eventSource, PolicyFactory registry) {
        this.context = context;
        dataSource = new DataSubscription(nameSource);
        dataSource.setListener(this);
        this.eventSource = eventSource;
        this.registry = registry;
        policyChain = new ResolverRegistry();
        ArrayFilterList paymentFields = PaymentField.allFields();
        ValueSource policies = registry.createPolicies(nameSource, dataSource.getFormatter());
        // Each field is registered with every resolver the factory returned, in list order. A
        // field whose list is null gets no resolvers.
        for (int i = 0; i < paymentFields.size(); i++) {
            PaymentField field = (PaymentField) paymentFields.get(i);
            ArrayFilterList policyList = policies.evaluate(field);
            if (policyList != null) {
                for (int j = 0; j < policyList.size(); j++) {
                    policyChain.register(field, (StringResolver) policyList.get(j));
                }
            }
        }
        eventSource.setSink(new FieldSinkAdapter(this, valueStore));
        // dataSource's listener is already set, so the first subscribe fires
        // onInitialCleared while listener is still the NoOpListener. An amount that
        // subscribe rejects is replaced with StringPair.EMPTY.
        if (!dataSource.subscribe(valueStore.get(PaymentField.amount).getValue())) {
            valueStore.put(PaymentField.amount, StringPair.EMPTY);
        }
    }

    @Override
    public void setContext(SessionContext sessionContext) {
        // A new source can change the subscribed flag and the error status, so loading is
        // re-evaluated at once; a callback fires only if loading flips.
        dataSource.setSource(sessionContext);
        updateState();
    }

    @Override
    public void setField(PaymentField field, StringPair rawValue) {
        // The four location fields go through applyValue so that dependent fields are cleared.
        if (isManaged(field)) {
            // Managed fields notify through applyValue. The else branch stores silently, so an
            // amount or recipient-name edit reaches the listener only through later callbacks.
            applyValue(field, rawValue);
        } else {
            // An amount is stored only when subscribe accepts it as a two-decimal number. A
            // rejected amount leaves the previous value in place. Other fields are stored as
            // given.
            if (field != PaymentField.amount || dataSource.subscribe(rawValue.getValue())) {
                valueStore.put(field, rawValue);
            }
        }
    }

    /**
     * Dependent fields are cleared. Country clears city and branch, while city or bank clears only
     * the branch; country does not clear bank. The listener then receives a full snapshot.
     */
    private void applyValue(PaymentField field, StringPair rawValue) {
        // Example: with country, city, bank and branch all set, setting city removes only the
        // branch. The next snapshot's branch flag is then still true, because bank and city are
        // both stored.
        if (PaymentField.country.equals(field)) {
            valueStore.remove(PaymentField.city);
            valueStore.remove(PaymentField.bankBranch);
            valueStore.put(field, rawValue);
        } else if (PaymentField.city.equals(field)) {
            valueStore.remove(PaymentField.bankBranch);
            valueStore.put(field, rawValue);
        } else if (PaymentField.bank.equals(field)) {
            valueStore.remove(PaymentField.bankBranch);
            valueStore.put(field, rawValue);
        } else if (PaymentField.bankBranch.equals(field)) {
            valueStore.put(field, rawValue);
        }
        notifyFields();
    }

    @Override
    public void setIbanMode(boolean ibanMode) {
        // Always announces the field list and a snapshot, even when the flag is unchanged.
        // Switching mode clears no stored values, so switching back shows the earlier account or
        // iban values.
        this.ibanMode = ibanMode;
        listener.onFieldsChanged(buildKeyList(), this);
        notifyFields();
    }

    @Override
    public void setAdvancedMode(boolean advanced) {
        // The field list is rebuilt and re-announced only when the flag actually changes.
        if (this.advancedMode != advanced) {
            this.advancedMode = advanced;
            listener.onFieldsChanged(buildKeyList(), this);
            notifyFields();
        }
    }

    @Override
    public void setStrictMode(boolean strict) {
        // strictMode only matters inside isSubmitted: with advancedMode on, amount is validated
        // only if this is true. No callback fires here.
        if (this.strictMode != strict) {
            this.strictMode = strict;
        }
    }

    @Override
    public void setPaymentDate(String value) {
        // The date is stored as paymentDate. That field is neither managed nor amount, so it
        // is stored directly.
        setField(PaymentField.paymentDate, StringPairFactory.fromValue(value));
    }

    @Override
    public void addListener(NoOpListener listener) {
        // A new listener immediately gets a full field snapshot plus the current loading
        // state.
        this.listener = listener != null ? listener : new NoOpListener();
        notifyFields();
        notifyLoadingState();
    }

    @Override
    public StringPair getField(PaymentField field) {
        return valueStore.get(field);
    }

    private boolean isManaged(PaymentField field) {
        // These four are the only fields with dependency clearing; every other field bypasses
        // applyValue.
        return PaymentField.country.equals(field) || PaymentField.city.equals(field) ||
                PaymentField.bank.equals(field) || PaymentField.bankBranch.equals(field);
    }

    /**
     * Validation runs before the pending check, so a call while a request is pending still reports
     * each invalid field but never replaces the request. Example: iban mode with advancedMode on
     * and strictMode off checks iban, paymentTypeCode, recipient, description and paymentDate, but
     * not amount.
     */
    @Override
    public boolean isSubmitted() {
        // The non-short-circuit & runs every rule, so each failing field gets its own
        // onFieldInvalid. In iban mode only iban is checked. Otherwise the account number and
        // the prefixes of branch, bank and city are checked. Country is never validated here.
        boolean valid = ibanMode ?
                validateRule(PaymentField.iban, getString(PaymentField.iban)) :
                validateRule(PaymentField.bankAccountNumber, getString(PaymentField.bankAccountNumber)) &
                validateRule(PaymentField.bankBranch, getPrefix(PaymentField.bankBranch)) &
                validateRule(PaymentField.bank, getPrefix(PaymentField.bank)) &
                validateRule(PaymentField.city, getPrefix(PaymentField.city));
        valid &= validateRule(PaymentField.paymentTypeCode, getString(PaymentField.paymentTypeCode));
        valid &= validateRule(PaymentField.recipient, getString(PaymentField.recipient));
        valid &= validateRule(PaymentField.description, getString(PaymentField.description));
        // Amount is skipped only when advancedMode is on and strictMode is off.
        if (strictMode || !advancedMode) {
            valid &= validateRule(PaymentField.amount, getString(PaymentField.amount));
        }
        if (advancedMode) {
            valid &= validateRule(PaymentField.paymentDate, getString(PaymentField.paymentDate));
        }
        // == binds tighter than &, so this means valid and no pending request. While a request is
        // pending, the method returns false even for valid input.
        if (valid & pendingRequest == null) {
            // The amount comes from dataSource, while every other value is read from valueStore.
            PaymentRequest request;
            // Location fields are sent as their prefixes. paymentDate is sent only in advanced
            // mode, otherwise "".
            pendingRequest = request = new PaymentRequest(
                    context.create(new ResettingSession(this)),
                    this,
                    dataSource.getAmount(),
                    getString(PaymentField.recipient),
                    getString(PaymentField.description),
                    ibanMode,
                    getString(PaymentField.iban),
                    getPrefix(PaymentField.city),
                    getPrefix(PaymentField.bank),
                    getPrefix(PaymentField.bankBranch),
                    getString(PaymentField.bankAccountNumber),
                    advancedMode ? getString(PaymentField.paymentDate) : "",
                    getString(PaymentField.paymentTypeCode));
            // The request now waits in pendingRequest until submit starts it.
            return true;
        }
        return false;
    }

    /**
     * A null result from the resolver chain means the value passes. Any message marks the field
     * invalid.
     */
    private boolean validateRule(PaymentField field, String value) {
        // Each call that fails sends one onFieldInvalid carrying the resolver's message.
        String message = policyChain.resolve(field, value);
        if (message != null) {
            listener.onFieldInvalid(field, message, this);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void submit() {
        // Precondition: an earlier isSubmitted returned true and nothing has cleared
        // pendingRequest since, because start is called on it without a check.
        FieldSink sink = eventSource.getSink();
        // Only the current mode's fields are copied, in buildKeyList order; fields outside that
        // list, such as iban in account mode, are not written to the sink.
        for (PaymentField field : (Iterable<PaymentField>) buildKeyList()) {
            sink.put(field, valueStore.get(field));
        }
        // The sink receives the mode after the values and is cleared before the request starts.
        sink.setEnabled(ibanMode);
        sink.clear();
        pendingRequest.start();
    }

    @Override
    public void cancel() {
        // All values are cleared and the form returns to account mode, while advancedMode and
        // strictMode are kept. The emptied state is then broadcast.
        valueStore.clear();
        // ibanMode is reset before notifyFields, so the emptied snapshot uses the account field
        // set.
        ibanMode = false;
        close();
        notifyFields();
    }

    @Override
    public void close() {
        // This only forgets the request and does not call anything on it.
        pendingRequest = null;
    }

    @Override
    public ElementList getPredefinedRecipients() {
        return dataSource.getPredefinedRecipients();
    }

    @Override
    public void setRecipient(MoneyTransferRecipient recipient) {
        // The mode must be set before the setField calls so that their notifications use it.
        // Location fields are set country first, because applyValue for country would wipe a city
        // or branch set earlier.
        ibanMode = recipient.isIban();
        // Only these four calls notify, each through applyValue, so the listener gets four
        // snapshots. The iban, account number and name set below are stored without a callback,
        // and all of them are stored whatever the mode.
        setField(PaymentField.country, StringPairFactory.fromEntry(recipient.getCountry()));
        setField(PaymentField.city, StringPairFactory.fromEntry(recipient.getCity()));
        setField(PaymentField.bank, StringPairFactory.fromEntry(recipient.getBank()));
        setField(PaymentField.bankBranch, StringPairFactory.fromEntry(recipient.getBranch()));
        setField(PaymentField.iban, StringPairFactory.fromValue(recipient.getIbanNumber()));
        setField(PaymentField.bankAccountNumber, StringPairFactory.fromValue(recipient.getAccountNumber()));
        setField(PaymentField.recipient, StringPairFactory.fromValue(recipient.getName()));
        // The recipient is passed on last. DataSubscription sends a new request only if it differs
        // from the current one.
        dataSource.setRecipient(recipient);
    }

    @Override
    public ElementList getPaymentTypes() {
        return dataSource.getPaymentTypes();
    }

    @Override
    public String getWorkingHoursEndTime() {
        return dataSource.getWorkingHoursEndTime();
    }

    @Override
    public void refresh() {
        // Forces a data request with the current amount and recipient, then re-checks
        // the loading state.
        dataSource.requestRefresh();
        updateState();
    }

    @Override
    public boolean isUpToDate() {
        // Mirrors the DataSubscription subscribed flag alone; unlike the loading state, it ignores
        // any pending request.
        return dataSource.isSubscribed();
    }

    @Override
    public long getTotalLimit() {
        // Returns the subscription's total limit, taken from the last response.
        return dataSource.getTotalLimit();
    }

    @Override
    public long getExpense() {
        // Holds the expense range looked up for the current amount. It is 0 until a response with
        // ranges arrives, and again after the amount or recipient changes.
        return dataSource.getExpense();
    }

    /**
     * This order is used both for onFieldsChanged and for copying into the sink. paymentTypeCode
     * always comes last, and paymentDate appears only in advanced mode.
     */
    private ArrayFilterList buildKeyList() {
        // Example: iban mode without advanced mode gives amount, recipient, description, iban,
        // paymentTypeCode (5 keys). Account mode with advanced mode gives 10 keys, ending with
        // paymentDate and paymentTypeCode.
        ArrayFilterList keys = new ArrayFilterList();
        keys.add(PaymentField.amount);
        keys.add(PaymentField.recipient);
        keys.add(PaymentField.description);
        if (ibanMode) {
            keys.add(PaymentField.iban);
        } else {
            keys.add(PaymentField.country);
            keys.add(PaymentField.city);
            keys.add(PaymentField.bank);
            keys.add(PaymentField.bankBranch);
            keys.add(PaymentField.bankAccountNumber);
        }
        if (advancedMode) {
            keys.add(PaymentField.paymentDate);
        }
        keys.add(PaymentField.paymentTypeCode);
        return keys;
    }

    /**
     * Amount is always reported. Description, recipient and account number are reported only when
     * non-blank. Location fields are reported even when empty. The branch flag is true only when
     * both bank and city are stored.
     */
    private void notifyFields() {
        // paymentDate and paymentTypeCode are never reported here, and onStateChanged always
        // closes the snapshot.
        listener.onFieldChanged(PaymentField.amount, getString(PaymentField.amount), this);
        notifyIfChanged(PaymentField.description);
        notifyIfChanged(PaymentField.recipient);
        if (ibanMode) {
            listener.onFieldChanged(PaymentField.iban, getString(PaymentField.iban), this);
        } else {
            listener.onFieldChanged(PaymentField.country, getField(PaymentField.country).getValue(), this);
            listener.onFieldChanged(PaymentField.city, getField(PaymentField.city).getValue(), this);
            listener.onFieldChanged(PaymentField.bank, getField(PaymentField.bank).getValue(), this);
            listener.onFieldChanged(PaymentField.bankBranch, getField(PaymentField.bankBranch).getValue(), this);
            notifyIfChanged(PaymentField.bankAccountNumber);
            // Example: after only country is set, bank and city are absent, so the flag is false;
            // once bank and city are both set, it becomes true. cancel empties the store and makes
            // it false again.
            listener.onFlagChanged(PaymentField.bankBranch, valueStore.contains(PaymentField.bank) &&
                    valueStore.contains(PaymentField.city), this);
        }
        listener.onStateChanged(this);
    }

    private void notifyIfChanged(PaymentField field) {
        // No earlier value is compared. A non-blank value is reported on every snapshot, and a
        // value cleared to blank is not reported at all.
        if (!isBlank(field)) {
            listener.onFieldChanged(field, getString(field), this);
        }
    }

    private boolean isBlank(PaymentField field) {
        return StringPairFactory.isValueEmpty(getField(field));
    }

    private String getString(PaymentField field) {
        return StringPairFactory.valueOf(getField(field));
    }

    /**
     * Returns the prefix part of the stored pair.
     */
    private String getPrefix(PaymentField field) {
        // Location fields are validated and sent by prefix, but notifyFields reports them to the
        // listener by value.
        return getField(field).getPrefix();
    }

    /**
     * The form counts as loading unless the subscription is live and no request is executing.
     * Only a change in this result triggers a callback.
     */
    private void updateState() {
        PaymentRequest request = pendingRequest;
        boolean nowLoading = true;
        // Example: subscribed with an executing request gives loading true; subscribed with no
        // request, or an idle one, gives false; not subscribed always gives true.
        int executing = (request != null && request.isExecuting()) ? 1 : 0;
        if (dataSource.isSubscribed() && executing == 0) {
            nowLoading = false;
        }
        if (loading != nowLoading) {
            loading = nowLoading;
            notifyLoadingState();
        }
    }

    private void notifyLoadingState() {
        // When loaded, DEFAULT as the error (which is also what is returned when there is no
        // source) means onDataLoaded. Any other error is passed on.
        if (!loading) {
            ErrorDetails error = dataSource.getSourceStatus();
            if (ErrorDetails.DEFAULT.equals(error)) {
                listener.onDataLoaded(this);
            } else {
                listener.onErrorChanged(error, this);
            }
        } else {
            listener.onLoading(this);
        }
    }

    @Override
    public void onUpperBoundUpdated(DataSubscription subscription) {
        // Only the general state callback is sent; loading is not re-evaluated here.
        listener.onStateChanged(this);
    }

    /**
     * Both this and onSourceUpToDate re-check loading; onLoading, or the loaded or error callback,
     * fires only if the result flips.
     */
    @Override
    public void onInitialCleared(DataSubscription subscription) {
        updateState();
    }

    @Override
    public void onSourceUpToDate(DataSubscription subscription) {
        updateState();
    }

    @Override
    public void onSubscriptionChanged(DataSubscription subscription) {
        listener.onSubscriptionChanged(this);
    }

    @Override
    public void onExpenseChanged(DataSubscription subscription) {
        // An expense change reaches the listener as onRefreshed.
        listener.onRefreshed(this);
    }

    /**
     * Among the LiveObject callbacks, only becomeNotUpToDate and dataChanged re-check loading;
     * this one does nothing.
     */
    @Override
    public void becomeUpToDate(LiveObject account) {
    }

    @Override
    public void becomeNotUpToDate(LiveObject account) {
        updateState();
    }

    @Override
    public void dataChanged(LiveObject account) {
        // Any data change drops the pending request before re-checking state, so updateState never
        // sees it. A cash action response then ends in onCleared, or in onError when its error is
        // not DEFAULT.
        pendingRequest = null;
        updateState();
        // Any other LiveObject type only clears the request and re-checks loading.
        if (account instanceof CashActionViewModel) {
            MoneyTransfersCashActionResponseTO response =
                    (MoneyTransfersCashActionResponseTO) account.getRecord();
            if (ErrorDetails.DEFAULT.equals(response.getErrorTO())) {
                listener.onCleared(this);
            } else {
                listener.onError(response.getErrorTO(), this);
            }
        }
    }

    /**
     * Drops the pending request and reports an INFO-type error carrying this code.
     */
    void onLostConnection() {
        close();
        listener.onError(createErrorMessage("lost_internet_connection_error_code"), this);
    }

    private ErrorDetails createErrorMessage(String errorCode) {
        // Only the code and the type are set; every other ErrorDetails field keeps the value of a
        // new instance.
        ErrorDetails error = new ErrorDetails();
        error.setErrorCode(errorCode);
        error.setErrorType(ErrorType.INFO);
        return error;
    }

    /**
     * Inactivity is ignored; pendingRequest and loading are left as they are.
     */
    @Override
    public void becomeInactive(LiveObject account) {
    }
}
