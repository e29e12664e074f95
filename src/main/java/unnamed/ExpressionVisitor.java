/*
 * Each visitOperand overload forwards to its append hook, and arithmetic operators are ignored. A
 * subclass therefore overrides only the hooks for the parts it needs.
 */
package unnamed;

/**
 * Walks an alert condition part by part: the compared value, the market field and the comparison
 * each go to their own append method, which does nothing unless a subclass overrides it.
 */
public abstract class ExpressionVisitor implements AlertExpressionVisitor {

    public void appendAmount(ValueOperandTO amount) {
    }

    public void appendOperation(MarketOperand operand) {
    }

    public void appendSide(ComparatorOperator side) {
    }

    /**
     * Operators are dropped here; a subclass that needs them overrides this method directly.
     */
    @Override
    public void visitOperator(ArithmeticOperator operator) {
    }

    @Override
    public void visitOperand(ComparatorOperator operand) {
        appendSide(operand);
    }

    @Override
    public void visitOperand(MarketOperand operand) {
        appendOperation(operand);
    }

    @Override
    public void visitOperand(ValueOperandTO operand) {
        appendAmount(operand);
    }
}
