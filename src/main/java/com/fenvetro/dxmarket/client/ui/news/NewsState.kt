package com.fenvetro.dxmarket.client.ui.news

/**
 * A state of the news list itself, such as loading, rather than a change to its rows.
 */
abstract class NewsState : NewsListItem()
