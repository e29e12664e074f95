/*
 * Keeps one instrument type per screen, falling back to a fixed default, plus an order-status
 * filter that starts at WORKING. It also offers static helpers that pick the current account's
 * data out of ElementLists. getInstrumentType stores the default the first time a screen is asked
 * for, and setInstrumentType overwrites that entry. The positions helper assumes the positions
 * list runs parallel to the accounts list, so an account's position map sits at that account's own
 * index. The orders helper always takes element 0. Both helpers return HashBucketMap.INSTANCE when
 * nothing matches.
 */
package com.fenvetro.dxmarket.client.ui.account;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.data.DataListener;
import com.fenvetro.dxmarket.client.ui.order.OrderStatusFilter;
import com.fenvetro.mobtr.api.ElementList;

import java.util.HashMap;
import java.util.Map;

import unnamed.HashBucketMap;
import unnamed.MarketQuote;
import unnamed.NonNullMutableLiveData;
import unnamed.QuotesCacheResponse;
import unnamed.SingleEventLiveData;
import unnamed.Account;

/**
 * Keeps account-related UI state: the instrument type selected per screen and the order filter.
 */
public abstract class AccountDataHolder<S, T> implements DataListener {

    /**
     * defaultType is what every screen reports until setInstrumentType is called for it.
     */
    AccountDataHolder(DXMarketApplication application, T defaultType) {
        this.defaultType = defaultType;
        instrumentTypeMap = new HashMap<S, T>();
    }

    private final T defaultType;
    private Map<S, T> instrumentTypeMap;

    public final SingleEventLiveData<Void> instrumentTypeChanged = new SingleEventLiveData<>();
    public final NonNullMutableLiveData<OrderStatusFilter> orderFilter = new NonNullMutableLiveData<>(OrderStatusFilter.WORKING);

    @Override
    public boolean isUserDependent() {
        return true;
    }

    @Override
    public void init() {
    }

    @Override
    public void retire() {
    }

    /**
     * An unseen screen gets defaultType stored before the read, so later calls return that stored
     * entry. A screen explicitly set to null stays null, because containsKey is already true for
     * it.
     */
    public T getInstrumentType(S screen) {
        if (!instrumentTypeMap.containsKey(screen)) {
            instrumentTypeMap.put(screen, defaultType);
        }
        return instrumentTypeMap.get(screen);
    }

    public void setInstrumentType(T instrumentType, S screen) {
        instrumentTypeMap.put(screen, instrumentType);
        // clearValue runs only after the map has been updated, so the new type is already stored
        // by then.
        instrumentTypeChanged.clearValue();
    }

    public void setOrderFilter(OrderStatusFilter filter) {
        orderFilter.setValue(filter);
    }

    /**
     * Indices from getSelectedAccountIndex are zero or more, so -1 cannot be mistaken for a real
     * position.
     */
    private static final int NO_ACCOUNT = -1;

    /**
     * Scans the list in order and returns the first account whose id equals currentAccountId, or
     * null if none does. The cast to A is unchecked, so a caller expecting the wrong subtype fails
     * where it uses the result.
     */
    @SuppressWarnings("unchecked")
    public static <A extends Account> A getCurrentAccount(ElementList accounts,
                                                   int currentAccountId) {
        for (int i = 0; i < accounts.size(); i++) {
            A account = (A) accounts.get(i);
            if (account.getId() == currentAccountId)
                return account;
        }
        return null;
    }

    /**
     * Example: accounts with ids [7, 12] and current id 12 give index 1. If positions has 2
     * entries, positions.get(1) is returned; with only 1 entry, HashBucketMap.INSTANCE is
     * returned.
     */
    public static HashBucketMap getPositionsByInstrumentForCurrentAccount(ElementList positions,
                                                                          ElementList accounts, int currentAccountId
    ) {
        int selectedAccountIndex = getSelectedAccountIndex(accounts, currentAccountId);
        if (selectedAccountIndex == NO_ACCOUNT)
            return HashBucketMap.INSTANCE;
        return (positions.size() > selectedAccountIndex)
                ? (HashBucketMap) positions.get(selectedAccountIndex)
                : HashBucketMap.INSTANCE;
    }

    /**
     * Takes no account id and ignores which account is current: element 0 is returned whenever the
     * list is not empty.
     */
    public static HashBucketMap ordersByInstrumentForCurrentAccount(ElementList orders
    ) {
        return (orders.size() > 0)
                ? (HashBucketMap) orders.get(0)
                : HashBucketMap.INSTANCE;
    }

    /**
     * Gives the index of the first account with a matching id, so with duplicate ids the earlier
     * one wins.
     */
    private static int getSelectedAccountIndex(ElementList accounts, int accountId) {
        for (int i = 0; i < accounts.size(); i++) {
            Account account = (Account) accounts.get(i);
            if (account.getId() == accountId) {
                return i;
            }
        }
        return NO_ACCOUNT;
    }

    /**
     * Keys each quote by its instrument's symbol. A later quote for the same symbol replaces an
     * earlier one, and entries already in the map for other symbols are kept.
     */
    public static void fillQuoteBySymbol(Map<String, MarketQuote> quoteBySymbol, QuotesCacheResponse quotesResponse) {
        for (Object item : quotesResponse.getQuotesList()) {
            MarketQuote quote = (MarketQuote) item;
            quoteBySymbol.put(quote.getInstrument().getSymbol(), quote);
        }
    }

}
