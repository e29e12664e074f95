package unnamed;

/**
 * This is base class for providing signature below. The implementation itself should care only about
 * send function.
 */
public abstract class AbstractEventListener implements ListenerContract {

    /**
     * Final, so subclasses change the message only through buildKey and the delivery only through
     * send.
     */
    @Override
    public final void onEvent(String category, String action, UserType status) {
        // With status MEMBER, category "Auth" and action "login_member", the message is
        // "Auth@@login_member".
        String message = buildKey(category, action, status, "@@");
        send(message);
    }

    /**
     * Override to return correct message
     *
     * @param category String event type
     * @param action   String event action
     * @param status   enumerable user type
     * @return message string
     */
    protected String buildKey(String category, String action, UserType status, String delimiter) {
        // values that don't depend on others
        if(UserType.NOT_LOGIN == status) {
            // Status is compared by identity; the not-login and preview messages ignore category
            // and action.
            return "unauthenticated";
        }

        if(UserType.PREVIEW == status) {
            return "preview";
        }
        // A null status also reaches here.
        String message = category + delimiter + action;
        return message;
    }

    /**
     * Sends the built message
     *
     * @param message to be sent
     */
    public abstract void send(String message);
}
