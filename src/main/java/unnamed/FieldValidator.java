package unnamed;

/**
 * Checks the text of one form field.
 */
public interface FieldValidator {

    /**
     * Returns the error message for an invalid value, or null when the value is valid.
     */
    String validate(String value);
}
