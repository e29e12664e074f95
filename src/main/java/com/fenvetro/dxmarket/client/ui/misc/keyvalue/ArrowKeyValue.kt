/*
 * A text key-value row that also shows or hides an arrow view according to a boolean stored in its
 * values under booleanAdapter.
 */
package com.fenvetro.dxmarket.client.ui.misc.keyvalue

import android.view.View
import androidx.annotation.LayoutRes
import com.fenvetro.dxmarket.client.util.TypedKey
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import unnamed.AppResources

class ArrowKeyValue constructor(
        key: Key,
        @LayoutRes layoutId: Int,
        initialContext: KeyValues) : TextItem(key, layoutId, initialContext){

    private lateinit var arrow: View

    override fun onViewCreated(view: View) {
        val id = AppResources.id.arrow
        // A missing arrow fails at once, and the message names the resource.
        arrow = view.findViewById<View>(id) ?: throw RuntimeException("View not found! ${view.context.resources.getResourceName(id)}")
    }

    override fun updateView() {
        super.updateView()
        // With no stored boolean, the arrow stays as it was.
        values.get(booleanAdapter)?.let {
            arrow.setVisibleOrGone(it)
        }
    }

    companion object Factory {
        val booleanAdapter = TypedKey(java.lang.Boolean.TYPE)
    }
}
