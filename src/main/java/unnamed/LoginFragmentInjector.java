package unnamed;

/**
 * Sets dependencies straight into the fragment fields, bypassing any constructor.
 */
public final class LoginFragmentInjector {
    public static void setInfo(LoginFragment fragment, AgreementModel payload) {
        fragment.agreementModel = payload;
    }

    public static void setPayload(LoginFragment fragment, LoginViewModel3 payload) {
        fragment.loginViewModel = payload;
    }

}
