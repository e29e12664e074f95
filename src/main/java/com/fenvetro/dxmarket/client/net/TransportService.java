/*
 * Android service that owns the transport and its session listeners. Clients use the binder to
 * resolve an address set and key, either directly or through an HTTP lookup to a balancer that
 * runs on a single worker thread; a balancer result reaches the main thread as a HANDLER_CONNECT
 * message tagged with a generation number. connectDescriptor replaces the transport with a
 * RequestDispatcher over a socket or HTTP connection, and SessionCallback forwards session events
 * to every registered SessionListener. Changes to the listener set go through the main-looper
 * handler, which also schedules a delayed self-stop once only the service's own connections
 * remain.
 */
package com.fenvetro.dxmarket.client.net;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Choreographer;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.net.address.PlatformAddress;
import com.fenvetro.dxmarket.client.net.address.ServerAddressSet;
import com.fenvetro.dxmarket.client.net.address.TransportEndpoints;
import com.fenvetro.dxmarket.client.net.rest.FeatureToggleRepository;
import com.fenvetro.dxmarket.client.util.ServiceLauncher;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.LiveObject;
import unnamed.AppResources;
import unnamed.CallbackExecutor;
import unnamed.ChoreographerExecutor;
import unnamed.Connection;
import unnamed.ConnectionException;
import unnamed.DataSession;
import unnamed.ElementSequence;
import unnamed.CipherFactory;
import unnamed.TransportListener;

/**
 * This foreground service manage the transport connection according to following rules:
 * - keep connection until this service was stopped
 * - service started when at least one service was bounded (listener was attached)
 * - service stopped in 30s after latest listener was removed from listeners list
 * - service keep transport connection as long as listeners are attached
 */
public class TransportService extends Service implements ReadyCallback {

    private static String TAG = "DXM-TRANSPORT";

    /**
     * Returned to every bound client; its methods act on the enclosing service's state.
     */
    public class LocalBinder extends Binder implements ServerAddressSet.AddressResolver {

        public DataSession getTransportApi() {
            return transportApi;
        }

        /**
         * Stops dispatching but keeps the parameters and dispatcher, so a repeat of the same
         * parameters restarts it.
         */
        public void disconnect() {
            if (descriptor != null) {
                stopTransport();
            }
        }

        /**
         * The transport is reused only when the address set, key and device id all match the last
         * resolution. For example, the same set and key under a new device id resolve again.
         */
        public void resolveAddress(ServerAddressSet addressSet, String key) {
            if (addressSet.equals(balancerAddress) && key.equals(balancerKey) && getApp().getRootModule().getDeviceId().equals(accountId)) {
                startTransport(); //We have same key, just start transport
            } else {
                startBalancerResolution(addressSet, key);
            }
        }

        /**
         * The inputs are stored before resolving so a later resolveAddress can match them and
         * repeated session failures can re-resolve with them; this binder is passed as the
         * resolver.
         */
        private void startBalancerResolution(ServerAddressSet serverAddressSet, String key) {
            balancerAddress = serverAddressSet;
            balancerKey = key;
            accountId = getApp().getRootModule().getDeviceId();
            serverAddressSet.resolveKey(key, this);
        }

        private void connectDescriptor(ConnectionParams connectionParams) {

            // Uses the same monitor as the synchronized start, stop and reset methods, so swapping
            // the transport cannot interleave with them.
            synchronized (TransportService.this) {

                // A repeat of the same parameters never tears down a working transport; it only
                // starts one that disconnect() stopped (a switch to a key with the same address).
                if (connectionParams.equals(descriptor)) {
                    startTransport();
                } else {

                    // Tears down the old dispatcher and clears the old parameters before the new
                    // ones are set.
                    resetTransport();

                    descriptor = connectionParams;

                    createTransport();

                    getApp().getInitialDataLoader().load();

                    FeatureToggleRepository r = getApp().getDataComponent().get(FeatureToggleRepository.class);

                    // The extra value is applied only when present; otherwise the toggle URL keeps
                    // its previous value.
                    if (connectionParams.getExtra() != null) {
                        r.getFeatureToggleURL().setValue(connectionParams.getExtra());
                    }
                }
            }
        }

