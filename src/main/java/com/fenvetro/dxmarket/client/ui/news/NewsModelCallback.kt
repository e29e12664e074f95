/*
 * Turns data-source category events into state updates on a NewsViewModel. Loaded categories go to
 * onCategoriesLoaded, added or removed indices become NewsItemsChange values, and errors become
 * events. Adds, errors and resets also set loadingState to false.
 */
package com.fenvetro.dxmarket.client.ui.news

import unnamed.Cancellable
import unnamed.CategoryListener
import unnamed.ErrorDetails
import unnamed.ElementSequence
import unnamed.NewsCategory

open class NewsModelCallback internal constructor(private val model: NewsViewModel) :
        CategoryListener {
    override fun onItems(items: List<Any?>?) {
        // A null list throws here because the cast target is non-null, and element types are not
        // checked.
        model.onCategoriesLoaded(items as List<NewsCategory>)
    }

    override fun onItemsAdded(addedIndices: ElementSequence, changedIndices: ElementSequence, commitUpdatesHandler: Cancellable) {
        // Added and changed indices arrive together, but only the added ones are posted.
        model.itemsState.setValue(NewsItemsChange(addedIndices))
        commitUpdatesHandler.cancel()
        model.loadingState.setValue(false)
    }

    override fun onItemsRemoved(removedIndices: ElementSequence, commitUpdatesHandler: Cancellable) {
        model.itemsState.setValue(NewsItemsChange(removedIndices))
        commitUpdatesHandler.cancel()
    }

    /**
     * Denial only ends loading, and posts nothing to itemsState or eventState.
     */
    override fun onPermissionDenied() {
        model.loadingState.setValue(false)
    }

    override fun onError(errorTO: ErrorDetails) {
        model.eventState.setValue(errorTO)
        model.loadingState.setValue(false)
    }

    override fun onLoadingChanged(inProgress: Boolean) {
        model.progressState.setValue(inProgress)
    }

    override fun onUpToDate() {

    }

    override fun onItemsReset() {
        // A new Any() on each reset gives observers a distinct value every time.
        model.updateState.setValue(Any())
        model.loadingState.setValue(false)
    }
}
