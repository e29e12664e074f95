/*
 * Maps each CommonSettings subscription slot to a fixed store product id string. Most ids combine
 * a prefix, a weekly or monthly period, a product group (stocks, derivatives or mixed) and a
 * level. The two monthly ids eodba and rtba have no group or level. Each getter returns its
 * constant unchanged, so the catalog holds no state and repeated calls give equal strings.
 */
package unnamed

object SubscriptionSkuCatalog : CommonSettings {
    /**
     * Stock and derivative ids carry the v2_ prefix; editing one changes the id its getter returns
     * to every caller.
     */
    private val WEEK_STOCKS_LEVEL_1_PLUS = "v2_sub_week_stocks_level_1_plus"
    private val WEEK_STOCKS_LEVEL_2 = "v2_sub_week_stocks_level_2"
    private val WEEK_DERIVATIVES_LEVEL_1_PLUS = "v2_sub_week_derivatives_level_1_plus"
    private val WEEK_DERIVATIVES_LEVEL_2 = "v2_sub_week_derivatives_level_2"
    private val MONTH_STOCKS_LEVEL_1_PLUS = "v2_sub_month_stocks_level_1_plus"
    private val MONTH_STOCKS_LEVEL_2 = "v2_sub_month_stocks_level_2"
    /**
     * Only monthly ids have a level_2_plus variant; weekly stock and derivative ids stop at level
     * 2.
     */
    private val MONTH_STOCKS_LEVEL_2_PLUS = "v2_sub_month_stocks_level_2_plus"
    private val MONTH_DERIVATIVES_LEVEL_1_PLUS = "v2_sub_month_derivatives_level_1_plus"
    private val MONTH_DERIVATIVES_LEVEL_2 = "v2_sub_month_derivatives_level_2"
    private val MONTH_DERIVATIVES_LEVEL_2_PLUS = "v2_sub_month_derivatives_level_2_plus"
    private val MONTH_EODBA = "v2_sub_month_eodba"
    private val MONTH_RTBA = "v2_sub_month_rtba"
    /**
     * The two mixed ids lack the v2_ prefix that every other id here carries.
     */
    private val WEEK_MIXED_LEVEL_1 = "sub_week_mixed_level_1"
    private val MONTH_MIXED_LEVEL_1 = "sub_month_mixed_level_1"

    /**
     * The constants are private, so callers see the ids only through these overrides, one per
     * constant.
     */
    override fun getWeekStocksLevel1Plus(): String = WEEK_STOCKS_LEVEL_1_PLUS

    override fun getWeekStocksLevel2(): String = WEEK_STOCKS_LEVEL_2

    override fun getWeekDerivativesLevel1Plus(): String = WEEK_DERIVATIVES_LEVEL_1_PLUS

    override fun getWeekDerivativesLevel2(): String = WEEK_DERIVATIVES_LEVEL_2

    override fun getMonthStocksLevel1Plus(): String = MONTH_STOCKS_LEVEL_1_PLUS

    override fun getMonthStocksLevel2(): String = MONTH_STOCKS_LEVEL_2

    override fun getMonthStocksLevel2Plus(): String = MONTH_STOCKS_LEVEL_2_PLUS

    override fun getMonthDerivativesLevel1Plus(): String = MONTH_DERIVATIVES_LEVEL_1_PLUS

    override fun getMonthDerivativesLevel2(): String = MONTH_DERIVATIVES_LEVEL_2

    override fun getMonthDerivativesLevel2Plus(): String = MONTH_DERIVATIVES_LEVEL_2_PLUS

    override fun getMonthEodba(): String = MONTH_EODBA

    override fun getMonthRtba(): String = MONTH_RTBA

    override fun getWeekMixedLevel1(): String = WEEK_MIXED_LEVEL_1

    override fun getMonthMixedLevel1(): String = MONTH_MIXED_LEVEL_1
}
