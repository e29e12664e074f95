/*
 * Interface that takes a mode, a value source with size and a rule, then reports completeness,
 * expression, name and default.
 */
package unnamed;

public interface ExpressionCompiler {
    void setMode(int mode);

    void setValues(IndexedValueSource values, int size);

    void setRule(ParameterRuleTO rule);

    boolean isComplete();

    String getExpression();

    String getName();

    long getDefaultValue();
}
