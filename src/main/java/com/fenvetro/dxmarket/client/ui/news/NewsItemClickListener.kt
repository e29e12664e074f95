/*
 * Callback for a tap on a single news item.
 */
package com.fenvetro.dxmarket.client.ui.news

import unnamed.NewsItem

interface NewsItemClickListener {
    fun onItemClicked(newsItem: NewsItem)
}
