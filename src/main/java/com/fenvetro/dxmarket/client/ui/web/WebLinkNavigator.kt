/*
 * Opens web link requests in a Custom Tab that uses the app's toolbar colour and start and exit
 * animations. openTyped delegates to openCustomTab, and getRequestType names WebLinkRequest as the
 * handled type.
 */
package com.fenvetro.dxmarket.client.ui.web

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import com.fenvetro.dxmarket.client.navigation.NavigationHandler
import com.fenvetro.dxmarket.client.util.ResourceUtils
import com.fenvetro.dxmarket.client.util.extensions.isHttpUrl
import unnamed.AppResources

class WebLinkNavigator : NavigationHandler<WebLinkRequest> {

    override fun openTyped(activity: AppCompatActivity, request: WebLinkRequest) {
        openCustomTab(activity, request)
    }

    override fun getRequestType(): Class<WebLinkRequest> {
        return WebLinkRequest::class.java
    }

    fun openCustomTab(activity: AppCompatActivity, request: WebLinkRequest) {
        val url = request.url

        // A url that fails isHttpUrl is dropped silently: no tab opens and nothing is reported.
        if (url.isHttpUrl()) {
            // A new builder and intent are built on every call, so nothing carries over between
            // launches.
            CustomTabsIntent.Builder()
                .setToolbarColor(ResourceUtils.getColor(activity, AppResources.color.custom_tab_toolbar))
                .setStartAnimations(activity, AppResources.anim.custom_tab_start_enter, AppResources.anim.custom_tab_start_exit)
                .setExitAnimations(activity, AppResources.anim.custom_tab_exit_enter, AppResources.anim.custom_tab_exit_exit)
                .build()
                .launchUrl(activity, Uri.parse(url))
        }
    }
}
