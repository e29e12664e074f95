/*
 * Config data store that carries the login screen's mode (login, sign-up, password recovery or
 * password change), starting at LOGIN.
 */
package com.fenvetro.dxmarket.client.ui.auth;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.ConfigDataStore;

public class LoginDataHolder extends ConfigDataStore {

    public enum LoginMode {LOGIN, SIGN_UP, RECOVERY_PASSWORD, CHANGE_PASSWORD}

    private LoginMode mode = LoginMode.LOGIN;

    public LoginDataHolder(DXMarketApplication application) {
        super(application);
    }
}
