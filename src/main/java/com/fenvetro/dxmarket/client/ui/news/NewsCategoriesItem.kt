package com.fenvetro.dxmarket.client.ui.news

import unnamed.NewsCategory

/**
 * The news categories were loaded.
 */
class NewsCategoriesItem(val categories: List<NewsCategory>) : NewsListItem()
