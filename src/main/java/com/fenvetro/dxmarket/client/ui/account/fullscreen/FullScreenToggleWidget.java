/*
 * Base widget whose layout and view holders are fixed by the fullScreen flag given at
 * construction: the full screen layout with the right components, or the normal layout with the
 * left ones. While shown it is registered with the application's full screen mode manager. A mode
 * change is acted on only when FullScreenDataHolder allows full screen and the requested mode
 * differs from the widget's own. The widget never changes its flag; applyFullScreen instead posts
 * an AccountItem built by the subclass on the event bus.
 */
package com.fenvetro.dxmarket.client.ui.account.fullscreen;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.account.AccountItem;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.FullScreenDataHolder;

import unnamed.FullScreenModeListener;
import unnamed.DetailsController;
import unnamed.LiveObject;

public abstract class FullScreenToggleWidget extends DetailsController implements FullScreenModeListener{

    private final boolean fullScreen;

    protected FullScreenToggleWidget(Context context, boolean fullscreen) {
        super(context);
        this.fullScreen = fullscreen;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    final protected GenericViewHolder[] createComponents(View view) {
        // Final, so subclasses pick content through the right and left component methods and the
        // two layout id methods rather than by overriding these.
        return isFullScreen()?createRightComponents(view) : createLeftComponents(view);
    }

    protected abstract GenericViewHolder[] createRightComponents(View view);
    protected abstract GenericViewHolder[] createLeftComponents(View view);

    @Override
    final protected int getLayoutId() {
        return isFullScreen() ? getFullScreenLayoutId() : getNormalLayoutId();
    }

    public abstract int getFullScreenLayoutId();
    public abstract int getNormalLayoutId();

    @Override
    public void becomeUpToDate(LiveObject liveObject) {
        stopLoading();
    }

    /**
     * Registration as a full screen mode listener lasts only while shown; onHide unregisters so no
     * updates arrive when hidden.
     */
    @Override
    protected void onShow() {
        super.onShow();
        getApplication().getFullScreenModeManager().register(this);
    }

    @Override
    protected void onHide() {
        super.onHide();
        getApplication().getFullScreenModeManager().unregister(this);
    }

    protected void refreshItems(){
        // Pushes each live model's current data to the components again.
        for (LiveObject model : getModels()) {
            notifyComponents(model.getData());
        }
    }

    @Override
    public boolean onFullScreenModeChanged(boolean fullScreen){
        final DXMarketApplication app = getApplication();
        final FullScreenDataHolder fsHolder = app.getDataComponent().get(FullScreenDataHolder.class);
        // Example: a full screen widget asked for false posts the exit event and returns true;
        // asked for true it returns false, as it does whenever full screen is not allowed.
        if (fsHolder.isAllowFullScreen()){
            if (isFullScreen()&& !fullScreen ) {
                applyFullScreen(false);
                return true;
            }else if (!isFullScreen() && fullScreen) {
                //invoke full screen mode
                applyFullScreen(true);
                return true;
            }
        }
        return false;
    }

    protected void applyFullScreen(boolean fullScreen) {
        getEventBus().post(createFullScreenEvent(fullScreen));
    }

    abstract protected AccountItem createFullScreenEvent(boolean fullScreen);

    /**
     * Scrolls the widget's content back to its top; there is nothing to scroll by default.
     */
    public void scrollToTop() {
    }

}
