/*
 * Cleans up the store's product strings for display. It removes the trailing bracket from titles,
 * replaces non-breaking spaces in prices, pulls the first number out of a price, and converts an
 * ISO period into a count of days. Every method returns an empty string for null or unmatched
 * input.
 */
package com.fenvetro.dxmarket.client.ui.data;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the store's product texts into what the buy data list shows.
 */
public class BuyDataTextParser {

    /** The store appends the app name in brackets to every product title. */
    private static final Pattern APP_NAME_SUFFIX = Pattern.compile("\\s*\\([^()]*\\)\\s*$");
    /**
     * A run of digits with single separators in between. For example, "1 234,56 TL" yields "1
     * 234,56".
     */
    private static final Pattern AMOUNT = Pattern.compile("\\d+(?:[.,\\s\\u00a0]\\d+)*");
    /** ISO 8601 period, e.g. P7D, P1W, P1M or P1Y2M. */
    private static final Pattern PERIOD = Pattern.compile("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?");

    public String parseTitle(String title) {
        // Only a trailing group without nested brackets is removed. For example, "Data 1 (App)"
        // becomes "Data 1".
        return title == null ? "" : APP_NAME_SUFFIX.matcher(title).replaceFirst("");
    }

    /**
     * The price as shown, with the non-breaking spaces some locales use made plain.
     */
    public String formatPrice(String price) {
        return price == null ? "" : price.replace('\u00a0', ' ').trim();
    }

    /**
     * The number in a price such as "TRY 12,99" or "12,99 TL"; empty when there is none.
     */
    public String parseAmount(String price) {
        if (price == null) {
            return "";
        }
        Matcher m = AMOUNT.matcher(price);
        return m.find() ? m.group() : "";
    }

    /**
     * Length of a free trial in days as the item's note, counting a month as 30 and a year as 365;
     * empty without a trial.
     */
    public String parseTrialPeriod(String period) {
        if (period == null) {
            return "";
        }
        // The pattern must match the whole trimmed string, so text around the period gives an
        // empty result.
        Matcher m = PERIOD.matcher(period.trim());
        if (!m.matches()) {
            return "";
        }
        // For example, "P1Y2M" gives 365 + 60 = 425, and "P1W" gives 7.
        int days = 365 * number(m.group(1)) + 30 * number(m.group(2)) + 7 * number(m.group(3)) + number(m.group(4));
        // A bare "P", or a period of only zeros, comes to 0 days and gives an empty string.
        return days > 0 ? String.valueOf(days) : "";
    }

    private static int number(String group) {
        // A group with too many digits for an int makes parseInt throw NumberFormatException.
        return group == null ? 0 : Integer.parseInt(group);
    }
}
