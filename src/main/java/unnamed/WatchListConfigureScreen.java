/*
 * Immutable event with one flag for the public watch lists; accept forwards to the visitor's
 * overload for this type and returns its result.
 */
package unnamed;

/**
 * Asks to show the watch list configuration screen, with or without the public watch lists.
 */
public class WatchListConfigureScreen extends Event {

    private final boolean showPublicWatchlists;

    public WatchListConfigureScreen(Object source, boolean showPublicWatchlists) {
        super(source);
        this.showPublicWatchlists = showPublicWatchlists;
    }

    public boolean isShowPublicWatchlists() {
        return showPublicWatchlists;
    }

    @Override
    public boolean accept(Visitor visitor) {
        return visitor.visit(this);
    }
}
