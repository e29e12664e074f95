package unnamed;

import com.fenvetro.dxmarket.client.ui.account.fullscreen.DefaultAccountFullScreenFragment;

/**
 * Watchlist full screen widget fragment.
 */
public class WatchlistFullScreenFragment extends DefaultAccountFullScreenFragment {

    protected CharSequence title = "";

    @Override
    protected ScreenIdentifier getScreenId() {
        return AppScreen.watchlist;
    }

    @Override
    public CharSequence getTitle() {
        // An empty title means no TitleChangedEvent has arrived yet, so the title falls back to
        // the string resource.
        return title.length() == 0 ? getString(getTitleId()) : title;
    }

    @Override
    public boolean handleEvent(final Visitable event) {
        // The visitor is tried first; super.handleEvent runs when it returns false, which the
        // title handler always does.
        return event.accept(visitor) || super.handleEvent(event);
    }

    private Visitor visitor = new BaseVisitor() {
        @Override
        public boolean visit(TitleChangedEvent event) {
            // Stores the new title, then posts a plain event so the screen picks up the change.
            title = event.getTitle();
            handleEvent(new PlainEvent(this));
            // Returns false so the event also reaches super.handleEvent.
            return false;
        }
    };

    @Override
    protected BaseController createController() {
        return new WatchlistFullScreenWidget(getActivity(), false);
    }

    @Override
    protected Integer getTitleId() {
        return R.string.watchlist_title;
    }

    @Override
    protected UiCallbacks createCallbacks() {
        return new CompositeLifecycle(
                new LegacyStateDispatcher(getEventBus()),
                new HelpAction(getEventBus(), "VIDEO_URL_WATCHLIST"),
                new Action() {
                    @Override
                    public void execute() {
                        ((WatchlistFullScreenWidget)getController()).resetRequestSent();
                    }
                }
        );
    }
}
