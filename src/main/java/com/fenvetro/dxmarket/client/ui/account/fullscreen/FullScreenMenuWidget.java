/*
 * Outside fullscreen mode, adds an always-shown action icon to the widget's menu; tapping it sends
 * a PayloadItem holding this widget and the screen from getScreen to the components. Switching
 * fullscreen mode first sets the application's screen mode manager to mode 2, and the application
 * is narrowed to GedikBaseApplication.
 */
package com.fenvetro.dxmarket.client.ui.account.fullscreen;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.account.table.PayloadItem;
import com.fenvetro.dxmarket.client.ui.generic.activity.GedikScreen;
import com.fenvetro.dxmarket.client.util.ResourceUtils;
import com.fenvetro.dxmobile.gedik.GedikBaseApplication;

import unnamed.AppResources;
import androidx.core.content.res.ResourcesCompat;

public abstract class FullScreenMenuWidget extends FullScreenToggleWidget {



    public FullScreenMenuWidget(Context context, boolean fullScreen) {
        super(context, fullScreen);
    }

    protected GedikBaseApplication getGedikApplication() {
        // Uses super.getApplication because getApplication below is overridden to call this
        // method; the cast fails if the application is of another type.
        return (GedikBaseApplication)super.getApplication();
    }

    @Override
    public void onCreateMenu(Menu menu) {
        if (!isFullScreen()) {
            // Clearing before the inherited items are added keeps repeated menu creation from
            // stacking duplicate action items.
            menu.clear();
            super.onCreateMenu(menu);
            final MenuItem presentation = menu.add(0, 521, 0, "");
            final Drawable drawable = ResourcesCompat.getDrawable(getGedikApplication().getResources(), AppResources.drawable.ic_menu_action, getGedikApplication().getTheme());
            // SRC_IN keeps the icon's shape but paints it in the theme's menu_icon_color.
            drawable.setColorFilter(ResourceUtils.getThemeColor(getContext(), AppResources.attr.menu_icon_color), PorterDuff.Mode.SRC_IN);
            presentation.setIcon(drawable);
            presentation.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    notifyComponents(new PayloadItem(FullScreenMenuWidget.this, getScreen()));
                    return true;
                }
            });
            presentation.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else {
            // In fullscreen only the inherited menu is shown.
            super.onCreateMenu(menu);
        }


    }

    protected abstract GedikScreen getScreen();

    @Override
    protected void applyFullScreen(boolean fullScreen) {
        getGedikApplication().getScreenModeManager().setMode(2);
        super.applyFullScreen(fullScreen);
    }

    @Override
    protected DXMarketApplication getApplication() {
        return getGedikApplication();
    }
}