        /**
         * Only the newest balancer lookup may connect. Each call cancels the previous task and
         * bumps the generation; a message queued by generation 4 after the call that made 5 is
         * dropped by the handler.
         */
        @Override
        public void onAddressResolved(ServerAddressSet balancerAddress, PlatformAddress platform, String key) {

            if (balancerRequest != null) {
                balancerRequest.cancel(true);
            }
            final int generation = ++balancerGeneration;

            balancerRequest = executor.submit(new Runnable() {
                @Override
                public void run() {

                    Map<AddressType, String> addresses = new HashMap<>();
                    OkHttpClient httpClient = new OkHttpClient();

                    try {
                        String url = platform.buildUrl(getApp().getVersionName());

                        Log.d(TAG, "Sending request to balancer: " + url);

                        Request request = new Request.Builder()
                                .url(url)
                                .get()
                                .build();

                        Response response;

                        try {
                            response = httpClient.newCall(request).execute();
                        } catch (Exception e) {
                            Log.e(TAG, "Failed to resolve address from balancer, with https scheme", e);
                            // Rethrowing sends a network failure to the outer catch, which falls
                            // back to cached addresses.
                            throw new IllegalArgumentException(e);
                        }

                        BufferedReader reader = new BufferedReader(response.body().charStream());

                        String keyValuePair;

                        // Each line is split on '='; only lines whose key starts with the platform
                        // name are used, and the rest of the key selects the address type. A
                        // matching line without '=' throws at urlData[1] and also ends in the
                        // fallback.
                        while ((keyValuePair = reader.readLine()) != null) {
                            String[] urlData = keyValuePair.split("=");

                            if (urlData[0].startsWith(platform.getPlatform())) {
                                String urlAddress = urlData[1];
                                String urlSuffix = urlData[0].replace(platform.getPlatform(), "");
                                AddressType addressType = AddressType.fromSuffix(urlSuffix);
                                // Unknown suffixes are ignored, but a known type whose address
                                // does not match throws and discards the whole response.
                                if (addressType != null) {
                                    if (addressType.matches(urlAddress)) {
                                        addresses.put(addressType, urlAddress);

                                        // The proxy address is cached under the type name alone;
                                        // the others are cached under platform plus suffix, which
                                        // the fallback reads back.
                                        if (addressType == AddressType.WEB_SERVICES_PROXY) {
                                            getApp().getPreferences().cachedUrl(addressType.name()).set(urlAddress);
                                        } else {
                                            getApp().getPreferences().cachedUrl(platform.getPlatform() + addressType.getSuffix()).set(urlAddress);
                                        }

                                        Log.d(TAG, "Balancer -- " + addressType.name() + " address resolved to " + urlAddress);
                                    } else {
                                        throw new AddressType.InvalidAddressTypeException(addressType);
                                    }

                                }
                            }
                        }

                        // Types missing from the response come back from the map as null
                        // addresses.
                        if (!addresses.isEmpty()) {
                            String socketAddress = addresses.get(AddressType.SOCKET_ADDRESS);
                            String httpAddress = addresses.get(AddressType.HTTP_ADDRESS);
                            String restApiAddress = addresses.get(AddressType.REST_API_ADDRESS);

                            Log.d(TAG, "Start transport from balanced descriptor -- addresses resolved to: \n" + socketAddress + "\n" + httpAddress + "\n" + restApiAddress);

                            // Posting to the handler moves the connect onto the main thread, and
                            // the generation in arg1 lets a stale result be dropped.
                            handler.sendMessage(handler.obtainMessage(HANDLER_CONNECT, generation, 0, new ConnectionParams(socketAddress, httpAddress, getApp().getRootModule().getDeviceId(), key, restApiAddress)));
                        } else {
                            throw new IllegalArgumentException("No valid urls");
                        }
                    } catch (Exception e) {
                        String socketAddress = getApp().getPreferences().cachedUrl(platform.getPlatform() + AddressType.SOCKET_ADDRESS.getSuffix()).getOrDefault("");
                        String httpAddress = getApp().getPreferences().cachedUrl(platform.getPlatform() + AddressType.HTTP_ADDRESS.getSuffix()).getOrDefault("");
                        String restApiAddress = getApp().getPreferences().cachedUrl(platform.getPlatform() + AddressType.REST_API_ADDRESS.getSuffix()).getOrDefault("");

                        Log.w(TAG, "Failed to resolve address from balancer, use cached values: \n" + socketAddress + "\n" + httpAddress + "\n" + restApiAddress, e);

                        // With neither a socket nor an HTTP address cached, nothing is posted and
                        // the transport stays as it was.
                        if (!socketAddress.isEmpty() || !httpAddress.isEmpty()) {
                            handler.sendMessage(handler.obtainMessage(HANDLER_CONNECT, generation, 0, new ConnectionParams(socketAddress, httpAddress, getApp().getRootModule().getDeviceId(), key, restApiAddress)));
                        }
                    }
                }
            });
        }

