package com.fenvetro.dxmarket.client.ui.search;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.navigation.FragmentStackHost;
import com.fenvetro.dxmarket.client.ui.generic.BaseGenericFragment;

import unnamed.InstrumentSearchFragment;
import unnamed.InstrumentSearchLiteScreen;
import unnamed.SavedPrefsSearchFragment;

/**
 * Editor and list kinds both open the full InstrumentSearchScreen, the filter kind opens
 * InstrumentSearchLiteScreen, and the apply kind opens SavedPrefsSearchFragment. Each receives the
 * intent extras as given.
 */
public class SearchActivityImpl extends SearchActivity implements FragmentStackHost {

    @Override
    protected BaseGenericFragment createEditorFragment(Bundle extras) {
        return unnamed.InstrumentSearchScreen.newInstance(extras);
    }

    @Override
    protected BaseGenericFragment createListFragment(Bundle extras) {
        return unnamed.InstrumentSearchScreen.newInstance(extras);
    }

    @Override
    protected BaseGenericFragment createFilterFragment(Bundle extras) {
        return InstrumentSearchLiteScreen.newInstance(extras);
    }

    @Override
    protected BaseGenericFragment createApplyFragment(Bundle extras) {
        return SavedPrefsSearchFragment.newInstance(extras);
    }

    @Override
    public void onResult() {
    }
}
