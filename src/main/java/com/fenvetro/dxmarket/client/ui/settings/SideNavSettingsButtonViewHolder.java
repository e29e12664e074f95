package com.fenvetro.dxmarket.client.ui.settings;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AppResources;
import unnamed.Listener;

/**
 * A unauthorized navigation sidebar settings button view holder.
 */
public class SideNavSettingsButtonViewHolder extends SimpleViewHolder {
    private final View settingsButton;

    /**
     * Creates a new view holder.
     *
     * @param context  a context
     * @param itemView a view
     * @param listener a notification listener
     */
    public SideNavSettingsButtonViewHolder(Context context, View itemView, Listener listener) {
        super(context, itemView, listener);
        settingsButton = itemView.findViewById(AppResources.R_id.settingsButton);
    }

    @Override
    protected void onStartUpdate() {
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getObserverRegistry().post(new SettingsButtonClickEvent(SideNavSettingsButtonViewHolder.this));
            }
        });
        // The button is shown only when the user is not logged in, and this is evaluated each time
        // actions are bound.
        ViewUtils.setVisibleState(settingsButton, !getDxApplication().getAppComponentHolder().isLoggedIn());
    }
}
