/*
 * Bound Android service that builds an AccountAuthenticator in onCreate and hands its binder to
 * every client that binds.
 */
package com.fenvetro.dxmarket.client.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AuthenticationService extends Service {

    private AccountAuthenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();

        authenticator = new AccountAuthenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
