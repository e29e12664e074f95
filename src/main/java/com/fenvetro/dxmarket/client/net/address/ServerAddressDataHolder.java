/*
 * Keeps the selectable servers: an unmodifiable map of defaults from the root module, plus custom
 * servers saved in preferences as a serialized Bundle. The debug-mode preference decides whether
 * getServer and getAllServers show custom servers, but selection accepts keys from either map.
 * Selecting a server saves the key and address, sets the root module's server name and posts
 * "SERVER_CHANGED". After each reload, a weakly held listener receives the debug-mode flag.
 */
package com.fenvetro.dxmarket.client.net.address;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.ConfigDataStore;
import com.fenvetro.dxmarket.client.util.BundleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppPreferencesContract;
import unnamed.AppResources;
import unnamed.Dispatcher;
import unnamed.StringPairEvent;

public class ServerAddressDataHolder extends ConfigDataStore {

    /**
     * Held weakly so this holder does not keep the listener alive, which means the reference may
     * be cleared at any time.
     */
    private WeakReference<ServerChangeListener> listener;
    protected Map<String, ServerAddressSet> servers;
    private Map<String, ServerAddressSet> customServers;

    public ServerAddressDataHolder(DXMarketApplication app) {
        super(app);
        AppPreferencesContract preferences = app.getPreferences();
        loadServers();
        customServers = new HashMap<>();
        // The stored Bundle lists keys under "custom.servers.keys" and holds each set under "key."
        // plus the key, the same layout addCustomServer writes. A null result means nothing was
        // stored.
        Bundle bundle = BundleUtils.deserialize(preferences.customServers().get());
        if (bundle != null) {
            for (String key : bundle.getStringArrayList("custom.servers.keys")) {
                customServers.put(key, ServerAddressSet.fromBundle(bundle.getBundle("key." + key)));
            }
        }
    }

    protected void loadServers() {
        servers = Collections.unmodifiableMap(getApplication().getRootModule().getServerAddresses());
    }

    public void reload() {
        loadServers();
        if (listener != null) {
            ServerChangeListener listener = this.listener.get();
            if (listener != null) {
                // Passes the current debug-mode flag, which is the same flag that turns custom
                // servers on.
                listener.onCustomModeChanged(getApplication().getPreferences().debugMode().get());
            }
        }
    }

    public boolean isCustomServersEnabled() {
        return getApplication().getPreferences().debugMode().get();
    }

    public void setListener(ServerChangeListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    /**
     * returns server by key from default servers,
     * falling back to custom servers when they are enabled
     */
    public ServerAddressSet getServer(String id) {
        ServerAddressSet server = servers.get(id);
        if (server == null && getApplication().getPreferences().debugMode().get()) {
            server = customServers.get(id);
        }
        return server;
    }

    public String getSelectedKey() {
        // The first default key is the fallback, so the defaults map must not be empty or next()
        // throws. A stored key is used only while it is still known in either map.
        String key = servers.keySet().iterator().next();
        String selected = getApplication().getPreferences().lastServerKey().getOrDefault(key);
        if (!isUnknownAddress(selected)) {
            key = selected;
        }
        return key;
    }

    public String getSelectedAddress() {
        return getApplication().getPreferences().lastServerAddress().get();
    }

    protected boolean isUnknownAddress(String key) {
        // Checks both maps whether or not debug mode is on.
        return !servers.containsKey(key) && !customServers.containsKey(key);
    }

    public void selectServer(String key, String address) {
        if (null == key) {
            return;
        }
        // A null key returns silently above, but a non-null key that is in neither map throws.
        if (isUnknownAddress(key)) {
            throw new IllegalStateException("This address is not allowed");
        }
        getApplication().getPreferences().lastServerKey().set(key);
        getApplication().getPreferences().lastServerAddress().set(address);
        // Only the exact address "live" gets the live server name; every other address gets the
        // other name.
        getApplication().getRootModule().setServerName(getApplication().getString(isLive(address) ?
                AppResources.Strings.liveServerName : AppResources.Strings.otherServerName));
        post("SERVER_CHANGED");
    }

    public Map<String, ServerAddressSet> getAllServers() {
        if (!getApplication().getPreferences().debugMode().get()) {
            return servers;
        }
        // Custom entries go in first and the defaults are put over them, so a key present in both
        // maps ends up with the default set.
        HashMap<String, ServerAddressSet> result = new LinkedHashMap<>(customServers);
        result.putAll(servers);
        return result;
    }

    public void addCustomServer(String key, ServerAddressSet set) {
        customServers.put(key, set);
        Bundle serverBundle = new Bundle();
        // The whole custom map is rewritten on every call, and an existing key is replaced rather
        // than added twice.
        serverBundle.putStringArrayList("custom.servers.keys",
                new ArrayList<>(customServers.keySet()));
        for (Map.Entry<String, ServerAddressSet> value : customServers.entrySet()) {
            Bundle item = new Bundle();
            value.getValue().saveToBundle(item);
            serverBundle.putBundle("key." + value.getKey(), item);
        }
        getApplication().getPreferences().customServers().set(BundleUtils.serialize(serverBundle));
    }

    @Deprecated
    public void deliverAddress(String address, Dispatcher dispatcher) {
        dispatcher.dispatch(createServerAddress(address));
    }

    /**
     * returns null when the given address is already the selected one
     */
    @Deprecated
    public StringPairEvent createServerAddress(String serverAddress) {
        if (!getApplication().getPreferences().lastServerAddress().get().equals(serverAddress)) {
            return new StringPairEvent(this, this.getApplication().getNetClient().getValue(),
                    serverAddress);
        }
        return null;
    }

    private boolean isLive(String address) {
        return "live".equals(address);
    }
}
