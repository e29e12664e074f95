package com.fenvetro.dxmarket.client.navigation

import unnamed.MarketDepthSideDataTO

/**
 * screen may be null. isFirst and isModal have no defaults.
 */
class DepthBookRequest(val screen: MarketDepthSideDataTO?, val isFirst: Boolean, val isModal: Boolean) : BaseRequest()
