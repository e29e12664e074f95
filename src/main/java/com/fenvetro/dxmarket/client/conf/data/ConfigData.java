/*
 * A lazily filled cache of config data stores keyed by class, where each subclass decides how a
 * missing store is built.
 */
package com.fenvetro.dxmarket.client.conf.data;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public abstract class ConfigData {

    private final Map<Class<? extends ConfigDataStore>, ConfigDataStore> holders =
            new HashMap<Class<? extends ConfigDataStore>, ConfigDataStore>();

    /**
     * On a miss it calls createHolder and caches the result under the requested class. If the
     * holder's concrete class differs, it caches it under that class too, so a later request by
     * either key returns the same instance. A null result is logged and not cached, so the next
     * call tries again. The unchecked cast trusts that the holder is a T.
     */
    public <T extends ConfigDataStore> T getHolder(Class<? extends T> clazz) {
        ConfigDataStore holder = holders.get(clazz);
        if (holder == null) {
            holder = createHolder(clazz);
            if (holder != null) {
                holders.put(clazz, holder);
                if (!holder.getClass().equals(clazz)) {
                    holders.put(holder.getClass(), holder);
                }
            } else {
                Log.w("DXM-UI", "No data holder for " + clazz.getName() + " class");
            }
        }
        return (T) holder;
    }

    protected abstract ConfigDataStore createHolder(Class<? extends ConfigDataStore> clazz);

}
