/*
 * Interface for a builder whose push methods return an ExpressionBuilder, so pushes of constants,
 * parameter indexes and tokens chain before build yields a ParameterRuleTO.
 */
package unnamed;

public interface ExpressionBuilder {
    public ExpressionBuilder pushConstant(double num);

    public ExpressionBuilder pushParameter(int index);

    public void reset();

    public ExpressionBuilder pushOperation(int token);

    public ParameterRuleTO build();

    public ExpressionBuilder pushFunction(int token);

    public ExpressionBuilder pushBinaryOperation(int token);
}
