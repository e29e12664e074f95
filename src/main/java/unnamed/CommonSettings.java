/*
 * Read-only source of product id strings, one getter per combination of week or month period,
 * stocks, derivatives or mixed market and level, plus monthly Eodba and Rtba ids.
 */
package unnamed;

/**
 * The store product ids of the market data subscriptions, by market, level and period.
 */
public interface CommonSettings {
    String getWeekStocksLevel1Plus();

    String getWeekStocksLevel2();

    String getWeekDerivativesLevel1Plus();

    String getWeekDerivativesLevel2();

    String getMonthStocksLevel1Plus();

    String getMonthStocksLevel2();

    String getMonthStocksLevel2Plus();

    String getMonthDerivativesLevel1Plus();

    String getMonthDerivativesLevel2();

    String getMonthDerivativesLevel2Plus();

    String getMonthEodba();

    String getMonthRtba();

    String getWeekMixedLevel1();

    String getMonthMixedLevel1();
}
