package com.fenvetro.dxmarket.client.conf.data;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import unnamed.Dispatcher;
import unnamed.EventBus;
import unnamed.KeyedEvent;
import unnamed.Listener;

public abstract class ConfigDataStore {

    /**
     * shouldContinue answers true whether or not the event was processed, so a listener handling
     * an event does not cut dispatch short.
     */
    private final Dispatcher eventBus = new EventBus() {

        @Override
        protected boolean shouldContinue(boolean processed) {
            return true;
        }
    };

    private final Bundle state;

    private final DXMarketApplication application;

    /**
     * Only DXMarketApplication and inheritors are allowed as constructor parameter declared type
     * This constraint will be used in ConfigData.getHolder(Class<T>) to create an instance
     * The inheritors also must implement the same constructor or getHolder will not be able to use it
     */
    public ConfigDataStore(DXMarketApplication application) {
        this.application = application;
        state = new Bundle();
    }

    protected DXMarketApplication getApplication() {
        return application;
    }

    public void register(Listener listener) {
        eventBus.register(listener);
    }

    public void unregister(Listener listener) {
        eventBus.unregister(listener);
    }

    /**
     * Uses this store as both the event source and the store it came from.
     */
    protected void post(String key) {
        postEvent(this, key);
    }

    /**
     * The event carries the given source, this store and the key naming what changed, so listeners
     * can tell stores and keys apart.
     */
    protected void postEvent(Object source, String key) {
        eventBus.post(new KeyedEvent(source, this, key));
    }

}
