/*
 * Keeps a screen history on the activity's fragment back stack. showFragment swaps the content
 * frame's fragment and records a named entry, and popToRoot unwinds all entries at once. saveState
 * writes each entry's fragment class and arguments into two parallel lists, and initialize shows a
 * fresh root and then replays those lists through showFragment.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Navigator over the activity's fragment back stack in the content_frame container: a root
 * screen from createRootFragment, and every shown screen on a back stack entry above it. The saved
 * state keeps the class and arguments of the screens above the root.
 */
public abstract class StackScreenNavigator implements DashboardStack {

    private static final String KEY_CLASSES = "StackScreenNavigator.classes";
    private static final String KEY_ARGUMENTS = "StackScreenNavigator.arguments";

    private final FragmentActivity activity;

    /**
     * Only ever incremented and never reset, so tags stay distinct within one navigator even after
     * pops.
     */
    private int nextTag;

    public StackScreenNavigator(FragmentActivity activity) {
        this.activity = activity;
    }

    protected abstract Fragment createRootFragment();

    private FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    /**
     * Replaces the root screen with a new one from createRootFragment; the back stack should be
     * empty.
     */
    public void showRoot() {
        // Not added to the back stack, so back can't undo it and isAtRoot is unaffected; commit
        // schedules the change rather than running it at once.
        getFragmentManager().beginTransaction()
                .replace(AppResources.id.content_frame, createRootFragment())
                .commit();
    }

    @Override
    public void showFragment(Fragment fragment) {
        // Each entry is named after its fragment's tag, so saveState can find the fragment again.
        String tag = "screen_" + nextTag++;
        getFragmentManager().beginTransaction()
                .replace(AppResources.id.content_frame, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public void popToRoot() {
        FragmentManager manager = getFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            // Popping the oldest entry inclusively removes it and every entry above it, leaving
            // only the root; with an empty stack nothing happens.
            manager.popBackStack(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public Fragment getCurrentFragment() {
        return getFragmentManager().findFragmentById(AppResources.id.content_frame);
    }

    @Override
    public boolean isAtRoot() {
        return getFragmentManager().getBackStackEntryCount() == 0;
    }

    @Override
    public boolean hasCurrentFragment() {
        return getCurrentFragment() != null;
    }

    @Override
    public void saveState(Bundle state) {
        FragmentManager manager = getFragmentManager();
        ArrayList<String> classes = new ArrayList<>();
        ArrayList<Bundle> arguments = new ArrayList<>();
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            // An entry whose fragment can't be found by its tag is skipped in both lists, so the
            // two lists keep equal length and matching indices, which initialize relies on.
            Fragment fragment = manager.findFragmentByTag(manager.getBackStackEntryAt(i).getName());
            if (fragment != null) {
                classes.add(fragment.getClass().getName());
                arguments.add(fragment.getArguments());
            }
        }
        state.putStringArrayList(KEY_CLASSES, classes);
        state.putParcelableArrayList(KEY_ARGUMENTS, arguments);
    }

    /**
     * Shows a new root screen, then the saved screens above it in their old order.
     */
    @Override
    public void initialize(Bundle state) {
        showRoot();
        if (state == null) {
            return;
        }
        ArrayList<String> classes = state.getStringArrayList(KEY_CLASSES);
        ArrayList<Bundle> arguments = state.getParcelableArrayList(KEY_ARGUMENTS);
        // If either list is missing, only the fresh root is shown.
        if (classes == null || arguments == null) {
            return;
        }
        for (int i = 0; i < classes.size(); i++) {
            // Built by class name through the manager's fragment factory, then given its saved
            // arguments and pushed like any new screen, so it gets a fresh tag.
            Fragment fragment = getFragmentManager().getFragmentFactory()
                    .instantiate(activity.getClassLoader(), classes.get(i));
            fragment.setArguments(arguments.get(i));
            showFragment(fragment);
        }
    }
}
