/*
 * Base view holder that owns an event bus and a config registry and turns update objects into
 * typed data. The constructor registers the holder and, if one is given, a top-level listener on
 * that bus, and handle dispatches every event to it. onUpdate compares each update by identity
 * against three marker objects to call the start, stop or reset hook. Any other update is
 * converted with convertUpdate, and a non-null result is passed to bindData.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.ConfigData;
import com.fenvetro.dxmarket.client.conf.data.ListenerHolderRegistry;

import unnamed.Dispatcher;
import unnamed.EventBus;
import unnamed.Listener;
import unnamed.StateManager;
import unnamed.Visitable;

public abstract class GenericViewHolder<T> implements Listener {

    /**
     * Marker objects compared by reference in onUpdate; a different object, even an equal one, is
     * treated as data.
     */
    public static final Object START_TOKEN = new Object();
    public static final Object STOP_TOKEN = new Object();
    public static final Object RESET_TOKEN = new Object();

    private final Dispatcher observerRegistry = new EventBus();

    @Override
    public boolean handle(Visitable event) {
        return observerRegistry.dispatch(this, event);
    }

    /**
     * Built during field initialization, after observerRegistry, from this holder and its bus.
     */
    private final ConfigData appConfig = new ListenerHolderRegistry(this, observerRegistry);

    /**
     * Shared empty array that getEmptyIds returns unless it is overridden.
     */
    private final int emptyIds[] = {};

    private final Context context;

    private final StateManager bindings;

    public GenericViewHolder(Context context, View anchor, Listener topLevel) {
        this.context = context;
        // createBindings runs inside the constructor, before subclass fields are set, so an
        // override must not rely on them.
        bindings = createBindings();
        getObserverRegistry().register(this);
        // The holder itself is registered before the optional top-level listener.
        if (topLevel != null) {
            getObserverRegistry().register(topLevel);
        }
    }

    protected StateManager createBindings(){
        return new StateManager();
    }

    protected final Context getContext() {
        return context;
    }

    protected final String getString(int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    protected ColorStateList getColorStateList(int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    protected float getDimension(int id) {
        return getContext().getResources().getDimension(id);
    }

    protected int getDimensionPixelSize(int id) {
        return getContext().getResources().getDimensionPixelSize(id);
    }

    protected Drawable getDrawableCompat(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    protected DXMarketApplication getDxApplication() {
        return (DXMarketApplication) context.getApplicationContext();
    }

    public StateManager getBindings() {
        return bindings;
    }

    /**
     * Default for holders that take no updates: every non-marker update throws, and the message
     * names the class and the update.
     */
    protected T convertUpdate(Object update) {
        throw new UnsupportedOperationException(getClass().getName() + " doesn't support setDataFromUpdate! " +
                "Update object: " + update);
    }

    public void onUpdate(Object update) {
        if (START_TOKEN == update) {
            onStartUpdate();
        } else if (STOP_TOKEN == update) {
            onStopUpdate();
        } else if (RESET_TOKEN == update) {
            onResetUpdate();
        } else {
            T data = convertUpdate(update);
            // A null conversion drops the update without binding, so a converter can filter out
            // updates.
            if (data == null) {
                return;
            }
            bindData(data);
        }

    }

    public Dispatcher getObserverRegistry() {
        return observerRegistry;
    }

    public int[] getEmptyIds() {
        return emptyIds;
    }

    public void bindData(T data) {
        // optional hook
    }

    protected void onStartUpdate(){
        // optional hook
    }

    protected void onStopUpdate(){
        // optional hook
    }

    protected void onResetUpdate(){
        // optional hook
    }
}
