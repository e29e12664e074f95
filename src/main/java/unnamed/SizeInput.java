/*
 * Editor-facing size field: the text and hint to show, a validation error string, input that may
 * be refused, and one-step changes either way.
 */
package unnamed;

/**
 * Size (quantity) field of an order as the editor shows it: text, hint and validation error.
 */
public interface SizeInput {
    String getSizeText();

    String getSizeHint();

    /**
     * Empty when the size is valid.
     */
    String getSizeError();

    /**
     * False when the text was not accepted.
     */
    boolean acceptSizeText(String text);

    /**
     * Steps the size one step up (true) or down.
     */
    void stepSize(boolean up);
}
