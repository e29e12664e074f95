/*
 * Callback that OrderEditorConditions subclasses call from accept, passing themselves.
 */
package unnamed;

public interface ConditionVisitor {

	public void visit(OrderEditorMarketFieldCondition simpleCondition);
}
