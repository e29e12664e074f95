package unnamed;

/**
 * Visitor for the actions held by {@link AuthActionTO}.
 */
public interface AuthActionVisitor
{
	/**
	 * Visits an action that carries credentials.
	 *
	 * @param secure flag of the visited action
	 * @param credentials credentials of the action
	 * @param previousResult result passed to {@link AuthActionTO#visit(AuthActionVisitor, AuthResult)}
	 */
	void visitWithCredentials(boolean secure, Credentials credentials, AuthResult previousResult);

	/**
	 * Visits a simple authentication action.
	 *
	 * @param previousResult - result passed to {@link AuthActionTO#visit(AuthActionVisitor, AuthResult)}
	 */
	void visitSimple(AuthResult previousResult);
}
