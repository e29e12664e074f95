package com.fenvetro.dxmarket.client.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenvetro.mobtr.api.io.ProtocolCodes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.server.ServerState;
import stubs.server.TradingServer;
import unnamed.ArrayFilterList;
import unnamed.AuthActionRequestTO;
import unnamed.AuthActionResponseTO;
import unnamed.AuthActionTO;
import unnamed.AuthResult;
import unnamed.ChangePasswordRequestTO;
import unnamed.ChangePasswordResponseTO;
import unnamed.Credentials;
import unnamed.FilterList2;
import unnamed.HandshakeRequest;
import unnamed.HandshakeResponse;
import unnamed.RestorePasswordRequestTO;
import unnamed.RestorePasswordResponseTO;
import unnamed.SignUpRequestTO;
import unnamed.SignUpResponseTO;
import unnamed.SignUpTO;
import unnamed.UserInfoRequest;
import unnamed.UserInfoResponse;

/** The app's SocketConnection against the stand-in trading server on a free loopback port. */
public class SocketConnectionServerTest {
    private TradingServer server;
    private SocketConnection connection;
    private int nextId;

    @Before
    public void start() throws Exception {
        server = new TradingServer(0, ServerState.fromSeed());
        connection = connect();
    }

    @After
    public void stop() throws Exception {
        connection.disconnect();
        server.close();
    }

    private SocketConnection connect() throws Exception {
        // a custom server entry: host:port, CUSTOM-<version>/JZLIB, encryption NONE
        ConnectionParams params = new ConnectionParams(server.getEndpoint(), null,
                String.valueOf(ProtocolCodes.currentVersion()), "NONE");
        SocketConnection c = new SocketConnection(params, address -> { });
        assertTrue(c.connect());
        exchange(c, new HandshakeRequest());
        return c;
    }

    private FilterList2 exchange(SocketConnection c, Object... requests) throws Exception {
        ArrayFilterList list = new ArrayFilterList();
        for (Object r : requests) {
            ((com.fenvetro.mobtr.api.ChangeRequest) r).setId(String.valueOf(++nextId));
            list.appendElement(r);
        }
        c.createExchange();
        c.sendRequests(list);
        long deadline = System.currentTimeMillis() + 5000;
        FilterList2 replies;
        while ((replies = c.readResponses()) == null && System.currentTimeMillis() < deadline)
            Thread.sleep(10);
        assertNotNull("no reply bundle", replies);
        return replies;
    }

    private static AuthActionRequestTO login(String login, String password, String otpCode) {
        Credentials credentials = new Credentials();
        credentials.setLogin(login);
        credentials.setPassword(password);
        credentials.setOtpCode(otpCode);
        AuthActionTO action = new AuthActionTO();
        action.setCredentials(credentials);
        action.setStateThree();
        AuthActionRequestTO request = new AuthActionRequestTO();
        request.setAction(action);
        return request;
    }

    private AuthResult logIn(SocketConnection c, String login, String password, String otpCode) throws Exception {
        return ((AuthActionResponseTO) exchange(c, login(login, password, otpCode)).elementAt(0)).getActionResult();
    }

    @Test
    public void liveLoginGivesAccountsAndWrongPasswordIsRefused() throws Exception {
        AuthResult wrong = logIn(connection, "trader", "nope", "");
        assertFalse(wrong.isSuccessful());
        assertEquals("Invalid login or password", wrong.getData().getErrorTO().getMessage());

        AuthResult ok = logIn(connection, "trader", "trader-pass", "");
        assertTrue(ok.isSuccessful());
        assertEquals(2, ok.getData().getAccountInfos().size());
        assertEquals("1001", ok.getData().getPermissions().get(".selected_account"));
        UserInfoResponse info = (UserInfoResponse) exchange(connection, new UserInfoRequest()).elementAt(0);
        assertEquals("Istanbul", info.lookupUserData("CITY"));
    }

