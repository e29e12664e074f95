/*
 * Turns a list of settings entries into a vertical group of tappable text rows in a key-value
 * layout. Updates pass through convertUpdate, which lets only lists through. bindData then
 * replaces the layout's adapter with a freshly built group. Tapping a row posts a settings item
 * click event that carries its entry to the observer registry.
 */
package com.fenvetro.dxmarket.client.ui.settings;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.DividerMode;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Key;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueFinder;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueItem;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueLayout;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValues;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.LinearGroup;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Orientation;
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.TextItem;
import com.fenvetro.dxmarket.client.util.ViewUtils;

import java.util.List;

import unnamed.AppResources;
import unnamed.Listener;

/**
 * A settings view.
 */
@Deprecated
public class SettingsViewHolder extends GenericViewHolder {
    private final KeyValueLayout keyValueLayout;

    @Override
    public void bindData(Object data) {
        bindSettings((List) data);
    }

    @Override
    protected Object convertUpdate(Object viewModel) {
        return asSettingsList(viewModel);
    }

    /**
     * Constructs settings view for specified context.
     *
     * @param context The context.
     * @param view View
     */
    SettingsViewHolder(Context context, View view, Listener listener) {
        super(context, view, listener);
        keyValueLayout = (KeyValueLayout) ViewUtils.findView(view, AppResources.R_id.keyValueLayout);
    }

    public void bindSettings(List<SettingsItem> settingsItems) {
        keyValueLayout.setAdapter(new KeyValueFinder(buildAdapterItems(settingsItems)));
    }

    /**
     * Builds one text row per entry, in list order; each row shows the entry's title string and
     * holds its own click listener. An empty list gives a group with no rows.
     */
    private KeyValueItem buildAdapterItems(List<SettingsItem> settingsItems) {
        final KeyValueItem[] adapterItems = new KeyValueItem[settingsItems.size()];
        for (int i = 0; i < settingsItems.size(); i++) {
            // Assigning to a SettingsItem local checks the element type, so a list holding other
            // objects fails here with a ClassCastException.
            final SettingsItem item = settingsItems.get(i);
            adapterItems[i] =
                    new TextItem(Key.invalidKey, AppResources.R_layout.settingsItemLayout,
                            new KeyValues.Builder()
                                    .put(TextItem.subTextKey, getContext().getString(item.getTitleRes()))
                                    .put(KeyValueItem.ON_CLICK_KEY, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SettingsViewHolder.this.getObserverRegistry().post(new SettingsItemClickEvent(SettingsViewHolder.this, item));
                                        }
                                    })
                                    .build());
        }
        // The group gets an empty set of values of its own, and its divider mode comes from
        // getSeparatorMode so subclasses can change it.
        return new LinearGroup(Key.invalidKey, AppResources.R_layout.settingsGroupLayout, Orientation.VERTICAL,
                getSeparatorMode(), new KeyValues.Builder().build(), adapterItems);
    }

    protected DividerMode getSeparatorMode() {
        return DividerMode.EXCLUDE_EXCLUDE;
    }

    @SuppressWarnings("unchecked")
    protected List<SettingsItem> asSettingsList(Object viewModel) {
        // Any List passes unchecked, whatever its elements; any other input becomes null.
        if (viewModel instanceof List) return (List<SettingsItem>) viewModel;
        return null;
    }
}
