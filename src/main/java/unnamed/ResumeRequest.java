package unnamed;

import com.fenvetro.mobtr.api.ApiMessage;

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
    protected boolean start() {
        owner.reconnect();
        return super.start();
    }

    @Override
    protected void onFinished(boolean success) {
        super.onFinished(success);
        if (success) {
            owner.reconnect();
        }
    }

    @Override
    protected DataItem createItem(String type, RequestContext context) {
        return InstrumentItem.getOrCreate(context, type);
    }

    @Override
    protected ApiMessage buildMessage(DataItem item) {
        AuthActionRequestTO request = ((InstrumentItem) item).getActionRequest();
        AuthActionTO message = new AuthActionTO();
        // The resume action carries state two and no credentials.
        message.setStateTwo();
        request.setAction(message);
        return request;
    }
}
