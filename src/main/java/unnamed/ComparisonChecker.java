/*
 * Checks values against the bounds of a parameter rule and computes the rule's default value as a
 * fixed-precision long. setValues supplies the indexed value source and precision, and setRule
 * swaps the rule; both clear any stored messages. isComplete evaluates the two token expressions
 * of each non-default bound through an RpnEvaluator, rounds them to the precision step, converts
 * them to longs and compares them by the bound's sign. On a failed check it writes a text into
 * messages, which getExpression and getName read back.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;
import com.fenvetro.mobtr.api.IntList;

public class ComparisonChecker implements ExpressionCompiler {

    /**
     * Value source given to every RpnEvaluator and ExpressionWriter; it stays null until setValues
     * is called.
     */
    private IndexedValueSource context;

    private int precision;

    /**
     * With 0, a failing bound is reported as the normalised right value formatted by formatter.
     * With any other value, the right expression is rendered as text instead.
     */
    private int formatMode = 0;

    /**
     * Slot 0 holds the left-bound failure text and slot 1 the right-bound one. Entries stay set
     * until setValues or setRule clears them, so a later passing check does not erase an earlier
     * failure.
     */
    private String[] messages = new String[2];

    private ParameterRuleTO rule = ParameterRuleTO.DEFAULT;

    private final IndexLookup formatter;

    private static final int ErrorMessage = 0;
    private static final int NameMessage = 1;

    /**
     * Set in setValues to 10^-(precision+1); for example, precision 2 gives 0.001. compare uses it
     * for the two "or equal" signs.
     */
    private double tolerance = 0.;

    public ComparisonChecker(IndexLookup formatter) {
        this.formatter = formatter;
    }

    @Override
    public void setValues(IndexedValueSource indexedValueSource, int precision) {
        this.precision = precision;
        tolerance = Math.pow(10.,-(precision+1));
        context = indexedValueSource;
        clearMessages();
    }

    @Override
    public void setMode(int formatMode) {
        this.formatMode = formatMode;
    }

    private void clearMessages() {
        for (int i = 0; i < messages.length; i++)
            messages[i] = null;
    }

    @Override
    public void setRule(ParameterRuleTO rule) {
        if (rule == null)
            throw new IllegalArgumentException("Rule can't be null");

        this.rule = rule;
        clearMessages();
    }

    @Override
    public boolean isComplete() {
        ParameterRuleBoundTO bound;

        boolean ok = true;

        // A bound equal to DEFAULT means that side has no limit; it is skipped and ok stays true.
        if (!ParameterRuleBoundTO.DEFAULT.equals(bound = rule.getLeftBound()))
            ok = checkComparison(bound, ErrorMessage, true);

        // The right bound writes to slot 1, which getName returns. The &= still evaluates this
        // bound after a left failure, so both messages can be filled.
        if (!ParameterRuleBoundTO.DEFAULT.equals(bound = rule.getRightBound()))
            ok &= checkComparison(bound, ErrorMessage+1, false);

        return ok;
    }

    @Override
    public String getExpression() {
        return messages[ErrorMessage];
    }

    @Override
    public String getName() {
        return messages[NameMessage];
    }

    @Override
    public long getDefaultValue() {
        ParameterRuleExpressionTO defaultValueExpression = rule.getDefaultValueExpression();

        double val = evaluateValue(defaultValueExpression);

        return DecimalValue.fromDoubleWithPrecision(val, precision, precision);
    }

    /**
     * checks bounds and writes error messages to the messages array.
     * @param messageIndex index in the messages array
     * @param isLeft if this bound points left on the number line
     */
    private boolean checkComparison(ParameterRuleBoundTO bound, int messageIndex, boolean isLeft) {
        // Step is 10^-precision; for example, precision 2 gives 0.01. A left bound rounds both
        // sides up to the step and a right bound rounds them down. Both are then turned into longs
        // at that precision, so compare works on normalised whole numbers.
        double precisionNums = Math.pow(10., -precision);
        double val;
        val = evaluateValue(bound.getExpressionLeft());
        double left = isLeft ? DecimalMath.ceilToStep(val, precisionNums) : DecimalMath.floorToStep(val, precisionNums);
        long leftNorm = DecimalValue.fromDoubleWithPrecision(left, precision, precision);

        val = evaluateValue(bound.getExpressionRight());
        double right = isLeft ? DecimalMath.ceilToStep(val, precisionNums) : DecimalMath.floorToStep(val, precisionNums);
        long rightNorm = DecimalValue.fromDoubleWithPrecision(right, precision, precision);

        boolean ok = compare(leftNorm, rightNorm, bound.getBoundSign());

        if (!ok) {
            String rightStr;
            if (formatMode == 0)
                rightStr = formatter.formatIndex(rightNorm);
            else
                rightStr = render(bound.getExpressionRight());

            // The message is the sign symbol, a space and the right side; for example, sign 3
            // yields "<= " followed by the right text.
            messages[messageIndex] = signSymbol(bound.getBoundSign()) + " " + rightStr;
        }

        return ok;
    }

    private double evaluateValue(ParameterRuleExpressionTO expr) {
        return (double) evaluate(expr, new RpnEvaluator(context));
    }

    private String render(ParameterRuleExpressionTO expr) {
        return (String) evaluate(expr, new ExpressionWriter(new StringBuilder(), formatter, context, precision));
    }

    public static double evaluate(ParameterRuleExpressionTO expr, IndexedValueSource idxv) {
        return (double) evaluate(expr, new RpnEvaluator(idxv));
    }

    private static Object evaluate(ParameterRuleExpressionTO expr, ExpressionSink sink) {

        LongList list = expr.getValues();
        IntList tokens = expr.getTokens();

        // Mismatched value and token counts, or no tokens, yield sink.getEmpty() without appending
        // anything.
        if (list.size() != tokens.getSize() || tokens.getSize() == 0)
            return sink.getEmpty();

        for (int i = 0; i < tokens.getSize(); i++) {
            int token = tokens.get(i);
            long value = list.get(i);


            // Token codes 1, 2 and 3 go to appendOperator, appendLong and appendPrice, and other
            // codes are skipped. The operator and price values are cast to int.
            switch (token) {
                case 1:
                    sink.appendOperator((int) value);
                    break;
                case 2:
                    sink.appendLong(value);
                    break;
                case 3:
                    sink.appendPrice((int) value);
                    break;
            }
        }

        return sink.getText();
    }

    /**
     * @return if {left} and {right} satisfy (left {sign} right) relation
     */
    private boolean compare(double left, double right, int sign) {
        // Signs 1 to 4 mean <, >, <= and >=. The equal variants also accept a difference below
        // tolerance, and any other sign throws.
        if (sign == 1)
            return left < right;
        else if (sign == 2)
            return left > right;
        else if (sign == 3)
            return left < right || nearlyEqual(left, right, tolerance);
        else if (sign == 4)
            return left > right || nearlyEqual(left, right, tolerance);
        else
            throw new IllegalStateException("Illegal sign");
    }

    private static boolean nearlyEqual(double a, double b, double epsilon) {
        return Math.abs(a-b) < epsilon;
    }

    private static String signSymbol(int sign) {
        if (sign == 1)
            return "<";
        else if (sign == 2)
            return ">";
        else if (sign == 3)
            return "<=";
        else if (sign == 4)
            return ">=";
        else
            throw new IllegalStateException("Illegal sign");
    }

}
