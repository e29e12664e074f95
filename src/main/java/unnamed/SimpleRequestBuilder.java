package unnamed;

/**
 * Builds an empty condition-editor search context.
 */
public class SimpleRequestBuilder implements SearchContextSource {

    @Override
    public SearchContext build() {
        return new SearchOrderEditorConditionContext();
    }
}
