/*
 * Holds the application object passed in at construction; no method here reads it.
 */
package unnamed;

import com.fenvetro.dxmarket.client.DXMarketApplication;

/**
 * The app components' identity manager, bound to the application.
 */
public class IdentityManagerImpl implements IdentityManager {

    private final DXMarketApplication application;

    public IdentityManagerImpl(DXMarketApplication application) {
        this.application = application;
    }
}
