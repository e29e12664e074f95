/*
 * Adds a side drawer to the action-bar activity: onCreate finds the drawer layout, builds the
 * toggle and its animator through abstract factories, and listens to fragment back-stack changes.
 * The drawer takes priority on back presses and menu clicks, and is closed on stop and after item
 * clicks and navigation events. Events go first through a private visitor that handles tab and
 * navigation events and animates the toggle; only events it leaves unhandled reach the presenter.
 * Navigation to another route starts a new activity and finishes this one.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.fenvetro.dxmarket.client.util.extensions.ViewExtensions;

import unnamed.ScreenIdentifier;
import unnamed.UserInfoCache;
import unnamed.NavigationEvent;
import unnamed.DrawerNavToggle;
import unnamed.EventVisitable;
import unnamed.AnimatedDrawerToggle;
import unnamed.BaseVisitor;
import unnamed.Visitable;
import unnamed.Visitor;
import unnamed.ExpandableTab;
import unnamed.FragmentTab;
import unnamed.TabEvent;
import unnamed.TabItem;
import unnamed.TabEvent;
import unnamed.NavigationMenuListener;
import unnamed.TermsLinkAction;
import unnamed.WebPageNavigator;
import unnamed.AppResources;

public abstract class SideNavigationActivity<T extends ActionBarDelegate> extends AbstractActionBarActivity<T> implements FragmentManager.OnBackStackChangedListener, NavigationMenuListener {

    protected DrawerLayout drawerLayout;
    protected DrawerNavToggle drawerToggle;
    protected AnimatedDrawerToggle drawerController;

    /**
     * Overridable; this gravity is used for every open check and close call.
     */
    protected Integer getDrawerGravity() {
        return Gravity.START;
    }

    protected Boolean isDrawerEnabled() {
        return true;
    }

    @Override
    public void onItemClick(TabItem item) {
        // The item's action, if any, runs before the drawer closes; the drawer closes even without
        // an action.
        if (item.getAction() != null) {
            item.getAction().run();
        }
        closeDrawer();
    }

    protected void onDestroyCleanup() {
    }

    @Override
    public void onHeaderClick(ExpandableTab event) {
        
    }

    @Override
    public void openScreen(FragmentTab tab) {
    }

    protected abstract DrawerNavToggle createDrawerToggle();
    
    protected abstract AnimatedDrawerToggle createDrawerController();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs after the superclass has made the presenter and navigator, so the listeners
        // registered here can use getNavigator.
        super.onCreate(savedInstanceState);
        drawerLayout = (DrawerLayout) findViewById(AppResources.id.drawer_layout);
        drawerLayout.setFitsSystemWindows(true);
        // The toggle must exist before setupDrawer adds it as a drawer listener and before
        // back-stack changes can reach onBackStackChanged.
        drawerToggle = createDrawerToggle();
        drawerController = createDrawerController();
        setupDrawer(drawerLayout, drawerToggle);
        drawerToggle.setDrawerIndicatorEnabled(isDrawerEnabled());
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        onDrawerReady();
    }

    protected void setupDrawer(DrawerLayout drawerLayout, DrawerNavToggle drawerToggle) {
        // A transparent scrim leaves the content undimmed while the drawer is open.
        drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
        drawerLayout.addDrawerListener(drawerToggle);
    }
    
    protected void onDrawerReady() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the click first; when it handles the item the keyboard is hidden from
        // the focused view.
        if (drawerToggle.onOptionsItemSelected(item)) {
            ViewExtensions.hideKeyboard(getCurrentFocus());
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the indicator with the drawer's restored open or closed state once creation has
        // finished.
        drawerToggle.syncState();
    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press; only with it closed does back navigation run.
        if (isDrawerOpen()) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ensures no drawer is left open when the activity comes back.
        closeDrawer();
    }

    protected boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(getDrawerGravity());
    }

    @Override
    protected void onDestroy() {
        // Subclass cleanup runs before the superclass destroys the presenter.
        onDestroyCleanup();
        super.onDestroy();
    }

    protected void closeDrawer() {
        if (drawerLayout.getDrawerLockMode(getDrawerGravity()) == DrawerLayout.STATE_IDLE) {
            drawerLayout.closeDrawer(getDrawerGravity());
        }
    }

    private Visitor eventHandler = new BaseVisitor() {

        @Override
        public boolean visit(EventVisitable event) {
            // With the drawer disabled the toggle is animated according to whether the stack is
            // above its root; returning false still lets the presenter handle the event.
            if (!isDrawerEnabled()) {
                drawerController.animateToggle(!getNavigator().isAtRoot());
            }

            return false;
        }

        @Override
        public boolean visit(TabEvent event) {
            // A tab tapped in the side menu goes to this activity's menu listener methods.
            event.getTab().accept(SideNavigationActivity.this);
            return true;
        }

        @Override
        public boolean visit(NavigationEvent event) {
            // The drawer is closed and the screen history cleared before an activity is started
            // for the route and this one finishes.
            closeDrawer();

            SideNavigationActivity activity = SideNavigationActivity.this;
            activity.getDxMarketApplication().getScreenHistory().clear();
            Intent intent = activity.getDxMarketApplication().getAppConfiguration().createIntent(activity, event.getRoute());
            activity.startActivity(intent);
            finish();
            return true;
        }
    };

    @Override
    public boolean handle(Visitable event) {
        // The presenter's visitor runs only when this visitor returns false.
        return event.accept(eventHandler) || super.handle(event);
    }

    @Override
    public void onBackStackChanged() {
        // The null check covers a change that arrives before the toggle exists; the keyboard is
        // hidden on every change.
        if (drawerToggle != null && isDrawerEnabled()) {
            drawerController.animateToggle(!getNavigator().isAtRoot());
        }
        ViewExtensions.hideKeyboard(getWindow().getDecorView());
    }

    public void openLink(String key, int mode, ScreenIdentifier origin) {
        UserInfoCache userInfoCache = UserInfoCache.getInstance(getDxMarketApplication().getServiceLocator());
        String addr = userInfoCache.getRequest().lookupUserData(key);
        // A key with no stored value leads to no page being opened.
        if (addr != null) {
            new WebPageNavigator().openTyped(this, new TermsLinkAction(addr, mode, null, origin));
        }
    }

}
