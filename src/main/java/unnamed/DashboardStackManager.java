/*
 * Keeps the dashboard's fragments in one container on the activity's fragment back stack.
 * initialize must run first and only once. It fixes the container and, when the back stack is
 * empty, commits the subclass's default fragment as a root entry named default. Later fragments
 * replace the top one as unnamed back stack entries, popToRoot returns to the default entry, and
 * subclasses can restyle each transaction through configureTransaction.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActionBarActivity;

public abstract class DashboardStackManager implements DashboardStack {
    protected AbstractActionBarActivity<?> activity;
    private int stackContainerId;

    public DashboardStackManager(AbstractActionBarActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void initialize(Bundle state) {
        // A nonzero container id means initialize already ran, so a second call throws.
        if (stackContainerId != 0) {
            throw new IllegalStateException("Dashboard stack manager is already initialized!");
        }
        this.stackContainerId = R.id.dashboard_container;

        FragmentManager fm = this.activity.getSupportFragmentManager();

        // A restored back stack already holds fragments, so the default is added only on a fresh
        // start.
        if (fm.getBackStackEntryCount() == 0) {
            showDefault();
        }
    }

    public void showDefault() {
        if (getDefaultFragment() != null) {
            Fragment f = activity.getPresenter().prepareFragment(getDefaultFragment());
            commitFragment(f, "default", true);
        }
    }

    @Override
    public boolean hasCurrentFragment() {
        return getCurrentFragment() != null;
    }

    @Override
    public boolean isAtRoot() {
        // The default root is itself one back stack entry, so a count of one or zero means nothing
        // sits above it.
        return activity.getSupportFragmentManager().getBackStackEntryCount() <= 1;
    }

    @Override
    public Fragment getCurrentFragment() {
        return activity.getSupportFragmentManager().findFragmentById(stackContainerId);
    }

    @Override
    public void popToRoot() {
        // Flags of zero keep the default entry and pop only the entries above it.
        activity.getSupportFragmentManager().popBackStack("default", 0);
    }

    @Override
    public void saveState(Bundle state) {
    }

    @Override
    public void showFragment(Fragment f) {
        // A fragment of the same class as the one on top is dropped without any transaction.
        if (isSameFragmentClass(f)) {
            return;
        }
        replaceFragment(f, null);
    }

    public boolean isSameFragmentClass(Fragment f) {
        Fragment currentFrag = getCurrentFragment();
        return (currentFrag != null) && currentFrag.getClass().equals(f.getClass());
    }

    private void replaceFragment(Fragment f, String transitionName) {
        commitFragment(f, transitionName, false);
    }

    private void commitFragment(Fragment f, String transitionName, boolean isRoot) {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (transitionName != null) {
            // The root commit first pops the existing default entry and everything above it, so
            // the new default starts a fresh stack.
            fm.popBackStack(transitionName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction fr = fm.beginTransaction();
        configureTransaction(fr, isRoot);
        fr.replace(stackContainerId, f, transitionName)
                .addToBackStack(transitionName)
                .commit();
    }

    protected void configureTransaction(FragmentTransaction transaction, boolean isRoot) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    }

    protected abstract Fragment getDefaultFragment();
}
