/*
 * Supplies the fixed SearchQuotesContext.INSTANCE as the search context for every request.
 */
package unnamed;

public class DefaultStyleProvider implements StyleProvider {
    @Override
    public SearchContext getStyle() {
        return SearchQuotesContext.INSTANCE;
    }
}
