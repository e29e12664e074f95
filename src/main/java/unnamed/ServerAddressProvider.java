/*
 * Three registration callbacks, one per environment, which ServerAddressUtils invokes according to
 * the build flavour.
 */
package unnamed;

/**
 * Registers the brand's servers, one list per environment.
 */
public interface ServerAddressProvider {

    void addDevelopmentServers();

    void addTestServers();

    void addLiveServers();
}
