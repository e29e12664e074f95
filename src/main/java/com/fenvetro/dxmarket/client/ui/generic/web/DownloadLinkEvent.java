/*
 * Carries the Uri of a tapped download link to whichever visitor handles it; handle calls the
 * visitor's overload for this exact type and returns its boolean result.
 */
package com.fenvetro.dxmarket.client.ui.generic.web;

import android.net.Uri;

import unnamed.BaseEvent;
import unnamed.DeepVisitor;

/**
 * The user tapped a link to a file the page offers for download.
 */
public class DownloadLinkEvent extends BaseEvent {

    private final Uri uri;

    public DownloadLinkEvent(Object source, Uri uri) {
        super(source);
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    protected boolean handle(DeepVisitor dv) {
        return dv.visit(this);
    }
}
