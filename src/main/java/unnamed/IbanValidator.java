/*
 * Checks an IBAN-shaped string and returns null when it passes, otherwise the source's default
 * name; allowed country prefixes come from an optional list.
 */
package unnamed;

public class IbanValidator implements FieldValidator {

    private final NameSource source;

    private final ArrayFilterList countryCodes;

    public IbanValidator(NameSource source) {
        this(source, new ArrayFilterList());
    }

    public IbanValidator(NameSource source,
                         ArrayFilterList countryCodes) {
        this.countryCodes = countryCodes;
        this.source = source;
    }

    @Override
    public String validate(String iban) {
        return !isValidFormat(iban) ? source.getDefaultName() : null;
    }

    /**
     * Input must be non-null; it needs exactly 26 characters, a valid two-character prefix and 24
     * digits after it.
     */
    private boolean isValidFormat(String iban) {
        return iban.length() == 26 &&
                isValidCountry(iban) &&
                iban.substring(2).matches("[0-9]+");
    }

    /**
     * An empty list accepts any letters in either case; otherwise the prefix must be in the list.
     */
    private boolean isValidCountry(String iban) {
        String country = iban.substring(0, 2);
        return countryCodes.isEmpty() ? country.matches("[a-zA-Z]+")
                : countryCodes.contains(country);
    }
}
