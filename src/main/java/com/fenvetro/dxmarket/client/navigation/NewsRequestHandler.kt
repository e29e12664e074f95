package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.news.NewsStringItem

class NewsRequestHandler(app: DXMarketApplication) : AbstractNavigationHandler<NewsDetailRequest>(app) {
    override val requestType: Class<NewsDetailRequest>
        get() = NewsDetailRequest::class.java
    /**
     * Passes a NewsStringItem built from the request's news id, with this handler as source, to
     * finishWithEvent.
     */
    override fun handleRequest(activity: AppCompatActivity, request: NewsDetailRequest) {
        finishWithEvent(activity, NewsStringItem(this, request.newsId))
    }
}
