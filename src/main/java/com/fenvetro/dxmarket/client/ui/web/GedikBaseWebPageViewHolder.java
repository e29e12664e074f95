/*
 * Treats both bound data and updates as URL strings. bindData loads the bound string directly.
 * convertUpdate passes each update through extractUrl, which runs the start or stop hook for the
 * two markers and turns a non-empty string into a URL.
 */
package com.fenvetro.dxmarket.client.ui.web;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Listener;

public class GedikBaseWebPageViewHolder extends GedikAbstractWebPageViewHolder {

    @Override
    public void bindData(Object data) {
        // The cast throws ClassCastException if the bound data is not a String.
        loadUrl((String) data);
    }

    @Override
    protected Object convertUpdate(Object update) {
        return extractUrl(update);
    }

    public GedikBaseWebPageViewHolder(@NonNull Context context, @NonNull View itemView, @Nullable Listener arrivalsListener,
                                  @NonNull final boolean reportTitle) {
        super(context, itemView, arrivalsListener, reportTitle);
    }

    public GedikBaseWebPageViewHolder(@NonNull Context context, @NonNull View itemView, @Nullable Listener arrivalsListener) {
        this(context, itemView, arrivalsListener, false);
    }

    public void loadUrl(final String url) {
        // Logs the URL under the same tag as the link-handling client, then loads it.
        Log.i("GEDIK_WEB", url);
        webView.loadUrl(url);
    }

    /**
     * Returns null for either marker, a null or empty string, or any non-String value. Only a
     * non-empty string comes back, unchanged, as the URL.
     */
    protected String extractUrl(Object update) {
        String url = null;
        if (RELOAD_MARKER.equals(update)) {
            onStartUpdate();
        } else if (RESET_MARKER.equals(update)) {
            onStopUpdate();
        } else if (update instanceof String) {
            String str = (String) update;
            if (!TextUtils.isEmpty(str)) {
                url = str;
            }
        }
        return url;
    }
}
