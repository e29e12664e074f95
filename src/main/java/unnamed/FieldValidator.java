/*
 * Implementations write only validate; resolve is a default method that returns validate's result
 * for the same string, null included.
 */
package unnamed;

/**
 * Checks the text of one form field. As a StringResolver it answers with the same error message,
 * so ResolverRegistry can hold validators next to other resolvers.
 */
public interface FieldValidator extends StringResolver {

    /**
     * Returns the error message for an invalid value, or null when the value is valid.
     */
    String validate(String value);

    @Override
    default String resolve(String value) {
        return validate(value);
    }
}
