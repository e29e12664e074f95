/*
 * Sets up push notifications with the app's icons, accent color and name, and picks a notification
 * sound by category.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.fenvetro.dxmarket.client.push.PushNotifier;

public class PushSoundProvider extends PushNotifier {

    public PushSoundProvider() {
        super(
                R.drawable.push_small_icon,
                R.drawable.push_large_icon,
                R.color.colorAccent,
                R.string.app_name,
                "Meridian"
        );
    }

    @Override
    protected Uri getSoundUri(@Nullable final String category) {
        // Checked first because a switch on a null String throws NullPointerException. A null
        // category, or any category other than alerts or trades, uses the parent's sound.
        if (category == null) return super.getSoundUri(category);
        switch (category) {
            case "alerts":
                return Uri.parse("android.resource://com.example.mobile.meridian/" + R.raw.alerts_sound);
            case "trades":
                return Uri.parse("android.resource://com.example.mobile.meridian/" + R.raw.trades_sound);
            default:
                return super.getSoundUri(category);
        }
    }
}
