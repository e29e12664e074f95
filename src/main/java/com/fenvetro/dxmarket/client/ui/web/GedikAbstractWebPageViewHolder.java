/*
 * Shows a web page inside a list item view holder. It configures the WebView, shows a progress bar
 * while loading, swaps between content and error views, sends tel: links to the dialer and
 * downloads to an outside viewer, and pads the web view's bottom by the keyboard height. The
 * constructor does the wiring in order: it looks up views, calls the overridable configureWebView
 * hook, loads a blank page, attaches the page and progress clients, caches the layout params and
 * registers as a keyboard listener. Two shared marker objects let updates ask for a reload or
 * reset.
 */
package com.fenvetro.dxmarket.client.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.dxmarket.client.util.extensions.ContextExtensionsKt;

import unnamed.AppResources;
import unnamed.KeyboardStateListener;
import unnamed.Listener;
import unnamed.PageTitleEvent;

public abstract class GedikAbstractWebPageViewHolder<T> extends GenericViewHolder<T> implements KeyboardStateListener {

    /**
     * Sentinel objects matched with Object.equals, which compares identity, so only these exact
     * instances trigger the reload or reset branches in extractUrl.
     */
    public static final Object RELOAD_MARKER = new Object();
    public static final Object RESET_MARKER = new Object();

    private final ProgressBar progressBar;
    protected final WebView webView;
    private final FrameLayout.LayoutParams webLayoutParams;
    private final View errorView;
    private final View contentView;

    /**
     * Same as the main constructor with page-title reporting turned off.
     */
    public GedikAbstractWebPageViewHolder(@NonNull final Context context, @NonNull View itemView, @Nullable Listener arrivalsListener) {
        this(context, itemView, arrivalsListener, false);
    }

    public GedikAbstractWebPageViewHolder(@NonNull final Context context, @NonNull View itemView, @Nullable Listener arrivalsListener, @NonNull final boolean reportTitle) {
        super(context, itemView, arrivalsListener);
        progressBar = itemView.findViewById(AppResources.id.web_progress_bar);

        webView = itemView.findViewById(AppResources.id.web_view);
        errorView = ViewUtils.findView(itemView, AppResources.id.error_view);
        contentView = ViewUtils.findView(itemView, AppResources.id.content_view);

        final WebSettings webSettings = webView.getSettings();
        // Runs inside the superclass constructor, before any subclass constructor body, so
        // overrides must not rely on subclass fields being set yet.
        configureWebView(webView, webSettings);

        webView.loadUrl("about:blank");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every new page start clears an error shown by an earlier onReceivedError, so a
                // retry that loads brings the content back.
                ViewUtils.setVisible(errorView, false);
                ViewUtils.setVisible(contentView, true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                view.requestLayout();
                // A PageTitleEvent is posted once per finished page, and only when the holder was
                // built with reportTitle true.
                if(reportTitle)
                    getObserverRegistry().post(new PageTitleEvent(this, view.getTitle()));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("GEDIK_WEB", url);
                // The "tel:" prefix is four characters, so "tel:123" dials "123". Returning true
                // stops the WebView from trying to load the link itself.
                if (url.startsWith("tel:")) {
                    ContextExtensionsKt.dialPhoneNumber(context, url.substring(4));
                    return true;
                } else {
                    // Other URLs use the default WebViewClient result, false, so the WebView loads
                    // them in place.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The error view replaces the content until the next onPageStarted switches them
                // back.
                ViewUtils.setVisible(errorView, true);
                ViewUtils.setVisible(contentView, false);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar stays visible below 100 and hides at exactly 100. For example, progress
                // 40 shows the bar filled to 40.
                ViewUtils.setVisible(progressBar, (newProgress != 100));
                progressBar.setProgress(newProgress);
            }
        });
        // The cast requires the web view's parent to be a FrameLayout. The same params object is
        // cached so that onKeyboardStateChanged edits it in place.
        webLayoutParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
        getDxApplication().addKeyboardStateListener(this);
    }

    protected void configureWebView(@NonNull WebView webView, final WebSettings webSettings) {
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        // A download opens the URL through an ACTION_VIEW intent instead of saving it inside the
        // WebView.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void onKeyboardStateChanged(final boolean showing, final int keyboardHeight) {
        if (webView != null) {
            // Nudge the page and pad the bottom by the keyboard height so the content stays visible
            webView.scrollBy(0, 1);
            webView.invalidate();

            // The bottom margin equals the keyboard height while it is shown and returns to 0 when
            // hidden. For example, with showing true and height 800, the margin becomes 800.
            webLayoutParams.setMargins(0, 0, 0, (!showing) ? 0 : keyboardHeight);
            // Setting the params again is needed for the changed margin to take effect on layout.
            webView.setLayoutParams(webLayoutParams);
        }
    }

    /**
     * Empty hooks that extractUrl calls when it sees a reload or reset marker.
     */
    @Override
    protected void onStartUpdate() {}

    @Override
    protected void onStopUpdate() {}

}
