package unnamed;

public class RestorePasswordAction extends AbstractQueryBuilder {

    private final String something;
    private final String extraId;
    private final String someone;
    private final String reason;
    private final String orIncorrect;
    private final String detail;
    private final String birthDate;
    private final RestorePasswordType anything;

    /**
     * Restores a password by phone. something becomes the phone, anything the new password, and
     * next the verification code. Login, account id, citizen id and birth date are all sent as
     * empty strings.
     */
    public static RestorePasswordAction create(ServiceContext context, Transport transport, String something, String anything, String next) {
        return new RestorePasswordAction(context, transport, something, "", anything, "", next, "", "", RestorePasswordType.BYPHONE);
    }

    /**
     * Argument order differs from setter order. reason is sent as the account id, and orIncorrect
     * is sent as the verification code.
     */
    private RestorePasswordAction(ServiceContext context, Transport transport, String something, String extraId, String someone, String reason, String orIncorrect, String detail, String birthDate, RestorePasswordType anything) {
        super(context, transport);
        this.something = something;
        this.extraId = extraId;
        this.someone = someone;
        this.reason = reason;
        this.orIncorrect = orIncorrect;
        this.detail = detail;
        this.birthDate = birthDate;
        this.anything = anything;
    }

    @Override
    protected AccountViewModel createSubscription(String channel, RequestContext connection) {
        return AccountSubscription.get(connection, channel);
    }

    @Override
    protected com.fenvetro.mobtr.api.ChangeRequest createVersion(AccountViewModel archive) {
        RestorePasswordRequestTO changeRequest = ((AccountSubscription) archive).getRequest();
        changeRequest.setPhone(something);
        changeRequest.setLogin(extraId);
        changeRequest.setNewPassword(someone);
        changeRequest.setVerificationCode(orIncorrect);
        changeRequest.setAccountId(reason);
        changeRequest.setCitizenId(detail);
        changeRequest.setBirthDate(birthDate);
        changeRequest.setRestorePasswordType(anything);
        return changeRequest;
    }
}
