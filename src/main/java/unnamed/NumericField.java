/*
 * Edits one decimal value encoded as a DecimalValue long, using a pair of expression buffers
 * indexed by `which` (0 and 1). Each buffer is re-evaluated whenever the value changes.
 * commitValue is the common path for increment, text input and stepping: it stores the value,
 * redraws the text from the selected buffer, and pushes the new state to each dependent field. A
 * non-empty text means a buffer is incomplete or the value is off the custom step grid, and
 * applyLimits uses that same test to reject candidates.
 */
package unnamed;

import com.fenvetro.mobtr.api.DecimalValue;

public class NumericField {

    /**
     * Parallel to dependentBuffers: entry i pairs with a {bid, ask} array at the same index, and
     * addDependent keeps the two lists aligned.
     */
    private final ArrayFilterList dependents = new ArrayFilterList();
    private final ArrayFilterList dependentBuffers = new ArrayFilterList();
    /**
     * Current encoded value. setValue changes it only when it differs, and then refreshes every
     * buffer.
     */
    private long value = 1;
    private boolean enabled = true;
    /**
     * True until user input. While true, incrementAt seeds the value from the buffer default
     * instead of reusing the current value. reset sets it back to true.
     */
    private boolean pristine = true;

    private String text = "";
    private int precision;
    /**
     * Equals 10 to the power of minus precision; precision 2 gives 0.01. stepAt uses it when
     * customStep is 0.
     */
    private double step;
    /**
     * Zero means unset. A non-zero value replaces step in stepAt and turns on the off-grid hint in
     * formatValue.
     */
    private double customStep;
    /**
     * Gates only the notification in applyTextInput; incrementAt and stepAt notify on every
     * change.
     */
    private boolean notifyOnChange;

    private final IndexLookup formatter;
    /**
     * The `which` argument picks index 0 or 1. The single-buffer constructor stores one object at
     * both indexes, so either index behaves the same.
     */
    private final ExpressionCompiler[] buffers;
    private final ValueListener listener;
    private final FieldContext context;
    /**
     * Per-side limit buffers. While null, applyLimits accepts every candidate.
     */
    private ExpressionCompiler[] limits;

    public NumericField(ExpressionCompiler bid, ExpressionCompiler ask, int precision, ValueListener listener,
            FieldContext context, IndexLookup formatter) {
        // setPrecision only sets numbers, so it can run before the listener and context are
        // assigned.
        buffers = new ExpressionCompiler[] { bid, ask };
        setPrecision(precision);
        this.listener = listener;
        this.context = context;
        this.formatter = formatter;
    }

    public NumericField(ExpressionCompiler single, int precision, ValueListener listener, FieldContext context,
            IndexLookup formatter) {
        this(single, single, precision, listener, context, formatter);
    }

    public NumericField(ExpressionCompiler bid, ExpressionCompiler ask, ValueListener listener, FieldContext context,
            IndexLookup formatter) {
        // Precision 0 gives a step of 1.
        this(bid, ask, 0, listener, context, formatter);
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
        step = Math.pow(10, -precision);
    }

    public void setCustomStep(double customStep) {
        this.customStep = customStep;
    }

    public String getText() {
        return text;
    }

    public boolean hasText() {
        return text != null && text.length() > 0;
    }

