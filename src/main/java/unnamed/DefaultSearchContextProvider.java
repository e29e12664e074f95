package unnamed;

public class DefaultSearchContextProvider implements SearchContextProvider
{

    /**
     * Always returns the same shared default context.
     */
    @Override
    public SearchContext getSearchContext() {
        return SearchMenuWatchlistInstrumentsContext.DEFAULT;
    }
}
