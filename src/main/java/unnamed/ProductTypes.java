/*
 * Fixed catalogue of subscription products as analytics values, each pairing a PRODUCT_ name with
 * a number from 1 to 14. The numbers are consecutive, so each must stay unique and in step with
 * the declaration order.
 */
package unnamed;

/**
 * The purchase analytics value of each subscription product in CommonSettings, numbered in the
 * order CommonSettings declares them; 0 is ProductType.UNDEFINED.
 */
public final class ProductTypes {
    /**
     * Weekly stock and derivative levels take 1 to 4.
     */
    public static final ProductType WEEK_STOCKS_LEVEL_1_PLUS = new ProductType("PRODUCT_WEEK_STOCKS_LEVEL_1_PLUS", 1);
    public static final ProductType WEEK_STOCKS_LEVEL_2 = new ProductType("PRODUCT_WEEK_STOCKS_LEVEL_2", 2);
    public static final ProductType WEEK_DERIVATIVES_LEVEL_1_PLUS = new ProductType("PRODUCT_WEEK_DERIVATIVES_LEVEL_1_PLUS", 3);
    public static final ProductType WEEK_DERIVATIVES_LEVEL_2 = new ProductType("PRODUCT_WEEK_DERIVATIVES_LEVEL_2", 4);
    /**
     * Monthly stock, derivative and other products take 5 to 12.
     */
    public static final ProductType MONTH_STOCKS_LEVEL_1_PLUS = new ProductType("PRODUCT_MONTH_STOCKS_LEVEL_1_PLUS", 5);
    public static final ProductType MONTH_STOCKS_LEVEL_2 = new ProductType("PRODUCT_MONTH_STOCKS_LEVEL_2", 6);
    public static final ProductType MONTH_STOCKS_LEVEL_2_PLUS = new ProductType("PRODUCT_MONTH_STOCKS_LEVEL_2_PLUS", 7);
    public static final ProductType MONTH_DERIVATIVES_LEVEL_1_PLUS = new ProductType("PRODUCT_MONTH_DERIVATIVES_LEVEL_1_PLUS", 8);
    public static final ProductType MONTH_DERIVATIVES_LEVEL_2 = new ProductType("PRODUCT_MONTH_DERIVATIVES_LEVEL_2", 9);
    public static final ProductType MONTH_DERIVATIVES_LEVEL_2_PLUS = new ProductType("PRODUCT_MONTH_DERIVATIVES_LEVEL_2_PLUS", 10);
    /**
     * Each name is the constant's own name with PRODUCT_ in front: MONTH_EODBA, for example, is
     * sent as PRODUCT_MONTH_EODBA.
     */
    public static final ProductType MONTH_EODBA = new ProductType("PRODUCT_MONTH_EODBA", 11);
    public static final ProductType MONTH_RTBA = new ProductType("PRODUCT_MONTH_RTBA", 12);
    /**
     * The mixed products come last, week then month, as 13 and 14.
     */
    public static final ProductType WEEK_MIXED_LEVEL_1 = new ProductType("PRODUCT_WEEK_MIXED_LEVEL_1", 13);
    public static final ProductType MONTH_MIXED_LEVEL_1 = new ProductType("PRODUCT_MONTH_MIXED_LEVEL_1", 14);
}
