/*
 * Fills the account data rows for whichever InstrumentType is selected and then arranges them into
 * a display group. buildUpdates reads named values from the AccountLookup and writes them with
 * setRowValue. createRowsProvider then builds a LinearGroup from those same PortfolioFields.
 * Stock, ETF and warrant use three STOCKS_ entries. Futures, options and other use three FUTURES_
 * entries. The two group cases add nothing and produce null.
 */
package com.fenvetro.dxmarket.client.ui.account.commons

import android.content.Context
import android.view.View
import com.fenvetro.dxmarket.client.ui.account.portfolio.PortfolioField
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen
import com.fenvetro.dxmarket.client.ui.instrument.InstrumentType
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.DividerMode
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.Key
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.KeyValueItem
import com.fenvetro.dxmarket.client.ui.misc.keyvalue.LinearGroup
import unnamed.AccountLookup
import unnamed.AppResources
import unnamed.FormattingApi
import unnamed.Listener

/**
 * Displays the related keys and values of the account
 * depending on the [InstrumentType].
 */
class OsmanAccountDataViewHolder constructor(
  context: Context, view: View, listener: Listener, formatter: FormattingApi, screen: GedikScreen
) : GedikAccountDataViewHolder(context, view, listener, formatter, screen) {

  /**
   * Each instrument type adds its rows before createRowsProvider looks them up by PortfolioField, so both
   * visitors must name the same PortfolioField set per type.
   */
  override fun buildUpdates(account: AccountLookup):
    InstrumentType.InstrumentTypeVisitor.InstrumentTypeVisitorAdapter<Void?> {
    // One visitor callback runs per instrument type. Each returns null, and its only effect is the
    // setRowValue calls it makes.
    return object : InstrumentType.InstrumentTypeVisitor.InstrumentTypeVisitorAdapter<Void?>() {
      /**
       * The stocks and derivatives groups add no rows and return null, matching the null items
       * produced for those groups in createRowsProvider.
       */
      override fun onStocksGroup(): Void? {
        return emptyStocksGroupRows()
      }

      override fun onDerivativesGroup(): Void? {
        return emptyDerivativesGroupRows()
      }

      override fun onStock(): Void? {
        return stockRows()
      }

      override fun onFutures(): Void? {
        return futuresRows()
      }

      override fun onWarrant(): Void? {
        return warrantRows()
      }

      override fun onOptions(): Void? {
        return optionsRows()
      }

      override fun onEtf(): Void? {
        return etfRows()
      }

      override fun onOther(): Void? {
        return otherRows()
      }

      /**
       * Fills three rows in order. TOTAL_CASH comes from STOCKS_CASH_TO, LIVE_PL from STOCKS_FPL
       * and POSITION_COST from STOCKS_POSITIONS_COST. Every row also gets a label resource and the
       * account currency code resource.
       */
      private fun stockRows(): Void? {
        setRowValue(
          PortfolioField.TOTAL_CASH,
          AppResources.string.acc_available_assets,
          AppResources.string.acc_account_currency_code,
          account.findByName("STOCKS_CASH_TO")
        )
        setRowValue(
          PortfolioField.LIVE_PL,
          AppResources.string.profit_loss,
          AppResources.string.acc_account_currency_code,
          account.findByName("STOCKS_FPL")
        )
        setRowValue(
          PortfolioField.POSITION_COST,
          AppResources.string.acc_assets_in_equity,
          AppResources.string.acc_account_currency_code,
          account.findByName("STOCKS_POSITIONS_COST")
        )

        // Void? carries nothing; the visitor is run only for the setRowValue side effects.
        return null
      }

      /**
       * Same fields, labels and source names as stockRows. A change to one of stockRows, etfRows
       * or warrantRows leaves the other two as they were.
       */
      private fun etfRows(): Void? {
        setRowValue(
          PortfolioField.TOTAL_CASH,
          AppResources.string.acc_available_assets,
          AppResources.string.acc_account_currency_code,
          account.findByName("STOCKS_CASH_TO")
        )
        setRowValue(
          PortfolioField.LIVE_PL,
          AppResources.string.profit_loss,
          AppResources.string.acc_account_currency_code,
          account.findByName("STOCKS_FPL")
        )
        setRowValue(
          PortfolioField.POSITION_COST,
          AppResources.string.acc_assets_in_equity,
          AppResources.string.acc_account_currency_code,
          account.findByName("STOCKS_POSITIONS_COST")
        )

        return null
      }

      /**
       * Same fields, labels and source names as stockRows and etfRows.
       */
      private fun warrantRows(): Void? {
        setRowValue(
          PortfolioField.TOTAL_CASH,
          AppResources.string.acc_available_assets,
          AppResources.string.acc_account_currency_code,
          account.findByName("STOCKS_CASH_TO")
        )
        setRowValue(
          PortfolioField.LIVE_PL,
          AppResources.string.profit_loss,
          AppResources.string.acc_account_currency_code,
          account.findByName("STOCKS_FPL")
        )
        setRowValue(
          PortfolioField.POSITION_COST,
          AppResources.string.acc_assets_in_equity,
          AppResources.string.acc_account_currency_code,
          account.findByName("STOCKS_POSITIONS_COST")
        )

        return null
      }

      /**
       * Fills three rows. CASH_COLLATERAL comes from FUTURES_CASH, LIVE_PL from FUTURES_FPL, and
       * BUYING_POWER, labelled acc_buy_power, from KEY_FUTURES_RISK_LEVEL.
       */
      private fun optionsRows(): Void? {
        setRowValue(
          PortfolioField.CASH_COLLATERAL,
          AppResources.string.acc_cash_collateral,
          AppResources.string.acc_account_currency_code,
          account.findByName("FUTURES_CASH")
        )
        setRowValue(
          PortfolioField.LIVE_PL,
          AppResources.string.profit_loss,
          AppResources.string.acc_account_currency_code,
          account.findByName("FUTURES_FPL")
        )
        setRowValue(
          PortfolioField.BUYING_POWER,
          AppResources.string.acc_buy_power,
          AppResources.string.acc_account_currency_code,
          account.findByName("KEY_FUTURES_RISK_LEVEL")
        )

        return null
      }

      /**
       * Same fields and sources as optionsRows. For example, onFutures writes CASH_COLLATERAL,
       * LIVE_PL and BUYING_POWER here, and futuresItem later groups exactly those three.
       */
      private fun futuresRows(): Void? {
        setRowValue(
          PortfolioField.CASH_COLLATERAL,
          AppResources.string.acc_cash_collateral,
          AppResources.string.acc_account_currency_code,
          account.findByName("FUTURES_CASH")
        )
        setRowValue(
          PortfolioField.LIVE_PL,
          AppResources.string.profit_loss,
          AppResources.string.acc_account_currency_code,
          account.findByName("FUTURES_FPL")
        )
        setRowValue(
          PortfolioField.BUYING_POWER,
          AppResources.string.acc_buy_power,
          AppResources.string.acc_account_currency_code,
          account.findByName("KEY_FUTURES_RISK_LEVEL")
        )

        return null
      }

      /**
       * Same fields and sources as optionsRows and futuresRows.
       */
      private fun otherRows(): Void? {
        setRowValue(
          PortfolioField.CASH_COLLATERAL,
          AppResources.string.acc_cash_collateral,
          AppResources.string.acc_account_currency_code,
          account.findByName("FUTURES_CASH")
        )
        setRowValue(
          PortfolioField.LIVE_PL,
          AppResources.string.profit_loss,
          AppResources.string.acc_account_currency_code,
          account.findByName("FUTURES_FPL")
        )
        setRowValue(
          PortfolioField.BUYING_POWER,
          AppResources.string.acc_buy_power,
          AppResources.string.acc_account_currency_code,
          account.findByName("KEY_FUTURES_RISK_LEVEL")
        )

        return null
      }

      /**
       * Touches no row, so nothing is written for the stocks group header.
       */
      private fun emptyStocksGroupRows(): Void? {
        return null
      }

      private fun emptyDerivativesGroupRows(): Void? {
        return null
      }
    }
  }

  /**
   * Items are assembled from rows already added by buildUpdates, so each createGroup call here needs
   * a matching setRowValue for the same PortfolioField.
   */
  override fun createRowsProvider():
    InstrumentType.InstrumentTypeVisitor.InstrumentTypeVisitorAdapter<KeyValueItem?> {

    // This visitor is the second half of the pair. For each type it bundles the rows written by
    // buildUpdates into one LinearGroup with Key.invalidKey and no dividers. For the two group
    // cases it returns null.
    return object : InstrumentType.InstrumentTypeVisitor.InstrumentTypeVisitorAdapter<KeyValueItem?>() {
      override fun onStocksGroup(): KeyValueItem? {
        return emptyStocksGroupItem()
      }

      override fun onDerivativesGroup(): KeyValueItem? {
        return emptyDerivativesGroupItem()
      }

      override fun onStock(): KeyValueItem? {
        return stockItem()
      }

      override fun onFutures(): KeyValueItem? {
        return futuresItem()
      }

      override fun onWarrant(): KeyValueItem? {
        return warrantItem()
      }

      override fun onOptions(): KeyValueItem? {
        return optionsItem()
      }

      override fun onEtf(): KeyValueItem? {
        return etfItem()
      }

      override fun onOther(): KeyValueItem? {
        return otherItem()
      }

      /**
       * Passes TOTAL_CASH, LIVE_PL and POSITION_COST, in the same order stockRows writes them.
       * Adding a field here without writing it in stockRows leaves createGroup with no row for
       * that field.
       */
      private fun stockItem(): KeyValueItem {
        return LinearGroup.ofItems(
          Key.invalidKey,
          DividerMode.NONE,
          createGroup(PortfolioField.TOTAL_CASH),
          createGroup(PortfolioField.LIVE_PL),
          createGroup(PortfolioField.POSITION_COST)
        )
      }

      /**
       * Same three fields as stockItem, matching etfRows.
       */
      private fun etfItem(): KeyValueItem {
        return LinearGroup.ofItems(
          Key.invalidKey,
          DividerMode.NONE,
          createGroup(PortfolioField.TOTAL_CASH),
          createGroup(PortfolioField.LIVE_PL),
          createGroup(PortfolioField.POSITION_COST)
        )
      }

      /**
       * Same three fields as stockItem, matching warrantRows.
       */
      private fun warrantItem(): KeyValueItem {
        return LinearGroup.ofItems(
          Key.invalidKey,
          DividerMode.NONE,
          createGroup(PortfolioField.TOTAL_CASH),
          createGroup(PortfolioField.LIVE_PL),
          createGroup(PortfolioField.POSITION_COST)
        )

      }

      /**
       * Groups CASH_COLLATERAL, LIVE_PL and BUYING_POWER. These are the three fields optionsRows
       * fills from the FUTURES_ entries.
       */
      private fun optionsItem(): KeyValueItem {
        return LinearGroup.ofItems(
          Key.invalidKey,
          DividerMode.NONE,
          createGroup(PortfolioField.CASH_COLLATERAL),
          createGroup(PortfolioField.LIVE_PL),
          createGroup(PortfolioField.BUYING_POWER)
        )
      }

      /**
       * Same three fields as optionsItem, matching futuresRows.
       */
      private fun futuresItem(): KeyValueItem {
        return LinearGroup.ofItems(
          Key.invalidKey,
          DividerMode.NONE,
          createGroup(PortfolioField.CASH_COLLATERAL),
          createGroup(PortfolioField.LIVE_PL),
          createGroup(PortfolioField.BUYING_POWER)
        )
      }

      /**
       * Same three fields as optionsItem, matching otherRows.
       */
      private fun otherItem(): KeyValueItem {
        return LinearGroup.ofItems(
          Key.invalidKey,
          DividerMode.NONE,
          createGroup(PortfolioField.CASH_COLLATERAL),
          createGroup(PortfolioField.LIVE_PL),
          createGroup(PortfolioField.BUYING_POWER)
        )
      }

      /**
       * Null here matches the stocks group case in buildUpdates, which writes no rows.
       */
      private fun emptyStocksGroupItem(): KeyValueItem? {
        return null
      }

      private fun emptyDerivativesGroupItem(): KeyValueItem? {
        return null
      }
    }
  }

}
