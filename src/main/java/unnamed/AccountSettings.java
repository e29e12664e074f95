/*
 * A getter and setter pair for the selected account id, the only stored choice this interface
 * declares.
 */
package unnamed;

/**
 * Stored account choices that outlive the session.
 */
public interface AccountSettings {

    int getSelectedAccountId();

    void setSelectedAccountId(int accountId);
}
