/*
 * Supplies names, default or alternate, directly or by country.
 */
package unnamed;

public interface NameSource {

    String getDefaultName();

    String resolveName(String country);

    String getAlternateName();

    String resolveAlternate(String country);

}
