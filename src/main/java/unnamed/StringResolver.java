/*
 * Turns a key into text; ResolverRegistry treats a null result as no answer.
 */
package unnamed;

public interface StringResolver {
    String resolve(String key);
}
