/*
 * Builds the intent a deep link is forwarded to. NO_OP returns null, which DeepLinkRouter treats
 * as nothing to forward.
 */
package com.fenvetro.dxmarket.client.deeplinking;

import android.content.Context;
import android.content.Intent;

public interface DeepLinkIntentFactory {

    public Intent createIntent(Context context);

    public static final DeepLinkIntentFactory NO_OP = new DeepLinkIntentFactory() {

        @Override
        public Intent createIntent(Context context) {
            return null;
        }
    };

}
