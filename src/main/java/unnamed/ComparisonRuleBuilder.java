/*
 * Assembles a ParameterRuleTO through an ordered sequence of calls. pushParameter opens a section:
 * 1 for the left bound, 2 for the right bound, 3 for the default value. Token pushes then add to
 * parallel type and value lists. For a bound, pushBinaryOperation closes the left operand and
 * records the sign, and reset closes the right operand or the default expression and returns to
 * idle. build hands out the finished rule made read-only and starts a new empty one.
 */
package unnamed;

import com.fenvetro.mobtr.api.IntList;

public class ComparisonRuleBuilder implements ExpressionBuilder {

    /**
     * Rule being filled; build replaces it with a fresh instance.
     */
    private ParameterRuleTO rules = new ParameterRuleTO();

    private int mode = 0; //1: left bound, 2: right bound, 3: default value

    /**
     * True once the open bound has its sign and left operand; reset clears it.
     */
    private boolean signSet = false;

    /**
     * Parallel to types: index i of types gives the code for values[i]. Code 1 is a function, 2 a
     * constant and 3 an operation, read back as token codes by evaluate in ComparisonChecker.
     */
    private LongList values = new LongList(); //values of tokens
    private IntList types = new IntList(); //types of tokens


    private static String boundName(int i) {
        if (i == 1) return "FirstBound";
        else if (i == 2) return "SecondBound";
        else if (i == 3) return "Default";
        else return "unknown" + i;
    }

    @Override
    public ExpressionBuilder pushParameter(int limit) {
        if (mode > 0)
            throw new IllegalStateException("Already working on " + boundName(mode));
        // Each section can be filled once per rule; a part that no longer equals DEFAULT counts as
        // already set.
        if (limit == 1 && !rules.getLeftBound().equals(ParameterRuleBoundTO.DEFAULT)
                || limit == 2 && !rules.getRightBound().equals(ParameterRuleBoundTO.DEFAULT)
                || limit == 3 && !rules.getDefaultValueExpression().equals(ParameterRuleExpressionTO.DEFAULT))
            throw new IllegalStateException(boundName(limit) + " is already set");

        mode = limit;

        return this;
    }

    @Override
    public ExpressionBuilder pushOperation(int operation) {
        requireBegun();
        types.add(3);
        values.add(operation);

        return this;
    }

    private void requireBegun() {
        if (mode == 0)
            throw new IllegalStateException("Begin must be called first");
    }

    @Override
    public ExpressionBuilder pushConstant(double number) {
        requireBegun();
        types.add(2);
        // The constant goes into the long list through addDouble.
        values.addDouble(number);

        return this;
    }

    @Override
    public ExpressionBuilder pushFunction(int function) {
        requireBegun();
        types.add(1);
        values.add(function);

        return this;
    }

    @Override
    public ExpressionBuilder pushBinaryOperation(int boundSign) {
        requireBegun();
        if (signSet)
            throw new IllegalStateException("Can't add more than one sign");
        // The default value is a single expression with no comparison.
        if (mode == 3)
            throw new IllegalStateException("Can't add sign to default value");

        ParameterRuleBoundTO bound = new ParameterRuleBoundTO();
        bound.setBoundSign(boundSign);
        // Tokens pushed since pushParameter become the left operand, and those pushed until reset
        // become the right one.
        bound.setExpressionLeft(buildOperand());
        if (mode == 1)
            rules.setLeftBound(bound);
        else
            rules.setRightBound(bound);

        signSet = true;

        return this;
    }

    private ParameterRuleExpressionTO buildOperand() {
        ParameterRuleExpressionTO curOperand = new ParameterRuleExpressionTO();
        // New lists are created afterwards, so later pushes go into them rather than into the
        // operand just stored.
        curOperand.setTokens(types);
        curOperand.setValues(values);
        types = new IntList();
        values = new LongList();
        return curOperand;
    }

    @Override
    public void reset() {
        requireBegun();
        // A bound needs its sign before it can be closed; the default value does not.
        if (!signSet && mode < 3)
            throw new IllegalStateException("Sign hasn't been set to " + boundName(mode));

        if (mode == 1)
            rules.getLeftBound()
                    .setExpressionRight(buildOperand());
        else if (mode == 2)
            rules.getRightBound()
                    .setExpressionRight(buildOperand());
        else if (mode == 3)
            rules.setDefaultValueExpression(buildOperand());

        // Back to idle, so pushParameter can open the next section and build is allowed.
        mode = 0;
        signSet = false;
    }

    @Override
    public ParameterRuleTO build() {
        if (mode > 0)
            throw new IllegalStateException("end() should be called first");


        // The finished rule is made read-only and returned, while the builder continues with a new
        // empty rule.
        ParameterRuleTO res = rules;
        rules.makeReadOnly();
        rules = new ParameterRuleTO();
        return res;
    }

}
