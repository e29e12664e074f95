/*
 * Wraps a ContainerView whose adapter is a WatchListsConfigurationAdapter. convertUpdate sorts
 * incoming payloads: a ListChange is returned so that bindData can pass it to the adapter's
 * onListChange, while REFRESH and DISMISS_DIALOGS take effect at once and return null.
 */
package com.fenvetro.dxmarket.client.ui.watchlist.configure.list;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.container.ContainerView;

import unnamed.Listener;

public class WatchListsConfigurationViewHolder extends GenericViewHolder {

    /**
     * Payloads handled by convertUpdate: REFRESH updates every item's status icon, DISMISS_DIALOGS
     * closes open delete dialogs.
     */
    public static final Object REFRESH = new Object();
    public static final Object DISMISS_DIALOGS = new Object();

    /**
     * Its adapter is set in the constructor and is cast back to WatchListsConfigurationAdapter
     * wherever it is used.
     */
    private ContainerView container;

    public WatchListsConfigurationViewHolder(Context context, View itemView, Listener observerRegistry, int containerId, WatchListsConfigurationAdapter adapter) {
        super(context, itemView, observerRegistry);
        this.container = (ContainerView) itemView.findViewById(containerId);
        container.setAdapter(adapter);
    }

    public void applyChange(ListChange change) {
        ((WatchListsConfigurationAdapter) container.getAdapter()).onListChange(change);
    }

    @Override
    protected ListChange convertUpdate(Object payload) {
        if (payload instanceof ListChange) {
            return (ListChange) payload;
        } else if (REFRESH.equals(payload)) {
            ((WatchListsConfigurationAdapter)container.getAdapter()).refreshAll();
        } else if (DISMISS_DIALOGS.equals(payload)) {
            dismissAllDialogs();
        }
        // Any other payload, including null, is dropped.
        return null;
    }

    private void dismissAllDialogs() {
        // Holders of any other type are skipped; a row without an open dialog does nothing.
        for (Object item : container.getAdapter().getItems()) {
            if (item instanceof WatchListsConfigurationListItemViewHolder) {
                ((WatchListsConfigurationListItemViewHolder) item).dismissDialog();
            }
        }
    }

    @Override
    public void bindData(Object data) {
        applyChange((ListChange) data);
    }
}
