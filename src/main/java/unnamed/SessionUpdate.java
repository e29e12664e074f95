package unnamed;

/**
 * Wrapper for receiver side of AuthManager to get control on details of message handling
 */
public class SessionUpdate {
    private final AuthActionTO session;
    private final AuthResult context;

    public SessionUpdate(AuthActionTO session, AuthResult context) {
        this.session = session;
        this.context = context;
    }

    /**
     * Runs the visitor against the stored action and result; each call visits again, so it may be
     * applied more than once.
     */
    public void apply(AuthActionVisitor visitor) {
        session.visit(visitor, context);
    }
}
