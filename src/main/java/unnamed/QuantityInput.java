/*
 * Two renderings of one raw field value: one for display and one for editing.
 */
package unnamed;

/**
 * Renders the raw text of an entry's numeric fields for display and for editing.
 */
public interface QuantityInput {
    String getDisplayText(NumericField field, String raw);

    String getEditText(NumericField field, String raw);
}