        /**
         * Connects at once, with no balancer request and no generation check.
         */
        @Override
        public void onKeyResolved(TransportEndpoints endpoints, String extra) {
            Log.d(TAG, "Start transport from direct descriptor -- addresses resolved to " + endpoints.getSocketAddress() + "; " + endpoints.getHttpAddress());
            connectDescriptor(new ConnectionParams(endpoints.getSocketAddress(), endpoints.getHttpAddress(), getApp().getRootModule().getDeviceId(), extra));
        }
    }

    private final LocalBinder binder = new LocalBinder();
    private DataSession transportApi;

    /**
     * Bound to the main looper, so listener-set changes, self-stop and balancer connects all run
     * one at a time on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_ADD_CONNECTION:
                    // A new connection cancels any pending self-stop.
                    connections.add((SessionListener) msg.obj);

                    //Stop self case:
                    handler.removeMessages(HANDLER_SELF_STOP);
                    break;
                case HANDLER_REMOVE_CONNECTION:
                    connections.remove(msg.obj);

                    //Stop self case: All our expected connections are breaking
                    if (connections.size() == expectedConnections) {
                        scheduleSelfStop();
                    }
                    break;
                case HANDLER_SELF_STOP: {
                    stopSelf(); //Expecting no new connections to be added
                }
                break;
                case HANDLER_CONNECT: {
                    // A null request or an older generation means it was cancelled, replaced or
                    // stopped after this message was queued, so the stale result is dropped.
                    if (balancerRequest != null && msg.arg1 == balancerGeneration) {
                        balancerRequest = null;
                        binder.connectDescriptor((ConnectionParams) msg.obj);
                    }
                }
                break;
            }
        }
    };

    /**
     * A single worker runs balancer lookups one at a time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final static int HANDLER_ADD_CONNECTION = 0x10;
    private final static int HANDLER_REMOVE_CONNECTION = 0x20;
    private final static int HANDLER_SELF_STOP = 0x30;
    private final static int HANDLER_CONNECT = 0x40;

    private RequestDispatcher transport;
    private ConnectionParams descriptor;
    private int expectedConnections = 0; //Initial condition
    private final Set<SessionListener> connections = new HashSet<>();

    private String balancerKey;
    private ServerAddressSet balancerAddress;
    private String accountId;

    /**
     * Set while a lookup may still connect; it is nulled when the result is used or when
     * stopTransport cancels it, so a late message is then ignored.
     */
    private Future<?> balancerRequest;
    private int balancerGeneration;

    static {
        // Runs once when the class loads, before any instance exists; it turns off the global
        // live-object cache and replaces CipherFactory's key with the embedded PEM public key.
        LiveObject.setGlobalCache(false);
        CipherFactory.clearKey();

        CipherFactory.loadKey("-----BEGIN PUBLIC KEY-----\n" +
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuQwgUQLN9T0vfmq5St/b\n" +
                "QZ4PIQxwrSh2d/XmCBIi6JEQrG3zxHV0alaJq5nGY9VwhL+els7rAmhWvpSM3pXd\n" +
                "AyQtgUr7whFvcaSeqYObzHIde9XYh9xmZeldHFPaaIFjRPlERgEgJIvyp5TMWs1g\n" +
                "FbU2cZ0Jmh/zp+BihTw03VhxS64VzXG2iPQZPJaMgSENgj/9EFNXBFyXLKoSPdqx\n" +
                "sVdKdbi0XcWZ02HH1U4r3s+sXOqJ/IqK00ZDSdzPB4J/w7RElb1+/kDMx3KMdgR8\n" +
                "J7pRoy+ZdaxJWJA9MFrB30lIgOmJOzIvA5y96Q2DGRFrlwz+5jYmsaiQY9fgzFT+\n" +
                "1wIDAQAB\n" +
                "-----END PUBLIC KEY-----");
    }

