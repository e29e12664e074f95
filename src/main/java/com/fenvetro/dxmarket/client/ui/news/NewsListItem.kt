package com.fenvetro.dxmarket.client.ui.news

/**
 * Closed set of item kinds. NewsListItemViewHolder.bind dispatches on these subtypes.
 */
sealed class NewsListItem
