/*
 * Presents a list of settings entries through one SettingsViewHolder inflated from the settings
 * layout. The list given to the constructor is pushed to the components each time the screen is
 * shown, after the base show logic runs.
 */
package com.fenvetro.dxmarket.client.ui.settings;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;

import java.util.List;

import unnamed.AppResources;
import unnamed.DetailsController;

public class SettingsContentAdapter extends DetailsController {

    /**
     * Held as passed in and sent again on every show.
     */
    private List<SettingsItem> items;

    public SettingsContentAdapter(Context context, List<SettingsItem> items) {
        super(context);
        this.items = items;
    }

    @Override
    protected void onShow() {
        super.onShow();
        notifyComponents(items);
    }

    @Override
    protected GenericViewHolder[] createComponents(View view) {
        return new GenericViewHolder[]{
                new SettingsViewHolder(getContext(), view, this)
        };
    }

    @Override
    protected int getLayoutId() {
        return AppResources.R_layout.settingsLayout;
    }
}