    /**
     * Posting instead of changing the set directly keeps every change on the main thread.
     */
    private void addConnection(SessionListener listener) {
        handler.sendMessage(handler.obtainMessage(HANDLER_ADD_CONNECTION, listener));
    }

    private void removeConnection(SessionListener listener) {
        handler.sendMessage(handler.obtainMessage(HANDLER_REMOVE_CONNECTION, listener));
    }

    private void scheduleSelfStop(){
        // Each call queues another delayed stop 30000 ms out; HANDLER_ADD_CONNECTION removes all
        // queued stops at once.
        handler.sendEmptyMessageDelayed(HANDLER_SELF_STOP, 30 * 1000);
    }

    @Override
    public void onCreate() {
        // The service's own data session is registered through the handler and counted as
        // expected, so a set shrinking back to it counts as idle.
        super.onCreate();
        addConnection(transportApi = getApp().getRootModule().createDataSession(getApp()));
        expectedConnections++;
        scheduleSelfStop();
        getApp().onSessionStarted();
        Log.d(TAG, "TransportService: OnCreate()");
    }

    private DXMarketApplication getApp() {
        return ((DXMarketApplication) getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        showForegroundNotification(intent);
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return false; //false see docs just below
        /*
        * Called when all clients have been disconnected from a service. If this method returns true,
        * the system calls onRebind(Intent) when new clients connect to the service;
        * otherwise subsequent calls to bind(Intent, ServiceConnection, int) will simply return true
        * without calling onRebind(Intent) at some later point.
        */
    }

    private void showForegroundNotification(Intent intent) {

        if (!ServiceLauncher.isForegroundExpected(intent)) {
            return;
        }

        // Android O and later need a notification channel; the compat builder ignores the channel
        // id on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            String NOTIFICATION_CHANNEL_ID = "foreground";
            String channelName = getApplicationContext().getString(AppResources.string.foreground_channel_name);
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }


        startForeground(400, new androidx.core.app.NotificationCompat.Builder(getApplicationContext(), "foreground")
                .setSmallIcon(getApp().getRootModule().getNotificationIcon())
                .setLargeIcon(BitmapFactory.decodeResource(getApp().getResources(), getApp().getRootModule().getNotificationLargeIcon()))
                .setPriority(androidx.core.app.NotificationCompat.PRIORITY_LOW)
                .setAutoCancel(true)
                .setContentText(getString(AppResources.string.foreground_notification_text, getString(AppResources.string.foreground_channel_name)))
                .build());
    }

    /**
     * Requires descriptor to be set. A null or empty URL selects a socket connection; any other
     * value selects an HTTP session connection.
     */
    private void createTransport() {
        ConnectionStateListener connectionStateListener = new ConnectionStateListener() {

            @Override
            public void notifyConnectionState(String connectionStatus) {
                reportStatus(connectionStatus);
            }
        };

        Connection jsonNetwork;
        if (descriptor.getUrl() == null || descriptor.getUrl().isEmpty()) {
            Log.i(TAG, "Creating SOCKET transport to " + descriptor.getEndpoint());
            jsonNetwork = new SocketConnection(descriptor, connectionStateListener);
        } else {
            Log.i(TAG, "Creating HTTP transport to " + descriptor.getUrl());
            jsonNetwork = new HttpSessionConnection(descriptor, connectionStateListener);
        }

        transport = new RequestDispatcher(getApp().getServiceLocator(), jsonNetwork, true);

        // Choreographer.getInstance needs a thread with a Looper, which the main-thread
        // HANDLER_CONNECT path provides.
        transport.setCallbackExecutor(new ChoreographerExecutor(this, Choreographer.getInstance()));

        //this listener will receive call-backs like (connected, reset, failed or run-time exception)
        transport.setListener(new SessionCallback());

        startTransport();
    }

