/*
 * Returns a new, default-built SearchOrderEditorConditionContext on every call.
 */
package unnamed;

public class SimpleRequestBuilder implements StyleProvider {

    @Override
    public SearchContext getStyle() {
        return new SearchOrderEditorConditionContext();
    }
}
