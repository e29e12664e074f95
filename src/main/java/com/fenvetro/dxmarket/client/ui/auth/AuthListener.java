package com.fenvetro.dxmarket.client.ui.auth;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import unnamed.Credentials;
import unnamed.DataSession;
import unnamed.RequestController;
import unnamed.SessionGate;

/**
 * Session gate that tries an auto-login with the stored credentials whenever a session is offered.
 */
public class AuthListener implements SessionGate {

    protected RequestController transportSession;

    private final DXMarketApplication application;

    public AuthListener(DXMarketApplication application) {
        this.application = application;
    }

    @Override
    public boolean accepts(DataSession session) {
        Credentials credentials = application.getAccountEvents().getCredentials();
        transportSession = application.getRootModule().createCredentialsRequest(application, session, credentials);
        // The session is refused when the credentials equal Credentials.instance; in that case
        // start() is never called. Otherwise it is accepted only if the task starts.
        return !credentials.equals(Credentials.instance) && transportSession.start();
    }

    public void closeSession() {
        // Cancels only a task that is still running; does nothing before the first session.
        if (transportSession != null && transportSession.isExecuting()) {
            transportSession.cancel();
        }
    }

    /** Logging out stops a running auto-login. */
    public void clear() {
        closeSession();
    }
}
