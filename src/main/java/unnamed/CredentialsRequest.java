/*
 * Builds the login action sent for a credentials request. A fresh action message carries
 * credentials from createCopy, plus the owner's OTP key and code when a signature exists, the
 * accepted options, and the mode as account id. The message is then placed on the subscribed
 * item's request data. Every state change on the item goes to the session first and to the
 * caller's observer second.
 */
package unnamed;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ElementList;

/**
 * Specific authorization request
 */
public class CredentialsRequest extends AbstractQueryBuilder {
    private final DataSession session;
    private final Credentials credentials;
    private final boolean secure;
    private final int mode;
    private final ElementList options;

    CredentialsRequest(ServiceContext context, DataSession session, LiveObjectStateListener observer,
                       Credentials credentials, boolean secure, int mode, ElementList options) {
        // ForwardingListener skips a null observer, so passing none still keeps the session
        // informed.
        super(context, new ForwardingListener(session, observer));
        this.session = session;
        this.credentials = credentials;
        this.secure = secure;
        this.mode = mode;
        this.options = options;
    }

    @Override
    protected LiveObject createSubscription(String type, RequestContext context) {
        return InstrumentItem.getOrCreate(context, type);
    }

    @Override
        protected ChangeRequest createVersion(LiveObject item) {
        AuthActionRequestTO request = ((InstrumentItem) item).getData();
        AuthActionTO message = new AuthActionTO();
        // OTP fields are set on the object createCopy returns, not on the credentials the request
        // was built with.
        Credentials body = (Credentials) credentials.createCopy();
        AuthCode authCode = session.getController().getOwner().getSignature();
        // With no signature from the owner, the body is sent without OTP key or code.
        if (authCode != null) {
            body.setOtpKeyId(authCode.getKeyId());
            body.setOtpCode(authCode.getCode());
        }
        message.setCredentials(body);
        message.setAcceptedAgreements(options);
        message.setAccountId(mode);
        // The secure flag chooses state three; otherwise state one is set.
        if (secure) {
            message.setStateThree();
        } else {
            message.setStateOne();
        }
        request.setAction(message);
        return request;
    }
}
