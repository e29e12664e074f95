/*
 * Maps the transport's login and password onto the app's server selection: the login is the
 * selected key in the server address holder, the password is the last server address from
 * preferences, and saveCredentials hands both to the holder's selectServer.
 */
package unnamed;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.net.address.ServerAddressDataHolder;
import com.fenvetro.dxmarket.client.net.address.ServerAddressSet;

/**
 * The server the transport connects to: its key in the server list (the transport's "login") and
 * the address key within that server's set, "live" or "demo" (its "password"). Both are the
 * selection kept in the app's preferences.
 */
public class CredentialsStore {

    private final DXMarketApplication app;

    public CredentialsStore(DXMarketApplication app) {
        this.app = app;
    }

    public String getLogin() {
        return app.getServerAddressHolder().getSelectedKey();
    }

    public String getPassword() {
        return app.getPreferences().lastServerAddress().get();
    }

    /**
     * Looks up the ServerAddressSet for any login key, not only the selected one.
     */
    public ServerAddressSet getAddressSet(String login) {
        return app.getServerAddressHolder().getServer(login);
    }

    public void saveCredentials(String login, String password) {
        ServerAddressDataHolder servers = app.getServerAddressHolder();
        servers.selectServer(login, password);
    }
}
