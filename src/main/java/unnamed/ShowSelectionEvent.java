/*
 * Carries a WatchListConfigureController.BackPressHandler; accept dispatches to the visitor's
 * visit overload for this type and returns its result.
 */
package unnamed;

import com.fenvetro.dxmarket.client.ui.watchlist.configure.WatchListConfigureController;

/**
 * An item started an edit or revealed its actions; it takes over back presses.
 */
public class ShowSelectionEvent extends Event {

    /**
     * Stored as given and never invoked by the event itself; only getHandler exposes it.
     */
    private final WatchListConfigureController.BackPressHandler handler;

    public ShowSelectionEvent(Object source, WatchListConfigureController.BackPressHandler handler) {
        super(source);
        this.handler = handler;
    }

    public WatchListConfigureController.BackPressHandler getHandler() {
        return handler;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
