/*
 * Builds the news view models for the category feed and the instrument feed, each on first access.
 * Each view model gets its own controller over a freshly initialized feed model stored under its
 * own name. bottomTabsViewModel must be assigned before instrumentNewsViewModel is first read,
 * because the instrument builder copies that lateinit property and throws if it is still unset.
 */
package com.fenvetro.dxmarket.client.configuration

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener
import com.fenvetro.dxmarket.client.ui.news.CategoryNewsViewModel
import com.fenvetro.dxmarket.client.ui.news.AnalysisNewsViewModel
import com.fenvetro.dxmarket.client.ui.tabs.AnalysisBottomTabsViewModel
import unnamed.CategoryController
import unnamed.ConnectionHelper
import unnamed.DefaultSubscriptionFactory
import unnamed.NewsFeedModel
import unnamed.ServiceContextProvider

open class GedikViewModelRepository(private val app: DXMarketApplication) : DataListener {

    /**
     * Both controllers share this factory. Its context provider builds a ConnectionHelper from the
     * app and the provider's argument.
     */
    val actionFactory = DefaultSubscriptionFactory(ServiceContextProvider { ConnectionHelper(app, it) })

    /**
     * lazy receives the lambda that the create function returns, so each build runs once, on the
     * first read.
     */
    val categoryNewsViewModel by lazy(createCategoryNewsViewModel())
    open val instrumentNewsViewModel by lazy(createInstrumentNewsViewModel())

    lateinit var bottomTabsViewModel: AnalysisBottomTabsViewModel

    /**
     * The feed is initialized before it is handed to the controller, so the controller starts from
     * a blank filter under "news_category".
     */
    private fun createCategoryNewsViewModel(): Function0<CategoryNewsViewModel> = {
        val controller = CategoryController(actionFactory)
        val storage = NewsFeedModel.create(app.serviceLocator, "news_category")
        storage.initialize()
        controller.setSource(storage)
        val viewModel = CategoryNewsViewModel(app)
        viewModel.setDataSource(controller)
        viewModel
    }

    private fun createInstrumentNewsViewModel(): Function0<AnalysisNewsViewModel> = {
        val controller = CategoryController(actionFactory)
        val storage = NewsFeedModel.create(app.serviceLocator, "news_instrument")
        storage.initialize()
        controller.setSource(storage)
        val viewModel = AnalysisNewsViewModel(app)
        viewModel.bottomTabModel = bottomTabsViewModel
        viewModel.setDataSource(controller)
        viewModel
    }

    override fun init() {}

    override fun retire() {}

    override fun isUserDependent() = true
}
