/*
 * Request that changes the password of a login. The caller gives the login, the account id and
 * both passwords. createSubscription gets or creates the profile item for the channel, and
 * createVersion fills the change password object from that item's data with the four stored
 * values.
 */
package unnamed;

public class PasswordChangeAction extends AbstractQueryBuilder {

    private final String login;
    private final String accountId;
    private final String currentPassword;
    private final String newPassword;

    /**
     * Changes a password.
     */
    public PasswordChangeAction(ServiceContext context, LiveObjectStateListener stateListener, String login, String accountId, String currentPassword, String newPassword) {
        super(context, stateListener);
        this.login = login;
        this.accountId = accountId;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }

    /**
     * Login and account id are sent empty.
     */
    public PasswordChangeAction(ServiceContext context, LiveObjectStateListener stateListener, String currentPassword, String newPassword) {
        this(context, stateListener, "", "", currentPassword, newPassword);
    }

    @Override
    protected LiveObject createSubscription(String channel, RequestContext connection) {
        return ProfileItem.getOrCreate(connection, channel);
    }

    @Override
    protected com.fenvetro.mobtr.api.ChangeRequest createVersion(LiveObject archive) {
        // The archive passed in must be a ProfileItem, or the cast throws ClassCastException; the
        // four values are then set on whatever getData returns.
        ChangePasswordRequestTO changeRequest = ((ProfileItem) archive).getData();
        changeRequest.setLogin(login);
        changeRequest.setAccountId(accountId);
        changeRequest.setCurrentPassword(currentPassword);
        changeRequest.setNewPassword(newPassword);
        return changeRequest;
    }
}
