/*
 * Shows a summary of the current server in a login-screen text view and opens a server-list dialog
 * when that view is tapped. A DebugServerListController holds the list. Its selection callback
 * passes the index to the config store, and address edits are posted to the observer registry as a
 * StringPairEvent. The holder registers itself with the server address holder as a
 * ServerChangeListener, so custom-mode changes set the view's visibility, tag and long-click
 * state. A "SERVER_CHANGED" update refreshes the summary text.
 */
package com.fenvetro.dxmarket.client.ui.auth.login;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.net.address.ServerChangeListener;
import com.fenvetro.dxmarket.client.ui.generic.GedikSimpleViewHolder;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.DebugServerListController;
import unnamed.Listener;
import unnamed.R;
import unnamed.StringPairEvent;

public final class GedikServerSelectionViewHolder extends GedikSimpleViewHolder implements ServerChangeListener {

    private TextView serverNameView;
    private DebugServerListController controller;

    public GedikServerSelectionViewHolder(Context context, View rootView, Listener listener) {
        super(context, rootView, listener);
        controller = new DebugServerListController(getDxApplication(), getContext(), new DebugServerListController.Listener() {
            @Override
            public void onServerSelected(int index) {
                getDxApplication().getConfigStore().showMessage(index);
            }

            @Override
            public void onServerAddressChanged(String server, String address) {
                getObserverRegistry().post(new StringPairEvent(GedikServerSelectionViewHolder.this,
                        server, address));
            }
        });
        serverNameView = (TextView) rootView.findViewById(R.id.server_selection);
        serverNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controller.showDialog();
            }
        });
        // Runs only after both the controller and serverNameView are assigned, because the summary
        // is read from the controller and written into the view.
        updateServerName();
        getDxApplication().getServerAddressHolder().setListener((ServerChangeListener) this);
        // Applies the controller's current balancer state once during construction, so the view's
        // visibility is set before any change callback arrives.
        onCustomModeChanged(controller.isBalancer());
    }

    private void updateServerName() {
        serverNameView.setText(controller.getSummary());
    }

    @Override
    protected Object convertUpdate(Object update) {
        return handleEvent(update);
    }

    /**
     * Returns null for every update, so convertUpdate always returns null and the only effect is
     * refreshing the summary.
     */
    protected String handleEvent(Object update) {
        if ("SERVER_CHANGED".equals(update))
            updateServerName();
        return null; // Nothing to update
    }

    @Override
    public void onCustomModeChanged(boolean customMode) {
        ViewUtils.setVisibleState(serverNameView, customMode);
        serverNameView.setTag(R.id.custom_mode_tag, customMode);
        serverNameView.setLongClickable(customMode);
    }
}
