/*
 * Renders the news list's state changes. Each NewsListItem subtype bound in bindData either
 * updates the category slider or chooses between progress, the no-data error and content.
 * NewsRepository holds the shared state: lastNewsUpdate keeps the latest row change,
 * selectedCategory the slider position to open at, and model.isLoading the load state after a
 * refresh. onStartUpdate attaches the slider's position listener and onStopUpdate detaches it.
 * adapter, positionListener and categorySlider must be assigned before onStartUpdate, or the
 * lateinit reads throw.
 */
package com.fenvetro.dxmarket.client.ui.news

import com.fenvetro.dxmarket.client.data.NewsRepository
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder
import com.fenvetro.dxmarket.client.ui.misc.slider.InfiniteSlider

import unnamed.AppResources
import unnamed.ItemClickFunction
import unnamed.NewsCategory

class NewsListItemViewHolder protected constructor() : GenericViewHolder<NewsListItem>(null, null, null) {
    private lateinit var adapter: NewsListAdapter
    private lateinit var positionListener: ItemClickFunction<InfiniteSlider<NewsCategory>, Int, Unit>
    private var sliderUpdating = false
    private lateinit var categorySlider: NewsCategorySlider

    /**
     * Anything that is not a NewsListItem becomes null.
     */
    override fun convertUpdate(`object`: Any): NewsListItem? = `object` as? NewsListItem

    /**
     * The position listener is detached while stopped, so slider moves do not reach
     * positionListener.
     */
    override fun onStopUpdate() {
        super.onStopUpdate()
        categorySlider.setOnPositionChangedListener(null)
    }

    override fun onStartUpdate() {
        super.onStartUpdate()
        // The slider items are emptied, so the next categories item never matches and is always
        // applied.
        categorySlider.adapter.items = emptyList()
        // The lambda reads positionListener on each move, so whichever listener is set at that
        // moment is the one called.
        categorySlider.setOnPositionChangedListener { s, nv -> positionListener.invoke(s, nv) }
        updateEmptyState()
    }

    /**
     * Shows the no-data error when the last stored update has no items, otherwise shows content.
     */
    private fun updateEmptyState() {
        val lastNewsUpdate = dxApplication.dataComponent.get(NewsRepository::class.java).lastNewsUpdate
        // The adapter receives the stored update before its item count chooses the state.
        adapter.removeItems(lastNewsUpdate)
        if (lastNewsUpdate.items.size == 0) {
            bindings.showError(getString(AppResources.R_strings.no_data))
        } else {
            bindings.showContent()
        }
    }

    override fun bindData(item: NewsListItem) {
        when(item) {
            is NewsItemsChange -> {
                // Content is shown first, but updateEmptyState may replace it with the no-data
                // error when the update is empty.
                bindings.showContent()
                // Kept in the repository so onStartUpdate can rebuild the empty state after a
                // restart.
                dxApplication.dataComponent.get(NewsRepository::class.java).lastNewsUpdate = item
                updateEmptyState()
            }
            is NewsCategoriesItem -> {
                // Copied before the sentinel is inserted, so item.categories stays unchanged.
                // Loaded [A, B] becomes [ALL, A, B].
                val categories = ArrayList(item.categories)
                categories.add(0, NewsCategorySlider.ALL_NEWS_CATEGORY)
                // When nothing was loaded, the slider keeps its current items instead of showing
                // only the sentinel.
                if (item.categories.isNotEmpty()) {
                    val existedCategories = categorySlider.adapter.items
                    // An equal list is skipped, so repeated emissions do not reset the slider.
                    if (!isSameCategories(existedCategories, categories)) {
                        sliderUpdating = true
                        val newsRepository = dxApplication.dataComponent.get(NewsRepository::class.java)
                        // The new list opens at the category saved in the repository.
                        categorySlider.adapter.setItemsAt(categories, newsRepository.selectedCategory)
                    }
                }
            }
            is NewsLoadingState -> {
                if (item.isLoading) {
                    bindings.showProgress()
                } else if (adapter.data.items.isEmpty()) {
                    bindings.showError(getString(AppResources.R_strings.no_data))
                } else {
                    bindings.showContent()
                }
            }
            is RefreshItem -> {
                // After the reload, the loading flag and the item list choose between progress, no
                // data and content.
                adapter.reload()
                // The loading flag comes from the repository model, not from the item.
                if (dxApplication.dataComponent.get(NewsRepository::class.java).model.isLoading) {
                    bindings.showProgress()
                } else if (adapter.data.items.isEmpty()) {
                    bindings.showError(getString(AppResources.R_strings.no_data))
                } else {
                    bindings.showContent()
                }
            }
            else -> {}
        }
        return
    }

    /**
     * Lists match only if they have the same size and the same id and name at each position. Order
     * counts, so [A, B] and [B, A] differ.
     */
    private fun isSameCategories(existedCategories: List<NewsCategory>, categories: List<NewsCategory>): Boolean {
        if (existedCategories.size != categories.size) {
            return false
        }
        // Compared with ==, which calls equals on the ids and names; e.g. [ALL, A, B] against
        // [ALL, A, B] with B renamed differs at position 2, so the slider is reset.
        return existedCategories.indices.all { existedCategories[it].id == categories[it].id
                && existedCategories[it].name == categories[it].name }
    }
}
