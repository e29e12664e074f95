package com.fenvetro.dxmarket.client.ui.generic.activity;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import unnamed.ContextProxy;
import unnamed.ErrorDetails;
import unnamed.MessageEvents;
import unnamed.ReportListener;

/**
 * Handles an error the server reports in its handshake: the session cannot go on, so the error is
 * shown and the stop callback ends the transport, on the main thread.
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
        application.getMainThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                messageEvents.showError(message);
                showDialogCallback.run();
            }
        });
    }
}
