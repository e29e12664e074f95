/*
 * A ConfigData that gets each store by asking a dispatcher: it sends a typed config event from the
 * owner naming the wanted class, then reads the store back from that event.
 */
package com.fenvetro.dxmarket.client.conf.data;

import unnamed.Dispatcher;
import unnamed.Listener;
import unnamed.TypedConfigEvent;

public class ListenerHolderRegistry extends ConfigData {

    protected final Listener owner;

    protected final Dispatcher bus;

    public ListenerHolderRegistry(Listener owner, Dispatcher bus) {
        this.owner = owner;
        this.bus = bus;
    }

    @Override
    protected ConfigDataStore createHolder(Class<? extends ConfigDataStore> clazz) {
        TypedConfigEvent connfigEvent = new TypedConfigEvent(owner, clazz);
        // The store must be placed on the event during this dispatch; if it stays null, getHolder
        // logs the miss and does not cache it.
        bus.dispatch(owner, connfigEvent);
        return connfigEvent.getValue();
    }

}