    public long getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        // Only a change from enabled to disabled resets the field, clearing its text and making it
        // pristine again; re-enabling keeps that state.
        if (this.enabled != enabled && !enabled) {
            reset();
        }
        this.enabled = enabled;
    }

    public void reset() {
        pristine = true;
        setText("");
    }

    public void incrementAt(int which) {
        long idx = value;
        // When pristine, the value is seeded from the buffer default. Otherwise the current value
        // is committed again, which redraws the text and pushes to dependents even though it is
        // unchanged. The listener hears only real changes.
        if (commitValue(which, pristine ? loadBufferValue(which) : idx)) {
            listener.onValueChanged(value);
        }
    }

    public boolean applyTextInput(int which, String input, String pattern) {
        // The buffer default is the fallback, used for blank input and for candidates rejected by
        // the limits.
        StepResult res = parseAndCheck(input, pattern, which, precision, loadBufferValue(which));
        // Text that does not match the pattern is not accepted and changes nothing. Blank text is
        // accepted and commits the fallback.
        if (res.accepted) {
            markUserInput();
            if (commitValue(which, res.result) && notifyOnChange) {
                listener.onValueChanged(value);
            }
        }
        return res.accepted;
    }

    public void stepAt(int which, boolean up) {
        double node = DecimalValue.toDouble(value);
        // Example: precision 2 with no custom step gives a quantum of 0.01, so stepping up from
        // 1.23 targets 1.24 before DecimalMath snaps it.
        double quant = customStep != 0.0 ? customStep : step;
        double target = node + (up ? 1.0 : -1.0) * quant;
        if (up) {
            target = DecimalMath.ceilToStep(target, quant);
        } else {
            target = DecimalMath.floorToStep(target, quant);
        }

        double nextStep = target;
        // The limits are checked on the snapped target, and a rejected step is dropped without
        // notice.
        StepResult sr = roundAndCheck(nextStep, which, precision, loadBufferValue(which));
        if (sr.accepted) {
            markUserInput();
            // This encoding equals the result that roundAndCheck produced for an accepted step.
            if (commitValue(which, DecimalValue.fromDoubleWithPrecision(nextStep, precision, precision))) {
                listener.onValueChanged(value);
            }
        }
    }

    public void markUserInput() {
        pristine = false;
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        this.notifyOnChange = notifyOnChange;
    }

    public void addDependent(NumericField dep, ExpressionCompiler bidBuffer, ExpressionCompiler askBuffer) {
        dependents.add(dep);
        dependentBuffers.add(new ExpressionCompiler[] { bidBuffer, askBuffer });
    }

    private boolean commitValue(int which, long idx) {
        boolean changed = setValue(idx);
        // The text is redrawn even when the value is unchanged, because formatting depends on
        // buffer state.
        setText(formatValue(idx, buffers[which]));
        for (int i = 0; i < dependents.size(); i++) {
            NumericField dep = (NumericField) dependents.get(i);
            ExpressionCompiler[] targets = (ExpressionCompiler[]) dependentBuffers.get(i);
            for (int k = 0; k < targets.length; k++) {
                // Both sides of the dependent's buffers are evaluated against the dependent's
                // current value before the push.
                targets[k].setValues(dep.bufferContext(), dep.getPrecision());
            }
            // Only the side that matches `which` is pushed, and the dependent takes that buffer's
            // default value.
            dep.pushToBuffer(which, targets[which]);
        }
        return changed;
    }

    private void pushToBuffer(int which, ExpressionCompiler buffer) {
        // If the dependent already holds that value, nothing further happens: no notification and
        // no text change.
        if (!setValue(buffer.getDefaultValue())) {
            return;
        }
        listener.onValueChanged(value);

        buffer.setValues(bufferContext(), precision);
        setText(formatValue(value, buffer));
        // Falls back to the field's own buffer when the pushed buffer yields empty text.
        if (!hasText()) {
            setText(formatValue(value, buffers[which]));
        }
    }

    private boolean setValue(long next) {
        if (value == next) {
            return false;
        }
        value = next;
        refreshBuffers();
        return true;
    }

    private void refreshBuffers() {
        int i = 0;
        while (i < buffers.length) {
            buffers[i].setValues(bufferContext(), precision);
            i++;
        }
    }

    /**
     * Callers read an empty result as acceptance: applyLimits rejects on non-empty text, and
     * OrderTicket.isValid fails while text is present.
     */
    private String formatValue(long idx, ExpressionCompiler buf) {
        String hint = "";
        if (customStep != 0.0) {
            double val = DecimalValue.toDouble(idx);
            double rounded = DecimalMath.roundToStep(val, customStep);
            // When the value is not at its custom-step rounding, the hint is the formatted custom
            // step, rendered through formatPlain.
            if (rounded != DecimalMath.roundSignificant(val)) {
                hint = context.formatter().formatPlain(this,
                        formatter.formatIndex(DecimalValue.fromDoubleWithPrecision(customStep, precision, precision)));
            }
        }
        // A complete buffer yields the hint, which may be empty. An incomplete buffer yields its
        // expression, or else its name, through formatText.
        return buf.isComplete() ? hint : context.formatter().formatText(this, textOf(buf));
    }

    private void setText(String t) {
        // The listener is notified only when the text actually changes.
        if (!text.equals(t)) {
            text = t;
            listener.onTextChanged(t);
        }
    }

    private long loadBufferValue(int which) {
        // Buffers are recomputed first so the default value reflects the current value.
        refreshBuffers();
        return buffers[which].getDefaultValue();
    }

    private IndexedValueSource bufferContext() {
        return context.bufferFor(value);
    }

    private StepResult parseAndCheck(String in, String pattern, int which, int prec, long fallback) {
        // Null or blank input is accepted as the fallback, so clearing the field reverts it to the
        // buffer default.
        if (in == null || in.trim().length() == 0) {
            return new StepResult(true, fallback);
        }
        if (!in.trim().matches(pattern)) {
            // The no-argument StepResult means not accepted, with result 0.
            return new StepResult();
        }
        long idx = formatter.lookupIndex(in, prec);
        return applyLimits(idx, which, fallback);
    }

    private StepResult roundAndCheck(double value, int which, int prec, long fallback) {
        long idx = DecimalValue.fromDoubleWithPrecision(value, prec, prec);
        return applyLimits(idx, which, fallback);
    }

    private StepResult applyLimits(long idx, int which, long fallback) {
        boolean ok = true;
        // Without limits, every parsed or stepped candidate is accepted as it is.
        if (limits != null) {
            ExpressionCompiler buf = limits[which];
            // The limit buffer is evaluated at the candidate value, not at the current value.
            buf.setValues(context.bufferFor(idx), precision);
            // Any non-empty text rejects the candidate, including the off-grid custom-step hint,
            // and substitutes the fallback.
            if (!formatValue(idx, buf).isEmpty()) {
                ok = false;
                idx = fallback;
            }
        }
        StepResult sr = new StepResult();
        sr.result = idx;
        sr.accepted = ok;
        return sr;
    }

    private static String textOf(ExpressionCompiler buf) {
        String expr = buf.getExpression();
        String name = buf.getName();
        if (expr != null) {
            return expr;
        }
        // Prefers the expression over the name; when both are null the result is empty.
        return name != null ? name : "";
    }
}
