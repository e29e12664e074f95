/*
 * Supplies the view model for each screen holder. It chooses by a token that is a holder class's
 * canonical name and falls back to ViewModelFactory for tokens it does not handle. Most models
 * here are scoped to the fragment, but the order confirmation and bottom tabs models come from
 * application-level providers. The market depth summary model is also linked to the bottom tabs
 * and bottom sheet models before it is returned.
 */
package com.fenvetro.dxmarket.client.configuration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenvetro.dxmarket.client.ui.market.depth.AggregatedOrdersAnalysisViewModel
import com.fenvetro.dxmarket.client.ui.market.depth.MarketDepthMode
import com.fenvetro.dxmarket.client.ui.market.depth.MarketDepthSummaryView
import com.fenvetro.dxmarket.client.ui.market.depth.TimeAndSalesDepthPanel
import com.fenvetro.dxmarket.client.ui.market.info.MarketInfoTabView
import com.fenvetro.dxmarket.client.ui.market.info.MarketInfoView
import com.fenvetro.dxmarket.client.ui.moneytransfers.cash.CashTransferFormView
import com.fenvetro.dxmarket.client.ui.moneytransfers.cash.CashTransferViewModel
import com.fenvetro.dxmarket.client.ui.order.editor.confirmation.OrderConfirmationViewModel
import com.fenvetro.dxmarket.client.ui.settings.LanguageSettingsViewModel
import com.fenvetro.dxmarket.client.ui.tabs.AnalysisBottomTabsViewModel
import com.fenvetro.dxmarket.client.ui.tabs.OsmanAnalysisBottomTabsViewModel
import com.fenvetro.dxmobile.gedik.GedikBaseApplication
import unnamed.LanguageSettingsController
import unnamed.MoneyTransfersCashViewModel
import unnamed.OrderConfirmationView
import unnamed.ScreenView
import unnamed.SegmentedTransferListPresenter

class ViewModelConfiguration(
    private val app: GedikBaseApplication
) : ViewModelFactory(app) {

    override fun getBottomTabsViewModel(fragment: ScreenView): AnalysisBottomTabsViewModel {
        // Returns the inherited bottom tabs lookup as the narrower
        // OsmanAnalysisBottomTabsViewModel.
        return createFundamentalsViewModel(fragment)
    }

    fun createFundamentalsViewModel(fragment: ScreenView): OsmanAnalysisBottomTabsViewModel {
        // ViewModelProvider caches one instance per class for each store, so repeated calls
        // through this provider return one shared instance.
        return getDxMarketApplication(fragment).viewModelProvider[OsmanAnalysisBottomTabsViewModel::class.java]
    }

    override fun createViewModel(fragment: ScreenView, token: String, isExtended: Boolean): ViewModel {
        // The cast runs on every call, even for tokens that never use this provider, so a
        // ScreenView that is not a Fragment throws ClassCastException.
        val provider = ViewModelProvider(fragment as Fragment)
        return when (token) {
            LanguageSettingsController::class.java.canonicalName!! -> {
                provider[LanguageSettingsViewModel::class.java]
            }
            MarketInfoTabView::class.java.canonicalName!! -> {
                // Remaps the token so that the tab view receives the parent's model for
                // MarketInfoView.
                super.createViewModel(fragment, MarketInfoView::class.java.canonicalName!!, isExtended)
            }
            OrderConfirmationView::class.java.canonicalName!! -> {
                app.viewModelProvider[OrderConfirmationViewModel::class.java]
            }
            CashTransferFormView::class.java.canonicalName!! -> {
                provider[CashTransferViewModel::class.java]
            }
            SegmentedTransferListPresenter::class.java.canonicalName!! -> {
                provider[MoneyTransfersCashViewModel::class.java]
            }
            TimeAndSalesDepthPanel::class.java.canonicalName!! -> {
                createTimeAndSalesViewModel(fragment, isExtended)
            }
            MarketDepthSummaryView::class.java.canonicalName!! -> {
                val aggOrdersViewModel =
                    provider[AggregatedOrdersAnalysisViewModel::class.java]
                // This is string concatenation: a screen token "S" with isExtended true gives
                // "Strue" followed by the mode code, so the two layouts get different tokens. The
                // fragment-scoped provider returns its cached instance, so these three fields are
                // set again on each call.
                aggOrdersViewModel.screenToken = fragment.getScreenToken() + isExtended + MarketDepthMode.AGGREGATED_ORDER.code
                aggOrdersViewModel.bottomTabModel = createFundamentalsViewModel(fragment)
                aggOrdersViewModel.bottomModel = createBottomSheetViewModel(provider, fragment)
                aggOrdersViewModel
            }
            else -> {
                super.createViewModel(fragment, token, isExtended)
            }
        }
    }
}
