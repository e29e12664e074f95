/*
 * Base recycler view holder that keeps, per holder, the context, a listener, a state manager and
 * an event bus. When a listener is given, it is registered on the bus at construction so that
 * posted events reach it. Subclasses override bindData, and bind passes untyped items to it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.client.DXMarketApplication;

/**
 * Recycler view holder that binds items of type T and passes its events to a listener.
 */
public abstract class ViewHolderBase<T> extends RecyclerView.ViewHolder {

    private final Context context;
    private final Listener listener;
    private final StateManager stateSwitcher = new StateManager();
    /**
     * Each holder gets its own bus, with only its own listener registered.
     */
    private final Dispatcher eventBus = new EventBus();

    public ViewHolderBase(Context context, View itemView, Listener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
        if (listener != null) {
            eventBus.register(listener);
        }
    }

    /**
     * Events posted here reach the holder's listener.
     */
    public Dispatcher getEventBus() {
        return eventBus;
    }

    public Context getContext() {
        return context;
    }

    protected final String getString(int resId, Object... args) {
        // The format arguments go to Context.getString, which fills the resource's placeholders.
        return context.getString(resId, args);
    }

    /**
     * Shows progress, error or content in the views the holder registers in it.
     */
    public StateManager getStateSwitcher() {
        return stateSwitcher;
    }

    public Listener getListener() {
        return listener;
    }

    protected DXMarketApplication getDxApplication() {
        // The cast expects the application object to be the app's own Application subclass.
        return (DXMarketApplication) context.getApplicationContext();
    }

    /**
     * Binds an item given without its type; the cast fails for an item that is not a T.
     */
    @SuppressWarnings("unchecked")
    public void bind(Object item) {
        bindData((T) item);
    }

    public void bindData(T data) {
    }
}
