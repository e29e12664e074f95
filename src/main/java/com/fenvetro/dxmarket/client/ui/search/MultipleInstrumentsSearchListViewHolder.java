/*
 * Swaps in a different results adapter through the createAdapter hook. SearchListViewHolder's
 * constructor calls that hook, so this override runs before this class's own constructor body and
 * uses nothing but its arguments.
 */
package com.fenvetro.dxmarket.client.ui.search;

import android.content.Context;
import android.view.View;

import unnamed.AppResources;
import unnamed.FormattingApi;
import unnamed.Listener;
import unnamed.ViewHolderBase;

/**
 * Behaves like InstrumentsSearchListViewHolder, except that its adapter uses its own filter layout
 * and builds rows as SelectableSearchInstrumentViewHolder.
 */
public class MultipleInstrumentsSearchListViewHolder extends InstrumentsSearchListViewHolder {

    public MultipleInstrumentsSearchListViewHolder(Context context,
                                                   View view,
                                                   Listener listener,
                                                   FormattingApi callbacks) {
        super(context, view, listener, callbacks);
    }

    @Override
    protected SearchResultsAdapter createAdapter(Context context, Listener listener, FormattingApi callbacks) {
        return new MultipleInstrumentsAdapter(context, listener, callbacks);
    }

    /**
     * A non-static inner class, so it can reach the enclosing holder; getQueryFormatter comes from
     * SearchResultsAdapter.
     */
    private class MultipleInstrumentsAdapter extends SearchResultsAdapter {

        private MultipleInstrumentsAdapter(Context context, Listener listener, FormattingApi callbacks) {
            super(context, listener, callbacks);
        }

        @Override
        public int getFilterLayoutId() {
            return AppResources.layout.ch;
        }

        @Override
        protected ViewHolderBase buildViewHolder(Context context, View view, Listener listener) {
            return new SelectableSearchInstrumentViewHolder(context, view, listener, getQueryFormatter());
        }

    }
}
