package unnamed;

public class DefaultSearchContextProvider implements SearchContextProvider, StyleProvider
{

    /**
     * Always returns the same shared default context.
     */
    @Override
    public SearchContext getSearchContext() {
        return SearchMenuWatchlistInstrumentsContext.DEFAULT;
    }

    /**
     * The same context, for the instrument search (the filter search of a watchlist).
     */
    @Override
    public SearchContext getStyle() {
        return getSearchContext();
    }
}
