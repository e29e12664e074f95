/*
 * Callbacks for walking an alert expression; each overload is chosen by the argument's static
 * type.
 */
package unnamed;

public interface AlertExpressionVisitor {

    void visitOperator(ArithmeticOperator operator);
    void visitOperand(ComparatorOperator operand);
    void visitOperand(MarketOperand operand);
    void visitOperand(ValueOperandTO operand);

}
