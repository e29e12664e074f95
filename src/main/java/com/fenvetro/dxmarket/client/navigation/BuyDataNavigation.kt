/*
 * Navigation action with an instrument type and depth period, defaulting to UNDEFINED and WEEKLY,
 * which DepthNavigationHandler turns into a DepthPeriodEvent.
 */
package com.fenvetro.dxmarket.client.navigation

import com.fenvetro.dxmarket.client.ui.feed.tabs.markets.depth.DepthPeriod
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType

class BuyDataNavigation(val instrumentType: InstrumentType = InstrumentType.UNDEFINED, val period: DepthPeriod = DepthPeriod.WEEKLY): NavigationAction()
