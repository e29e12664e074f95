package com.fenvetro.dxmarket.client.ui.news

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmarket.client.navigation.BuyDataNavigation
import com.fenvetro.dxmarket.client.navigation.NewsDetailsNavigation
import unnamed.BaseViewModel
import unnamed.CategoryListener
import unnamed.ItemIndex
import unnamed.NewsCategory
import unnamed.CategoryController
import unnamed.NewsItem

abstract class NewsViewModel(app: Application) :
  BaseViewModel(app) {

  val itemsState = MutableLiveData<ItemsUpdate>()

  val categoriesState: MutableLiveData<ItemsUpdate> = MutableLiveData()

  val loadingState: MutableLiveData<Boolean> = MutableLiveData()

  val updateState: MutableLiveData<Any?> = MutableLiveData()

  val eventState: MutableLiveData<Any?> = MutableLiveData()

  var dataSource: CategoryController? = null
    private set

  // Empty while there is no data source or it has no categories
  val emptyState: MutableLiveData<Boolean> =
    MutableLiveData<Boolean>().apply {
      // Runs before dataSource is assigned, so emptyState always starts as true and changes only
      // through onCategoriesLoaded.
      value = dataSource == null || dataSource?.getCategories() == null ||
        dataSource?.getCategories()?.size == 0
    }

  /**
   * Zero while no data source is set.
   */
  val itemCount get() = dataSource?.count ?: 0

  /**
   * Subclasses may return their own listener; the default one is bound to this view model.
   */
  protected open fun createViewModel(): CategoryListener {
    return NewsModelCallback(model = this)
  }

  open fun onReset() {

  }

  /**
   * Called when categories have loaded; updates emptyState.
   * Override in subclasses for category-specific behavior.
   */
  open fun onCategoriesLoaded(categories: List<NewsCategory>) {
    // An empty category list marks the screen as empty even when a data source is set.
    emptyState.value = categories.isEmpty()
  }

  fun setDataSource(dataSource: CategoryController?) {
    // An already set data source is only replaced by null
    if (dataSource != null && this.dataSource != null) return
    // Passing null clears the source so that a new one can be set afterwards.
    this.dataSource = dataSource
  }

  open fun openNewsItem(newsItemTO: NewsItem) {
    val navigation = NewsDetailsNavigation(newsItemTO.itemId)
    app.navigator.route(navigation)
  }

  fun openNewsList() {
    val navigation = BuyDataNavigation()
    app.navigator.route(navigation)
  }

  fun getNewsItem(indexPath: ItemIndex): NewsItem {
    // Returns NewsItem.DEFAULT instead of null when there is no data source or no entry at that
    // path.
    return dataSource?.getEntry(indexPath) ?: NewsItem.DEFAULT
  }

  open fun refresh() {
    // Does nothing while no data source is set.
    dataSource?.requestSubscription()
  }

}
