/*
 * Validates by emptiness: null or empty input yields the source's alternate name, and any other
 * input yields null.
 */
package unnamed;

public class FallbackNameResolver implements FieldValidator {

    private final NameSource source;

    public FallbackNameResolver(NameSource source) {
        this.source = source;
    }

    @Override
    public String validate(String country) {
        return country == null || country.isEmpty() ? source.getAlternateName() : null;
    }
}
