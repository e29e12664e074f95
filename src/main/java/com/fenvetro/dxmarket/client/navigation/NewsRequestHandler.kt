/*
 * Serves NewsDetailRequest by calling finishWithEvent with a NewsStringItem that carries this
 * handler and the request's news id unchanged.
 */
package com.fenvetro.dxmarket.client.navigation

import androidx.appcompat.app.AppCompatActivity
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.ui.news.NewsStringItem

class NewsRequestHandler(app: DXMarketApplication) : AbstractNavigationHandler<NewsDetailRequest>(app) {
    override fun getRequestType(): Class<NewsDetailRequest> = NewsDetailRequest::class.java
    override fun openTyped(activity: AppCompatActivity, request: NewsDetailRequest) {
        finishWithEvent(activity, NewsStringItem(this, request.newsId))
    }
}
