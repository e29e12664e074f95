package com.fenvetro.dxmarket.client.navigation

import unnamed.MarketDepthSideDataTO

/**
 * depthBook may be null. isFirst and isModal have no defaults.
 */
class DepthBookRequest(val depthBook: MarketDepthSideDataTO?, val isFirst: Boolean, val isModal: Boolean) : BaseRequest()
