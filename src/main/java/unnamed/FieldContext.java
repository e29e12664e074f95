/*
 * Supplies a numeric field's renderer and wraps a value for its buffers.
 */
package unnamed;

public interface FieldContext {
    TextRenderer formatter();

    IndexedValueSource bufferFor(long value);
}
