/*
 * NewsItemsChange implements this and returns its items list.
 */
package com.fenvetro.dxmarket.client.ui.news

/**
 * A change to the news list: the positions ([unnamed.ItemIndex]) of the rows added or removed.
 */
interface ItemsUpdate {
    fun indexPaths(): List<*>
}
