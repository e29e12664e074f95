package unnamed;

/**
 * Receives state changes of a subscription; StateNotifier picks the method by event code.
 */
public interface Transport {
    void becomeInactive(AccountViewModel subscription);

    void becomeUpToDate(AccountViewModel subscription);

    void becomeNotUpToDate(AccountViewModel subscription);

    void dataChanged(AccountViewModel subscription);
}
