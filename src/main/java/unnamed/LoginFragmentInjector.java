/*
 * Static setters that write a login fragment's agreement model and view model fields directly from
 * outside the fragment.
 */
package unnamed;

public final class LoginFragmentInjector {
    public static void setInfo(OsmanLoginFragment fragment, AgreementModel payload) {
        fragment.osmAgreementModel = payload;
    }

    public static void setPayload(OsmanLoginFragment fragment, OsmanLoginScreenViewModel payload) {
        fragment.osmanLoginViewModel = payload;
    }

}
