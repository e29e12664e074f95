package unnamed;

/**
 * The implementation of {@link AuthActionVisitor} which does nothing.
 */
public class NoOpAuthActionVisitor implements AuthActionVisitor
{
	@Override
	public void visitWithCredentials(boolean secure, Credentials credentials, AuthResult previousActionResult)
	{
		// Every visit is ignored, so callers can use this where no reaction to an action is
		// needed.
		onAnyAction();
	}

	@Override
	public void visitSimple(AuthResult previousResult)
	{
		onAnyAction();
	}

	public void onAnyAction() {
	}
}
