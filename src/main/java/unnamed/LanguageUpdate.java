/*
 * Rebuilds the configuration with LocaleUtils and applies it to the application's resources.
 */
package unnamed;

import android.content.Context;

import com.fenvetro.dxmarket.client.util.LocaleUtils;

/**
 * Applies the stored language to the app's resources, as the activities do when they start.
 */
public class LanguageUpdate {

    private final Context context;

    public LanguageUpdate(Context context) {
        // Keeps the application context rather than the one passed in, so an activity is not held.
        this.context = context.getApplicationContext();
    }

    public void commit() {
        context.getResources().updateConfiguration(LocaleUtils.createConfiguration(context), null);
    }

    public void refresh() {
        // Does the same as commit.
        commit();
    }
}
