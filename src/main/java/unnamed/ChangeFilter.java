package unnamed;

/**
 * Decides whether a model update is accepted.
 */
public interface ChangeFilter {
    boolean accepts(AccountViewModel model);

    void onAccepted(AccountViewModel model);

    void onRejected(AccountViewModel model);
}
