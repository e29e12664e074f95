/*
 * Defined event categories, numbered 1 to 10 without gaps after CategoryType.UNDEFINED at 0, so a
 * new category takes 11. The ids are capitalised words as written, with Money_transfer joining two
 * words by an underscore.
 */
package unnamed;

public final class CategoryTypes {
    public static final CategoryType APP = new CategoryType("App", 1);
    public static final CategoryType AUTH = new CategoryType("Auth", 2);
    public static final CategoryType SCREEN = new CategoryType("Screen", 3);
    public static final CategoryType INSTRUMENT = new CategoryType("Instrument", 4);
    public static final CategoryType INDICATOR = new CategoryType("Indicator", 5);
    public static final CategoryType CHART = new CategoryType("Chart", 6);
    public static final CategoryType ERROR = new CategoryType("Error", 7);
    public static final CategoryType PURCHASE = new CategoryType("Purchase", 8);
    public static final CategoryType TRADE = new CategoryType("Trade", 9);
    public static final CategoryType MONEY_TRANSFER = new CategoryType("Money_transfer", 10);

}
