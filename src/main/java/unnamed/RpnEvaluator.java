/*
 * Evaluates a postfix expression on a stack of doubles. appendPrice pushes a value from the
 * source, appendLong pushes a decimal long turned into a double, and appendOperator pops as many
 * operands as the code's high bits give, then pushes the result. getText pops the final value and
 * requires the stack to be empty by then. Comparisons and logic give 1 for true and -1 for false,
 * and any positive operand counts as true.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class RpnEvaluator implements ExpressionSink {
    /**
     * Starts with room for 10 values; push grows it by half when full, so 10 becomes 15, then 22.
     */
    private double[] stack = new double[10];
    /**
     * Index of the top value, -1 when empty; popping at -1 throws ArrayIndexOutOfBoundsException.
     */
    private int top = -1;

    private final IndexedValueSource source;

    public RpnEvaluator(IndexedValueSource source) {
        this.source = source;
    }

    @Override
    public Object getEmpty() {
        // Empty is represented by NaN.
        return Double.NaN;
    }

    @Override
    public void appendOperator(int operation) {
        // the high bits of the operation code give the number of operands
        switch (operation & 0xFFFF0000) {
            case 65536:
                push(unaryOp(operation, pop()));
                break;
            case 131072:
                // Arguments are evaluated left to right, so a is the top value and b the one below
                // it: for price0, price1, subtract, the result is price0 - price1.
                push(binaryOp(operation, pop(), pop()));
                break;
            case 196608:
                // Pops in order a, b, c, so c is the deepest of the three operands.
                push(ternaryOp(operation, pop(), pop(), pop()));
                break;
            default:
                throw new IllegalStateException("Wrong operation " + operation);
        }
    }

    @Override
    public void appendPrice(int index) {
        double value = source.valueAt(index);
        push(value);
    }

    @Override
    public void appendLong(long number) {
        push(DecimalValue.toDouble(number));
    }

    @Override
    public Object getText() {
        // The result is the only value left; anything still below it means the token sequence was
        // unbalanced, and an exception is thrown.
        double value = pop();
        if (top >= 0)
            throw new IllegalStateException("Impossible state: stack is not empty");
        return value;
    }

    private double unaryOp(int operation, double operand) {
        switch (operation) {
            case 65543:
                // logical negation: positive values count as true
                return operand > 0 ? -1 : 1;
            case 65546:
                return Math.abs(operand);
            default:
                throw new IllegalArgumentException("Illegal operation: " + operation);
        }
    }

    private double binaryOp(int operation, double a, double b) {
        switch (operation) {
            case 131073:
                return b + a;
            case 131074:
                return b - a;
            case 131075:
                return b * a;
            case 131076:
                return b / a;
            case 131078:
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==.
                return Double.compare(b, a) == 0 ? 1 : -1;
            case 131084:
                return b > a ? 1 : -1;
            case 131083:
                return b < a ? 1 : -1;
            case 131085:
                return b <= a ? 1 : -1;
            case 131086:
                return b >= a ? 1 : -1;
            case 131080:
                return b > 0 && a > 0 ? 1 : -1;
            case 131081:
                return b > 0 || a > 0 ? 1 : -1;
            case 131087:
                // a is the number of decimal places: b = 1.2345 and a = 2 give round(123.45) / 100
                // = 1.23.
                return Math.round(b * Math.pow(10, a)) / Math.pow(10, a);
            case 131088:
                return Math.ceil(b * Math.pow(10, a)) / Math.pow(10, a);
            case 131089:
                return Math.floor(b * Math.pow(10, a)) / Math.pow(10, a);
            case 131090:
                return Math.min(a, b);
            case 131091:
                return Math.max(a, b);
            default:
                throw new IllegalArgumentException("Illegal operation: " + operation);
        }
    }

    private double ternaryOp(int operation, double a, double b, double c) {
        switch (operation) {
            case 196613:
                // The deepest operand is the condition: when it is positive, the middle value is
                // returned, otherwise the top one.
                return c > 0 ? b : a;
            default:
                throw new IllegalArgumentException("Illegal operation: " + operation);
        }
    }

    private void push(double value) {
        if (top + 1 == stack.length) {
            double[] newStack = new double[stack.length * 3 / 2];
            System.arraycopy(stack, 0, newStack, 0, stack.length);
            stack = newStack;
        }
        stack[++top] = value;
    }

    private double pop() {
        return stack[top--];
    }
}
