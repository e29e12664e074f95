/*
 * Feeds the news category slider. Categories loaded by the data source come back through
 * onCategoriesLoaded and are published on categoriesLiveData with the all-news sentinel in front.
 * Subscribing attaches a listener and passes locale through setSymbolsString, unsubscribing
 * detaches it, and refresh clears the source's categories. Every data source call is skipped while
 * dataSource is null.
 */
package com.fenvetro.dxmarket.client.ui.news

import android.app.Application
import androidx.lifecycle.MutableLiveData

import com.fenvetro.dxmarket.client.util.extensions.toSource

import unnamed.LiveObject
import unnamed.NewsCategory

class CategoryNewsViewModel(app: Application) : NewsViewModel(app) {

    private var categories: List<NewsCategory> = emptyList()
    val categoriesLiveData = MutableLiveData<List<NewsCategory>>()

    lateinit var locale: String

    /**
     * The value is always stored, but it is passed to the data source only when non-empty, so an
     * empty list never reaches it.
     */
    fun setCategories(value: List<NewsCategory>) {
        categories = value
        if (value.isNotEmpty()) {
            dataSource?.setCategories(value.toSource())
        }
    }

    /**
     * The sentinel is prepended for the LiveData: loaded [A, B] is published as [ALL, A, B].
     */
    override fun onCategoriesLoaded(categories: List<NewsCategory>) {
        super.onCategoriesLoaded(categories)
        val result = mutableListOf<NewsCategory>()
        result.add(NewsCategorySlider.ALL_NEWS_CATEGORY)
        result.addAll(categories)
        // LiveData's setValue must run on the main thread, so onCategoriesLoaded has to be called
        // there.
        categoriesLiveData.setValue(result)
    }

    override fun onUnSubscribe() {
        dataSource?.setListener(null)
    }

    /**
     * locale must be set before subscribing, because reading an unset lateinit throws.
     */
    override fun onSubscribe() {
        dataSource?.apply {
            setListener(createViewModel())
            setSymbolsString(locale)
        }
    }

    override fun refresh() {
        dataSource?.clearCategories()
    }

    /**
     * Single-object changes are ignored; only the category callbacks update this model.
     */
    override fun dataChanged(liveObject: LiveObject) {}
}
