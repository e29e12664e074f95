/*
 * Carries a back-press handler fixed at construction. accept routes the event to the visitor's
 * overload for this type and returns that result, and the visitor picks up the handler with
 * getHandler.
 */
package unnamed;

import com.fenvetro.dxmarket.client.ui.watchlist.configure.WatchListConfigureController;

/**
 * An item finished its edit; back presses go to the given handler.
 */
public class HideSelectionEvent extends Event {

    private final WatchListConfigureController.BackPressHandler handler;

    public HideSelectionEvent(Object source, WatchListConfigureController.BackPressHandler handler) {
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
