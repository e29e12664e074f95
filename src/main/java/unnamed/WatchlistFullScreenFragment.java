/*
 * A fragment hosting the watchlist widget as its presenter, with a title that follows title-change
 * events. handle first offers each event to a private visitor and falls back to the parent handler
 * when the visitor returns false. The visitor's TitleChangedEvent overload stores the title and
 * re-handles a PlainEvent. getTitleText uses the stored title unless it is empty, in which case it
 * shows the watchlist string resource.
 */
package unnamed;

import com.fenvetro.dxmarket.client.ui.account.fullscreen.DefaultAccountFullScreenFragment;

/**
 * Watchlist full screen widget fragment.
 */
public class WatchlistFullScreenFragment extends DefaultAccountFullScreenFragment {

    protected CharSequence title = "";

    @Override
    protected ScreenIdentifier getScreenAnalytics() {
        return AppScreen.watchlist;
    }

    @Override
    public CharSequence getTitleText() {
        return title.length() == 0 ? getString(getTitleResId()) : title;
    }

    @Override
    public boolean handle(final Visitable event) {
        // Because the title overload returns false, a title event still reaches super.handle after
        // the title has been stored.
        return event.accept(visitor) || super.handle(event);
    }

    private Visitor visitor = new BaseVisitor() {
        @Override
        public boolean visit(TitleChangedEvent event) {
            title = event.getTitle();
            // The PlainEvent's source is the anonymous visitor, not the fragment, and it passes
            // through this fragment's handle again.
            handle(new PlainEvent(this));
            return false;
        }
    };

    @Override
    protected BaseController createPresenter() {
        return new WatchlistFullScreenWidget(getActivity(), false);
    }

    @Override
    protected Integer getTitleResId() {
        return R.string.watchlist_title;
    }

    @Override
    protected UiCallbacks createLifecycleListener() {
        return new CompositeLifecycle(
                new LegacyStateDispatcher(getLifecycleObservers()),
                new HelpAction(getLifecycleObservers(), "VIDEO_URL_WATCHLIST"),
                new Action() {
                    // Clears the widget's request flag so the next loaded contents response
                    // subscribes quotes again. The cast depends on createPresenter returning a
                    // WatchlistFullScreenWidget.
                    @Override
                    public void execute() {
                        ((WatchlistFullScreenWidget)getPresenter2()).resetRequestSent();
                    }
                }
        );
    }
}
