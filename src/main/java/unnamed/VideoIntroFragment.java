/*
 * Web fragment that shows a page for a given URL and title and reports a screen id, stored in its
 * argument Bundle, to analytics. The factory methods build the Bundle: createArguments adds the
 * URL and title, then the screen id goes under "_ANALYTICS_SCREEN_". getAnalyticsScreen reads that
 * id back later. createPage supplies a nested page whose view holder ignores keyboard show and
 * hide changes.
 */
package unnamed;

import android.os.Bundle;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.dxmarket.client.ui.generic.web.BaseWebPage;
import com.fenvetro.dxmarket.client.ui.generic.web.BaseWebFragment;
import com.fenvetro.dxmarket.client.ui.web.GedikAbstractWebPageViewHolder;
import com.fenvetro.dxmarket.client.ui.web.GedikBaseWebPageViewHolder;
import com.fenvetro.dxmarket.client.util.ViewUtils;

public class VideoIntroFragment extends BaseWebFragment {
    @Override
    protected ScreenIdentifier getAnalyticsScreen() {
        // Expects arguments set by newInstanceFor; if the key is absent, the UNDEFINED id is
        // passed to fromId instead.
        return AppScreen.fromId(getArguments().getInt("_ANALYTICS_SCREEN_", ScreenIdentifier.UNDEFINED.getId()));
    }

    @NonNull
    @Override
    protected BaseController createPage(@NonNull String url) {
        // Each call builds a new page for the given URL using the fragment's current context.
        return new VideoIntroWebPresenter(getContext(), url);
    }

    /**
     * Unpacks the URL, title and analytics screen from the info object and delegates to
     * newInstanceFor.
     */
    public static VideoIntroFragment newInstance(WebPageInfo info) {
        return newInstanceFor(info.getUrl(), info.getTitle(), info.getAnalyticsScreen());
    }

    public static VideoIntroFragment newInstanceFor(String url, int title, ScreenIdentifier analyticsScreen) {
        VideoIntroFragment fragment = new VideoIntroFragment();
        Bundle args = createArguments(url, title);
        // The key must match the one read in getAnalyticsScreen, or the id stored here is never
        // found.
        args.putInt("_ANALYTICS_SCREEN_", analyticsScreen.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getAnalyticsName() {
        return "VIDEO_URL_INTRO";
    }

    /**
     * View holder used only by the page below; it overrides just the keyboard callback.
     */
    private static class VideoIntroViewHolder extends GedikBaseWebPageViewHolder {

        private VideoIntroViewHolder(@NonNull Context context, @NonNull View view, @NonNull Listener listener) {
            super(context, view, listener);
        }

        @Override
        public void onKeyboardStateChanged(boolean isShown, int height) {
            // keyboard changes are ignored on this screen
        }
    }

    /**
     * Page that builds the keyboard-ignoring view holder for its container view.
     */
    private static class VideoIntroWebPresenter extends BaseWebPage {
        private VideoIntroWebPresenter(@NonNull Context context, @NonNull String url) {
            super(context, url);
        }

        @Override
        protected GedikAbstractWebPageViewHolder createViewHolder(@NonNull View containerView) {
            // The page passes itself as the holder's listener.
            return new VideoIntroViewHolder(getContext(), containerView, this);
        }
    }
}
