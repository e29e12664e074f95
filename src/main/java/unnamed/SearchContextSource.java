package unnamed;

/**
 * Builds the search context an instruments search is sent with.
 */
public interface SearchContextSource {
    SearchContext build();
}
