/*
 * Gives the tab code its own names for preferences of the app's preference contract, as read-only
 * extension properties whose getters call the contract on every access.
 */
package com.fenvetro.dxmarket.client.ui.tabs

import unnamed.AppPreferencesContract
import unnamed.BooleanPreference

/**
 * The analysis tabs' flags under the names the tab model reads them by. The tabs' first opening
 * shows the comments tab, so the comments-tab flag also tells whether they were opened.
 */
val AppPreferencesContract.analysisTabsOpened: BooleanPreference get() = commentsTabShown()

val AppPreferencesContract.priceAggregationIntroShown: BooleanPreference get() = priceAggregationIntroShown()

/**
 * The brokerage name maps to the contract's broker preference.
 */
val AppPreferencesContract.brokerageAggregationIntroShown: BooleanPreference get() = brokerAggregationIntroShown()

val AppPreferencesContract.custodyAggregationIntroShown: BooleanPreference get() = custodyAggregationIntroShown()
