/*
 * Query builder that creates an alert: createSubscription picks the PortfolioItem for the channel,
 * and createVersion takes that item's AlertActionRequest, sets the template and the CREATE action
 * type, and returns it as the change request.
 */
package unnamed;

public class CreateAlertAction extends AbstractQueryBuilder {

    /**
     * Fixed at construction, so every request this builder makes carries the same template.
     */
    private final AlertTemplate alertTemplate;

    /**
     * Creates an alert from the given template.
     */
    public CreateAlertAction(ServiceContext context, LiveObjectStateListener stateListener, AlertTemplate alertTemplate) {
        super(context, stateListener);
        this.alertTemplate = alertTemplate;
    }

    @Override
    protected LiveObject createSubscription(String channel, RequestContext connection) {
        return PortfolioItem.getOrCreate(connection, channel);
    }

    @Override
    protected com.fenvetro.mobtr.api.ChangeRequest createVersion(LiveObject archive) {
        AlertActionRequest changeRequest = ((PortfolioItem) archive).getData();
        // The template and the CREATE action type are set together on the same request.
        changeRequest.setAlertTemplateTO(alertTemplate);
        changeRequest.setAlertActionType(AlertActionEnum.CREATE);
        return changeRequest;
    }
}
