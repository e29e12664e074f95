/*
 * Declares lookups for an Order's ExecutionNodes: node resolution, parameters by name, root, field
 * contexts, index names, options, settings and depth.
 */
package unnamed;

public interface ExecutionContext {
    ExecutionNode resolve(Order order, OrderEntryTypeDetails details, ExecutionNode node);

    BaseOrderParams lookup(String name, Order order);

    ContextRoot getRoot();

    FieldContext getNodeFor(ExecutionNode node);

    String getNameForIndex(int index);

    void initialize(Order order);

    ConditionFormatter getOptions();

    int getDepth();

    IndexLookup getSettings();
}
