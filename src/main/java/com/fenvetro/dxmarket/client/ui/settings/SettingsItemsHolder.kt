/*
 * Builds, once at construction, a static vertical list with one row per `SettingsItem`, each
 * showing the item's title string. Clicking a row navigates with a `SettingsItemScreen` for that
 * item, the request type that `ThemeRouteHandler` maps to a screen. The layout's adapter is never
 * rebuilt, so later changes to the items are not shown.
 */
package com.fenvetro.dxmarket.client.ui.settings

import android.view.View
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.DividerMode
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Key
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueFinder
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueItem
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueLayout
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValues
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.LinearGroup
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Orientation
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.TextItem
import unnamed.R
import unnamed.SettingsItemScreen
import unnamed.StaticViewHolder

open class SettingsItemsHolder(
    view: View,
    items: List<SettingsItem>
) : StaticViewHolder(view) {

    private val keyValueLayout: KeyValueLayout = view.findViewById(R.id.settings)

    init {
        // Runs once; there is no path to replace the adapter afterwards.
        keyValueLayout.adapter = KeyValueFinder(buildAdapter(items))
    }

    private fun buildAdapter(items: List<SettingsItem>): KeyValueItem {
        // Capacity is set to the item count because exactly one row is added per item.
        val valueItems = ArrayList<KeyValueItem>(items.size)

        items.forEach { item ->
            valueItems.add(
                TextItem(
                    Key.invalidKey,
                    R.layout.settings_item,
                    KeyValues.Builder()
                        .put(TextItem.subTextKey, getString(item.titleRes))
                        .put(KeyValueItem.ON_CLICK_KEY, View.OnClickListener { view -> onItemClicked(item, view) })
                        .build()
                )
            )
        }

        // Wraps the rows in a single group that has empty values of its own; `valueStyle` sets its
        // divider mode.
        return LinearGroup(
            Key.invalidKey,
            R.layout.settings_items_list,
            Orientation.VERTICAL,
            valueStyle,
            KeyValues.Builder().build(),
            valueItems
        )
    }

    private fun onItemClicked(item: SettingsItem, view: View) {
        application.createNavigation().navigate(SettingsItemScreen(item))
    }

    /**
     * A getter with no backing field, so it returns its value even though `init` reads it before
     * later property initializers would run.
     */
    protected val valueStyle: DividerMode
        get() = DividerMode.EXCLUDE_EXCLUDE
}
