/*
 * Drives a SessionController from a background thread that repeats dispatch cycles and backs off
 * after failures. Transport response notices, and context changes when auto-reconnect is allowed,
 * signal a monitor that cuts the thread's wait short. Each loop waits up to pollInterval ms,
 * sleeps 50 ms or the backoff delay, then runs one cycle. The listener and callback executor are
 * passed to the controller and also kept here to report a runtime exception that ends the thread.
 */
package com.fenvetro.dxmarket.client.net;

import android.util.Log;

import java.util.Random;

import unnamed.LiveObject;
import unnamed.CallbackExecutor;
import unnamed.EventHandler;
import unnamed.Logger;
import unnamed.RequestContext;
import unnamed.NamedMonitor;
import unnamed.Connection;
import unnamed.ResponseListener;
import unnamed.TransportListener;

public class RequestDispatcher implements EventHandler, ResponseListener {

    private static final String TAG = "DXM-MOBTR";

    /**
     * Longest wait in ms before a cycle runs without any signal; it is static, so every dispatcher
     * shares it.
     */
    private static long pollInterval = 200;
    private static final Logger logger = Logger.forClass(RequestDispatcher.class);

    private final NamedMonitor dispatchQueue = new NamedMonitor("Dispatcher");
    private final Random random = new Random();

    private final SessionController connection;

    private TransportListener listener;
    private CallbackExecutor callbackExecutor;
    private RequestDispatcher.DispatchThread dispatchThread;
    /**
     * Backoff before the next cycle after a failure. Each failure adds 1000 to 2999 ms while it is
     * below 60000, so it never exceeds 62999; for example 0 becomes 1400, then 3900.
     */
    private int delayMs = 0;

    public RequestDispatcher(RequestContext context, Connection transport,
                             boolean allowAutoReconnect) {

        transport.setListener(this);

        connection = new SessionController(transport, context);

        // Without auto-reconnect, context changes do not wake the thread, which then only polls
        // every pollInterval ms.
        if (allowAutoReconnect) {
            context.setChangeListener(this);
        }
    }

    public void setCallbackExecutor(CallbackExecutor executor) {
        connection.setCallbackExecutor(executor);

        this.callbackExecutor = executor;
    }

    public void setListener(TransportListener l) {
        connection.setListener(l);

        this.listener = l;
    }

    public void startDispatching() {
        // A Thread cannot be restarted, so a stopped one is replaced by a new instance, while a
        // running one is left alone.
        if (dispatchThread == null || !dispatchThread.isRunning()) {
            dispatchThread = new RequestDispatcher.DispatchThread();
            Log.d(TAG, "Starting dispatch thread");
            dispatchThread.start();
        }
    }

    public void stopDispatching() {
        if (dispatchThread != null) {
            dispatchThread.terminate();
            // Dropping the reference lets a later startDispatching build a fresh thread.
            dispatchThread = null;
        }
    }

    /**
     * After this call the next failure's backoff starts again from 0, giving 1000 to 2999 ms.
     */
    public void resetDelay() {
        delayMs = 0;
    }

    /**
     * Both callbacks only wake the dispatch thread; the next cycle decides what to send.
     */
    @Override
    public void handle(LiveObject liveObject) {
        dispatchQueue.signal();
    }

    @Override
    public void onResponsesAvailable() {
        dispatchQueue.signal();
    }

    private class DispatchThread extends Thread {
        private boolean paused = false;
        private boolean running = true;

        public DispatchThread() {
            super("disp");
        }

        @Override
        public void run() {
            try {
                while (isRunning()) {

                    dispatchQueue.await(RequestDispatcher.pollInterval);

                    // The flag was set by the previous failed cycle, so the delay is slept before
                    // the retry, not right after the failure.
                    if (paused) {
                        if (RequestDispatcher.this.delayMs < 60000) {
                            RequestDispatcher.this.delayMs += 1000 + RequestDispatcher.this.random.nextInt(2000);
                        }
                        Log.d(TAG, "Connection delayed for " + RequestDispatcher.this.delayMs + "ms");
                        Thread.sleep(RequestDispatcher.this.delayMs);
                        paused = false;
                    } else {
                        Thread.sleep(50L);
                    }

                    // A false result means connect or exchange failed; a true result, including a
                    // suspended registry, clears the backoff.
                    if (!RequestDispatcher.this.connection.dispatchCycle()) {
                        paused = true;
                    } else {
                        RequestDispatcher.this.delayMs = 0;
                    }
                }
                // The loop exits once terminate has cleared running; the session and heartbeat
                // timer are then closed.
                RequestDispatcher.this.connection.close();
            } catch (InterruptedException e) {
                logger.info("Stopping request dispatching thread due to interrupt");
                RequestDispatcher.this.connection.close();
            } catch (final RuntimeException ex) {
                // The runtime exception ends the thread and is handed to the listener on the
                // callback executor when both are set; otherwise it is only logged.
                if (listener != null && callbackExecutor != null) {
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRuntimeException(ex);
                        }
                    });
                } else {
                    Log.e(TAG, "Unrecoverable runtime exception occured!", ex);
                }
            }
        }

        public boolean isRunning() {
            // Locked like terminate, so the flag written by the stopping thread is seen here.
            synchronized (this) {
                return running;
            }
        }


        public void terminate() {
            synchronized (this) {
                running = false;
                // The interrupt breaks a sleep that might otherwise last up to the full backoff
                // delay.
                interrupt();
            }
        }
    }
}
