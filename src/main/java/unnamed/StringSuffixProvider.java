/*
 * Appends one of three string resources to the given text, reading the resource from the current
 * context on every call. A null input becomes "null" followed by the suffix.
 */
package unnamed;

public class StringSuffixProvider implements SuffixAppender {

    private final ContextProxy resourceProvider;

    public StringSuffixProvider(ContextProxy resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public String appendInstrumentSuffix(String instrument) {
        return instrument + resourceProvider.getContext().getString(AppResources.string.instrument_suffix);
    }

    @Override
    public String appendWatchlistSuffix(String watchlist) {
        return watchlist + resourceProvider.getContext().getString(AppResources.string.watchlist_suffix);
    }

    @Override
    public String appendWatchlistSecondarySuffix(String watchlist) {
        return watchlist + resourceProvider.getContext().getString(AppResources.string.watchlist_secondary_suffix);
    }
}
