package com.fenvetro.dxmarket.client.ui.news

import android.app.Application
import unnamed.AccountViewModel

/**
 * News of the categories the user picked; the category list and items come from the data source.
 */
open class CategoryNewsViewModel(application: Application) : NewsViewModel(application) {

    override fun onSubscribe() {
        dataSource?.setListener(createViewModel())
    }

    override fun onUnSubscribe() {
        dataSource?.setListener(null)
    }

    override fun dataChanged(liveObject: AccountViewModel) {}
}
