/*
 * Keeps, per category, an ordered list of chosen BlotterColumn entries in memory and persists them
 * through StoreRepository as a flat Bundle of ints. getItemsFor fills a missing category with
 * defaults on first use. save flattens the map into count and index entries keyed by screen and
 * category names, and restore rebuilds it, dropping columns that are no longer available.
 * Subclasses supply the category-to-int conversions and names used in those keys. saveToPrefs and
 * restoreFromPrefs route save and restore through the repository's saveBundle and restoreBundle.
 */
package com.fenvetro.dxmarket.client.ui.account.table

import android.os.Bundle
import android.util.Log
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.StoreRepository
import unnamed.BlotterColumn

/**
 * Base implementation of data holder that can store state of columns for list and table.
 */
abstract class AbstractTableDataHolder<T>(app: DXMarketApplication)
    : StoreRepository(app) {
    /**
     * Starts with every available column checked; override to default to a narrower set.
     */
    open protected fun getDefaultCheckedAvailableItems(category: T) : MutableList<BlotterColumn>{
        return getAvailableItems(category)
    }
    open abstract fun getAvailableItems(category: T) : MutableList<BlotterColumn>
    protected abstract fun categoryToInt(category: T) : Int
    protected abstract fun categoryFromId(id: Int) : T
    protected abstract fun getScreenName() : String
    protected abstract fun getCategoryName(category: T): String


    private val KEY_CATEGORY_ITEM = "KEY___INSTRUMENT_ITEM"
    private val KEY_CATEGORIES_COUNT = "KEY___INSTRUMENT_TYPE_COUNT"
    private val KEY_COLUMN_ITEM = "KEY___COLUMN_ITEM"
    private val KEY_COLUMNS_COUNT = "KEY___COLUMNS_COUNT"

    /**
     * A var so a failed restore can replace the whole map with an empty one.
     */
    private var columns: MutableMap<T, MutableList<BlotterColumn>> =  HashMap()

    fun applyColumnsList(category: T, items: MutableList<BlotterColumn>) {
        columns[category] = items
    }

    /**
     * On first access the default list is stored under the category, so later calls return that
     * stored list rather than computing a new default.
     */
    fun getItemsFor(category: T): List<BlotterColumn> {
        if (!columns.containsKey(category)) {
            columns[category] = getDefaultCheckedAvailableItems(category)
        }
        return columns[category]!!
    }

    fun restoreDefaults(category: T) {
        columns[category] = getDefaultCheckedAvailableItems(category)
    }

    /**
     * The first pass registers an empty list for each saved category id; the second pass walks
     * every key now in the map and fills it from the bundle or from defaults.
     */
    override fun restore(bundle: Bundle?) {
        try {
            val size = bundle!!.getInt(makeCategoriesCountKey(), 0)
            for (i in 0 until size) {
                columns[categoryFromId(bundle.getInt(makeCategoryItemKey(i)))] = mutableListOf()
            }
            for (instrumentType in columns.keys) {
                // Returns -1 when no count was saved for the category, which sends it to the
                // defaults branch.
                val columnsSize = bundle.getInt(makeColumnsCountKey(instrumentType), -1)
                if (columnsSize >= 0) {
                    val availLeft= getAvailableItems(instrumentType)
                    for (i in 0 until columnsSize) {
                        val itemToAdd = BlotterColumn.fromIndex(bundle.getInt(makeColumnItemKey(instrumentType, i)))
                        // Saved columns that getAvailableItems no longer offers are skipped, and
                        // the rest keep their saved order.
                        if (availLeft.contains(itemToAdd)) {
                            columns[instrumentType]!!.add(itemToAdd)
                        }
                    }
                } else {
                    columns[instrumentType] = getDefaultCheckedAvailableItems(instrumentType)
                }
            }
        } catch (e: Exception) {
            // Any failure, including a null bundle hitting the !!, leaves an empty map, so
            // getItemsFor later rebuilds each category from defaults.
            columns = HashMap()
            Log.e("GTDH", "Restoring failed", e)
        }
    }

    override fun save(): Bundle {
        val b = Bundle()
        // Example with screen S and two categories: S_KEY___INSTRUMENT_TYPE_COUNT holds 2,
        // S_KEY___INSTRUMENT_ITEM_0 and _1 hold the categoryToInt values, and each category C gets
        // S_C_KEY___COLUMNS_COUNT plus S_C_KEY___COLUMN_ITEM_j holding BlotterColumn.index, which
        // restore reads back with fromIndex.
        b.putInt(makeCategoriesCountKey(), columns.keys.size)
        var i = 0
        for (instrumentType in columns.keys) {
            b.putInt(makeCategoryItemKey(i), categoryToInt(instrumentType))
            val instrumentTypeColumns = columns[instrumentType]!!
            b.putInt(makeColumnsCountKey(instrumentType), instrumentTypeColumns.size)
            for (j in instrumentTypeColumns.indices) {
                b.putInt(makeColumnItemKey(instrumentType, j), instrumentTypeColumns[j].index)
            }
            i++
        }
        return b
    }

    fun saveToPrefs() {
        saveBundle(save())
    }

    fun restoreFromPrefs() {
        // With nothing stored, an empty Bundle yields a category count of 0, so no categories are
        // added and every category already in memory reads count -1 and is reset to defaults.
        restore(restoreBundle() ?: Bundle())
    }

    private fun makeCategoriesCountKey(): String {
        return String.format("%s_%s", getScreenName(), KEY_CATEGORIES_COUNT)
    }

    private fun makeCategoryItemKey(index: Int): String {
        return String.format("%s_%s_%s", getScreenName(), KEY_CATEGORY_ITEM, index.toString())
    }

    /**
     * getCategoryName must differ between categories, otherwise their count and item keys collide
     * in the bundle.
     */
    private fun makeColumnsCountKey(category: T): String {
        return String.format("%s_%s_%s", getScreenName(), getCategoryName(category), KEY_COLUMNS_COUNT)
    }

    private fun makeColumnItemKey(category: T, index: Int): String {
        return String.format("%s_%s_%s_%s", getScreenName(), getCategoryName(category), KEY_COLUMN_ITEM, index.toString())
    }
}
