/*
 * Supplies the search context placed on each instrument search request.
 */
package unnamed;

public interface StyleProvider {
    SearchContext getStyle();
}
