/*
 * Request that restores a password by phone. The private constructor is reached only through
 * create, so every instance is a BYPHONE restore with empty login, account id, citizen id and
 * birth date. createSubscription gets the account subscription for the channel. createVersion
 * fills the restore request that this subscription returns with all eight stored values.
 */
package unnamed;

public class RestorePasswordAction extends AbstractQueryBuilder {

    private final String phone;
    private final String login;
    private final String newPassword;
    private final String accountId;
    private final String verificationCode;
    private final String citizenId;
    private final String birthDate;
    private final RestorePasswordType restorePasswordType;

    /**
     * Restores a password by phone with the given new password and verification code. Login,
     * account id, citizen id and birth date are all sent as empty strings.
     */
    public static RestorePasswordAction create(ServiceContext context, LiveObjectStateListener stateListener, String phone, String newPassword, String verificationCode) {
        // The arguments map to phone, login, newPassword, accountId, verificationCode, citizenId,
        // birthDate and type, so the three non-empty values land on the phone, the new password
        // and the code.
        return new RestorePasswordAction(context, stateListener, phone, "", newPassword, "", verificationCode, "", "", RestorePasswordType.BYPHONE);
    }

    /**
     * Argument order differs from setter order: accountId comes before verificationCode here, and
     * after it in createVersion.
     */
    private RestorePasswordAction(ServiceContext context, LiveObjectStateListener stateListener, String phone, String login, String newPassword, String accountId, String verificationCode, String citizenId, String birthDate, RestorePasswordType restorePasswordType) {
        super(context, stateListener);
        this.phone = phone;
        this.login = login;
        this.newPassword = newPassword;
        this.accountId = accountId;
        this.verificationCode = verificationCode;
        this.citizenId = citizenId;
        this.birthDate = birthDate;
        this.restorePasswordType = restorePasswordType;
    }

    @Override
    protected LiveObject createSubscription(String channel, RequestContext connection) {
        return AccountSubscription.get(connection, channel);
    }

    @Override
    protected com.fenvetro.mobtr.api.ChangeRequest createVersion(LiveObject archive) {
        // The archive must be an AccountSubscription, or the cast throws ClassCastException.
        RestorePasswordRequestTO changeRequest = ((AccountSubscription) archive).getRequest();
        changeRequest.setPhone(phone);
        changeRequest.setLogin(login);
        changeRequest.setNewPassword(newPassword);
        changeRequest.setVerificationCode(verificationCode);
        changeRequest.setAccountId(accountId);
        changeRequest.setCitizenId(citizenId);
        changeRequest.setBirthDate(birthDate);
        changeRequest.setRestorePasswordType(restorePasswordType);
        return changeRequest;
    }
}
