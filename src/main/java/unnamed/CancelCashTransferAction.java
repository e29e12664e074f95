/*
 * Cancels one cash money transfer. createSubscription finds or creates a TextSubscription for the
 * channel, and createVersion takes its current version as a copy and sets the transfer id on it.
 */
package unnamed;

public class CancelCashTransferAction extends AbstractQueryBuilder {

    private final String transferId;

    /**
     * Cancels the cash money transfer identified by transferId.
     */
    public CancelCashTransferAction(ServiceContext context, LiveObjectStateListener stateListener, String transferId) {
        super(context, stateListener);
        this.transferId = transferId;
    }

    @Override
    protected LiveObject createSubscription(String channel, RequestContext connection) {
        return TextSubscription.getOrCreate(connection, channel);
    }

    @Override
    protected com.fenvetro.mobtr.api.ChangeRequest createVersion(LiveObject archive) {
        // The copied version must be a MoneyTransfersCashCancelActionRequestTO, otherwise the cast
        // throws ClassCastException.
        MoneyTransfersCashCancelActionRequestTO changeRequest = (MoneyTransfersCashCancelActionRequestTO) archive.copyVersion();
        // transferId is set exactly as it was passed to the constructor, with no check or
        // trimming.
        changeRequest.setTransferId(transferId);
        return changeRequest;
    }
}
