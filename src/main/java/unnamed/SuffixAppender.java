/*
 * Implementations take a bare name and return the text to display with its suffix added.
 */
package unnamed;

/**
 * Adds the localized suffixes shown after instrument and watchlist names.
 */
public interface SuffixAppender {

    String appendInstrumentSuffix(String instrument);

    String appendWatchlistSuffix(String watchlist);

    String appendWatchlistSecondarySuffix(String watchlist);
}
