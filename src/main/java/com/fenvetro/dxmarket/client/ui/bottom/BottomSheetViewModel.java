/*
 * Holds the two view models the bottom sheet works with. Both start null until their setters run,
 * and BottomBarViewHolder reads getBottomTabsViewModel in onModelChanged without a check. As an
 * AndroidViewModel it is created with the Application and keeps these references across
 * configuration changes.
 */
package com.fenvetro.dxmarket.client.ui.bottom;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.fenvetro.dxmarket.client.ui.multiquote.MultiQuoteDetailsViewModel;
import com.fenvetro.dxmarket.client.ui.tabs.AnalysisBottomTabsViewModel;

/**
 * The bottom sheet's models: the multi-quote details it shows and the bottom tabs it belongs to.
 */
public class BottomSheetViewModel extends AndroidViewModel {

    private MultiQuoteDetailsViewModel multiQuoteDetailsViewModel;
    private AnalysisBottomTabsViewModel bottomTabsViewModel;

    public BottomSheetViewModel(Application application) {
        super(application);
    }

    public MultiQuoteDetailsViewModel getMultiQuoteDetailsViewModel() {
        return multiQuoteDetailsViewModel;
    }

    public void setMultiQuoteDetailsViewModel(MultiQuoteDetailsViewModel multiQuoteDetailsViewModel) {
        this.multiQuoteDetailsViewModel = multiQuoteDetailsViewModel;
    }

    public AnalysisBottomTabsViewModel getBottomTabsViewModel() {
        return bottomTabsViewModel;
    }

    public void setBottomTabsViewModel(AnalysisBottomTabsViewModel bottomTabsViewModel) {
        this.bottomTabsViewModel = bottomTabsViewModel;
    }
}
