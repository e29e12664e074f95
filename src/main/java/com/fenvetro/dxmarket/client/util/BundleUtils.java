/*
 * Static helpers that turn a Bundle into a single-line string and back for storage, with small
 * string, array and input-filter utilities. Other helpers pick the colours for signs, quote
 * directions and order sides through ResourceUtils, and one searches an aggregate orders response.
 * The class cannot be instantiated.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Base64;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvetro.dxmarket.client.R;
import com.fenvetro.mobtr.api.ElementList;

import java.util.Objects;

import unnamed.HashBucketMap;
import unnamed.Account;
import unnamed.AggregateOrdersResponse;
import unnamed.Instrument2;
import unnamed.InstrumentsFilterEnum;
import unnamed.OrderEntryTypeDetails;
import unnamed.OrderSideEnum;
import unnamed.OrderTO;

/**
 * Helpers for Bundles kept in preferences as strings, int id arrays, input filters and the
 * colours of signed values.
 */
public final class BundleUtils {

    public interface Filter<T> {
        boolean accept(T element);
    }

    private BundleUtils() {
    }

    /**
     * The bundle parcelled and Base64-encoded into one line; a null bundle gives null.
     */
    public static String serialize(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        // The Parcel comes from the platform pool and is recycled in finally, even when writing
        // throws for a value it cannot parcel; that exception reaches the caller.
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(bundle);
            // NO_WRAP keeps the text on one line, and deserialize decodes with the same flag.
            return Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Reverses serialize; a null, empty or unreadable string gives null.
     */
    public static Bundle deserialize(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end of the data, so it is rewound here;
            // without this, readBundle would start reading past the data.
            parcel.setDataPosition(0);
            // This class's loader lets app-defined Parcelable values in the bundle be rebuilt.
            return parcel.readBundle(BundleUtils.class.getClassLoader());
        } catch (RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public static String getString(Bundle bundle, String key, String defaultValue) {
        // Bundle.getString returns defaultValue both for a missing key and for a key mapped to
        // null; a null bundle throws NullPointerException.
        return bundle.getString(key, defaultValue);
    }

    /**
     * The ids of first followed by those of second.
     */
    /**
     * The non-empty parts, in order, separated by a space.
     */
    public static String join(String first, String second) {
        // Examples: join(null, "b") is "b", join("a", "") is "a" and join("a", "b") is "a b"; the
        // result is never null.
        if (first == null || first.isEmpty()) {
            return second == null ? "" : second;
        }
        return second == null || second.isEmpty() ? first : first + " " + second;
    }

    public static int[] concat(int[] first, int[] second) {
        // Example: {1, 2} and {3} give {1, 2, 3}; a null array throws NullPointerException.
        int[] result = new int[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /**
     * Appends the filter after those the view already has.
     */
    public static void addInputFilter(TextView view, InputFilter filter) {
        InputFilter[] filters = view.getFilters();
        // setFilters replaces the whole set, so the old filters are copied into an array one
        // longer and the new filter runs after them.
        InputFilter[] result = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, result, 0, filters.length);
        result[filters.length] = filter;
        view.setFilters(result);
    }

    public static <T> T requireNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * The number in text, or defaultValue when it does not parse.
     */
    public static double parseDouble(String text, double defaultValue) {
        try {
            // Double.parseDouble trims whitespace and rejects a comma decimal, so " 1.5" gives 1.5
            // and "1,5" gives defaultValue; a null text throws NullPointerException, which is not
            // caught.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The HTML text shown underlined.
     */
    public static Spanned underline(String html) {
        // The text goes in as markup, so tags inside it stay in effect within the underline.
        return Html.fromHtml("<u>" + html + "</u>");
    }

    /**
     * Green for a positive sign, red for a negative one, the theme's text colour for zero.
     */
    public static int getSignColor(Context context, int signum) {
        if (signum == 0) {
            // Zero reads a theme attribute, while the signed cases read fixed colour resources;
            // any positive signum, such as 5, gives green.
            return ResourceUtils.getColor(context, R.attr.textColor);
        }
        return ContextCompat.getColor(context, signum > 0 ? R.color.green : R.color.red);
    }

    /**
     * Colour of a quote's last move: direction 1 is up (green), 2 is down (red), any other the
     * theme's text colour.
     */
    public static int getDirectionColor(Context context, int direction) {
        // Example: direction 2 becomes signum -1 and gives red; 0 or 3 become 0 and give the text
        // colour.
        return getSignColor(context, direction == 1 ? 1 : direction == 2 ? -1 : 0);
    }

    /**
     * The theme's buy colour for a buy order, its sell colour for any other side.
     */
    public static int getSideColor(Context context, OrderSideEnum side) {
        // A null side is not BUY and so gets the sell colour.
        return ResourceUtils.getColor(context, OrderSideEnum.BUY.equals(side) ? R.attr.buyColor : R.attr.sellColor);
    }

    public static boolean isStock(Instrument2 instrument) {
        return InstrumentsFilterEnum.STOCK.equals(instrument.getInstrumentsFilterEnum());
    }

    /**
     * Order entry types match on their type alone, whatever their parameters.
     */
    public static boolean isSameType(OrderEntryTypeDetails a, OrderEntryTypeDetails b) {
        return Objects.equals(a.getType(), b.getType());
    }

    /**
     * The first order the predicate accepts, with the account it belongs to; both null when none
     * does.
     */
    public static Finder.Result<Account, OrderTO> findOrder(AggregateOrdersResponse response,
            Finder.Predicate<Account, OrderTO> predicate) {
        ElementList accounts = response.getAccounts();
        // Each entry of the orders list maps an instrument filter to that filter's orders (HashBucketMap).
        for (Object byFilter : response.getOrders()) {
            // Filters are visited in the map's key iteration order, so "first" follows that order.
            for (Object filter : ((HashBucketMap) byFilter).keySet()) {
                for (Object item : (ElementList) ((HashBucketMap) byFilter).get(filter)) {
                    OrderTO order = (OrderTO) item;
                    Account account = null;
                    // A linear search of the accounts by id that stops at the first match; an
                    // order whose account is not listed reaches the predicate with a null account.
                    for (int j = 0; j < accounts.size() && account == null; j++) {
                        if (((Account) accounts.get(j)).getId() == order.getAccountId()) {
                            account = (Account) accounts.get(j);
                        }
                    }
                    if (predicate.satisfiedBy(account, order)) {
                        return new Finder.Result<>(account, order);
                    }
                }
            }
        }
        return new Finder.Result<>(null, null);
    }
}
