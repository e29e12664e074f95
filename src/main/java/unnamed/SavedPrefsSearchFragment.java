/*
 * Fragment for a saved search screen that restores the search data holder's preferences on start
 * and saves them on stop. Its presenter is a typed search controller that can apply pending
 * watchlist edits when hidden. That controller builds its list from a custom adapter whose rows
 * use InstrumentSearchRowHolder, alongside the standard filters holder. Whether edits are applied
 * comes from the boolean argument passed at creation.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.BaseGenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.search.InstrumentSearchDataHolder;
import com.fenvetro.dxmarket.client.ui.search.InstrumentsSearchListViewHolder;
import com.fenvetro.dxmarket.client.ui.search.SearchResultsAdapter;
import com.fenvetro.dxmarket.client.ui.search.filters.SearchFiltersViewHolder;

public class SavedPrefsSearchFragment extends InstrumentSearchFragment {
    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.instrumentSearch;
    }

    @Override
    protected BaseController createPresenter() {
        // Bundle.getBoolean gives false when the key is absent, so edits are then left pending on
        // exit.
        return new ApplyOnExitSearchScreen(getContext(), getArguments().getBoolean("_APPLY_ON_EXIT_"));
    }

    @Override
    public void onStart() {
        //TODO Consider using DI in this class
        getDxApplication().getDataComponent().get(InstrumentSearchDataHolder.class).restorePrefs();
        // Restoring before super.onStart puts the saved state in place before the base start logic
        // runs.
        super.onStart();
    }

    @Override
    public void onStop() {
        //TODO Consider using DI in this class
        getDxApplication().getDataComponent().get(InstrumentSearchDataHolder.class).savePrefs();
        // Saving before super.onStop captures the state before the base stop logic runs.
        super.onStop();
    }

    @Override
    protected Integer getTitleResId() {
        return R.string.saved_search_title;
    }

    public static BaseGenericFragment newInstance(Bundle args) {
        SavedPrefsSearchFragment fragment = new SavedPrefsSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static class ApplyOnExitSearchScreen extends TypedInstrumentSearch {
        private final boolean applyOnExit;

        @Override
        protected ScreenIdentifier getAnalyticsScreen() {
            return AppScreen.watchlistEdit;
        }

        ApplyOnExitSearchScreen(Context context, boolean applyOnExit) {
            // Type 2 matches neither 3 nor 4/5, so both base controller options stay off.
            super(context, 2);
            this.applyOnExit = applyOnExit;
        }

        @Override
        protected void onHide() {
            super.onHide();
            // Runs after super.onHide, which has already posted the hidden FlaggedEvent.
            applyIfNeeded();
        }

        void applyIfNeeded() {
            if (applyOnExit) {
                getApplication().getWatchlistPresenter().applyPendingEdits();
            }
        }

        @Override
        protected GenericViewHolder[] createComponents(View rootView) {
            // The list holder receives the default chart cache as its formatter; both holders use
            // this controller as listener.
            return new GenericViewHolder[]{
                    new ApplyOnExitListViewHolder(getContext(), rootView, this, getApplication().getRootModule().getDefaultChartCache()),
                    new SearchFiltersViewHolder(getContext(), rootView, this),
            };
        }

        private static class SearchResultRowFactory extends SearchResultsAdapter {

            private SearchResultRowFactory(Context context, Listener listener, FormattingApi formatting) {
                super(context, listener, formatting);
            }

            @Override
            public int getInstrumentLayoutId() {
                // Every instrument row inflates instrument_search_row for an
                // InstrumentSearchRowHolder.
                return R.layout.instrument_search_row;
            }

            @Override
            protected ViewHolderBase buildViewHolder(Context context, View itemView, Listener listener) {
                return new InstrumentSearchRowHolder(context, itemView, listener, getQueryFormatter());
            }
        }

        private static class ApplyOnExitListViewHolder extends InstrumentsSearchListViewHolder {
            ApplyOnExitListViewHolder(Context context, View rootView, Listener listener, FormattingApi formatting) {
                super(context, rootView, listener, formatting);
            }

            @Override
            protected SearchResultsAdapter createAdapter(Context context, Listener listener, FormattingApi formatting) {
                // Swaps in the row factory so this screen's list uses the custom row layout and
                // holder.
                return new SearchResultRowFactory(context, listener, formatting);
            }
        }
    }
}
