/*
 * Ignores category lists, up-to-date and permission-denied notices, and inherits every other state
 * update.
 */
package com.fenvetro.dxmarket.client.ui.news

internal class NoOpNewsModelCallback(model: NewsViewModel) :
        NewsModelCallback(model) {
    override fun onItems(items: List<Any?>?) {
    }

    override fun onUpToDate() {
    }

    override fun onPermissionDenied() {
    }

}
