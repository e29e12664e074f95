/*
 * Builds the request that changes the active account. The subscription is the connection's single
 * account-change item, and each request is taken from that item's version with this action's
 * account id set on it.
 */
package unnamed;

public class ChangeAccountAction extends AbstractQueryBuilder {

    private final int accountId;

    /**
     * Changes the active account to accountId.
     */
    public ChangeAccountAction(ServiceContext context, LiveObjectStateListener stateListener, int accountId) {
        super(context, stateListener);
        this.accountId = accountId;
    }

    @Override
    protected LiveObject createSubscription(String channel, RequestContext connection) {
        // The channel is ignored, so all instances on one connection share the same item.
        return AccountChangeItem.getOrCreate(connection);
    }

    @Override
    protected com.fenvetro.mobtr.api.ChangeRequest createVersion(LiveObject archive) {
        // The copied version must be an AccountChangeRequest, otherwise the cast throws
        // ClassCastException.
        AccountChangeRequest changeRequest = (AccountChangeRequest) archive.copyVersion();
        changeRequest.setAccountId(accountId);
        return changeRequest;
    }
}
