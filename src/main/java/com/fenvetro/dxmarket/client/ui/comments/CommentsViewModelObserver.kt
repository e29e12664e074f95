/*
 * Translates list and nickname listener callbacks into values on the CommentsViewModel's LiveData.
 * Every list change republishes the whole list from createList as a DataResult. Errors become an
 * ErrorResult and loading becomes an EmptyResult. Nickname events go to the model's event and
 * error holders.
 */
package com.fenvetro.dxmarket.client.ui.comments

import unnamed.Cancellable
import unnamed.DataResult
import unnamed.EmptyResult
import unnamed.ErrorDetails
import unnamed.ErrorResult
import unnamed.ElementSequence
import unnamed.ListUpdateListener
import unnamed.NicknameListener

class CommentsViewModelObserver(
        private val model: CommentsViewModel
) : ListUpdateListener, NicknameListener {

    override fun onItemsAdded(addedIndices: ElementSequence, changedIndices: ElementSequence, handler: Cancellable) {
        model.updates.setValue(DataResult(model.createList()))

        // Cancels the handler only after the new list has been published.
        handler.cancel()
    }

    override fun onItemsReset() {
        model.updates.setValue(DataResult(model.createList()))
    }

    override fun onItemsRemoved(removedIndices: ElementSequence, handler: Cancellable) {
        model.updates.setValue(DataResult(model.createList()))

        handler.cancel()
    }

    override fun onError(error: ErrorDetails) {
        model.updates.setValue(ErrorResult(error))
    }

    override fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            // EmptyResult is what the comments tab renders as the progress state.
            model.updates.setValue(EmptyResult)
        } else {
            model.updates.setValue(DataResult(model.createList()))
        }
    }

    override fun onNicknameChanged() {
        model.nicknameChanged.fire()
    }

    override fun onNicknameCleared() {
    }

    override fun onNicknameChangeError(error: ErrorDetails) {
        model.nicknameChangeError.setValue(error)
    }
}
