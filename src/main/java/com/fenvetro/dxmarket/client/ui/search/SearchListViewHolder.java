/*
 * Serves as the base for search screens' list components and wires a RecyclerView to the adapter
 * from createAdapter. Every edit of the search field is stored as the current query and posted as
 * a SearchTextEvent. The holder also switches between the empty, placeholder and results views.
 * The watcher fires on programmatic edits too, so a QueryEvent that fills the field and the clear
 * button that empties it both start a new search through that same event. Subclasses decide how
 * updates become rows.
 */
package com.fenvetro.dxmarket.client.ui.search;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.util.ResourceUtils;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.dxmarket.client.util.extensions.ViewExtensions;

import java.util.List;

import unnamed.AppResources;
import unnamed.BaseVisitor;
import unnamed.FormattingApi;
import unnamed.Listener;
import unnamed.QueryEvent;
import unnamed.RefreshEvent;
import unnamed.SearchTextEvent;
import unnamed.SpacingDecoration;
import unnamed.Visitable;
import unnamed.Visitor;

/**
 * Base holder for screen with instrument search.
 */
public abstract class SearchListViewHolder extends GenericViewHolder<List<SearchEntry>> {

    /**
     * Plain Objects compared by identity, so no other update value can equal them.
     */
    public static final Object loadingMarker = new Object();
    public static final Object refreshMarker = new Object();

    private final Visitor textSetHandler = new BaseVisitor() {
        @Override
        public boolean visit(QueryEvent qe) {
            searchInput.setText(qe.getQuery());
            // Moves the cursor to the end of the inserted query.
            searchInput.setSelection(searchInput.getText().length());
            return true;
        }
    };

    private final RecyclerView recycler;
    private final View placeholderView;
    private final View emptyView;
    protected final EditText searchInput;
    private final SearchResultsAdapter adapter;
    private final FormattingApi callbacks;

    protected void saveQuery(String search) {
        getDxApplication().getDataComponent().get(InstrumentSearchDataHolder.class).setCurrentQuery(search);
    }

    public SearchListViewHolder(Context context, View rootView, Listener listener, FormattingApi callbacks) {
        super(context, rootView, listener);
        this.callbacks = callbacks;
        recycler = (RecyclerView) ViewUtils.findView(rootView, AppResources.id.hL);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // createAdapter runs during this constructor, before subclass fields are set, so overrides
        // may rely only on their arguments.
        adapter = createAdapter(context, this, callbacks);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ViewExtensions.hideKeyboard(recyclerView);
                }
            }
        });
        recycler.addItemDecoration(new SpacingDecoration.Builder(context)
                .setColor(ResourceUtils.getColorFromAttr(context, AppResources.attr.bo))
                .setSize(context.getResources().getDimensionPixelSize(AppResources.dimen.z))
                .build());
        searchInput = (EditText) ViewUtils.findView(rootView, AppResources.id.dp);
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The query is stored in InstrumentSearchDataHolder before the event is posted, so
                // handlers of the event can read it there.
                saveQuery(searchInput.getText().toString());
                getObserverRegistry().post(new SearchTextEvent(SearchListViewHolder.this, s.toString()));
            }
        });
        ViewUtils.findView(rootView, AppResources.id.aw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the field fires the watcher, which makes the screen show recent
                // queries.
                searchInput.setText("");
            }
        });
        placeholderView = ViewUtils.findView(rootView, AppResources.id.gH);
        emptyView = ViewUtils.findView(rootView, AppResources.id.cF);
        // Focus and the keyboard are requested 100 ms after construction instead of from inside
        // the constructor.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchInput.requestFocus();
                ViewExtensions.showKeyboard(searchInput);
            }
        }, 100);
    }

    @Override
    public boolean handle(Visitable element) {
        // QueryEvent handling runs first, and GenericViewHolder handles the element only when that
        // does not consume it.
        return element.accept(textSetHandler) || super.handle(element);
    }

    protected SearchResultsAdapter createAdapter(Context context, Listener listener, FormattingApi callbacks) {
        return new SearchResultsAdapter(context, listener, callbacks);
    }

    @Override
    public void bindData(List<SearchEntry> data) {
        adapter.setItems(data);
    }

    protected void showEmpty() {
        ViewUtils.setVisibleState(emptyView, true);
        ViewUtils.setVisibleState(placeholderView, false);
        ViewUtils.setVisibleState(recycler, false);
        // Tells the screen that no result matched, so it can report the query at once.
        getObserverRegistry().post(new RefreshEvent(this));
    }

    protected void showPlaceholder() {
        ViewUtils.setVisibleState(emptyView, false);
        ViewUtils.setVisibleState(placeholderView, true);
        ViewUtils.setVisibleState(recycler, false);
    }

    protected void showResults() {
        ViewUtils.setVisibleState(emptyView, false);
        ViewUtils.setVisibleState(placeholderView, false);
        ViewUtils.setVisibleState(recycler, true);
    }

}
