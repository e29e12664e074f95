/*
 * Runs one request/response exchange per dispatchCycle call. A cycle skips work while the registry
 * is suspended, connects if the transport is down, takes one pending change request from each live
 * object, arms a heartbeat timeout, then sends the batch and reads replies inside one exchange.
 * Replies are applied to their live objects by a task on the callback executor, and every progress
 * step is posted there as a ListenerEvent, so listener calls do not run on the dispatching thread.
 * A connection error during the exchange refreshes the registry and disconnects, so the next cycle
 * reconnects.
 */
package com.fenvetro.dxmarket.client.net;

import android.util.Log;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.UpdateResponse;

import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.LiveObject;
import unnamed.ArrayFilterList;
import unnamed.CallbackExecutor;
import unnamed.CallbackExecutors;
import unnamed.Connection;
import unnamed.ConnectionException;
import unnamed.ElementSequence;
import unnamed.RequestContext;
import unnamed.TransportListener;

class SessionController {
    private static final String TAG = "DXM-MOBTR";

    private final Connection transport;
    private final RequestContext objectRegistry;

    private TransportListener listener;
    private Timer heartbeatTimer;
    private TimerTask heartbeatTask;
    private boolean heartbeatScheduled = false;
    /**
     * Replaced through setCallbackExecutor; when it is null, events and response distribution are
     * dropped.
     */
    private CallbackExecutor executor = CallbackExecutors.defaultExecutor();

    public SessionController(Connection transport, RequestContext provider) {
        this.transport = transport;
        this.objectRegistry = provider;
    }

    public void setListener(TransportListener listener) {
        this.listener = listener;
    }

    public void setCallbackExecutor(CallbackExecutor executor) {
        this.executor = executor;
    }

    private boolean isSessionActive() {
        return transport.isConnected();
    }

    /**
     * Returns true when suspended or after a finished exchange, even one with no replies, and
     * false after a connect or exchange failure, which makes the caller back off.
     */
    public boolean dispatchCycle() {

        if (!isConnected()) {
            return true;
        }

        try {

            // The connection check and the connect run together under the transport's monitor.
            synchronized (transport) {
                // establish session if needed
                if (!isSessionActive()) {

                    transport.connect();

                    // Posted only when this cycle made a new connection, not on every cycle.
                    post(ListenerEvent.EVENT_SESSION_CONNECTED, null);
                }
            }

        } catch (ConnectionException e) {
            Log.e(TAG, "Unable to establish session", e.getError());
            post(ListenerEvent.EVENT_SESSION_FAILURE, e);
            return false;
        }

        // collect pending client requests from all known live objects
        ElementSequence requests = collectRequests();

        // An empty batch is still sent and serves as the heartbeat request.
        if (requests.size() == 0) {
            Log.d(TAG, "Sending heartbeat request");
        }

        // Armed before sending; it is cleared only when a reply batch is read.
        scheduleHeartbeat();

        try {

            transport.createExchange();

            post(ListenerEvent.EVENT_REQUESTS_SENT, requests);

            transport.sendRequests(requests);

            ElementSequence responses = transport.readResponses();

            // A null result skips distribution and leaves the heartbeat timer running, so it may
            // fire EVENT_SEND_HEARTBEAT.
            if (responses != null) {

                post(ListenerEvent.EVENT_RESPONSES_RECEIVED, responses);

                dispatchResponses(responses);

                // Any non-null batch, even an empty one, counts as a heartbeat reply.
                clearHeartbeat(responses);
            }

        } catch (ConnectionException e) {

            Log.e(TAG, "Resetting session due to", e.getError());

            // Disconnecting first makes the next cycle's session check fail, so it reconnects
            // before sending.
            resetSession();

            post(ListenerEvent.EVENT_SESSION_RESET, e);

            return false;

        } finally {
            // closeExchange runs even after a failure, pairing every createExchange.
            transport.closeExchange();
        }

        return true;
    }

    public void close() {
        resetSession();
        cancelHeartbeat();
    }

    /**
     * Cancels the pending timeout and clears the flag so the next cycle arms a new one; the
     * received event is posted even when no task was pending.
     */
    private void clearHeartbeat(ElementSequence responses) {
        if (heartbeatTask != null) {
            heartbeatTask.cancel();
            heartbeatScheduled = false;
        }

        post(ListenerEvent.EVENT_HEARTBEAT_RECEIVED, null);
    }

    /**
     * While a timeout is armed, later calls do nothing, so it counts from the first unanswered
     * cycle. For example, with a 3000 ms timeout and unanswered cycles at 0 and 1000 ms, the event
     * fires at 3000 ms. The timer task clears the flag itself so that the cycle after it re-arms.
     */
    private void scheduleHeartbeat() {
        if (!heartbeatScheduled) {
            if (heartbeatTask != null) {
                heartbeatTask.cancel();
            }

            heartbeatTask = new TimerTask() {
                @Override
                public void run() {
                    heartbeatScheduled = false;
                    post(ListenerEvent.EVENT_SEND_HEARTBEAT, null);
                }
            };

            if (heartbeatTimer == null) {
                heartbeatTimer = new Timer();
            }

            // The listener must be set before a cycle reaches this point, because it supplies the
            // delay.
            heartbeatTimer.schedule(heartbeatTask, listener.getTimeoutMillis());
            heartbeatScheduled = true;
        }
    }

