/*
 * Registers server lists through a switch whose cases fall through, so the lists accumulate from
 * development down to live.
 */
package unnamed;

/**
 * Picks the server lists a flavour sees: QA builds see every list, client previews the test and
 * live lists, production builds only the live list.
 */
public final class ServerAddressUtils {

    private ServerAddressUtils() {
    }

    public static void applyAddresses(Flavour flavour, ServerAddressProvider provider) {
        // Any flavour other than QA or CLIENT_PREVIEW reaches only default, and every path ends
        // with addLiveServers. A null flavour throws NullPointerException.
        switch (flavour) {
            case QA:
                provider.addDevelopmentServers();
                // fall through
            case CLIENT_PREVIEW:
                provider.addTestServers();
                // fall through
            default:
                provider.addLiveServers();
        }
    }
}
