/*
 * Drives the comments tab: it binds a RecyclerView to the model's comment updates and switches
 * between loading, list, empty-text and error states. The model is supplied later, so
 * onModelChanged builds the adapter and registers the observers. The scroll listener stores the
 * top item's position, pixel offset and comment id on the model. onStart and each non-empty data
 * update use those values to restore the scroll. onResume and onPause subscribe and unsubscribe
 * the model, so updates arrive only while the screen is resumed.
 */
package com.fenvetro.dxmarket.client.ui.comments

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetro.dxmarket.client.ui.comments.list.CommentsAdapter
import com.fenvetro.dxmarket.client.ui.tabs.TabSelectionObserver
import com.fenvetro.dxmarket.client.util.ServerMessages
import com.fenvetro.dxmarket.client.util.extensions.setVisibleOrGone
import unnamed.AppResources
import unnamed.BaseViewHolder
import unnamed.Comment
import unnamed.DataResult
import unnamed.EmptyResult
import unnamed.ErrorResult
import unnamed.IpoListContainer
import unnamed.Result
import unnamed.SpacingDecoration
import unnamed.TypedObserver

open class CommentsTabView(rootView: View,
                           lifecycleOwner: LifecycleOwner
) : BaseViewHolder<CommentsTabViewModel>(rootView, lifecycleOwner) {

    /**
     * Registered in init as the state manager's progress view, so showProgress and showContent
     * toggle it.
     */
    private val loadingView: View = rootView.findTypedView(AppResources.id.loading_view)

    private val recyclerView: RecyclerView = rootView.findTypedView(AppResources.id.comments_list)

    private val emptyView: TextView = rootView.findTypedView(AppResources.id.empty_text)

    private val addCommentButton: View = rootView.findTypedView(AppResources.id.add_comment_button)

    /**
     * Assigned in onModelChanged; the scroll listener reads the adapter from the RecyclerView
     * instead of this field.
     */
    private lateinit var adapter: CommentsAdapter

    init {
        stateManager.settings.progressView = loadingView
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
        recyclerView.addItemDecoration(SpacingDecoration.Builder(recyclerView.context)
                .setSize(recyclerView.context.resources.getDimensionPixelSize(AppResources.dimen.comment_spacing))
                .setColor(Color.TRANSPARENT)
                .hideLastDivider()
                .build())
        // Remembers the top visible comment so the scroll position can be restored later
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs on every scroll step, so the model always holds the latest top item, its offset
            // and its comment id.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = this@CommentsTabView.recyclerView.layoutManager as LinearLayoutManager
                val position = layoutManager.findFirstVisibleItemPosition()
                // Nothing is stored while no item is visible.
                val topView = layoutManager.findViewByPosition(position) ?: return
                model.topPosition = position
                // The top edge of a partly scrolled-off item is negative, and restoring it with
                // scrollToPositionWithOffset reproduces the same partial scroll.
                model.topOffset = topView.top
                model.topCommentId = (this@CommentsTabView.recyclerView.adapter as CommentsAdapter).data.items[model.topPosition].identifier
            }
        })
        // The button is shown only when the feature flag is on, and gone otherwise.
        addCommentButton.setVisibleOrGone(application.features.isAddCommentEnabled)
        addCommentButton.setOnClickListener { application.navigator.navigate(AddCommentAction()) }
    }

    /**
     * Reapplies whatever position and offset the scroll listener last stored on the model.
     */
    override fun onStart() {
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(model.topPosition, model.topOffset)
    }

    override fun onResume() {
        model.subscribe()
    }

    override fun onPause() {
        model.unsubscribe()
    }

    /**
     * Each model change builds a fresh adapter and adds observers tied to lifecycleOwner.
     */
    override fun onModelChanged() {
        val valuesFormatter = application.vendorFactory.valuesFormatter
        adapter = CommentsAdapter(context, valuesFormatter, model)
        recyclerView.setAdapter(adapter)
        model.commentsViewModel.updates.observe(lifecycleOwner, TypedObserver<Result<List<Comment>>> { result ->
            when (result) {
                is DataResult<*> -> {
                    stateManager.showContent()
                    val comments = result.data as List<Comment>
                    // An empty list in a DataResult is treated as still loading; the "no comments"
                    // text appears only for the no-data error code below.
                    if (comments.isNotEmpty()) {
                        adapter.data = IpoListContainer(comments)
                        recyclerView.visibility = View.VISIBLE
                        emptyView.visibility = View.GONE
                        adapter.notifyDataSetChanged()
                        // Restores only when the saved position is past the first item. If the
                        // saved comment id is known, it is looked up in the new list. For example,
                        // a comment saved at index 5 that moves to index 7 after two new comments
                        // arrive scrolls to 7. If it is gone, indexOfFirst returns -1 and the
                        // position is clamped to 0.
                        if (model.topPosition > 0) {
                            if (model.topCommentId > 0) {
                                val position =
                                        comments.indexOfFirst { it.identifier == model.topCommentId }
                                model.topPosition = maxOf(position, 0)
                            }
                            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(model.topPosition, model.topOffset)
                        }
                    } else {
                        stateManager.showProgress()
                    }
                }
                is ErrorResult -> {
                    // This error code means there are no comments, so content is shown with the
                    // empty text instead of an error screen.
                    if (result.error.errorCode == "no_data_error_code") {
                        stateManager.showContent()
                        recyclerView.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE
                        emptyView.text = getString(AppResources.string.no_comments)
                    } else {
                        stateManager.showError(ServerMessages.getServerMessage(context, result.error))
                    }
                }
                EmptyResult -> {
                    stateManager.showProgress()
                }
            }
        })

        // After the user adds a comment, the list jumps to the top, where the new comment is
        // expected to appear.
        model.commentsViewModel.commentAdded.observe(lifecycleOwner, TypedObserver<Unit> {
            recyclerView.scrollToPosition(0)
        })

        model.bottomTabModel.tabSelectedUpdate.observe(lifecycleOwner,
                TabSelectionObserver(stateManager, "COMMENTS", model.bottomTabModel))
    }
}

// Finds a child view by id and fails loudly if it is missing or of an unexpected type
private inline fun <reified T : View> View.findTypedView(id: Int): T {
    // There are three outcomes: the view is returned when it has the expected type, an error names
    // the missing resource when nothing is found, and an error names the actual class when the
    // type is wrong.
    val target: View? = findViewById(id)
    if (target is T) {
        return target
    }
    if (target == null) {
        throw RuntimeException("View not found! " + context.resources.getResourceName(id))
    }
    throw RuntimeException("Wrong id. Found: " + target.javaClass.canonicalName)
}
