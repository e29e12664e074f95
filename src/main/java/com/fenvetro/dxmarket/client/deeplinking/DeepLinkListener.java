/*
 * Receives deep links in two forms: with an activity context, for forwarding, or paired with a
 * handler, to be acted on. process and dispatch are aliases that both call the handler overload,
 * and NO_OP ignores both forms.
 */
package com.fenvetro.dxmarket.client.deeplinking;

import android.content.Context;
import android.content.Intent;

public interface DeepLinkListener {

    public void onDeepLink(Context context, Intent intent);

    public void onDeepLink(DeepLinkHandler handler, Intent intent);

    default void process(DeepLinkHandler handler, Intent intent) {
        onDeepLink(handler, intent);
    }

    default void dispatch(DeepLinkHandler handler, Intent intent) {
        onDeepLink(handler, intent);
    }

    public static final DeepLinkListener NO_OP = new DeepLinkListener() {
        @Override
        public void onDeepLink(Context context, Intent intent) {
        }

        @Override
        public void onDeepLink(DeepLinkHandler handler, Intent intent) {
        }
    };
}
