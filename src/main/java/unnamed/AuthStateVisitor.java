/*
 * An implementer must handle both outcomes: a rejected OTP code and a request for a code.
 */
package unnamed;

/**
 * Callbacks for the states AuthState.visit dispatches.
 */
public interface AuthStateVisitor {
    void onWrongOtpCode();

    void onOtpRequired();
}
