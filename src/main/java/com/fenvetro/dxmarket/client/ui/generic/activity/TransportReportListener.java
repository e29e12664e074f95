/*
 * Runs on the transport's error report. The error code is mapped to a close reason on the
 * reporting thread, and the reaction is posted to the main thread. A known reason updates account
 * and session state only. Any other error shows the message and then runs the callback it was
 * given.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import unnamed.ContextProxy;
import unnamed.ErrorDetails;
import unnamed.MessageEvents;
import unnamed.ReportListener;
import unnamed.SessionClosedReason;

/**
 * Handles an error the server reports in its handshake, on the main thread. A session the server
 * closed for a known reason (another device logged in, expiry) ends the login: the signed-in screens
 * give way to the login screen, which tells the reason. Any other error means the session cannot go
 * on, so the error is shown and the stop callback ends the transport.
 */
public class TransportReportListener implements ReportListener {

    private final DXMarketApplication application;
    private final Runnable showDialogCallback;
    private final MessageEvents messageEvents;

    public TransportReportListener(ContextProxy contextProxy, DXMarketApplication application,
                                   TransportServiceManager manager, Runnable showDialogCallback,
                                   MessageEvents messageEvents) {
        this.application = application;
        this.showDialogCallback = showDialogCallback;
        this.messageEvents = messageEvents;
    }

    @Override
    public void onReport(final ErrorDetails message) {
        // fromErrorCode returns null for codes that are not close reasons. Null takes the
        // error-dialog path below.
        final SessionClosedReason reason = SessionClosedReason.Companion.fromErrorCode(message.getErrorCode());
        // The UI and session-state changes are posted to the main thread, whatever thread reported
        // the error.
        application.getMainThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (reason != null) {
                    // The account is logged out first. The logged-in flag is cleared next, and the
                    // reason is stored last.
                    application.getAccountEvents().logout();
                    application.getAppComponentHolder().setLoggedIn(false);
                    application.getAppComponentHolder().setSessionClosedReason(reason);
                    // A closed session returns here, so it shows no error and the callback is
                    // never run.
                    return;
                }
                messageEvents.showError(message);
                // The callback runs only after the error has been handed to messageEvents.
                showDialogCallback.run();
            }
        });
    }
}
