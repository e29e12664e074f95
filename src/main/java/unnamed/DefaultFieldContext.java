/*
 * Gives a NumericField its text renderer, and wraps one encoded value into a one-element indexed
 * source for its expression buffers.
 */
package unnamed;

public class DefaultFieldContext implements FieldContext {
    private final TextRenderer formatter;

    public DefaultFieldContext(TextRenderer formatter) {
        this.formatter = formatter;
    }

    @Override
    public TextRenderer formatter() {
        return formatter;
    }

    @Override
    public IndexedValueSource bufferFor(long value) {
        // Each call creates a new one-element array holding the value's raw bits.
        return DoubleArrayView.fromLongBits(new long[] { value });
    }
}
