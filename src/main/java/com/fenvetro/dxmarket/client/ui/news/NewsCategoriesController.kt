/*
 * Binds a category slider and a loading, error and content display to the category part of the
 * news model. Construction wires the slider's arrows and position listener and gives the state
 * manager its three views and a renderer. Once a model arrives, progress updates drive the loading
 * state, the locale is set, the model subscribes, and each category list refills the slider at the
 * category stored in NewsRepository. A slider position change then either refreshes all news or
 * filters the model to one category, and listLoaded separates the change that follows a list load
 * from later ones.
 */
package com.fenvetro.dxmarket.client.ui.news

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.data.NewsRepository
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider
import unnamed.AppResources
import unnamed.BaseViewHolder
import unnamed.ViewStateRenderer
import unnamed.NewsCategory
import unnamed.TypedObserver

class NewsCategoriesController(
        rootView: View,
        lifecycleOwner: LifecycleOwner
) : BaseViewHolder<NewsCategoriesViewModel>(rootView, lifecycleOwner) {

    private val categorySlider: NewsCategorySlider
    /**
     * Set just before a new list goes to the slider and cleared by the next position change, so
     * that change stores its category only if it is a specific category, never the all-news entry.
     */
    private var listLoaded: Boolean = false

    init {
        categorySlider = rootView.findRequiredView<NewsCategorySlider>(AppResources.id.newsCategorySlider)
        categorySlider.setRightArrow(rootView.findRequiredView<View>(AppResources.id.newsCategoryRightArrow))
        categorySlider.setLeftArrow(rootView.findRequiredView<View>(AppResources.id.newsCategoryLeftArrow))
        categorySlider.setOnPositionChangedListener { slider, position -> categorySelectedListener(slider, position) }

        stateManager.settings.errorView = rootView.findRequiredView<TextView>(AppResources.id.stateMessage)
        stateManager.settings.progressView = rootView.findRequiredView<View>(AppResources.id.stateProgress)
        stateManager.settings.contentView = rootView.findRequiredView<View>(AppResources.id.newsContent)
        stateManager.setRenderer(ViewStateRenderer())
    }

    override fun onModelChanged() {
        super.onModelChanged()
        model.categoriesNewsModel.progressState.observe(lifecycleOwner, TypedObserver<Boolean> { loading -> updateProgressState(loading) })
        // Only the language code of the configuration locale is passed, such as "en", and it is
        // set before subscribe() runs.
        model.categoriesNewsModel.locale = context.resources.configuration.locale.language
        model.categoriesNewsModel.subscribe()
        model.categoriesNewsModel.categoriesLiveData.observe(lifecycleOwner, TypedObserver<List<NewsCategory>> { categories ->
            renderCategories(categories)
        })
    }

    private fun updateProgressState(loading: Boolean) {
        stateManager.setLoading(loading)
    }

    private fun renderCategories(
            categories: List<NewsCategory>) {
        listLoaded = true
        categorySlider.adapter.setItemsAt(categories,
                application.dataComponent.get(NewsRepository::class.java).selectedCategory)
    }

    private fun categorySelectedListener(slider: InfiniteSlider<NewsCategory>, position: Int): Unit {
        // The position must index the adapter's current items; it is read from the controller's
        // own slider, not the slider argument.
        val category = categorySlider.adapter.items[position]
        if (!listLoaded) {
            application.dataComponent.get(NewsRepository::class.java).selectedCategory = category
        }
        listLoaded = false
        // The all-news entry reloads without narrowing, while any other category is stored as the
        // selection and becomes the model's only category filter.
        if (category == NewsCategorySlider.ALL_NEWS_CATEGORY) {
            model.categoriesNewsModel.refresh()
        } else {
            application.dataComponent.get(NewsRepository::class.java).selectedCategory = category
            model.categoriesNewsModel.setCategories(listOf(category))
        }
    }
}
