package unnamed;

import java.util.Collections;

/**
 * Phone watchlist screen; the widget is built in phone mode.
 */
public class WatchlistScreenFragment extends FullscreenFragmentBase {

    @Override
    protected ScreenIdentifier getScreenId() {
        return AppScreen.watchlist;
    }

    @Override
    protected BaseController createController() {
        return new WatchlistFullScreenWidget(getContext(), true);
    }

    @Override
    protected UiCallbacks createCallbacks() {
        // The item source is keyed by this screen's id, so model items are tied to the watchlist
        // screen.
        return new CompositeLifecycle(Collections.singletonList(new ItemSource(getModel().getItems(), getScreenId())));
    }

    @Override
    public boolean hasCloseButton() {
        return true;
    }
}
