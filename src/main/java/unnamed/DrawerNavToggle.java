/*
 * Binds an ActionBarDrawerToggle to the drawer on one side, given by gravity. A drag of the drawer
 * locks the UI and hides the keyboard until the drawer settles fully open or closed. The indicator
 * does not follow the drag; it moves only when animateToggle runs. The home menu item opens or
 * closes the drawer according to its lock mode.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import android.animation.AnimatorListenerAdapter;
import com.fenvetro.dxmarket.client.util.extensions.ViewExtensions;

/**
 * Implementation of {@link ActionBarDrawerToggle} that takes into account the lock mode of the drawer
 * and animates the indicator.
 */
public class DrawerNavToggle extends ActionBarDrawerToggle implements AnimatedDrawerToggle {

    protected final Context context;
    protected final DrawerLayout drawerLayout;
    private boolean sliding = false;
    private final DXMarketApplication app;
    private final int gravity;

    public DrawerNavToggle(Activity activity, DrawerLayout drawerLayout, int gravity) {
        super(activity, drawerLayout, null, AppResources.string.drawer_open, AppResources.string.drawer_close);
        context = activity;
        app = (DXMarketApplication)activity.getApplication();

        this.drawerLayout = drawerLayout;
        this.gravity = gravity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Offset 0 is passed on, so dragging the drawer never moves the indicator. Only
        // animateToggle changes it.
        super.onDrawerSlide(drawerView, 0);

        // Only the first intermediate offset of a drag locks the UI. The sliding flag keeps later
        // frames from locking it again.
        if (slideOffset > 0f && slideOffset < 1f && !sliding) {
            sliding = true;
            DXMarketApplication.lockUi(64L);
            ViewExtensions.hideKeyboard(drawerView);
        } else if (slideOffset == 0f || slideOffset == 1f) {
            sliding = false;
            DXMarketApplication.unlockUi(64L);
        }
    }

    @Override
    public void animateToggle(final boolean open) {
        // Returns without animating unless the drawer indicator state equals the requested state.
        if (isDrawerIndicatorEnabled() != open) {
            return;
        }

        // For open == true the animator runs 0→1; for false it runs 1→0. Each frame feeds the
        // value to the parent's slide handling.
        final ValueAnimator animator = ValueAnimator.ofFloat(open ? 0.0f : 1.0f, open ? 1.0f : 0.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The parent's method is called directly to skip this class's override, which
                // would always pass 0.
                DrawerNavToggle.super.onDrawerSlide(drawerLayout, value);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // With open == true the indicator is disabled as the animation starts. The next
                // call must then pass false to pass the guard above.
                DrawerNavToggle.super.setDrawerIndicatorEnabled(!open);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the animation ends, syncState redraws the indicator from the drawer's real
                // state.
                DrawerNavToggle.this.syncState();
            }
        });
        // Runs for 250 ms and decelerates strongly toward the end.
        animator.setInterpolator(new DecelerateInterpolator(3.f));
        animator.setDuration(250);
        animator.start();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled, and only while the drawer indicator is enabled; otherwise false lets other
        // handlers take the item.
        if (item != null && item.getItemId() == android.R.id.home) {
            if (isDrawerIndicatorEnabled()) {
                toggleDrawer();
                return true;
            }
        }
        return false;
    }

    private void toggleDrawer() {
        // The drawer closes if visible and not locked open. Otherwise it opens unless locked
        // closed. A visible drawer locked open is left alone.
        int mode = drawerLayout.getDrawerLockMode(gravity);
        // lock mode 2 is locked open, 1 is locked closed
        if (drawerLayout.isDrawerVisible(gravity) && mode != 2) {
            drawerLayout.closeDrawer(gravity);
        } else if (mode != 1) {
            drawerLayout.openDrawer(gravity);
        }
    }
}
