package com.fenvetro.dxmarket.client.ui.custody

import com.fenvetro.dxmarket.client.ui.data.BuyDataViewModel
import com.fenvetro.dxmobile.gedik.GedikBaseApplication

/** The brand's market data offer, which the custody screens' subscription links depend on. */
val GedikBaseApplication.BaseVendorFactory.features: BuyDataViewModel
    get() = buyDataViewModel

/** Subscriptions are sold where the brand sells market data (see BuyDataViewModel.isBuyDataAvailable). */
val BuyDataViewModel.isSubscriptionPurchaseEnabled: Boolean
    get() = isBuyDataAvailable()
