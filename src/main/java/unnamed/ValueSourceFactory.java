package unnamed;

/**
 * Creates the value source that answers flag lookups by name for one evaluation.
 */
public interface ValueSourceFactory {

    ValueSource create(NameSource names, StringResolver context);
}
