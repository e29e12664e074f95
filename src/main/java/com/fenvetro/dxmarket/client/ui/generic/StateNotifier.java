/*
 * Tracks the single UiState currently shown and tells a Listener to show its message or return to
 * content, using priorities to decide which request wins. showState replaces the state unless the
 * one shown has a higher priority; clearState clears only at equal or higher priority; reset
 * always clears. A connection observer and a delayed handler message re-show NO_CONNECTION_ERROR
 * 5000 ms later. This happens while a state is still shown, the connection manager reports state 1
 * and no higher-priority state holds.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.Observer;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import java.lang.ref.WeakReference;

import unnamed.ConnectionStatus;

public class StateNotifier {

    private final Context context;
    private final DXMarketApplication app;
    private final Listener listener;

    private UiState currentState;
    /**
     * True while any state is shown, loading states included.
     */
    private boolean errorShown;

    /**
     * Static and holding the notifier weakly, so the status data it observes forever does not keep
     * the notifier alive; after the notifier is collected, the next status change removes this
     * observer.
     */
    private static class ConnectionObserver implements Observer {
        private final WeakReference<StateNotifier> notifierRef;
        private final DXMarketApplication app;

        @Override
        public void onChanged(Object connectionStatus) {
            ConnectionStatus status = (ConnectionStatus) connectionStatus;
            onStatusChanged(status);
        }

        private ConnectionObserver(DXMarketApplication app, StateNotifier notifier) {
            this.app = app;
            notifierRef = new WeakReference<>(notifier);
        }

        public void onStatusChanged(ConnectionStatus status) {
            final StateNotifier notifier = notifierRef.get();
            if (notifier == null) {
                app.getConnectionManager().getStatusData().removeObserver(this);
            } else {
                if (notifier.errorShown && status != null && status.getState() == 1) {
                    notifier.scheduleTimeout();
                }
            }
        }
    }

    private final Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (!errorShown) {
                        return;
                    }

                    UiState showState = ScreenState.NO_CONNECTION_ERROR;

                    // With SELECT_SYMBOL (99) shown, the timeout is skipped; with DEFAULT (1)
                    // shown, the connection message replaces the text, though currentState stays
                    // DEFAULT.
                    if (showState.getPriority() < currentState.getPriority()) {
                        return;
                    }

                    if (app.getConnectionManager().getState() == 1) {
                        showErrorMessage(showState);
                    }
            }
        }
    };

    public StateNotifier(Context context, DXMarketApplication app, Listener listener) {
        this.context = context;
        this.listener = listener;
        this.app = app;
        // Registered for the notifier's whole life; only ConnectionObserver removes it, after the
        // notifier is collected.
        app.getConnectionManager().getStatusData().observeForever(new ConnectionObserver(app, this));
    }

    public void showState(UiState newState) {
        if (errorShown) {
            // Equal priority replaces the shown state: ORDER_ISSUE_LOADING (2) can replace
            // NOT_FOUND_ERROR (2), but DEFAULT (1) cannot.
            if (currentState.getPriority() > newState.getPriority()) {
                return;
            }
        }

        if (app.getConnectionManager().getState() == 1) {
            scheduleTimeout();
        }

        currentState = newState;
        errorShown = true;

        showErrorMessage(newState);
    }

    private void showErrorMessage(UiState newState) {
        listener.showMessage(newState.getMessage(context), newState.isDismissible());
    }

    public void clearState(UiState clearedState) {
        if (errorShown && clearedState.getPriority() >= currentState.getPriority()) {
            errorShown = false;
            listener.showContent();
        }
    }

    /**
     * Clears whatever state is shown, whatever its priority.
     */
    public void reset() {
        if (errorShown) {
            errorShown = false;
            listener.showContent();
        }
    }

    private void scheduleTimeout() {
        // Removing pending messages first keeps at most one timeout queued and restarts the 5000
        // ms delay.
        timeoutHandler.removeMessages(1);
        timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(1), 5000);
    }

    public interface Listener {
        void showMessage(String message, boolean dismissible);

        void showContent();
    }
}
