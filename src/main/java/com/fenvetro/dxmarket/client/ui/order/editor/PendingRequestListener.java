/*
 * Wraps each state callback in a Runnable that first updates the application's order editor
 * reference and then forwards to the delegate. becomeNotUpToDate stores this listener there, while
 * the other three callbacks clear it. So while a request is not up to date, the application holds
 * this listener, which is what attach finds.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.StateNotifier;
import com.fenvetro.dxmarket.client.ui.generic.UiState;

import java.util.LinkedList;

import unnamed.LiveObject;
import unnamed.LiveObjectStateListener;

/**
 * Queues state listener callbacks until a delegate is set, then replays them in arrival order.
 */
public class PendingRequestListener implements LiveObjectStateListener {

    private final DXMarketApplication application;
    /**
     * Callbacks that arrived while no delegate was set; flushPending runs them in order and then
     * empties the list.
     */
    private final LinkedList<Runnable> pendingCallbacks = new LinkedList<>();
    private LiveObjectStateListener delegate;

    public PendingRequestListener(DXMarketApplication application) {
        this.application = application;
    }

    @Override
    public void dataChanged(final LiveObject changedItem) {
        runOrQueue(new Runnable() {
            @Override
            public void run() {
                application.setOrderEditor((PendingRequestListener) null);
                delegate.dataChanged(changedItem);
            }
        });
    }

    @Override
    public void becomeInactive(final LiveObject deactivatedItem) {
        runOrQueue(new Runnable() {
            @Override
            public void run() {
                application.setOrderEditor((PendingRequestListener) null);
                delegate.becomeInactive(deactivatedItem);
            }
        });
    }

    @Override
    public void becomeNotUpToDate(final LiveObject item) {
        runOrQueue(new Runnable() {
            @Override
            public void run() {
                application.setOrderEditor(PendingRequestListener.this);
                delegate.becomeNotUpToDate(item);
            }
        });
    }

    @Override
    public void becomeUpToDate(final LiveObject item) {
        runOrQueue(new Runnable() {
            @Override
            public void run() {
                application.setOrderEditor((PendingRequestListener) null);
                delegate.becomeUpToDate(item);
            }
        });
    }

    /**
     * Null is rejected; use removeDelegate or reset to drop the delegate. Setting a delegate runs
     * every queued callback at once on the calling thread.
     */
    public void setDelegate(LiveObjectStateListener delegate) {
        if (delegate == null) {
            throw new IllegalArgumentException("AtomicRequestListener delegate shall not be set to null explicitly");
        }
        this.delegate = delegate;
        if (!pendingCallbacks.isEmpty()) {
            flushPending();
        }
    }

    /**
     * Hands the order request left running by an earlier editor screen (or a fresh listener) to
     * the given listener, and shows the state while the holder still waits for the answer.
     */
    public static PendingRequestListener attach(DXMarketApplication app, OrderEditorDataHolder holder,
            StateNotifier stateNotifier, UiState state, LiveObjectStateListener listener) {
        PendingRequestListener pending = app.getOrderEditor();
        if (pending == null) {
            pending = new PendingRequestListener(app);
        }
        if (Boolean.TRUE.equals(holder.isWaiting())) {
            stateNotifier.showState(state);
        }
        pending.setDelegate(listener);
        return pending;
    }

    /**
     * Clears the delegate only if it is the given listener, so a replaced listener cannot detach
     * its successor. Later callbacks are queued until a new delegate is set.
     */
    public void removeDelegate(LiveObjectStateListener requestListener) {
        if (delegate == requestListener) {
            delegate = null;
        }
    }

    /**
     * Unlike removeDelegate, drops whichever delegate is set and also clears the application's
     * reference. Queued callbacks stay in the list.
     */
    public void reset() {
        this.delegate = null;
        this.application.setOrderEditor((PendingRequestListener) null);
    }

    private void runOrQueue(Runnable runnable) {
        if (delegate == null) {
            pendingCallbacks.add(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Runs after the delegate is set, so the queued runnables forward directly. For example, a
     * becomeNotUpToDate followed by a dataChanged, both queued before attach, replay in that order
     * and leave the application's reference cleared.
     */
    private void flushPending() {
        for (Runnable runnable : pendingCallbacks) {
            runnable.run();
        }
        pendingCallbacks.clear();
    }

}
