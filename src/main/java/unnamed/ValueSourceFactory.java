/*
 * Narrows the policy factory to one method that builds a value source from names and a resolver.
 */
package unnamed;

/**
 * Creates the value source that answers flag lookups by name for one evaluation.
 */
public interface ValueSourceFactory extends PolicyFactory {

    ValueSource createPolicies(NameSource names, StringResolver context);
}
