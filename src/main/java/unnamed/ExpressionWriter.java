/*
 * Builds an expression's text in a caller-supplied StringBuilder: operators become symbols, price
 * ids are looked up and formatted, constants are formatted as given. getText returns the builder's
 * whole contents as a String, including anything it held before this writer appended.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

class ExpressionWriter implements ExpressionSink {

    private final StringBuilder output;
    private final IndexLookup formatter;
    private final IndexedValueSource priceLookup;
    private final int scale;

    public ExpressionWriter(StringBuilder output, IndexLookup formatter, IndexedValueSource priceLookup, int scale) {
        this.output = output;
        this.priceLookup = priceLookup;
        this.scale = scale;
        this.formatter = formatter;
    }

    @Override
    public void appendOperator(int op) {
        // operator ids are mapped to their textual symbols; unknown ids produce an empty symbol
        String symbol = "";
        switch(op) {
            case 131081:
                symbol = "or";
                break;
            case 131080:
                symbol = "and";
                break;
            case 65543:
                symbol = "!";
                break;
            case 131078:
                symbol = "eq";
                break;
            case 131073:
                symbol = "+";
                break;
            case 131074:
                symbol = "-";
                break;
            case 131075:
                symbol = "*";
                break;
            case 131076:
                symbol = "/";
                break;
            case 131084:
                symbol = ">";
                break;
            case 131083:
                symbol = "<";
                break;
            case 131086:
                symbol = ">=";
                break;
            case 131085:
                symbol = "<=";
                break;
            case 65546:
                symbol = "abs";
                break;
            case 196613:
                symbol = "if";
                break;
        }
        // The trailing space is appended even for unknown ids, so an unmapped operator leaves a
        // lone space; prices and constants get no separator.
        output.append(symbol).append(' ');
    }

    @Override
    public void appendPrice(int priceId) {
        // The looked-up double becomes a DecimalValue with scale passed as both precision
        // arguments, then the formatter renders it.
        output.append(formatter.formatIndex(DecimalValue.fromDoubleWithPrecision(priceLookup.valueAt(priceId), scale, scale)));
    }

    @Override
    public void appendLong(long constant) {
        // Constants skip the price lookup and scale and go straight to the formatter.
        output.append(formatter.formatIndex(constant));
    }

    @Override
    public Object getText() {
        return output.toString();
    }

    @Override
    public Object getEmpty() {
        // The empty result is an empty String, the same type getText returns.
        return "";
    }
}
