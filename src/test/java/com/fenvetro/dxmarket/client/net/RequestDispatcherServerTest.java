package com.fenvetro.dxmarket.client.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenvetro.mobtr.api.io.ProtocolCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.ServerState;
import stubs.server.TradingServer;
import unnamed.AuthActionRequestTO;
import unnamed.AuthActionResponseTO;
import unnamed.AuthActionTO;
import unnamed.CacheStorerRegistry;
import unnamed.ConnectionException;
import unnamed.Credentials;
import unnamed.EmptyRecordStore;
import unnamed.FilterList2;
import unnamed.HandshakeStore;
import unnamed.InstrumentItem;
import unnamed.RequestContext;
import unnamed.TransportListener;

/** The app's dispatch path (RequestDispatcher, SessionController, SocketConnection) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestDispatcherServerTest {

    @Test
    public void loginResultReachesItsLiveObject() throws Exception {
        TradingServer server = new TradingServer(0, ServerState.fromSeed());
        CacheStorerRegistry.setStorer(new EmptyRecordStore());
        RequestContext context = new RequestContext();
        HandshakeStore handshake = HandshakeStore.create(context);
        handshake.setVersion(handshake.copyVersion());
        InstrumentItem login = InstrumentItem.getOrCreate(context, "login");
        Credentials credentials = new Credentials();
        credentials.setLogin("trader");
        credentials.setPassword("trader-pass");
        AuthActionTO action = new AuthActionTO();
        action.setCredentials(credentials);
        action.setStateThree();
        AuthActionRequestTO request = login.getData();
        request.setAction(action);
        login.setVersion(request);

        RequestDispatcher dispatcher = new RequestDispatcher(context, new SocketConnection(new ConnectionParams(
                server.getEndpoint(), null, String.valueOf(ProtocolCodes.currentVersion()), "NONE"), address -> { }), true);
        final RuntimeException[] failure = new RuntimeException[1];
        dispatcher.setCallbackExecutor(Runnable::run);
        dispatcher.setListener(new TransportListener() {
            public void onHeartbeatStateChanged(boolean gotMessages) { }
            public void onRequestsSent(FilterList2 messages) { }
            public void onResponsesReceived(FilterList2 messages) { }
            public void onSessionEstablished() { }
            public void onSessionReset(ConnectionException reason) { }
            public void onSessionFailure(ConnectionException reason) { }
            public void onRuntimeException(RuntimeException exception) { failure[0] = exception; }
            public int getTimeoutMillis() { return 3000; }
        });
        dispatcher.startDispatching();
        try {
            for (int i = 0; i < 50 && !((AuthActionResponseTO) login.getRecord()).getActionResult().isSuccessful() && failure[0] == null; i++)
                Thread.sleep(100);
        } finally {
            dispatcher.stopDispatching();
            server.close();
        }
        if (failure[0] != null)
            throw failure[0];
        assertTrue(((AuthActionResponseTO) login.getRecord()).getActionResult().isSuccessful());
        assertEquals(2, ((AuthActionResponseTO) login.getRecord()).getActionResult().getData().getAccountInfos().size());
        assertEquals(1, handshake.getResponse().getSessionId());
    }
}
