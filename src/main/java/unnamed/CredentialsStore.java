package unnamed;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.net.address.ServerAddressDataHolder;
import com.fenvetro.dxmarket.client.net.address.ServerAddressSet;

/**
 * The login and password the transport connects with. The login is the app's last login; the
 * password is kept in the encrypted preferences only while "remember me" is on, otherwise for this
 * process only. The address set is the server selected in the server list.
 */
public class CredentialsStore {

    private final DXMarketApplication app;
    private final StringPreference savedPassword;
    private String password;

    public CredentialsStore(DXMarketApplication app) {
        this.app = app;
        savedPassword = new StringPreference(new SharedPrefsStore(PreferencesFactory.INSTANCE.getPreferences(
                PreferencesFactory.PrefsMode.ENCRYPTED, "DXcredentials_e", app)), "password");
        password = savedPassword.get();
    }

    public String getLogin() {
        return app.getPreferences().lastLogin().get();
    }

    public String getPassword() {
        return password;
    }

    public ServerAddressSet getAddressSet(String login) {
        ServerAddressDataHolder servers = app.getServerAddressHolder();
        return servers.getServer(servers.getSelectedKey());
    }

    public void saveCredentials(String login, String password) {
        this.password = password;
        app.getPreferences().lastLogin().set(login);
        if (app.getPreferences().rememberMe().get()) {
            savedPassword.set(password);
        } else {
            savedPassword.delete();
        }
    }
}
