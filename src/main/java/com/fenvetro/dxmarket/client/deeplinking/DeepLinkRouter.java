/*
 * The default DeepLinkListener. The context overload forwards the link's URI to an intent from the
 * factory and starts it. The handler overload passes the intent to the handler only when its URI
 * has the accepted shape.
 */
package com.fenvetro.dxmarket.client.deeplinking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DeepLinkRouter implements DeepLinkListener {

    private final DeepLinkIntentFactory intentFactory;

    public DeepLinkRouter(DeepLinkIntentFactory intentFactory) {
        this.intentFactory = intentFactory;
    }

    @Override
    public void onDeepLink(DeepLinkHandler handler, Intent intent) {
        if (intent.getData() == null) return;

        if (isValid(intent)) {
            handler.handle(intent);
        }
    }

    @Override
    public void onDeepLink(Context context, Intent intent) {
        // With NO_OP, or any factory that returns null, the link is dropped silently. Otherwise
        // only the URI is copied onto the new intent, not the incoming extras or action.
        Intent forwardIntent = intentFactory.createIntent(context);
        if (forwardIntent == null) return;
        forwardIntent.setData(intent.getData());
        context.startActivity(forwardIntent);
    }

    /**
     * Checks run in order: the URI must exist, have the gediktrader scheme or the gediktrader.com
     * host, name one of five screens, carry an instrument for order_editor and analysis, and carry
     * a numeric id for watchlist. For example, scheme gediktrader with screen=watchlist and id=12
     * passes, but id=abc fails, as does screen=analysis with no instrument.
     */
    public boolean isValid(Intent intent) {
        Uri data = intent.getData();
        if (data == null) return false;
        if (!hasGediktraderScheme(data)) return false;
        if (!isKnownScreen(data)) return false;
        if (isInstrumentScreen(data) && data.getQueryParameter("instrument") == null) return false;
        if (isWatchlistScreen(data) && !hasNumericId(data)) return false;
        return true;
    }

    private static boolean isKnownScreen(Uri data) {
        return "order_editor".equals(data.getQueryParameter("screen"))
                || "analysis".equals(data.getQueryParameter("screen"))
                || "register".equals(data.getQueryParameter("screen"))
                || "theme".equals(data.getQueryParameter("screen"))
                || "watchlist".equals(data.getQueryParameter("screen"));
    }

    private static boolean isInstrumentScreen(Uri data) {
        return "order_editor".equals(data.getQueryParameter("screen"))
                || "analysis".equals(data.getQueryParameter("screen"));
    }

    private static boolean hasGediktraderScheme(Uri data) {
        // Either check is enough, so a link with any scheme whose host is gediktrader.com passes.
        return "gediktrader".equals(data.getScheme()) || "gediktrader.com".equals(data.getHost());
    }

    private static boolean isWatchlistScreen(Uri data) {
        return "watchlist".equals(data.getQueryParameter("screen"));
    }

    private static boolean hasNumericId(Uri data) {
        String id = data.getQueryParameter("id");
        // matches tests the whole string, so 12 and -3 pass while 1.5 and an empty id fail; the
        // number of digits is not limited.
        return id != null && id.matches("-?\\d+");
    }
}
