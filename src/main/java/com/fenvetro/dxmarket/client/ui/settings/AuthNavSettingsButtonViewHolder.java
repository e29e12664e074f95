package com.fenvetro.dxmarket.client.ui.settings;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;

import unnamed.AppResources;
import unnamed.Listener;

/**
 * A navigation sidebar settings button view holder.
 */
public class AuthNavSettingsButtonViewHolder extends SimpleViewHolder {
    /**
     * Present in the layout for every state; unlike the side variant, this button's visibility is
     * never changed here.
     */
    private final View settingsButton;

    /**
     * Creates a new view holder.
     *
     * @param context  a context
     * @param itemView a view
     * @param listener a notification listener
     */
    public AuthNavSettingsButtonViewHolder(Context context, View itemView,
                                           Listener listener) {
        super(context, itemView, listener);
        settingsButton = itemView.findViewById(AppResources.R_id.settingsButton);
    }

    @Override
    protected void onStartUpdate() {
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Published through the observer registry, not handed to the constructor listener.
                getObserverRegistry().post(new SettingsButtonClickEvent(AuthNavSettingsButtonViewHolder.this));
            }
        });
    }
}
