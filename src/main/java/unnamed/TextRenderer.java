/*
 * Both methods take the field and the raw text and return the string to display.
 */
package unnamed;

/**
 * Renders the text a numeric field shows: a value's text, or a plain hint such as the step.
 */
public interface TextRenderer {
    String formatText(NumericField field, String text);

    String formatPlain(NumericField field, String text);
}
