/*
 * Connects one session source to the amount entry flow. setSource registers this object as the
 * source's listener. The up-to-date callbacks drive the unsubscribed flag, and dataChanged copies
 * recipients, payment types, expense ranges, the formula and the total limit from each response.
 * subscribe turns a typed string into an amount, which resets expense and sends a request built
 * from the source's copyVersion. The upper bound is recomputed from valueTracker, which is linked
 * to valueProvider holding the amount and ranges, and is pushed into boundFormatter. The initial
 * and unsubscribed flags together decide isSubscribed and which notifications setListener replays.
 */
package unnamed;

import com.fenvetro.mobtr.api.ElementList;

/**
 * Tracks cash data for one SessionContext, turns the amount string into a number and reports
 * changes to a single listener.
 */
public class DataSubscription implements LiveObjectStateListener {
    /**
     * One instance is shared by the amount pattern, the tracker and amount parsing.
     */
    private final NumberFormatter numberFormatter = new DefaultNumberFormatter(new SuffixFormatter());
    private final String decimalPattern;
    private final ValueProvider valueProvider;
    /**
     * Evaluates the formula taken from each response; its default value becomes the upper bound.
     */
    private final ExpressionCompiler valueTracker;
    /**
     * Returned by getFormatter; its upper bound follows each updateUpperBound.
     */
    private final BoundedValueFormatter boundFormatter;
    private SessionContext currentSource;
    private DataSubscriptionListener listener;
    private long expense;
    private long upperBound;
    private long amount;
    private long totalLimit;
    /**
     * True while the source is not up to date; only a change to false tells the listener
     * onSourceUpToDate.
     */
    private boolean unsubscribed;
    private ElementList predefinedRecipients;
    private ElementList paymentTypes;
    private String workingHoursEndTime;
    private MoneyTransferRecipient recipient;
    /**
     * True until the first subscribe call or a response with real expense ranges; setSource sets
     * it again.
     */
    private boolean initial;

    public DataSubscription(NameSource nameSource) {
        this.expense = 0L;
        this.upperBound = 0L;
        this.amount = 0L;
        this.totalLimit = 0L;
        this.predefinedRecipients = ElementList.EMPTY_LIST;
        this.paymentTypes = ElementList.EMPTY_LIST;
        this.workingHoursEndTime = "";
        this.unsubscribed = true;
        this.recipient = MoneyTransferRecipient.INSTANCE;
        this.valueProvider = new ValueProvider();
        this.initial = true;
        // Built with 2, the same precision subscribe passes to lookupIndex.
        this.decimalPattern = NumberFormatUtil.decimalPattern(this.numberFormatter, 2);
        this.valueTracker = new ComparisonChecker(this.numberFormatter);
        // initial upper bound, replaced by the tracked value in updateUpperBound()
        this.boundFormatter = new BoundedValueFormatter(nameSource, 2, 9223372036854775793L);
        // Links the tracker to valueProvider, whose key and ranges setAmount and dataChanged keep
        // current.
        this.valueTracker.setValues(this.valueProvider, 2);
    }

    public void setListener(final DataSubscriptionListener listener) {
        this.listener = listener;
        // A new listener hears onSourceUpToDate at once if the source is already up to date.
        // onInitialCleared and upper-bound updates are replayed only once initial has been cleared.
        this.notifySourceUpToDateIfNeeded(this.unsubscribed);
        if (!this.initial) {
            this.notifyInitialCleared();
            this.notifyUpperBoundUpdated();
        }
    }

    public void setSource(final SessionContext currentSource) {
        // The old source is detached first so its later callbacks no longer reach this object.
        final SessionContext previousSource = this.currentSource;
        if (previousSource != null) {
            previousSource.removeListener(this);
        }
        // Both flags are reset so the new source starts not subscribed and has to report up to
        // date again.
        this.initial = true;
        this.unsubscribed = true;
        this.currentSource = currentSource;
        if (currentSource != null) {
            currentSource.addListener(this);
            if (this.currentSource.isUpToDate()) {
                // Data is copied before the flag flips, so a listener hearing onSourceUpToDate
                // reads the new values.
                this.dataChanged(this.currentSource);
                this.becomeUpToDate(this.currentSource);
            } else {
                // The flag is already true here, so this sends no notification.
                this.becomeNotUpToDate(this.currentSource);
            }
        }
    }

    /**
     * DEFAULT without a source, otherwise the error in the source's current response.
     */
    public ErrorDetails getSourceStatus() {
        if (null == this.currentSource) {
            return ErrorDetails.DEFAULT;
        }
        return this.currentSource.getResponse().getError();
    }

    public StringResolver getFormatter() {
        return this.boundFormatter;
    }

    public ElementList getPredefinedRecipients() {
        return this.predefinedRecipients;
    }

    public ElementList getPaymentTypes() {
        return this.paymentTypes;
    }

    public String getWorkingHoursEndTime() {
        return this.workingHoursEndTime;
    }

    /**
     * True only after initial is cleared and while the source is up to date.
     */
    public boolean isSubscribed() {
        return !this.initial && !this.unsubscribed;
    }

    /**
     * Resends the current amount and recipient with forceRefresh set; without a source nothing is
     * sent.
     */
    public void requestRefresh() {
        this.sendRequest(this.amount, this.recipient, true);
    }

