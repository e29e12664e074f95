/*
 * Opens the add-comment dialog when it handles an AddCommentRequest, by showing a
 * CommentsDialogFragment in the activity's fragment manager under the tag "ADD_COMMENT".
 */
package com.fenvetro.dxmarket.client.ui.comments

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.navigation.NavigationHandler

class AddCommentNavigator : NavigationHandler<AddCommentRequest> {
    override fun openTyped(activity: AppCompatActivity, request: AddCommentRequest) {
        // The tag lookup stops a second dialog from stacking on one that is already showing.
        if (activity.supportFragmentManager.findFragmentByTag("ADD_COMMENT") == null)
            CommentsDialogFragment().show(activity.supportFragmentManager, "ADD_COMMENT")
    }

    override fun getRequestType(): Class<AddCommentRequest> {
        return AddCommentRequest::class.java
    }
}
