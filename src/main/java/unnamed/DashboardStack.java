/*
 * Contract for the dashboard's single-container fragment stack: set up from saved state, show
 * fragments, query the top one and return to the root.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface DashboardStack {
    void initialize(Bundle state);

    void showFragment(Fragment f);

    void saveState(Bundle args);

    boolean hasCurrentFragment();

    boolean isAtRoot();

    Fragment getCurrentFragment();

    void popToRoot();
}
