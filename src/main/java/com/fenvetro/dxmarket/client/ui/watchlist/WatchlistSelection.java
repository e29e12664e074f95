/*
 * Edit buffer for one watchlist's instruments: an ordered list of symbols plus a sorted set of
 * excluded symbols. It is seeded once through initializeIfNeeded or replaced through
 * setSortedList, and toggleItem and excludeItem change it. commit sends the list minus the
 * exclusions to the subclass's applyChanges. NONE is a shared subclass whose commit and
 * excludeItem do nothing and whose isSelected is always false.
 */
package com.fenvetro.dxmarket.client.ui.watchlist;

import com.fenvetro.dxmarket.client.util.extensions.SymbolExtensionsKt;
import com.fenvetro.mobtr.api.ElementList;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import unnamed.LiveObject;
import unnamed.BaseSessionListener;
import unnamed.DisconnectListener;
import unnamed.Instrument2;
import unnamed.WatchlistRequestFactory;
import unnamed.LiveObjectStateListener;

public abstract class WatchlistSelection {

    /**
     * Shared no-op selection. It has a null requestFactory, but it overrides commit() so that it is
     * never used.
     */
    public static final WatchlistSelection NONE = new EmptyWatchlistSelection();
    /**
     * Set by the first initializeIfNeeded and never cleared, so each selection object is seeded at
     * most once.
     */
    private boolean initialized = false;
    private final WatchlistRequestFactory requestFactory;
    /**
     * Symbols in edit order. Duplicates are possible because toggleItem appends without checking.
     */
    private List<String> item;
    /**
     * Symbols the editor removed. Being a TreeSet, it holds each symbol once in natural order, and
     * list position plays no part.
     */
    private Set<String> excluded;

    public WatchlistSelection(final WatchlistRequestFactory requestFactory) {
        this.requestFactory = requestFactory;
        this.excluded = new TreeSet<>();
        // Starts with an empty list so item is never null.
        setSortedList(new ArrayList<Instrument2>());
    }

    /**
     * Replaces the item list outright (the editor's order after a move) and keeps only symbols.
     * Exclusions are left untouched.
     */
    public void setSortedList(final List<Instrument2> items) {
        item = new ArrayList<>();
        for (Instrument2 i : items) {
            item.add(i.getSymbol());
        }
    }

    public void initializeIfNeeded(final List<Instrument2> items) {
        if (!initialized) {
            initialized = true;
            setSortedList(items);
        }
    }

    public void toggleItem(final Instrument2 i) {
        // Toggling undoes an exclusion first. With item [A] and excluded {A}, toggling A only
        // empties excluded, and A is selected again. Toggling B, which is not excluded, appends it
        // to give [A, B].
        if (!excluded.remove(i.getSymbol())) {
            item.add(i.getSymbol());
        }
    }

    public void excludeItem(final Instrument2 i) {
        excluded.add(i.getSymbol());
    }

    /** Editor names: add selects, remove excludes, contains tells whether selected. */
    public void add(final Instrument2 i) {
        toggleItem(i);
    }

    public void remove(final Instrument2 i) {
        excludeItem(i);
    }

    public boolean contains(final Instrument2 i) {
        return isSelected(i);
    }

    public boolean isSelected(final Instrument2 i) {
        // A symbol counts as selected only if it is in the list and not excluded.
        return item.contains(i.getSymbol()) && !excluded.contains(i.getSymbol());
    }

    public void commit() {
        // Example: item [A, B, C] with excluded {B} sends an ElementList of A then C, in list
        // order.
        final NoOpCallback cb = new NoOpCallback();
        final ElementList elements = new ElementList();
        for (final String e : item) {
            if (!excluded.contains(e)) {
                elements.add(SymbolExtensionsKt.createSymbol(e));
            }
        }
        // The same callback object serves as both the state listener and the disconnect listener. It
        // ignores both data and disconnect.
        applyChanges(cb, cb, requestFactory, elements);
    }

    protected abstract void applyChanges(final LiveObjectStateListener cb,
                                         final DisconnectListener disconnectListener,
                                         final WatchlistRequestFactory requestFactory,
                                         final ElementList item);

    /**
     * Built from the list alone, so excluded symbols are included here; each entry is recreated
     * from its symbol, not taken from the original instrument.
     */
    public List<Instrument2> getItems() {
        final List<Instrument2> result = new ArrayList<>();
        for (String i : item) {
            result.add(SymbolExtensionsKt.createSymbol(i));
        }
        return result;
    }

    /**
     * toggleItem and setSortedList are inherited unchanged, so this instance's list can still
     * change, though nothing is ever sent.
     */
    private static class EmptyWatchlistSelection extends WatchlistSelection {
        private EmptyWatchlistSelection() {
            super(null);
        }

        @Override
        protected void applyChanges(final LiveObjectStateListener cb,
                                    final DisconnectListener disconnectListener,
                                    final WatchlistRequestFactory requestFactory,
                                    final ElementList item) {
            // noop
        }

        @Override
        public void commit() {
            // noop
        }

        @Override
        public boolean isSelected(final Instrument2 i) {
            return false;
        }

        @Override
        public void excludeItem(final Instrument2 i) {
            // noop
        }
    }

    private static class NoOpCallback extends BaseSessionListener {
        @Override
        protected void handleData(final LiveObject vm) {
            // noop
        }

        @Override
        protected void handleDisconnect() {
            // noop
        }
    }
}
