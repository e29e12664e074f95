/*
 * Binds the application to the transport service and drives its connection from process lifecycle
 * events. Coming to the foreground reloads listeners and credentials and starts the transport,
 * binding first when no binder is held. Going to the background, unless a session is active,
 * schedules a full stop after 180 seconds that any later connect cancels. Once the binder arrives,
 * listeners are applied, the stored address is resolved with the password and a snapshot is
 * requested; getTransport exposes the session only while bound.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.net.TransportService;
import com.fenvetro.dxmarket.client.net.address.ServerAddressSet;
import com.fenvetro.dxmarket.client.ui.auth.AuthListener;
import com.fenvetro.dxmarket.client.util.ServiceLauncher;

import java.util.concurrent.TimeUnit;

import unnamed.DataSession;
import unnamed.ReportListener;

public class TransportServiceManager implements ServiceConnection, LifecycleObserver {

    private final DXMarketApplication application;

    private final Handler handler = new Handler();
    /**
     * Null until onServiceConnected and again after disconnect or unbind; each call into the
     * service checks it first.
     */
    private TransportService.LocalBinder service;

    private AuthListener authListener;
    private ReportListener statusListener;
    private ServerAddressSet address;
    private String login;
    private String password;

    private String logTag = getClass().getSimpleName();

    /**
     * A single shared instance, so removeCallbacks in connect cancels every pending stop.
     */
    private final Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            stopTransport();
        }
    };

    /**
     * Constructs manager for transport service.
     */
    public TransportServiceManager(DXMarketApplication application) {
        this.application = application;
        // setup credentials
        updateCredentials(application.getCredentialsStore().getLogin(), application.getCredentialsStore().getPassword());
        // Registering with the process lifecycle makes the annotated methods follow the whole app
        // rather than one activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        reloadConfig();
        startTransport();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        // schedule stop if application in background
        if (!application.isSessionActive()) {
            // The stop comes 180 seconds later, i.e. after 180000 ms.
            scheduleStop();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        unbindService();
    }

    private void updateCredentials(String login, String password) {
        this.login = login;
        this.password = password;
        // The address set is looked up per login, so it changes whenever the credentials do.
        this.address = application.getCredentialsStore().getAddressSet(login);
    }

    public void setStatusListener(ReportListener listener) {
        this.statusListener = listener;
    }

    public void setAuthListener(AuthListener listener) {
        this.authListener = listener;
    }

    public void disconnect() {
        if (service != null) {
            service.disconnect();
        }
    }

    public void scheduleStop() {
        // Each call posts another stop; all share stopRunnable, so one connect clears them
        // together.
        handler.postDelayed(stopRunnable, TimeUnit.SECONDS.toMillis(180L));
    }

    public boolean login(String login, String password) {
        // A null password is replaced by a fixed default before starting and saving; the method
        // returns true whatever the outcome.
        updateCredentials(login, password == null ? "demo" : password);
        startTransport();
        application.getCredentialsStore().saveCredentials(this.login, this.password);
        return true;
    }

    public void startTransport() {
        if (service != null) {
            connect();
        } else {
            bindService();
        }
    }

    public void connect() {
        if (service != null) {
            // Cancel scheduled stop if any
            handler.removeCallbacks(stopRunnable);

            // Also reached from onServiceConnected, so a stop scheduled before binding completed
            // is cancelled there.
            service.resolveAddress(address, password);
        }
    }

    public void reloadConfig() {
        if (service != null) {
            // The report listener is applied even when null, while the gate is set only for a
            // non-null auth listener.
            service.getTransportApi().setReportListener(statusListener);
            if (authListener != null) {
                service.getTransportApi().setGate(authListener);
            }
        }
        // Credentials are re-read last, so on first bind connect uses the values read here.
        updateCredentials(application.getCredentialsStore().getLogin(), application.getCredentialsStore().getPassword());
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = (TransportService.LocalBinder) binder;
        reloadConfig();
        connect();
        service.getTransportApi().sendSnapshot();
        Log.d(logTag, "OnServiceConnected");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        clearService();
        Log.d(logTag, "OnServiceDisconnected");
    }

    /**
     * Returns whether a binder was held, so unbindService unbinds at most once per binding.
     */
    private boolean clearService() {
        if (service != null) {
            service = null;
            return true;
        } else {
            return false;
        }
    }

    private void bindService() {
        Intent intent = new Intent(application, TransportService.class);
        ServiceLauncher.startServiceSafely(application, intent, application.getAppConfiguration().getServiceStartMode());
        // Flag 0 omits BIND_AUTO_CREATE, so the bind depends on the service started just above.
        application.bindService(intent, this, 0);
    }

    private void unbindService() {
        if (clearService()) {
            application.unbindService(this);
        }
    }

    /**
     * Unbinds from and stops the transport service.
     */
    public void stopTransport() {
        // Close current connection
        unbindService();
        // Unbinding alone does not end a started service, so it is also stopped explicitly.
        application.stopService(new Intent(application, TransportService.class));
    }

    public DataSession getTransport() {
        return service != null ? service.getTransportApi() : null;
    }
}
