package unnamed;

/**
 * Hands the two flags it was built with, unchanged, to every policy registry it creates: whether
 * the payment type code and the description are checked.
 */
public class PairedFlagFactory implements ValueSourceFactory {

    private final boolean flagOne;
    private final boolean flagTwo;

    public PairedFlagFactory(boolean flagOne, boolean flagTwo) {
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    @Override
    public ValueSource createPolicies(NameSource names, StringResolver context) {
        return new PolicyRegistry(names, context, flagOne, flagTwo);
    }
}
