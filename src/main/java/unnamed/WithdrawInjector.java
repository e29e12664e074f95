/*
 * Holds only a static method; the private constructor keeps it from being instantiated, and each
 * call overwrites whatever model the fragment held.
 */
package unnamed;

/**
 * Sets the shared agreement (login) model into the agreement fragment's field.
 */
public final class WithdrawInjector {

    private WithdrawInjector() {
    }

    public static void injectLoginModel(OsmAgreementFragment instance, AgreementModel loginModel) {
        instance.osmAgreementModel = loginModel;
    }
}
