/*
 * Supplies pages on demand; the scroll listener checks hasNextPage before each loadNextPage call.
 */
package com.fenvetro.dxmarket.client.ui.misc

interface PaginationSource {
    fun loadNextPage()
    fun hasNextPage(): Boolean
}
