/*
 * Request that resumes a session by sending an action in state two. The session reconnects before
 * the request starts and again after it completes successfully.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;

/**
 * Request to resume session
 */
public class ResumeRequest extends AbstractQueryBuilder {
    private final DataSession owner;

    public ResumeRequest(ServiceContext context, DataSession observer) {
        super(context, observer);
        owner = observer;
    }

    @Override
    public boolean start() {
        // The reconnect happens before super.start(), so the snapshot goes out ahead of the resume
        // request.
        owner.reconnect();
        return super.start();
    }

    @Override
    protected void onComplete(boolean success) {
        super.onComplete(success);
        // A failed completion leaves the tracker as the earlier reconnect set it.
        if (success) {
            owner.reconnect();
        }
    }

    @Override
    protected LiveObject createSubscription(String type, RequestContext context) {
        return InstrumentItem.getOrCreate(context, type);
    }

    @Override
    protected ChangeRequest createVersion(LiveObject item) {
        AuthActionRequestTO request = ((InstrumentItem) item).getData();
        AuthActionTO message = new AuthActionTO();
        message.setStateTwo();
        request.setAction(message);
        return request;
    }
}
