/*
 * Shows a clearing page in a web view: the fragment supplies its title resource and analytics
 * screen and builds a ClearingWebPage for the URL, and that page builds a view holder which tunes
 * the WebView and handles teardown. The holder keeps its root view as a container so that it can
 * empty it when updates stop, and it ignores keyboard changes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenvetro.dxmarket.client.ui.generic.web.BaseWebFragment;
import com.fenvetro.dxmarket.client.ui.generic.web.BaseWebPage;
import com.fenvetro.dxmarket.client.ui.web.GedikAbstractWebPageViewHolder;
import com.fenvetro.dxmarket.client.ui.web.GedikBaseWebPageViewHolder;

public class ClearingWebFragment extends BaseWebFragment {

    @Override
    protected ScreenIdentifier getAnalyticsScreen() {
        return AppScreen.webPage;
    }

    @Override
    protected BaseController createPage(String url) {
        return new ClearingWebPage(getContext(), url);
    }

    @Override
    protected Integer getTitleResId() {
        return AppResources.string.clearing_title;
    }

    private class ClearingWebPage extends BaseWebPage {

        private ClearingWebPage(Context context, String url) {
            super(context, url);
        }

        @Override
        protected GedikAbstractWebPageViewHolder createViewHolder(View view) {
            return new ClearingWebPageViewHolder(getContext(), view, this);
        }
    }

    private class ClearingWebPageViewHolder extends GedikBaseWebPageViewHolder {

        private final ViewGroup container;

        private ClearingWebPageViewHolder(Context context, View view, Listener listener) {
            super(context, view, listener);
            // The root view must be a ViewGroup, otherwise this cast throws ClassCastException
            // when the holder is built.
            container = (ViewGroup) view;
        }

        @Override
        protected void configureWebView(WebView webView, WebSettings settings) {
            super.configureWebView(webView, settings);
            // Runs after the base configuration so this layout algorithm replaces whatever the
            // base set; NORMAL leaves the page layout unchanged.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        @Override
        protected void onStopUpdate() {
            // Detaches every child of the root view when updates stop, rather than deferring to
            // the base behaviour.
            container.removeAllViews();
        }

        /**
         * Left empty so keyboard open and close events cause no reaction from this holder.
         */
        @Override
        public void onKeyboardStateChanged(boolean keyboardOpen, int keyboardHeight) {
        }
    }
}
