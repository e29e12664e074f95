/*
 * Either wraps a ready ArrayFilterList or copies an ElementSequence into a new one in the same
 * order; indexPaths returns that same list, not a copy.
 */
package com.fenvetro.dxmarket.client.ui.news

import unnamed.ArrayFilterList
import unnamed.ElementSequence

/**
 * The news rows at [items] were added or removed.
 */
class NewsItemsChange(val items: ArrayFilterList) : NewsListItem(), ItemsUpdate {

    constructor(indices: ElementSequence) : this(ArrayFilterList().also { list ->
        for (i in 0 until indices.size()) {
            list.add(indices.elementAt(i))
        }
    })

    override fun indexPaths(): List<*> = items
}
