/*
 * Base screen fragment for login screens. It reports a login analytics screen and shows a title.
 * It also inflates a layout, sets the subclass's title text in it, and installs that layout as the
 * support action bar's custom view.
 */
package com.fenvetro.dxmarket.client.ui.auth.login.commons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.client.util.ViewUtils;

import unnamed.AppScreen;
import unnamed.GedikBaseScreenFragment;
import unnamed.R;
import unnamed.ScreenIdentifier;

/**
 * Abstract login fragment.
 *
 */
public abstract class BaseLoginFragment extends GedikBaseScreenFragment {

    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.chooseLogin;
    }

    @Override
    protected String getFragmentTagName() {
        return "VIDEO_URL_INTRO";
    }

    @Override
    public boolean shouldShowTitle() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // the inflated view becomes the action bar's custom view
        View view = inflater.inflate(getLayoutId(), null, false);
        TextView titleView = (TextView) ViewUtils.findView(view, R.id.title);
        titleView.setText(getTitleResId());
        setupActionBar(view);

        // The inflated view goes only to the action bar; the fragment's own content view still
        // comes from the base class.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Requires the hosting activity to be an AppCompatActivity that has a support action bar.
     */
    protected void setupActionBar(View view) {
        ((AppCompatActivity)getActivity()).getSupportActionBar().setCustomView(view);
    }

    /**
     * Layout of the action bar view.
     */
    protected int getLayoutId() {
        return R.layout.login_fragment;
    }
}
