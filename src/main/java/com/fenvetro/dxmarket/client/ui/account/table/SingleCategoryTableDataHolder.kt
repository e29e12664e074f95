/*
 * Narrows AbstractTableDataHolder to the single category from getSingleCategory and offers
 * no-argument wrappers around its methods. The conversions are fixed: every category is saved as
 * id 0, any saved id reads back as the single category, and its key name is that category's
 * toString.
 */
package com.fenvetro.dxmarket.client.ui.account.table

import com.fenvetro.dxmarket.client.DXMarketApplication
import unnamed.BlotterColumn

/**
 * Simplified DataHolder where we need to hold columns data only for single category.
 */
abstract class SingleCategoryTableDataHolder<T>(application: DXMarketApplication) :
    AbstractTableDataHolder<T>(application) {
    protected abstract fun getSingleCategory(): T

    /**
     * Returns columns for the interested screen.
     */
    fun getItems(): List<BlotterColumn> {
        return getItemsFor(getSingleCategory())
    }

    fun applyColumnsList(items: MutableList<BlotterColumn>) {
        applyColumnsList(getSingleCategory(), items)
    }

    /**
     * Returns the full available list, not the stored selection or the default-checked subset.
     */
    fun newDefaultColumnList(): List<BlotterColumn> {
        return getAvailableItems(getSingleCategory())
    }

    fun restoreDefaults() {
        super.restoreDefaults(getSingleCategory())
    }

    override fun getCategoryName(category: T): String {
        return getSingleCategory().toString()
    }

    override fun categoryFromId(id: Int): T {
        return getSingleCategory()
    }

    /**
     * A constant is enough because categoryFromId ignores the id it gets.
     */
    override fun categoryToInt(category: T): Int {
        return 0
    }

}
