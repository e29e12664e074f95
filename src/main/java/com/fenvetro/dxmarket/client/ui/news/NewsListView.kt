/*
 * Base for a news list screen, parameterised by its model type. Construction sets up the
 * RecyclerView with a vertical linear layout, dividers, a scroll listener that asks for more news
 * near the end, and registers the list as the state manager's content. When a model is set, a
 * fresh adapter is attached and six model streams are observed: item updates, category updates,
 * progress, load errors, full updates and a category refresh prompt, each driving either the
 * adapter or the state manager. The model subscribes on resume and unsubscribes on pause, so
 * updates arrive only while the screen is resumed. Subclasses choose the adapter and the divider
 * style.
 */
package com.fenvetro.dxmarket.client.ui.news

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.data.NewsRepository
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.dxmarket.client.util.extensions.highlightPart
import unnamed.AppResources
import unnamed.BaseViewHolder
import unnamed.SpacingDecoration
import unnamed.TypedObserver

/**
 * News list view base.
 *
 * @param <T> model type.
 */
abstract class NewsListView<T : NewsViewModel>(
        rootView: View,
        lifecycleOwner: LifecycleOwner,
        private val compactLayout: Boolean
) : BaseViewHolder<T>(rootView, lifecycleOwner) {

    protected val recyclerView: RecyclerView

    private class NewsListScrollListener(
            private val view: RecyclerView,
            private val threshold: Int,
            private val listView: NewsListView<*>
    ) : RecyclerView.OnScrollListener() {

        /**
         * Worked example with threshold 30: 100 items with the last visible at position 75 leaves
         * 25, below 30, so refresh() is called; it is called again on every scroll event while
         * inside that range.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = view.layoutManager as LinearLayoutManager
            if (layoutManager.itemCount - layoutManager.findLastVisibleItemPosition() < threshold) {
                listView.model.refresh()
            }
        }
    }

    init {
        recyclerView = rootView.findRequiredView<RecyclerView>(AppResources.id.newsList)
        recyclerView.layoutManager = LinearLayoutManager(context)
        addDividers()
        // The list asks for more once fewer than 30 items remain below the last visible row.
        recyclerView.addOnScrollListener(NewsListScrollListener(recyclerView, 30, this))
        stateManager.settings.contentView = recyclerView
    }

    override fun onModelChanged() {
        // A new adapter is built on every model change, so the old one and its snapshot are
        // dropped.
        val adapter = createAdapter(model, compactLayout)
        recyclerView.adapter = adapter

        model.itemsState.observe(lifecycleOwner, TypedObserver<ItemsUpdate> { items ->
            renderItems(adapter, items)
        })
        model.categoriesState.observe(lifecycleOwner, TypedObserver<ItemsUpdate> { items ->
            appendItems(adapter, items)
        })
        model.progressState.observe(lifecycleOwner, TypedObserver<Boolean> { inProgress ->
            updateLoading(adapter, inProgress)
        })
        model.eventState.observe(lifecycleOwner, TypedObserver<Any> {
            showError()
        })
        model.updateState.observe(lifecycleOwner, TypedObserver<Any> {
            showEmptyState(adapter)
        })
        model.loadingState.observe(lifecycleOwner, TypedObserver<Boolean> { loading ->
            showRefreshDialog(loading)
        })
    }

    private fun renderItems(adapter: NewsListAdapter, items: ItemsUpdate) {
        stateManager.showContent()
        // Whether the first row is visible is checked before the adapter changes, so a list read
        // at the top returns to the top after the update.
        val scrollToTop = (recyclerView.layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition() == 0
        adapter.removeItems(items)
        if (scrollToTop) {
            recyclerView.scrollToPosition(0)
        }
    }

    private fun appendItems(adapter: NewsListAdapter, items: ItemsUpdate) {
        adapter.insertItems(items)
    }

    private fun updateLoading(adapter: NewsListAdapter, inProgress: Boolean) {
        stateManager.setLoading(inProgress)
        // The empty message appears only when loading ends and the adapter's snapshot holds no
        // items.
        if (!inProgress && adapter.data.items.isEmpty()) {
            stateManager.showError(getString(AppResources.string.newsEmpty))
        }
    }

    private fun showError() {
        stateManager.showError(
                highlightPart(
                        context, getString(AppResources.string.newsLoadError), getString(AppResources.string.newsLoadErrorRetry)), { retry() }
        )
    }

    private fun showEmptyState(adapter: NewsListAdapter) {
        adapter.reload()
        if (model.itemCount > 0) {
            stateManager.showContent()
        } else if (false == model.progressState.value) {
            stateManager.showError(getString(AppResources.string.newsEmpty))
        }
    }

    private fun showRefreshDialog(loading: Boolean) {
        // A false value leaves the current display as it is.
        if (loading) {
            // The stored category's name is put into the refresh message, and tapping it reopens
            // the news list through the model.
            val name = application.dataComponent.get(NewsRepository::class.java).selectedCategory.name
            stateManager.showError(
                    highlightPart(
                            context, getString(AppResources.string.newsCategoryRefresh, name), getString(AppResources.string.newsCategoryRefresh, name)),
                    { refresh() }
            )
        }
    }

    private fun refresh() {
        model.openNewsList()
    }

    private fun retry() {
        // Tapping the retry part of the load error message resets the model.
        model.onReset()
    }

    override fun onResume() {
        model.subscribe()
    }

    override fun onPause() {
        model.unsubscribe()
    }

    /**
     * The layout comes from the compactLayout property: the compact item layout when true, the
     * regular one otherwise.
     */
    protected open fun createAdapter(viewModel: T, compactLayout: Boolean): NewsListAdapter {
        val adapter = NewsListAdapter(context,
                if (this.compactLayout) AppResources.layout.newsItemCompact else AppResources.layout.newsItem,
                model)
        return adapter
    }

    protected open fun addDividers() {
        // Dividers take horizontal insets from one dimension, their height from the vertical
        // spacing dimension and their color from the theme's divider attribute.
        recyclerView.addItemDecoration(
                SpacingDecoration.Builder(context)
                        .setInsetsResAll(AppResources.dimen.dividerHorizontalSpacing)
                        .setSize(context.resources.getDimensionPixelSize(AppResources.dimen.dividerVerticalSpacing))
                        .setColor(ResourceUtils.getColor(context, AppResources.attr.dividerColor))
                        .build()
        )
    }
}
