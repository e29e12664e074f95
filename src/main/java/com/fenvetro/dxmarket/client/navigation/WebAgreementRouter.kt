/*
 * Turns each UrlRequest into a single activity command. Its intent comes from
 * WebAgreementContentActivity.createIntent, using the request's url, code and analytics screen.
 */
package com.fenvetro.dxmarket.client.navigation

import android.content.Context
import android.content.Intent
import com.fenvetro.dxmarket.client.ui.auth.login.activity.WebAgreementContentActivity

/**
 * RequestHandler responsible for starting the screen that shows an agreement web page
 */
class WebAgreementRouter : RequestOpener<UrlRequest> {
    override fun getRequestType(): Class<UrlRequest> = UrlRequest::class.java

    override fun toCommandsTyped(request: UrlRequest): Array<NavigationCommand> {
        return arrayOf(WebAgreementCommand(request))
    }

    private class WebAgreementCommand(private val request: UrlRequest) : ActivityCommand(false) {
        /**
         * The intent is built from the stored request each time this is called, with the
         * navigator's activity as the context.
         */
        override fun createIntent(context: Context): Intent {
            return WebAgreementContentActivity.createIntent(
                context,
                request.url,
                request.code,
                request.analyticsScreen,
            )
        }
    }
}