    @Test
    public void restorePasswordNeedsTheSmsCodeAndDemoSignUpCreatesALogin() throws Exception {
        RestorePasswordRequestTO ask = new RestorePasswordRequestTO();
        ask.setLogin("trader");
        ask.setPhone("+900000000001");
        assertEquals("error_need_sms_verification", ((RestorePasswordResponseTO) exchange(connection, ask).elementAt(0)).getErrorTO().getErrorCode());
        RestorePasswordRequestTO wrong = new RestorePasswordRequestTO();
        wrong.setLogin("trader");
        wrong.setVerificationCode("x");
        wrong.setNewPassword("restored");
        assertEquals("error_sms_verification_failed", ((RestorePasswordResponseTO) exchange(connection, wrong).elementAt(0)).getErrorTO().getErrorCode());
        RestorePasswordRequestTO right = new RestorePasswordRequestTO();
        right.setLogin("trader");
        right.setVerificationCode(server.getState().sentCode("trader"));
        right.setNewPassword("restored");
        assertTrue(((RestorePasswordResponseTO) exchange(connection, right).elementAt(0)).getErrorTO().isDefault());
        assertTrue(logIn(connection, "trader", "restored", "").isSuccessful());

        SignUpTO form = new SignUpTO();
        form.setEmail("new@demo.test");
        form.setPassword("demo-pass");
        SignUpRequestTO signUp = new SignUpRequestTO();
        signUp.setSignUpTO(form);
        assertTrue(((SignUpResponseTO) exchange(connection, signUp).elementAt(0)).getErrorTO().isDefault());
        SignUpRequestTO again = new SignUpRequestTO();
        again.setSignUpTO(form);
        assertFalse(((SignUpResponseTO) exchange(connection, again).elementAt(0)).getErrorTO().isDefault());
        assertTrue(logIn(connection, "new@demo.test", "demo-pass", "").isSuccessful());
    }

    @Test
    public void loginElsewhereClosesTheSessionWithItsReason() throws Exception {
        assertTrue(logIn(connection, "trader", "trader-pass", "").isSuccessful());
        SocketConnection second = connect();
        try {
            Credentials byPin = new Credentials();
            byPin.setLogin("trader");
            byPin.setPin("4321");
            AuthActionTO action = new AuthActionTO();
            action.setCredentials(byPin);
            action.setStateThree();
            AuthActionRequestTO request = new AuthActionRequestTO();
            request.setAction(action);
            assertTrue(((AuthActionResponseTO) exchange(second, request).elementAt(0)).getActionResult().isSuccessful());
        } finally {
            second.disconnect();
        }
        // the first session hears it with its next heartbeat (an empty request bundle)
        HandshakeResponse closed = (HandshakeResponse) exchange(connection).elementAt(0);
        assertEquals("session_closed_reason_forceout", closed.getError().getErrorCode());
    }

    @Test
    public void smsCodeIsAskedThenCheckedOnce() throws Exception {
        FilterList2 first = exchange(connection, login("secure", "secure-pass", ""));
        assertFalse(((AuthActionResponseTO) first.elementAt(0)).getActionResult().isSuccessful());
        assertTrue(first.elementAt(1) instanceof HandshakeResponse); // state: OTP required
        String code = server.getState().sentCode("secure");

        assertFalse(logIn(connection, "secure", "secure-pass", "x" + code).isSuccessful());
        assertTrue(logIn(connection, "secure", "secure-pass", code).isSuccessful());
        assertFalse(logIn(connection, "secure", "secure-pass", code).isSuccessful()); // used up
    }

    @Test
    public void changedPasswordPersistsAcrossConnections() throws Exception {
        assertTrue(logIn(connection, "trader", "trader-pass", "").isSuccessful());
        ChangePasswordRequestTO change = new ChangePasswordRequestTO();
        change.setCurrentPassword("trader-pass");
        change.setNewPassword("new-pass");
        ChangePasswordResponseTO changed = (ChangePasswordResponseTO) exchange(connection, change).elementAt(0);
        assertTrue(changed.getErrorTO().isDefault());

        SocketConnection second = connect();
        try {
            assertFalse(logIn(second, "trader", "trader-pass", "").isSuccessful());
            assertTrue(logIn(second, "trader", "new-pass", "").isSuccessful());
        } finally {
            second.disconnect();
        }
    }
}
