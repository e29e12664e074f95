package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Screen navigation inside one activity: which fragment is shown and what back returns to.
 */
public interface Navigator {

    void saveState(Bundle state);

    /**
     * state is null on a fresh start.
     */
    void restoreState(Bundle state);

    Fragment getCurrentFragment();

    /**
     * True when the root screen is shown, so back has no screen to return to.
     */
    boolean isRoot();

    /**
     * True once a screen is shown.
     */
    boolean isReady();

    void popToRoot();

    /**
     * Shows the fragment over the current screen; back returns to the current one.
     */
    void show(Fragment fragment);
}
