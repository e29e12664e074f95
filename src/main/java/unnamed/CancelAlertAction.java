/*
 * Builds the change request that cancels one alert. createSubscription resolves the PortfolioItem
 * for a channel, and createVersion fills the AlertActionRequest held by that item with the stored
 * id and CANCEL.
 */
package unnamed;

public class CancelAlertAction extends AbstractQueryBuilder {

    private final long alertId;

    /**
     * Cancels the alert whose id is alertId.
     */
    public CancelAlertAction(ServiceContext context, LiveObjectStateListener stateListener, long alertId) {
        super(context, stateListener);
        this.alertId = alertId;
    }

    @Override
    protected LiveObject createSubscription(String channel, RequestContext connection) {
        return PortfolioItem.getOrCreate(connection, channel);
    }

    @Override
    protected com.fenvetro.mobtr.api.ChangeRequest createVersion(LiveObject archive) {
        // The cast assumes archive is the PortfolioItem that createSubscription returned.
        AlertActionRequest changeRequest = ((PortfolioItem) archive).getData();
        // The alert id and the CANCEL action type are written onto the request taken from the
        // subscription.
        changeRequest.setAlertId(alertId);
        changeRequest.setAlertActionType(AlertActionEnum.CANCEL);
        return changeRequest;
    }
}
