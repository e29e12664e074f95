/*
 * Runs the rating prompt check with the screen's context; the application context must be the
 * app's base application class, or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.fenvetro.dxmobile.gedik.GedikBaseApplication;

/**
 * What runs after a live login, on the screen that logged in: the store rating prompt, which
 * shows only once the app is old and used enough (see RatingPrompt).
 */
public class PostLoginActions {

    public void run(Context context) {
        new RatingPrompt((GedikBaseApplication) context.getApplicationContext()).showRatingPromptIfNeeded(context);
    }
}
