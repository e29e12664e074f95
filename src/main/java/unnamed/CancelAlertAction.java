package unnamed;

public class CancelAlertAction extends AbstractQueryBuilder {

    private final long value;

    /**
     * Cancels the alert whose id is key.
     */
    public CancelAlertAction(ServiceContext context, Transport transport, long key) {
        super(context, transport);
        value = key;
    }

    @Override
    protected AccountViewModel createSubscription(String channel, RequestContext connection) {
        return PortfolioItem.getOrCreate(connection, channel);
    }

    @Override
    protected com.fenvetro.mobtr.api.ChangeRequest createVersion(AccountViewModel archive) {
        AlertActionRequest changeRequest = ((PortfolioItem) archive).getData();
        // The alert id and the CANCEL action type are written onto the request taken from the
        // subscription.
        changeRequest.setAlertId(value);
        changeRequest.setAlertActionType(AlertActionEnum.CANCEL);
        return changeRequest;
    }
}
