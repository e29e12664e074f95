/*
 * Answers layout questions about the Android device that a Context belongs to. Each call reads the
 * resource configuration, display metrics, styled attributes or app info through that Context
 * afresh. Nothing is cached, so results follow configuration changes of the held Context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

public class ScreenHelper {

    private Context context;

    /**
     * The only way to get an instance; the Context is kept for the helper's whole lifetime.
     */
    public static ScreenHelper create(Context context) {
        return new ScreenHelper(context);
    }

    private ScreenHelper(Context context) {
        this.context = context;
    }

    // Returns 2..5 depending on the screen size in dp, larger screens give larger values
    public int getScreenType() {
        Configuration config = context.getResources().getConfiguration();
        int screenWidth = config.screenWidthDp;
        int screenHeight = config.screenHeightDp;
        // A screen whose smallest width or current width exceeds 600dp returns 5. Otherwise a
        // width of at least 500dp returns 4 and a width of at least 360dp returns 3. For example,
        // a 411 by 731dp screen passes the outer test, misses the 500dp test and returns 3.
        if (config.smallestScreenWidthDp <= 600 &&
                screenWidth <= 600 &&
                !(screenWidth > 960 && screenHeight > 720) &&
                !(screenWidth > 720 && screenHeight > 960)) {
            if (screenWidth >= 500 ||
                    (screenWidth > 640 && screenHeight > 480) ||
                    (screenWidth > 480 && screenHeight > 640)) {
                return 4;
            }
            if (screenWidth >= 360) {
                return 3;
            }
            return 2;
        }
        return 5;
    }

    public boolean hasSoftwareButtons() {
        boolean hasButtons = true;

        // On KitKat and later the answer is true without any check. Older versions treat the lack
        // of a permanent menu key as having software buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            hasButtons = true;
        } else {
            ViewConfiguration vc = ViewConfiguration.get(context);
            hasButtons = !vc.hasPermanentMenuKey();
        }
        return hasButtons;
    }

    public int getHalfScreenWidth() {
        int halfScreenWidth;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Integer division drops the odd pixel, so a width of 1081 pixels gives 540.
        halfScreenWidth = metrics.widthPixels / 2;
        return halfScreenWidth;
    }

    public boolean isTablet() {
        return context.getResources().getBoolean(R.bool.is_tablet);
    }

    public int getLayoutHeight() {
        // Reads the height from the style that layoutStyle points to, with 0 as the fallback. On
        // non-tablets it is capped by max_layout_height, so 900 against a cap of 600 gives 600.
        TypedArray a = context.obtainStyledAttributes(null, R.styleable.LayoutAttrs, R.attr.layoutStyle, 0);
        int selectedHeight = a.getLayoutDimension(R.styleable.LayoutAttrs_height, 0);
        final Resources res = context.getResources();
        if (!isTablet()) {
            final int maxHeight = res.getDimensionPixelSize(R.dimen.max_layout_height);
            selectedHeight = Math.min(selectedHeight, maxHeight);
        }
        // Returns the TypedArray to the framework, so it must not be read after this line.
        a.recycle();
        return selectedHeight;
    }

    public boolean targetsLegacySdk() {
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        // Checks the target level the app declares, not the API level of the device it runs on.
        return targetSdkVersion < 14;

    }

    public int getDefaultDimension() {
        final Resources res = context.getResources();
        return res.getDimensionPixelSize(R.dimen.default_dimension);
    }
}
