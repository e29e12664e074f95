/*
 * Base for a settings screen that shows a single-choice list with a confirm button. Each model
 * change rebuilds the list from the subclass's items, checks the row of the current selection and
 * rewires the confirm button. Subclasses supply the items, the current selection and the function
 * that applies a choice.
 */
package com.fenvetro.dxmarket.client.ui.settings

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.fenvetro.dxmarket.client.DXMarketApplication
import unnamed.BaseViewHolder
import unnamed.R

/**
 * Single-choice list of [T] with a confirm button; the confirmed row goes to [createListener]'s
 * function. [M] is the model.
 */
abstract class ChoiceSettingsController<M : ViewModel, T>(
    rootView: View,
    lifecycleOwner: LifecycleOwner
) : BaseViewHolder<M>(rootView, lifecycleOwner) {

    private val listView: ListView = rootView.findViewById(R.id.settingsListView)
    private val confirmButton: Button = rootView.findViewById(R.id.settingsConfirmButton)

    protected val app: DXMarketApplication
        get() = application

    abstract fun getSelectedItem(): T

    abstract fun createListener(): (item: T) -> Unit

    abstract fun buildLanguageItems(): List<Item<T>>

    override fun onModelChanged() {
        val items = buildLanguageItems()
        val selected = getSelectedItem()
        listView.adapter = ArrayAdapter<String>(context, R.layout.singlly_choice, items.map { it.name })
        // The first row is checked when the selection is not among the items.
        listView.setItemChecked(items.indexOfFirst { it.item == selected }.coerceAtLeast(0), true)
        val listener = createListener()
        // The checked row is read when the button is pressed, not when the list is built; for
        // items [A, B] with B checked at that moment, B's item is passed.
        confirmButton.setOnClickListener { listener(items[listView.checkedItemPosition].item) }
    }

    open class Item<T>(val item: T, val name: String)
}
