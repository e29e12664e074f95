/*
 * Shows a single-choice list built from `items`, checks the entry equal to `currentSelection`, and
 * on confirm passes the checked entry's `item` to `selectionCallback`. Subclasses supply all three
 * abstract members. `onModelChanged` rebuilds the adapter and re-checks the selection each time it
 * runs, so list rows always follow the order of `items`.
 */
package com.fenvetro.dxmarket.client.ui.settings

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import unnamed.BaseViewHolder
import unnamed.R

abstract class ChoiceSettingsFragment<T, M : SettingsViewModel>(
    rootView: View,
    lifecycleOwner: LifecycleOwner
) : BaseViewHolder<M>(rootView, lifecycleOwner) {

    private val listView: ListView = rootView.findViewById(R.id.settingsListView)
    private val confirmButton: Button = rootView.findViewById(R.id.settingsConfirmButton)

    abstract val selectionCallback: (T) -> Unit
    abstract val currentSelection: T
    abstract val items: List<ChoiceItem<T>>

    /**
     * Compares with `==`, so `ChoiceItem.item` values need meaningful equality to be matched.
     */
    private fun findSelectedIndex(): Int {
        val selection = currentSelection

        // Falls back to the first row when nothing matches: `indexOfFirst` gives -1, and `takeIf`
        // turns that into null, so the result is 0.
        return items.indexOfFirst { it.item == selection }.takeIf { it >= 0 } ?: 0
    }

    /**
     * The checked position indexes `items` directly because adapter rows are built from `items` in
     * the same order.
     */
    private fun getSelectedItem() = items[listView.checkedItemPosition].item

    override fun onModelChanged() {
        listView.adapter = ArrayAdapter<String>(
            context,
            R.layout.singlly_choice,
            items.map { getString(it.nameRes) }
        )
        // Runs after the adapter is set, so the check applies to the rows just created.
        listView.setItemChecked(findSelectedIndex(), true)

        // The listener is replaced on every model change, so only one stays attached.
        confirmButton.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onConfirmClicked(view: View) {
        selectionCallback(getSelectedItem())
    }

    open class ChoiceItem<T>(val item: T, val nameRes: Int)

    override fun getModelClass(): Class<out ViewModel> = AppearanceSettingsPresenter::class.java
}
