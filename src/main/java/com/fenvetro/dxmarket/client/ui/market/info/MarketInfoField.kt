/*
 * Lists the market info fields shown for a quote, each pairing a title string resource with the
 * Key role, so the enum constant itself is the key of its text item in the key-value layout.
 */
package com.fenvetro.dxmarket.client.ui.market.info

import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Key
import unnamed.R

/**
 * Defines enum of market info fields
 */
enum class MarketInfoField(val titleRes: Int) : Key {
    BID(R.string.market_info_bid),
    ASK(R.string.market_info_ask),
    NET_CHANGE(R.string.market_info_net_change),
    NET_CHANGE_PERCENTAGE(R.string.market_info_net_change_percentage),
    VOLUME(R.string.market_info_volume),
    DAY_TURNOVER(R.string.market_info_day_turnover),
    HIGH(R.string.market_info_high),
    LOW(R.string.market_info_low),
    CEILING(R.string.market_info_ceiling),
    EQUITY_GROUP(R.string.market_info_equity_group),
    FLOOR(R.string.market_info_floor),
    OPEN(R.string.market_info_open),
    CLOSE(R.string.market_info_close),
    YEAR_LOW(R.string.market_info_year_low),
    YEAR_HIGH(R.string.market_info_year_high),
    WEIGHTED_AVERAGE_PRICE(R.string.market_info_weighted_average_price)
}
