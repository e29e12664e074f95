/*
 * Fluent holder of a page name and entry-type details. getStyle builds a new
 * SearchOrderEditorContext on each call and copies in only the values that are set.
 */
package unnamed;

public class RequestBuilder implements StyleProvider {

    private OrderEntryTypeDetails pageFields;
    private String pageName;

    @Override
    public SearchContext getStyle() {
        SearchOrderEditorContext result = new SearchOrderEditorContext();
        // Null values are skipped, leaving the context's own defaults in place.
        if (pageName != null) {
            result.setSymbol(pageName);
        }
        if (pageFields != null) {
            result.setOrderEntryType(pageFields);
        }
        return result;
    }

    public RequestBuilder withFields(OrderEntryTypeDetails pageFields) {
        this.pageFields = pageFields;
        return this;
    }

    public RequestBuilder withName(String pageName) {
        this.pageName = pageName;
        return this;
    }
}