    @Override
    public void onReady() {
        resetTransport();
    }

    /**
     * Locking on the service orders this with connectDescriptor, stopTransport and resetTransport.
     */
    private synchronized void startTransport() {
        if (transport != null) {
            transport.startDispatching();
        }
    }

    /**
     * Cancelling and nulling the request makes any queued HANDLER_CONNECT be dropped. Listeners
     * hear onDisconnect only if parameters were set, and the dispatcher is kept so it can be
     * restarted.
     */
    private synchronized void stopTransport() {

        if (balancerRequest != null) {
            balancerRequest.cancel(true);
            balancerRequest = null;
        }

        if (descriptor != null) {
            for (SessionListener connection : connections) {
                connection.onDisconnect();
            }
        }
        if (transport != null) {
            transport.stopDispatching();
        }
    }

    /**
     * Besides stopping, this clears the parameters so the same ones later build a new transport,
     * and it detaches the listener and executor so the old controller's queued and later events
     * are dropped.
     */
    private synchronized void resetTransport() {
        stopTransport();
        if (descriptor != null) {
            descriptor = null;
            getApp().releaseServices();
        }
        if (transport != null) {
            transport.setListener((TransportListener) null);
            transport.setCallbackExecutor((CallbackExecutor) null);
            transport = null;
        }
    }

    @Override
    public void onDestroy() {
        // A queued self-stop is removed first. The removals below are only posted, so they run on
        // the handler after onDestroy returns.
        handler.removeMessages(HANDLER_SELF_STOP);
        resetTransport();
        for (SessionListener connection : connections) {
            removeConnection(connection);
        }
        getApp().releaseServices();
        Log.d(TAG, "TransportService: OnDestroy() ");
    }


    /**
     * Called with each status reported by the connection, and passed to the application's net
     * client.
     */
    private void reportStatus(String statusString) {
        getApp().getNetClient().setValue(statusString);
    }

    /**
     * Runs on the callback executor and fans session events out to every registered
     * SessionListener.
     */
    private class SessionCallback implements TransportListener {

        /**
         * Counts consecutive session-establishment failures; it is cleared on success and after
         * each re-resolution.
         */
        private int failureCount = 0;

        @Override
        public void onHeartbeatStateChanged(boolean gotMessages) {
        }

        @Override
        public void onResponsesReceived(ElementSequence messages) {
        }

        @Override
        public void onRequestsSent(ElementSequence messages) {
        }

        @Override
        public void onSessionReset(ConnectionException reason) {
            Log.d("DXM-MOBTR", "Session reset", reason);

            for (SessionListener connection : connections) {
                connection.onSessionReset();
            }
        }

        @Override
        public void onSessionFailure(ConnectionException reason) {
            Log.e("DXM-MOBTR", "Session establishment failed", reason);

            for (SessionListener connection : connections) {
                connection.onDisconnect();
            }

            // On the third failure in a row the backoff is reset to 1000 to 2999 ms, and the
            // address is resolved again with the last address set and key.
            if (++failureCount >= 3) {
                Log.e(TAG, "Detected 3 consecutive failures on connection, re-asking the balancer (in case there is one)");
                transport.resetDelay();
                failureCount = 0;

                binder.startBalancerResolution(balancerAddress, balancerKey);
            }
        }

        @Override
        public void onRuntimeException(RuntimeException re) {
            // Rethrown wrapped so the dispatch thread's failure surfaces on the executor's thread.
            throw new RuntimeException(re);
        }

        @Override
        public void onSessionEstablished() {
            failureCount = 0;
            Log.d("DXM-MOBTR", "Session established");

            for (SessionListener connection : connections) {
                connection.onSessionEstablished();
            }
        }

        @Override
        public int getTimeoutMillis() {
            // SessionController uses this as its heartbeat timeout: 3000 ms without a reply batch
            // fires EVENT_SEND_HEARTBEAT.
            return 3000;
        }
    }
}
