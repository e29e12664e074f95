package unnamed;

public class PasswordChangeAction extends AbstractQueryBuilder {

    private final String firstValue;
    private final String secondValue;
    private final String thirdValue;
    private final String fourthValue;

    /**
     * Changes a password. The fields map in this order: subject to login, accountId to account id,
     * firstName to current password, and lastName to new password.
     */
    public PasswordChangeAction(ServiceContext context, Transport transport, String subject, String accountId, String firstName, String lastName) {
        super(context, transport);
        this.firstValue = subject;
        this.secondValue = accountId;
        this.thirdValue = firstName;
        this.fourthValue = lastName;
    }

    /**
     * Login and account id are sent empty. recipient becomes the current password and message
     * becomes the new password.
     */
    public PasswordChangeAction(ServiceContext context, Transport transport, String recipient, String message) {
        this(context, transport, "", "", recipient, message);
    }

    @Override
    protected AccountViewModel createSubscription(String channel, RequestContext connection) {
        return ProfileItem.getOrCreate(connection, channel);
    }

    @Override
    protected com.fenvetro.mobtr.api.ChangeRequest createVersion(AccountViewModel archive) {
        ChangePasswordRequestTO changeRequest = ((ProfileItem) archive).getData();
        changeRequest.setLogin(firstValue);
        changeRequest.setAccountId(secondValue);
        changeRequest.setCurrentPassword(thirdValue);
        changeRequest.setNewPassword(fourthValue);
        return changeRequest;
    }
}
