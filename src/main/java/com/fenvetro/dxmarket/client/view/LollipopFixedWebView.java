/*
 * WebView that may replace the given context before the superclass constructor runs. Both
 * XML-inflation constructors go through the same static helper, so the choice depends only on the
 * running API level.
 */
package com.fenvetro.dxmarket.client.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        // The substitute context is computed inside the super call because Java requires super to
        // be the constructor's first statement, which is also why the helper must be static.
        super(createConfiguredContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(createConfiguredContext(context), attrs, defStyleAttr);
    }

    // On API 21 and 22 the WebView gets a context with a fresh default configuration.
    private static Context createConfiguredContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
