/*
 * Shows filter chips for the instrument types available in a search response and animates the chip
 * row open and shut. Responses pass through convertUpdate, which extracts the available types for
 * bindData. The SHOW and HIDE tokens instead set the expanded flag, and HIDE also collapses the
 * row at once. The row starts at zero height and opens only in updateFilters, once types exist and
 * showing was requested.
 */
package com.fenvetro.dxmarket.client.ui.search.filters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.mobtr.api.ElementList;

import unnamed.AppResources;
import unnamed.InstrumentsFilterEnum;
import unnamed.InstrumentsResponse;
import unnamed.IpoListContainer;
import unnamed.Listener;

public class SearchFiltersViewHolder extends GenericViewHolder {

    /**
     * Matched with equals, which for a plain Object is reference identity.
     */
    public static final Object SHOW_TOKEN = new Object();
    public static final Object HIDE_TOKEN = new Object();

    private final SearchFiltersAdapter adapter;
    private final RecyclerView recyclerView;
    private final ViewGroup container;

    /**
     * Records whether showing was requested; whether the row is actually open is read from its
     * height.
     */
    private boolean filtersExpanded;

    @Override
    public void bindData(Object data) {
        updateFilters((ElementList) data);
    }

    @Override
    protected Object convertUpdate(Object viewModel) {
        return extractSearchResult(viewModel);
    }

    public SearchFiltersViewHolder(Context context, View view, Listener listener) {
        super(context, view, listener);
        container = (ViewGroup)view;

        final int normalSpacing = context.getResources().getDimensionPixelSize(AppResources.R_dimen.filtersNormalMargin);
        final int firstLastSpacing = context.getResources().getDimensionPixelSize(AppResources.R_dimen.filtersEndMargin);

        recyclerView = (RecyclerView) view.findViewById(AppResources.R_id.filtersRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new SearchFiltersAdapter(context, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(normalSpacing, firstLastSpacing));
        recyclerView.getLayoutParams().height = 0;
        recyclerView.requestLayout();
    }

    public void updateFilters(ElementList instrumentType) {
        adapter.setItems(IpoListContainer.create(instrumentType, InstrumentsFilterEnum.class));

        // Expands only when the row is still closed, has at least one filter and showing was
        // requested, so a SHOW token alone opens nothing until the next filter update.
        if (recyclerView.getHeight() == 0 && instrumentType.size() > 0 && filtersExpanded) {
            expandFilters();
        }
    }

    protected ElementList extractSearchResult(Object viewModel) {
        if (viewModel instanceof InstrumentsResponse) return ((InstrumentsResponse) viewModel).getAvailableTypes();
        if (SHOW_TOKEN.equals(viewModel)) {
            filtersExpanded = true;
        } else if (HIDE_TOKEN.equals(viewModel)) {
            filtersExpanded = false;
            collapseFilters();
        }
        // Tokens and any other input that is not a response yield null instead of a type list.
        return null;
    }

    private void expandFilters() {
        // The delayed transition is started before the height changes so that the bounds change
        // animates instead of jumping.
        TransitionManager.beginDelayedTransition(container, new ChangeBounds());
        recyclerView.getLayoutParams().height = getContext().getResources().getDimensionPixelOffset(AppResources.R_dimen.filtersExpandedHeight);
        recyclerView.requestLayout();
    }

    private void collapseFilters() {
        TransitionManager.beginDelayedTransition(container, new ChangeBounds());
        recyclerView.getLayoutParams().height = 0;
        recyclerView.requestLayout();
    }
}