    /**
     * Refreshes the registry's subscriptions and drops the connection, so the next cycle
     * reconnects.
     */
    void resetSession() {
        getRegistry().refreshAll();
        transport.disconnect();
    }

    /**
     * Timer.cancel ends the timer thread, and nulling it lets scheduleHeartbeat create a new
     * timer.
     */
    void cancelHeartbeat() {
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
    }

    private RequestContext getRegistry() {
        return objectRegistry;
    }

    /**
     * Calls nextVersion once per live object on each cycle and keeps the non-null results in
     * enumeration order. For example, three objects of which two have changes give a list of two,
     * and none gives the shared EMPTY sequence.
     */
    private ElementSequence collectRequests() {
        Enumeration liveObjects = getRegistry().getAllSubscriptions().elements();
        ElementSequence requests = null;
        ArrayFilterList allRequests = null;

        while (liveObjects.hasMoreElements()) {
            ChangeRequest uor = ((LiveObject) liveObjects.nextElement()).nextVersion();

            if (uor != null) {
                if (requests == null) {
                    // Both variables point to the same lazily created list; requests only holds it
                    // under the sequence type.
                    requests = allRequests = new ArrayFilterList();
                }

                allRequests.add(uor);
            }
        }

        if (requests == null) {
            requests = ElementSequence.EMPTY;
        }
        return requests;
    }

    /**
     * Treats only a suspended registry as not connected; the transport's own state is checked
     * separately.
     */
    private boolean isConnected() {
        return !getRegistry().isSuspended();
    }

    public void post(final int type, final Object object) {
        if (executor != null) {
            executor.execute(new ListenerEvent(type, object));
        }
    }

    /**
     * The listener is read when the event runs on the executor, not when it is posted, so
     * detaching it drops events already queued.
     */
    private class ListenerEvent implements CancellableTask {
        public static final int EVENT_SEND_HEARTBEAT = 3;
        public static final int EVENT_HEARTBEAT_RECEIVED = 4;
        public static final int EVENT_REQUESTS_SENT = 5;
        public static final int EVENT_RESPONSES_RECEIVED = 6;


        private ListenerEvent(int type, Object object) {
            this.eventType = type;
            this.payload = object;
        }

        @Override
        public void run() {
            if (listener == null) {
                return;
            }

            switch (eventType) {

                case EVENT_SEND_HEARTBEAT:
                    listener.onHeartbeatStateChanged(true); // send heartbeat msg
                    break;

                case EVENT_HEARTBEAT_RECEIVED:
                    listener.onHeartbeatStateChanged(false); // received heartbeat msg
                    break;

                case EVENT_REQUESTS_SENT:
                    listener.onRequestsSent((ElementSequence) payload);
                    break;

                case EVENT_RESPONSES_RECEIVED:
                    listener.onResponsesReceived((ElementSequence) payload);
                    break;

                case ListenerEvent.EVENT_SESSION_FAILURE:
                    listener.onSessionFailure((ConnectionException) payload);
                    break;

                case ListenerEvent.EVENT_SESSION_CONNECTED:
                    listener.onSessionEstablished();
                    break;

                case ListenerEvent.EVENT_SESSION_RESET:
                    listener.onSessionReset((ConnectionException) payload);
                    break;
            }
        }

        @Override
        public boolean isDone() {
            return false;
        }

        private final int eventType;
        private final Object payload;

        public static final int EVENT_SESSION_CONNECTED = 2;
        public static final int EVENT_SESSION_RESET = 0;
        public static final int EVENT_SESSION_FAILURE = 1;
    }

    /**
     * Applies each reply to the live object whose id matches the reply's update; unknown ids are
     * logged and skipped. The field named transport holds the reply sequence.
     */
    private static class ResponseDistributor implements CancellableTask {
        private final ElementSequence transport;
        private final RequestContext objectRegistry;

        public ResponseDistributor(ElementSequence transport, RequestContext provider) {
            this.transport = transport;
            this.objectRegistry = provider;
        }

        @Override
        public void run() {

            if (objectRegistry == null) {
                return;
            }

            for (int i = 0; i < transport.size(); i++) {
                try {
                    UpdateResponse m = (UpdateResponse) transport.elementAt(i);
                    ChangeRequest r = m.getUpdate();


                    LiveObject live = objectRegistry.getSubscription(r.getId());

                    if (live != null) {
                        live.updateRecord(m);
                    } else {
                        Log.e(TAG, "Got response for unknown live object id -- " + m);
                    }
                } catch (Error e) {
                    Log.e(TAG, "Distribute failed", e);
                    throw e;
                } catch (RuntimeException e) {
                    Log.e(TAG, "Distribute failed", e);
                    throw e;
                } catch (Throwable e) {
                    Log.e(TAG, "Distribute failed", e);
                    throw new RuntimeException(e.toString() + " " + e.getClass().toString());
                }
            }
        }

        @Override
        public boolean isDone() {
            return true;
        }
    }


    /**
     * Null or empty batches and a missing executor skip distribution entirely.
     */
    private void dispatchResponses(ElementSequence responses) {
        if (responses != null && responses.size() > 0 && executor != null) {
            executor.execute(new ResponseDistributor(responses, objectRegistry));
        }
    }
}