    private void sendRequest(final long amount, final MoneyTransferRecipient recipient, final boolean forceRefresh) {
        if (null == this.currentSource) {
            return;
        }
        // Each request is a copy taken from the source, carrying the amount.
        // Without a source, nothing is sent.
        final MoneyTransfersCashDataRequestTO moneyTransfersCashDataRequest = (MoneyTransfersCashDataRequestTO) this.currentSource.copyVersion();
        moneyTransfersCashDataRequest.setAmount(amount);
        moneyTransfersCashDataRequest.setRecipient(recipient);
        this.currentSource.sendRequest(moneyTransfersCashDataRequest, forceRefresh);
    }

    /**
     * Notifies only on a real change, and only for the change to false.
     */
    private void setUnsubscribed(final boolean unsubscribed) {
        if (this.unsubscribed != unsubscribed) {
            this.unsubscribed = unsubscribed;
            this.notifySourceUpToDateIfNeeded(this.unsubscribed);
        }
    }

    public void setRecipient(final MoneyTransferRecipient recipient) {
        // A request is sent only when the recipient differs. expense is reset to 0 so the old
        // expense is not kept.
        if (!this.recipient.equals(recipient)) {
            this.recipient = recipient;
            this.setExpense(0L);
            this.sendRequest(this.amount, recipient, false);
        }
    }

    public long getExpense() {
        return this.expense;
    }

    /**
     * Silent when the value is unchanged, for example when an expense that is already zero is
     * reset.
     */
    private void setExpense(final long expense) {
        if (this.expense != expense) {
            this.expense = expense;
            this.notifyExpenseChanged();
        }
    }

    public long getAmount() {
        return this.amount;
    }

    /**
     * A new amount resets expense and sends a request. The key and upper bound are refreshed
     * even when the amount is unchanged.
     */
    private void setAmount(final long amount) {
        if (this.amount != amount) {
            this.amount = amount;
            this.setExpense(0L);
            this.sendRequest(amount, this.recipient, false);
        }
        // The key is stored before updateUpperBound, so the provider holds the new amount when the
        // bound is recomputed.
        this.valueProvider.setKey(this.amount);
        this.updateUpperBound();
    }

    /**
     * The first call clears initial even if s fails the pattern. A rejected string returns false
     * and leaves the amount unchanged. s must not be null.
     */
    public boolean subscribe(final String s) {
        if (this.initial) {
            this.initial = false;
            this.notifyInitialCleared();
        }
        // String.matches needs the whole string to fit the pattern.
        if (s.matches(this.decimalPattern)) {
            this.setAmount(this.numberFormatter.lookupIndex(s, 2));
            return true;
        }
        return false;
    }

    public long getTotalLimit() {
        return this.totalLimit;
    }

    /**
     * The listener is told on every call, even when the bound did not change.
     */
    private void updateUpperBound() {
        this.upperBound = this.valueTracker.getDefaultValue();
        this.boundFormatter.setUpperBound(this.upperBound);
        this.notifyUpperBoundUpdated();
    }

    private void notifyExpenseChanged() {
        if (null != this.listener) {
            this.listener.onExpenseChanged(this);
        }
    }

    private void notifyUpperBoundUpdated() {
        if (null != this.listener) {
            this.listener.onUpperBoundUpdated(this);
        }
    }

    private void notifyInitialCleared() {
        if (null != this.listener) {
            this.listener.onInitialCleared(this);
        }
    }

    /**
     * b is the unsubscribed flag; only false with a listener set fires the callback.
     */
    private void notifySourceUpToDateIfNeeded(final boolean b) {
        if (!b && null != this.listener) {
            this.listener.onSourceUpToDate(this);
        }
    }

    /**
     * Inactivity changes no state; only the up-to-date callbacks move the unsubscribed flag.
     */
    @Override
    public void becomeInactive(final LiveObject accountViewModel) {
    }

    @Override
    public void becomeUpToDate(final LiveObject accountViewModel) {
        this.setUnsubscribed(false);
    }

    @Override
    public void becomeNotUpToDate(final LiveObject accountViewModel) {
        this.setUnsubscribed(true);
    }

    @Override
    public void dataChanged(final LiveObject accountViewModel) {
        // Callbacks from any object other than the current source are ignored.
        if (this.currentSource == accountViewModel) {
            final CashDataResponse response = this.currentSource.getResponse();
            // Only a changed recipient list fires onSubscriptionChanged; payment types and the end
            // time below are replaced silently.
            if (!response.getPredefinedRecipients().equals(this.predefinedRecipients)) {
                this.predefinedRecipients = response.getPredefinedRecipients();
                if (null != this.listener) {
                    this.listener.onSubscriptionChanged(this);
                }
            }
            this.paymentTypes = response.getPaymentTypes();
            this.workingHoursEndTime = response.getWorkingHoursEndTime();
            // The provider takes the ranges even when they are DEFAULT.
            this.valueProvider.setSource(response.getExpensesRanges());
            // DEFAULT ranges mean no expense data. Only real ranges clear initial and set
            // expense.
            if (!response.getExpensesRanges().equals(ValueRanges.DEFAULT)) {
                // This path fires onInitialCleared on every such response, even when initial was
                // already false.
                this.initial = false;
                this.notifyInitialCleared();
                // Expense is the range matched to the current amount; setExpense notifies only if
                // it differs.
                this.setExpense(response.getExpensesRanges().lookupRange(this.amount));
            }
            // On each response a fresh rule carrying that response's formula replaces the
            // tracker's rule.
            final ParameterRuleTO parameterRuleTO = new ParameterRuleTO();
            parameterRuleTO.setDefaultValueExpression(response.getEftFormula());
            this.valueTracker.setRule(parameterRuleTO);
            this.totalLimit = response.getTotalLimit();
            // Runs after the new rule and ranges are in place, so the bound reflects this
            // response.
            this.updateUpperBound();
        }
    }
}
