/*
 * Holds a string with its source, and dispatches to the visitor's visit overload for this type.
 */
package com.fenvetro.dxmarket.client.ui.news

import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView

import unnamed.Visitor

class NewsStringItem(source: Any, item: String) : GenericListView.ListItemHolder<String>(source, item) {
    override fun accept(processor: Visitor) : Boolean {
        return processor.visit(this)
    }
}
