/*
 * Backs the comments tab. It forwards subscribe and unsubscribe to a CommentsViewModel assigned
 * from outside, and turns image and link clicks into navigation requests through the application.
 * The top* fields are plain mutable values that this class itself never reads.
 */
package com.fenvetro.dxmarket.client.ui.comments

import androidx.lifecycle.ViewModel
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.data.DataListener
import com.fenvetro.dxmarket.client.navigation.ImageViewerRequest
import com.fenvetro.dxmarket.client.ui.tabs.BottomTabModel
import com.fenvetro.dxmarket.client.ui.web.WebLinkRequest

class CommentsTabViewModel(private val app: DXMarketApplication) : ViewModel(), DataListener {

    /**
     * Must be assigned before subscribe or unsubscribe, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commentsViewModel: CommentsViewModel

    lateinit var bottomTabModel: BottomTabModel

    var topPosition = 0
    var topOffset = 0
    var topCommentId = 0L

    override fun init() {
    }

    fun subscribe() {
        commentsViewModel.subscribe()
    }

    fun unsubscribe() {
        commentsViewModel.unsubscribe()
    }

    override fun retire() {
    }

    fun handleImageClick() {
        app.createNavigation().navigate(ImageViewerRequest())
    }

    /**
     * The URL is passed through unchanged inside a WebLinkRequest.
     */
    fun handleUrlClick(url: String) {
        app.createNavigation().navigate(WebLinkRequest(url))
    }

    override fun isUserDependent(): Boolean {
        return true
    }
}
