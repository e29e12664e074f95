/*
 * Phone variant of the drawer activity whose navigator is a back-stack controller rooted at the
 * fragment of the current tab. Selecting a tab either swaps the root, pushes a fragment or returns
 * to the root, and closes the drawer each time. Fragment changes requested after state is saved
 * are kept as a single pending action and replayed from onResumeFragments. Its default presenter
 * empties the options menu while the drawer is open.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import unnamed.UserInfoCache;
import unnamed.StackScreenNavigator;
import unnamed.DashboardStack;
import unnamed.OrderActionController;
import unnamed.FragmentTab;

public abstract class SmartphoneSideNavigationActivity extends SideNavigationActivity implements ActionBarDelegate.ActivityHost {
    
    /**
     * Set in onCreate from createInitialTab; currentTab starts equal to it and changes only when a
     * keep-alive tab is switched to.
     */
    protected FragmentTab initialTab;

    protected FragmentTab currentTab;
    
    // A delayed action to perform whenever navigation-change operation completes (is null if none)
    protected Runnable pendingAction = null;

    private class BackStackController extends StackScreenNavigator {
        private BackStackController(SideNavigationActivity activity) {
            super(activity);
        }

        @Override
        public void initialize(Bundle savedInstanceState) {
            // All existing back-stack entries are popped immediately, so initialize always
            // rebuilds from the root, restores included.
            while (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStackImmediate();
            }
            super.initialize(savedInstanceState);
        }

        @Override
        protected Fragment createRootFragment() {
            // The root comes from currentTab, so changing the tab and then showing the root
            // replaces the root screen.
            return currentTab.createFragment();
        }
    }

    @Override
    protected ActionBarDelegate createPresenter() {
        return createSmartphonePresenter();
    }

    protected StackScreenNavigator getBackStackNavigator() {
        // The cast holds because createNavigator returns a StackScreenNavigator.
        return (StackScreenNavigator) super.getNavigator();
    }

    @Override
    protected DashboardStack getNavigator() {
        return getBackStackNavigator();
    }

    @Override
    protected DashboardStack createNavigator() {
        return createBackStackNavigator();
    }

    protected void switchTab(FragmentTab tab) {
        // Reselecting the current tab just returns to its root.
        if (currentTab != tab) {
            if (tab.isKeepAlive()) {
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    // Pops inclusively from the first entry's name, emptying the back stack before
                    // the root is swapped.
                    getSupportFragmentManager().popBackStackImmediate(getSupportFragmentManager().getBackStackEntryAt(0).getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                currentTab.setSelected(false);
                currentTab = tab;
                tab.setSelected(true);
                // showRoot builds the root from the new currentTab through createRootFragment.
                getBackStackNavigator().showRoot();
            } else {
                // A tab that is not keep-alive is pushed on the stack without becoming currentTab
                // or changing the selection.
                showFragment(tab.createFragment());
            }
        } else {
            getBackStackNavigator().popToRoot();
        }

        closeDrawer();
    }

    @Override
    public void openScreen(FragmentTab tab) {
        switchTab(tab);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tab must be set before super.onCreate, whose navigator initialize asks currentTab
        // for the root fragment; a subclass must return a non-null tab here, since setSelected is
        // called on it.
        initialTab = createInitialTab();
        currentTab = initialTab;
        initialTab.setSelected(true);
        super.onCreate(savedInstanceState);
        UserInfoCache.getInstance(getDxMarketApplication().getServiceLocator()).submit();
    }

    protected StackScreenNavigator createBackStackNavigator() {
        return new BackStackController(this);
    }

    @Override
    protected void onResume() {
        // On API 27 and later the activity is held in sensor portrait before resuming.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        super.onResume();
    }
    
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (pendingAction != null) {
            // post queues the runnable to run after this callback; as a message callback it is run
            // directly and never reaches backHandler's message-1 branch.
            backHandler.post(pendingAction);
            pendingAction = null;
        }
    }

    protected OrderActionController<? extends SmartphoneSideNavigationActivity> createSmartphonePresenter() {
        return new DrawerMenuPresenter(this, getDrawerGravity());
    }

    protected boolean postIfTransitioning(
        final Runnable action) {
        // While the fragment manager is in transition, keep the action to run later
        boolean isTransitioning = getSupportFragmentManager().isStateSaved();
        if (isTransitioning) {
            // Only one action is kept; a later request while state is still saved replaces the
            // earlier one.
            pendingAction = action;
        }
        return isTransitioning;
    }
    
    /**
     * When in transitional state, postpones request until the state settles on.
     */
    @Override
    public void showFragment(final Fragment fragment) {
        // While state is saved the same call is retried from onResumeFragments; otherwise the
        // fragment goes straight on to the navigator.
        if (!postIfTransitioning(new Runnable() {
            @Override
            public void run() {
                showFragment(fragment);
            }
        })) {
            super.showFragment(fragment);
        }
    }

    protected FragmentTab createInitialTab() {
        return null;
    }

    protected static class DrawerMenuPresenter extends OrderActionController<SmartphoneSideNavigationActivity> {

        private final Integer drawerGravity;

        public DrawerMenuPresenter(SmartphoneSideNavigationActivity activity, Integer drawerGravity) {
            super(activity);
            this.drawerGravity = drawerGravity;
        }

        @Override
        public void prepareOptionsMenu(Fragment fragment, Menu menu) {
            // With the drawer open at the given gravity the menu is emptied; when it is closed the
            // normal preparation runs.
            if (!((SmartphoneSideNavigationActivity) activity).drawerLayout.isDrawerOpen(drawerGravity)) {
                super.prepareOptionsMenu(fragment, menu);
            } else {
                menu.clear();
            }
        }
    }
}
