/*
 * Fills in the hooks of the fullscreen base fragment for the watchlist screen: the watchlist
 * widget as presenter, AppScreen.watchlist for analytics, and a lifecycle holding a single
 * ItemSource.
 */
package unnamed;

import java.util.Collections;

/**
 * Phone watchlist screen; the widget is built in phone mode.
 */
public class WatchlistScreenFragment extends FullscreenFragmentBase {

    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        // This same value also keys the ItemSource built in createLifecycleListener, so changing
        // it changes both.
        return AppScreen.watchlist;
    }

    @Override
    protected BaseController createPresenter() {
        return new WatchlistFullScreenWidget(getContext(), true);
    }

    @Override
    protected UiCallbacks createLifecycleListener() {
        // The item source is keyed by this screen's id, so model items are tied to the watchlist
        // screen.
        return new CompositeLifecycle(Collections.singletonList(new ItemSource(getDxApplication().getAnalytics(), getScreenAnalytics())));
    }

    @Override
    public boolean isFullscreenEnabled() {
        return true;
    }
}
