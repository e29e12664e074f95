/*
 * Single-method interface through which callers obtain a SearchContext.
 */
package unnamed;

/**
 * Gives the search context instrument searches run in.
 */
public interface SearchContextProvider {

    SearchContext getSearchContext();
}
