/*
 * Static screen helpers. One builds a TabHost tab with a custom indicator view, and one strips a
 * price placeholder from a template line. The rest launch outside pages through ACTION_VIEW
 * intents started from an Application in a new task. The two store entry points choose between the
 * subscription or gallery links and a store URL. That URL comes from the account option
 * STORE_PAGE_URL when it is set, and otherwise from a market link built on the package name.
 */
package com.fenvetro.dxmarket.client.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.util.extensions.ResourceExtensions;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;

import unnamed.AppResources;
import unnamed.ClientModelProvider;

public class CurrencyFormatter {

    /**
     * The tab tag comes from titleId through ResourceExtensions with no format arguments, while
     * the visible title uses labelResId, so the tag and the shown text can differ. contentId must
     * be the id of a view that the host uses as the tab's content.
     */
    public static void addTab(Context ctx,  TabHost tabHost,Integer titleId, int labelResId, int iconResId, int contentId) {
        TabHost.TabSpec spec =
                tabHost.newTabSpec(ResourceExtensions.getFormattedString(ctx, titleId,new Object[0]));
        // Inflated with a null parent, so the layout params of the tab_indicator root are not
        // applied here; the view is attached later when addTab runs.
        View tabIndicatorView = LayoutInflater.from(ctx).inflate(
                AppResources.layout.tab_indicator,
                null);
        TextView titleTextView = (TextView) tabIndicatorView.findViewById(AppResources.id.tab_title);
        titleTextView.setText(ctx.getString(labelResId));
        ImageView iconImageView= (ImageView) tabIndicatorView.findViewById(AppResources.id.tab_icon);
        iconImageView.setImageResource(iconResId);
        spec.setIndicator(tabIndicatorView);
        spec.setContent(contentId);
        tabHost.addTab(spec);
    }

    /**
     * Removes every occurrence of the %priceValue% placeholder and keeps the rest. For example,
     * "%priceValue% USD" becomes " USD", with its leading space kept. A null line throws
     * NullPointerException.
     */
    public static String getSymbol(String line) {
        return line.replace("%priceValue%", "");
    }

    /**
     * When subscriptions are available this goes to openAppGallery; otherwise it opens the URL
     * from getStoreUrl.
     */
    public static void openHuaweiStore(GedikBaseApplication application,  boolean subsAvailable) {
        if (subsAvailable) {
            openAppGallery(application);
        } else {
            openStorePage(application);
        }
    }

    /**
     * Makes the same choice as openHuaweiStore, but the available branch opens the subscriptions
     * link instead of the gallery page.
     */
    public static void openSubscriptionPage(GedikBaseApplication application,  boolean subsAvailable) {
        if (subsAvailable) {
            openSubscriptions(application);
        } else {
            openStorePage(application);
        }
    }

    public static void openSubscriptions(Application application) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The link names this app both by its package name and by the huawei_app_id string
        // resource.
        intent.setData(Uri.parse("pay://com.huawei.hwid.external/subscriptions?package=" + application.getPackageName() +
                "&appid=" + application.getString(AppResources.string.huawei_app_id)));
        // Required because the activity is started from an Application context, not an Activity;
        // without this flag startActivity throws AndroidRuntimeException.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    public static void openAppGallery(Application application) {
        String appid = application.getString(AppResources.string.huawei_app_id);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The app id string is appended directly after a literal C.
        intent.setData(Uri.parse("https://appgallery.cloud.huawei.com/marketshare/app/C" + appid));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    public static void openStorePage(GedikBaseApplication application) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getStoreUrl(application)));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    /** Opens the link in a new task, as openStorePage opens the store page. */
    public static void openLink(Application application, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    public static String getStoreUrl(GedikBaseApplication application) {
        String url = ClientModelProvider.from(application.getClientModel())
                .getAccount()
                .getOptions()
                .getValue("STORE_PAGE_URL");
        if (url == null) {
            url = "market://details?id=" + application.getPackageName();
        }
        return url;
    }


}
