/*
 * Keeps news-screen state: a category controller fed by the shared NewsFeedModel, the selected
 * item and category, the latest news change and a fresh-start flag. model is lateinit, so init
 * must run before it is read. retire detaches the feed source. Being user-dependent, the
 * repository is dropped by RepositoryManager.retireAll, and the next lookup builds a new one.
 */
package com.fenvetro.dxmarket.client.data

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.news.NewsCategorySlider
import com.fenvetro.dxmarket.client.ui.news.NewsItemsChange
import unnamed.ArrayFilterList
import unnamed.CategoryController
import unnamed.NewsCategory
import unnamed.NewsFeedModel

/**
 * Repository that store Last News updates
 */
class NewsRepository(private val app: DXMarketApplication) : DataListener {
    lateinit var model: CategoryController
    var selectedItemId = ""

    /**
     * Last known news update
     */
    var lastNewsUpdate = NewsItemsChange(ArrayFilterList())

    /**
     * User selected news category
     */
    var selectedCategory: NewsCategory = NewsCategorySlider.ALL_NEWS_CATEGORY

    /**
     * Fresh start flag
     */
    var freshStart = true
    override fun init() {
        // The feed singleton is initialized before it is attached as the controller's source.
        NewsFeedModel.getInstance(app.serviceLocator).initialize()
        val controller = CategoryController()
        controller.setSource(NewsFeedModel.getInstance(app.serviceLocator))
        model = controller
    }

    override fun retire() {
        model.setSource(null)
    }

    override fun isUserDependent(): Boolean {
        return true
    }
}
