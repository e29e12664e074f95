package unnamed;

/**
 * Hands the two flags it was built with, unchanged, to every value source it creates.
 */
public class PairedFlagFactory implements ValueSourceFactory {

    private final boolean flagOne;
    private final boolean flagTwo;

    public PairedFlagFactory(boolean flagOne, boolean flagTwo) {
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    @Override
    public ValueSource create(NameSource names, EvaluationContext context) {
        return new PairedFlagValueSource(names, context, flagOne, flagTwo);
    }
}
