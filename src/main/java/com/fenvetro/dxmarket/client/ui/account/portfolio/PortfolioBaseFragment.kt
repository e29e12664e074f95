/*
 * Base for portfolio screens that, on creation, fetches PortfolioViewModel from the inherited
 * viewModelProvider and exposes it to subclasses, so screens built on it can share the same model.
 */
package com.fenvetro.dxmarket.client.ui.account.portfolio

import android.os.Bundle
import com.fenvetro.dxmarket.client.ui.account.commons.BaseAccountFragment
import unnamed.AppResources
import unnamed.PortfolioViewModel
import unnamed.R

abstract class PortfolioBaseFragment : BaseAccountFragment() {
    private val stringProvider = AppResources.Formats.fromFormatResource(R.string.fmt_instruments_with_indexes)

    /**
     * Assigned only in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PortfolioViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelProvider[PortfolioViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
