/*
 * Base page controller holding a fixed URL. The subclass supplies its only component, a web page
 * view holder. On each show, after the superclass has run, the URL is sent to the components, so
 * the page is reloaded every time it appears, not just the first time.
 */
package com.fenvetro.dxmarket.client.ui.generic.web;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.web.GedikAbstractWebPageViewHolder;

import unnamed.AppResources;
import unnamed.DetailsController;

/**
 * Page controller that loads its URL into the web view holder each time it is shown.
 */
public abstract class BaseWebPage extends DetailsController {

    private final String url;

    public BaseWebPage(Context context, String url) {
        super(context);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Key of the file this page offers for download; null when it offers none.
     */
    protected String getDownloadKey() {
        // Subclasses that offer a file override this. The base page offers none.
        return null;
    }

    protected abstract GedikAbstractWebPageViewHolder createViewHolder(View view);

    @Override
    protected GenericViewHolder[] createComponents(View contentView) {
        return new GenericViewHolder[]{createViewHolder(contentView)};
    }

    @Override
    protected int getLayoutId() {
        return AppResources.layout.web_page;
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The URL goes to the components after super.onShow has run.
        notifyComponents(url);
    }
}
