/*
 * Shows a video page in a web view with a fixed analytics name and a screen id taken from the
 * fragment arguments. Both factories store the URL, title and screen id, and the fragment then
 * builds a VideoWebPage whose view holder ignores keyboard changes.
 */
package unnamed;

import android.os.Bundle;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.web.BaseWebFragment;
import com.fenvetro.dxmarket.client.ui.generic.web.BaseWebPage;
import com.fenvetro.dxmarket.client.ui.web.GedikAbstractWebPageViewHolder;
import com.fenvetro.dxmarket.client.ui.web.GedikBaseWebPageViewHolder;
import com.fenvetro.dxmarket.client.util.ViewUtils;

public class VideoWebFragment extends BaseWebFragment {

    public static VideoWebFragment newInstance(VideoLink termsLinkAction) {
        // Delegates to the explicit overload with the link's URL, title and analytics screen.
        return newInstance(termsLinkAction.getUrl(), termsLinkAction.getTitle(), termsLinkAction.getAnalyticsScreen());
    }

    public static VideoWebFragment newInstance(String url, int title, ScreenIdentifier screen) {
        VideoWebFragment fragment = new VideoWebFragment();
        Bundle args = createArguments(url, title);
        // The screen must not be null, since its id is read here.
        args.putInt("_ANALYTICS_SCREEN_", screen.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getAnalyticsName() {
        // A constant analytics name, the same for every instance regardless of URL.
        return "VIDEO_URL_INTRO";
    }

    @Override
    protected ScreenIdentifier getAnalyticsScreen() {
        // Falls back to the UNDEFINED id when the argument is absent, then maps the id back to a
        // screen.
        return AppScreen.fromId(getArguments().getInt("_ANALYTICS_SCREEN_", ScreenIdentifier.UNDEFINED.getId()));
    }

    @Override
    protected BaseController createPage(String url) {
        return new VideoWebPage(getContext(), url);
    }

    private class VideoWebPage extends BaseWebPage {

        private VideoWebPage(Context context, String url) {
            super(context, url);
        }

        @Override
        protected GedikAbstractWebPageViewHolder createViewHolder(View view) {
            return new VideoWebPageViewHolder(getContext(), view, this);
        }
    }

    private class VideoWebPageViewHolder extends GedikBaseWebPageViewHolder {

        private VideoWebPageViewHolder(Context context, View view, Listener listener) {
            super(context, view, listener);
        }

        /**
         * Empty so keyboard events cause no reaction in this holder.
         */
        @Override
        public void onKeyboardStateChanged(boolean keyboardOpen, int keyboardHeight) {
        }
    }
}
