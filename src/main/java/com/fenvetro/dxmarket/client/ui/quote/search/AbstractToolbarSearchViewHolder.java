/*
 * Base class for toolbar search views. The constructor finds the SearchView by the id a subclass
 * supplies, then attaches the subclass's close listener, a query listener and the subclass's hint.
 * Submitting a query posts a SearchQueryEvent through the observer registry, and text edits are
 * left to the SearchView.
 */
package com.fenvetro.dxmarket.client.ui.quote.search;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.ActivityMenuListener;

import unnamed.Listener;
import unnamed.SearchQueryEvent;

public abstract class AbstractToolbarSearchViewHolder extends GenericViewHolder<Object> implements ActivityMenuListener {

    protected final SearchView searchView;

    public AbstractToolbarSearchViewHolder(Context context, View view, Listener root) {
        super(context, view, root);

        // The abstract getters run inside this constructor, before subclass field initializers, so
        // implementations must not depend on their own instance fields.
        searchView = (SearchView) view.findViewById(getSearchViewId());
        searchView.setOnCloseListener(getCloseListener());
        searchView.setOnQueryTextListener(createQueryListener());
        searchView.setQueryHint(getQueryHint());
    }

    protected SearchView.OnQueryTextListener createQueryListener() {
        return new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                getObserverRegistry().post(new SearchQueryEvent(AbstractToolbarSearchViewHolder.this, query));
                // Returning true marks the submit as handled, so the SearchView performs no
                // default action of its own.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Returning false lets the SearchView do its default handling, such as showing
                // suggestions, on every keystroke.
                return false;
            }
        };
    }

    protected abstract int getSearchViewId();

    protected abstract String getQueryHint();

    protected abstract SearchView.OnCloseListener getCloseListener();
}
