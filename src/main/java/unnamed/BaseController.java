package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.ConfigData;
import com.fenvetro.dxmarket.client.conf.data.ConfigDataStore;
import com.fenvetro.dxmarket.client.conf.data.ListenerHolderRegistry;

/**
 * Base class for screen controllers
 */
public abstract class BaseController implements Listener  {

    private final Dispatcher eventBus = new EventBus();
    // created during field initialization, before the context is assigned
    private final ConfigData dataProvider = createDataProvider();
    private final Context context;
    private boolean active;
    private boolean externallyHosted;
    private View cachedView;

    protected abstract View createView();
    protected abstract void onHide();
    protected abstract void onShow();

    /**
     * Creates a controller.
     * @param context an android context for this screen.
     */
    public BaseController(Context context) {
        super();
        this.context = context;
    }


    protected ConfigData createDataProvider() {
        return new ListenerHolderRegistry(this, eventBus);
    }

    /**
     * Lifecycle callback, does nothing by default.
     */
    public void onCreate() {}

    /**
     * @return the view of this screen, created on first use and cached afterwards
     */
    public final View getView() {
        // The view is created lazily on first call and cached until detachView clears it.
        if (cachedView != null) {
            return cachedView;
        }
        cachedView = createView();
        return cachedView;
    }

    /**
     * @return the cached view, or null if it has not been created yet
     */
    protected final View peekView() {
        return cachedView;
    }

    protected Context getContext() {
        return context;
    }

    protected DXMarketApplication getApplication() {
        return (DXMarketApplication) context.getApplicationContext();
    }

    /**
     * @return the event bus of this screen
     */
    public Dispatcher getEventBus() {
        return eventBus;
    }

    /**
     * @return a screen-specific data holder of the given class.
     */
    public <T extends ConfigDataStore> T getData(Class<T> holderClass) {
        return dataProvider.getHolder(holderClass);
    }

    /**
     * Passes the action to the event bus of this screen.
     * @param action the action to be handled
     * @return always <code>true</code>
     */
    @Override
    public boolean handle(final Visitable action) {
        // Dispatching reports success whether or not a listener handled the action.
        eventBus.dispatch(this, action);
        return true;
    }

    /**
     * Adds the view of this screen to a container that hosts it from now on.
     */
    public final void attachView(ViewGroup container) {
        // Once externally hosted, show and hide no longer add or remove the view; the container
        // owns it.
        this.externallyHosted = true;
        container.addView(getView());
    }

    public final void detachView() {
        this.externallyHosted = false;
        // Clearing the cache means the next getView builds a new view.
        this.cachedView = null;
    }

    /**
     * Displays this screen within the specified container.
     */
    public final void show(ViewGroup container) {
        // Calling show on a screen that is already shown does nothing.
        if (active) {
            return;
        }
        if (!externallyHosted) {
            container.addView(getView());
        }
        onShow();
        // active is set after onShow, so isShown is still false while onShow runs.
        active = true;
    }

    /**
     * Hides this screen and removes its view from the container unless the view is hosted externally.
     */
    public final void hide(ViewGroup container) {
        // Calling hide twice, or before show, does nothing.
        if (!active) {
            return;
        }
        
        onHide();

        if (!externallyHosted) {
            container.removeView(getView());
        }

        // active is cleared last, so the second call in a nested hide returns early.
        active = false;
    }

    /**
     * @return <code>true</code> if this screen is displayed currently by the controller
     */
    public boolean isShown() {
        return active;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * Overriding classes can add their options to the menu and handle the selection.
     * @param menu an system menu instance
     */
    public void onCreateMenu(Menu menu) {}

    /**
     * Handles a menu click event.
     * @param info a menu details.
     * @return <code>true</code> if the action was handled by this controller.
     */
    public boolean onMenuItemSelected(MenuItem info) {
        return false;
    }

    public void onRelease() {}

}
