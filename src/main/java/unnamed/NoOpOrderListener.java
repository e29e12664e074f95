package unnamed;

/**
 * A no-op implementation of the AlertExpressionVisitor interface. All methods are no-ops, ie. they do
 * not perform any actions when called. Extend this class and override the methods you
 * are interested in.
 */
public class NoOpOrderListener implements AlertExpressionVisitor {

	/**
	 * The overload is chosen by the operand's static type, so a subclass must override the exact
	 * overload it needs.
	 */
	@Override
	public void visitOperand(ComparatorOperator operand) {

	}

	@Override
	public void visitOperand(ValueOperandTO operand) {

	}

	@Override
	public void visitOperand(MarketOperand operand) {

	}

	@Override
	public void visitOperator(ArithmeticOperator operator) {

	}

}
