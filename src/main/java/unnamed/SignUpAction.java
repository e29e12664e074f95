/*
 * Builds one sign-up request. createSubscription gets or creates the PositionSubscription for the
 * channel, and createVersion takes that subscription's SignUpRequestTO and attaches the details
 * this action holds.
 */
package unnamed;

public class SignUpAction extends AbstractQueryBuilder {

    private final SignUpTO signUp;

    /**
     * Sends a sign-up with the given details.
     */
    public SignUpAction(ServiceContext context, LiveObjectStateListener stateListener, SignUpTO signUp) {
        super(context, stateListener);
        this.signUp = signUp;
    }

    @Override
    protected LiveObject createSubscription(String channel, RequestContext connection) {
        return PositionSubscription.getOrCreate(connection, channel);
    }

    @Override
    protected com.fenvetro.mobtr.api.ChangeRequest createVersion(LiveObject archive) {
        // The cast assumes archive came from createSubscription; any other LiveObject type throws
        // ClassCastException.
        SignUpRequestTO changeRequest = ((PositionSubscription) archive).getData();
        // The sign-up details are attached as given to the request taken from the subscription.
        changeRequest.setSignUpTO(signUp);
        return changeRequest;
    }
}
