/*
 * Exposes a session's sign-in state, one-time-code signature and auth-result visitor.
 */
package unnamed;

public interface SessionInfo {
  AuthCode getSignature();
  AuthActionVisitor getSession();
  boolean isLoggedIn();
}
