/*
 * Holds one search list entry, either a recent query string or an item, built only through the two
 * factories.
 */
package com.fenvetro.dxmarket.client.ui.search

class SearchEntry private constructor(
    val name: String?,
    val item: Any?
) {
    /**
     * True only for ofRecentQuery entries, whose item is null.
     */
    val isRecentQuery: Boolean
        get() = item == null

    companion object {
        fun ofItem(item: Any): SearchEntry {
            return SearchEntry(null, item)
        }

        fun ofRecentQuery(recentQuery: String): SearchEntry {
            return SearchEntry(recentQuery, null)
        }
    }
}
