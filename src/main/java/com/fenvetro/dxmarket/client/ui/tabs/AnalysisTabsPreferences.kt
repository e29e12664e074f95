package com.fenvetro.dxmarket.client.ui.tabs

import unnamed.AppPreferencesContract
import unnamed.BooleanPreference

/**
 * The analysis tabs' flags under the names the tab model reads them by; the tabs count as opened
 * once the comments tab, their first tab, has been shown.
 */
val AppPreferencesContract.analysisTabsOpened: BooleanPreference get() = commentsTabShown()

val AppPreferencesContract.priceAggregationIntroShown: BooleanPreference get() = priceAggregationIntroShown()

val AppPreferencesContract.brokerageAggregationIntroShown: BooleanPreference get() = brokerAggregationIntroShown()

val AppPreferencesContract.custodyAggregationIntroShown: BooleanPreference get() = custodyAggregationIntroShown()
