/*
 * Hosts the search fragments. Static factories build intents that tag the requested kind under
 * SEARCH_TYPE_KEY. When the navigator asks for its default fragment, createSearchFragment reads
 * that tag and calls one of four abstract factories, passing the intent extras on whole. The
 * presenter's event handler finishes the activity when an instrument is picked for some kinds, and
 * a back press closes it outright.
 */
package com.fenvetro.dxmarket.client.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenvetro.dxmarket.client.ui.generic.BaseGenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;
import com.fenvetro.dxmarket.client.ui.generic.activity.ActionBarDelegate;
import com.fenvetro.dxmarket.client.util.extensions.ViewExtensions;

import unnamed.AppResources;
import unnamed.DashboardStack;
import unnamed.DashboardStackManager;
import unnamed.DelegatingEventVisitor;
import unnamed.InstrumentWatchAction;
import unnamed.OrderActionController;
import unnamed.Visitor;

public abstract class SearchActivity extends AbstractActionBarActivity {

    private static final String SEARCH_TYPE_KEY = "_SEARCH_TYPE_KEY_";
    private static final String APPLY_FILTER_KEY = "_APPLY_ON_EXIT_";

    /**
     * Distinct tags stored in the intent; a missing tag reads as 0, which matches none of them.
     */
    private static final int SEARCH_KIND = 5;
    private static final int LIST_KIND = 4;
    private static final int EDITOR_KIND = 1;
    private static final int ANALYSIS_KIND = 3;
    private static final int APPLY_KIND = 2;
    private static final int FILTER_KIND = 6;

    public static Intent newSearchIntent(Context context, Class<? extends SearchActivity> type) {
        return createIntent(context, type, SEARCH_KIND);
    }

    public static Intent newListIntent(Context context, Class<? extends SearchActivity> type) {
        return createIntent(context, type, LIST_KIND);
    }

    public static Intent newConditionIntent(Context context, Class<? extends SearchActivity> type) {
        return createIntent(context, type, EDITOR_KIND);
    }

    /**
     * Only the apply kind carries this boolean extra, which reaches the apply fragment through the
     * forwarded extras.
     */
    public static Intent newApplyIntent(Context context, Class<? extends SearchActivity> type, boolean saveResult) {
        Intent intent = createIntent(context, type, APPLY_KIND);
        intent.putExtra(APPLY_FILTER_KEY, saveResult);
        return intent;
    }

    public static Intent newAnalysisIntent(Context context, Class<? extends SearchActivity> type) {
        return createIntent(context, type, ANALYSIS_KIND);
    }

    public static Intent newFilterIntent(Context context, Class<? extends SearchActivity> type) {
        return createIntent(context, type, FILTER_KIND);
    }

    private static Intent createIntent(Context context, Class<? extends SearchActivity> type, int searchKey) {
        Intent intent = new Intent(context, type);
        intent.putExtra(SEARCH_TYPE_KEY, searchKey);
        return intent;
    }

    @Override
    protected DashboardStack getNavigator() {
        return super.getNavigator();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observeFinishEvents();
    }

    @Override
    protected ActionBarDelegate createPresenter() {
        return createSearchPresenter();
    }

    @Override
    protected DashboardStack createNavigator() {
        return createFragmentHolder();
    }

    protected DashboardStackManager createFragmentHolder() {
        // The anonymous manager builds its default fragment from the intent kind when asked.
        return new DashboardStackManager(this) {
            @Override
            protected Fragment getDefaultFragment() {
                return getSearchFragment();
            }

            protected BaseGenericFragment getSearchFragment() {
                return createSearchFragment();
            }
        };
    }

    protected OrderActionController createSearchPresenter() {
        return new SearchActivityPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return AppResources.layout.c;
    }

    protected BaseGenericFragment createSearchFragment() {
        // Kinds map as follows: APPLY_KIND to apply, EDITOR_KIND and ANALYSIS_KIND to editor,
        // FILTER_KIND to filter, and SEARCH_KIND, LIST_KIND or no tag to list.
        int searchKey = getIntent().getIntExtra(SEARCH_TYPE_KEY, 0);
        if (searchKey == APPLY_KIND) {
            return createApplyFragment(getIntent().getExtras());
        } else if (searchKey == EDITOR_KIND || searchKey == ANALYSIS_KIND) {
            return createEditorFragment(getIntent().getExtras());
        } else if (searchKey == FILTER_KIND) {
            return createFilterFragment(getIntent().getExtras());
        } else {
            return createListFragment(getIntent().getExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard of whatever view holds focus as the activity leaves the foreground.
        ViewExtensions.hideKeyboard(getCurrentFocus());
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so every back press closes the whole activity.
        finish();
    }

    protected abstract BaseGenericFragment createEditorFragment(Bundle extras);

    protected abstract BaseGenericFragment createListFragment(Bundle extras);

    protected abstract BaseGenericFragment createFilterFragment(Bundle extras);

    protected abstract BaseGenericFragment createApplyFragment(Bundle extras);

    private static class SearchActivityPresenter extends OrderActionController<SearchActivity> {
        /**
         * Wraps the handler the base presenter would create and overrides only instrument
         * selection.
         */
        private final Visitor closeHandler = new DelegatingEventVisitor(super.createEventHandler()) {
            @Override
            public boolean visit(InstrumentWatchAction action) {
                int searchKey = activity.getIntent().getIntExtra(SEARCH_TYPE_KEY, 0);
                // Picking an instrument closes the activity for the list, editor, analysis and
                // search kinds; the apply, filter and untagged kinds stay open.
                if (searchKey == LIST_KIND || searchKey == EDITOR_KIND || searchKey == ANALYSIS_KIND || searchKey == SEARCH_KIND) {
                    activity.finish();
                }
                // The action counts as handled for every kind, including those that stay open.
                return true;
            }
        };

        SearchActivityPresenter(SearchActivity activity) {
            super(activity);
        }

        @Override
        public Visitor createEventHandler() {
            // Hands out the wrapping handler instead of the base one.
            return closeHandler;
        }
    }
}
