/*
 * Answers the settings and side navigation screens' questions about brand options. The three
 * switches are fixed at false. The account text and the subscription flag are read from the
 * application each time they are asked for, so they follow its current state.
 */
package com.fenvetro.dxmarket.client;

import unnamed.R;

/**
 * The brand's client switches for the settings and side navigation screens. Off by default: no
 * address fields, the basic (not extended) mode, the side panel shown.
 */
public class ClientSettings {

    private final DXMarketApplication application;

    public ClientSettings(DXMarketApplication application) {
        this.application = application;
    }

    /** The user settings screen edits the address and city. */
    public boolean isAddressEnabled() {
        return false;
    }

    /**
     * Extended mode shows account titles and the session TTL setting; the basic mode shows the
     * side navigation's toggled actions and a placeholder for the account.
     */
    public boolean isExtendedMode() {
        return false;
    }

    /** The side panel collapses fully rather than to its collapsed height. */
    public boolean isPanelHidden() {
        return false;
    }

    /**
     * Returns itself, so callers asking for account labels get this same settings object.
     */
    public ClientSettings getAccountLabels() {
        return this;
    }

    /** The account spinner's text outside extended mode. */
    public String getHiddenAccountText() {
        return application.getString(R.string.my_account);
    }

    /** The subscription page is offered where the brand sells data subscriptions; else the store page. */
    public boolean getSubscriptionUrl() {
        // Despite its name this returns a boolean, read from the vendor factory on each call.
        return application.getVendorFactory().isSubscriptionPurchaseEnabled();
    }
}
