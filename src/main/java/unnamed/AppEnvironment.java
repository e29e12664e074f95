/*
 * getDefaultServers returns exactly getFlavour, so the two never disagree.
 */
package unnamed;

/**
 * Build environment of the app: its flavour picks the server lists registered by default.
 */
public interface AppEnvironment extends FlavourInfo {

    default Flavour getDefaultServers() {
        return getFlavour();
    }
}
