/*
 * Decides when to ask the user to rate the app, using two preferences. firstStarted holds the time
 * from which a one-week wait is measured. startCount holds the number of launches, where -1 means
 * the user has answered for good. recordLaunch is meant to run on each launch.
 * showRatingPromptIfNeeded shows the dialog once a week has passed and more than 20 launches are
 * counted.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.util.CurrencyFormatter;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;

public class RatingPrompt {

    private final GedikBaseApplication app;
    @Nullable
    private AlertDialog dialog;

    public RatingPrompt(GedikBaseApplication app) {
        this.app = app;
    }

    public void recordLaunch() {
        //for first start, mark the rating nag as displayed
        if (app.getPreferences().firstStarted().getOrDefault(0L) == 0) {
            markPromptShown();
        }
        int startCount = app.getPreferences().startCount().getOrDefault(0);
        // Once the count is -1 it stays frozen, and -1 never exceeds 20, so the prompt never shows
        // again.
        if (startCount != -1) {
            app.getPreferences().startCount().set(startCount + 1);
        }
    }

    public void showRatingPromptIfNeeded(Context context) {
        long firstStartTimestamp = app.getPreferences().firstStarted().get();
        long now = System.currentTimeMillis();
        // 604800000 ms is one week
        if (now - firstStartTimestamp > 604800000L && app.getPreferences().startCount().get() > 20) {
            final String appName = context.getString(R.string.app_name);

            // A non-null dialog means one is still showing, so no second one is created.
            if (dialog != null) {
                return;
            }
            dialog = new AlertDialog.Builder(context).setTitle(context.getString(R.string.rate_app_title, appName))
                    .setMessage(context.getString(R.string.rate_app_message, appName)).setNegativeButton(R.string.rate_app_no_thanks, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dlg, int which) {
                            app.getPreferences().startCount().set(-1);
                        }
                    }).setPositiveButton(R.string.rate_app_rate_now, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dlg, int which) {
                            app.getPreferences().startCount().set(-1);
                            CurrencyFormatter.openLink(app, app.getBrandConfig().getStoreUrl());
                        }
                    }).setNeutralButton(R.string.rate_app_later, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dlg, int which) {
                            // Restarts the one-week wait. The launch count is kept, so the prompt
                            // can come back after another week.
                            markPromptShown();
                        }
                    }).create();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the field lets a later call build a new dialog. The timestamp reset
                    // also runs after the other two buttons, because the dialog is dismissed on
                    // any button press.
                    RatingPrompt.this.dialog = null;
                    markPromptShown();
                }
            });
            dialog.show();
        }
    }

    private void markPromptShown() {
        app.getPreferences().firstStarted().set(System.currentTimeMillis());
    }
}
