/*
 * Base fragment for order screens: onCreate fetches the shared OrdersViewModel from
 * viewModelProvider, and a per-view map cache is emptied by clearViews whenever the view is
 * destroyed.
 */
package com.fenvetro.dxmarket.client.ui.account.orders

import android.content.Context
import android.os.Bundle
import android.view.View
import com.fenvetro.dxmarket.client.ui.account.commons.BaseAccountFragment
import unnamed.AppResources
import unnamed.OrdersViewModel
import unnamed.fromFormatResource

abstract class BaseOrdersFragment : BaseAccountFragment() {

    private val titleFormatter: (Context) -> String = AppResources.Strings.orders.fromFormatResource()

    val viewCache = mutableMapOf<Int, View>()

    /**
     * Assigned in onCreate, so reading it before then throws because it is lateinit.
     */
    lateinit var viewModel: OrdersViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = viewModelProvider[OrdersViewModel::class.java]
    }

    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearViews()
    }
}
