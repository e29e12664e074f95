/*
 * Chooses which market-info fields the inherited view holder gets for its left and right lists:
 * five on the left and six on the right, each in a fixed order. Only these two overrides differ
 * from the parent, and every constructor argument is passed to it unchanged.
 */
package com.fenvetro.dxmarket.client.ui.feed.tabs.market.info

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.market.info.MarketInfoField
import unnamed.FormattingApi
import unnamed.Listener

class OsmanMarketInfoViewHolder(context : Context, view : View, listener : Listener, formatter: FormattingApi, dataSourceId : String) :
  GedikMarketInfoViewHolder(context, view, listener, formatter, dataSourceId) {
  override fun getLeftFields(): List<MarketInfoField> {
    return listOf(MarketInfoField.OPEN, MarketInfoField.LOW, MarketInfoField.YEAR_LOW,
                  MarketInfoField.VOLUME, MarketInfoField.NET_CHANGE_PERCENTAGE)
  }

  override fun getRightFields(): List<MarketInfoField> {
    return listOf(
      MarketInfoField.CLOSE,
      MarketInfoField.HIGH,
      MarketInfoField.YEAR_HIGH,
      MarketInfoField.DAY_TURNOVER,
      MarketInfoField.EQUITY_GROUP,
      MarketInfoField.WEIGHTED_AVERAGE_PRICE
    )
  }
}
