/*
 * Base for fragments showing one web page. createArguments packs a URL and a title resource id.
 * createPresenter passes the URL to the subclass's createPage, and getTitleResId turns the title
 * id into a title or none. The analytics screen comes from the subclass.
 */
package com.fenvetro.dxmarket.client.ui.generic.web;

import android.os.Bundle;

import unnamed.BaseController;
import unnamed.BasePresenterFragment;
import unnamed.ScreenIdentifier;

/**
 * Screen that shows one web page; the URL and the title resource come from the arguments.
 */
public abstract class BaseWebFragment extends BasePresenterFragment {

    protected static final String ARG_URL = "_URL_";
    protected static final String ARG_TITLE = "_TITLE_";

    /**
     * The title is a string resource id, and 0 means no title.
     */
    public static Bundle createArguments(String url, int title) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putInt(ARG_TITLE, title);
        return args;
    }

    @Override
    protected BaseController createPresenter() {
        // The arguments must be set through createArguments. getArguments() is not checked for
        // null here.
        return createPage(getArguments().getString(ARG_URL));
    }

    protected abstract BaseController createPage(String url);

    protected abstract ScreenIdentifier getAnalyticsScreen();

    /**
     * Name the page is known by in analytics and logs.
     */
    protected String getAnalyticsName() {
        return getClass().getSimpleName();
    }

    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return getAnalyticsScreen();
    }

    /**
     * The title argument; a missing or zero title gives none.
     */
    @Override
    protected Integer getTitleResId() {
        int title = getArguments() == null ? 0 : getArguments().getInt(ARG_TITLE);
        // For example, a title id of 0, or no arguments at all, gives null.
        return title != 0 ? title : null;
    }
}
