/*
 * Stand-in for the trading server: a local test double, not the product's server and not served
 * by it. One client session: answers the app's requests (handshake, login actions, password and
 * sign-up requests) from ServerState, with the app's own transfer objects.
 */
package stubs.server;

import com.fenvetro.mobtr.api.ElementList;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccountInfoTO;
import unnamed.AuthActionRequestTO;
import unnamed.AuthActionResponseTO;
import unnamed.AuthActionVisitor;
import unnamed.AuthData;
import unnamed.AuthResult;
import unnamed.AuthState;
import unnamed.ChangePasswordRequestTO;
import unnamed.ChangePasswordResponseTO;
import unnamed.Credentials;
import unnamed.ErrorDetails;
import unnamed.ErrorType;
import unnamed.HandshakeRequest;
import unnamed.HandshakeResponse;
import unnamed.KeyValues;
import unnamed.LoginRequest;
import unnamed.LoginResponse;
import unnamed.RestorePasswordRequestTO;
import unnamed.RestorePasswordResponseTO;
import unnamed.SignUpRequestTO;
import unnamed.SignUpResponseTO;
import unnamed.SignUpTO;
import unnamed.UserInfoRequest;
import unnamed.UserInfoResponse;

public class ClientSession {
    private static final Map<String, String> TOKENS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final ServerState state;
    private int sessionId;
    private ServerState.User user;
    private HandshakeRequest lastHandshake;
    private String closedReason;

    ClientSession(ServerState state) {
        this.state = state;
    }

    synchronized ServerState.User user() {
        return user;
    }

    int sessionId() {
        return sessionId;
    }

    /** Ends the login; the reason reaches the client with its next reply (a heartbeat at latest). */
    synchronized void forceOut(String reason) {
        user = null;
        closedReason = reason;
    }

    /** Answers one request bundle; heartbeats (no requests) get only what is pending. */
    synchronized List<Object> answer(List<Object> requests) {
        List<Object> replies = new ArrayList<>();
        for (Object request : requests) {
            if (request instanceof HandshakeRequest)
                replies.add(handshake((HandshakeRequest) request, null, null));
            else if (request instanceof AuthActionRequestTO)
                authAction((AuthActionRequestTO) request, replies);
            else if (request instanceof LoginRequest)
                replies.add(login((LoginRequest) request));
            else if (request instanceof ChangePasswordRequestTO)
                replies.add(changePassword((ChangePasswordRequestTO) request));
            else if (request instanceof RestorePasswordRequestTO)
                replies.add(restorePassword((RestorePasswordRequestTO) request));
            else if (request instanceof SignUpRequestTO)
                replies.add(signUp((SignUpRequestTO) request));
            else if (request instanceof UserInfoRequest)
                replies.add(userInfo((UserInfoRequest) request));
            else
                System.out.println("[stand-in server] no answer for " + request.getClass().getName());
        }
        if (closedReason != null && lastHandshake != null) {
            replies.add(handshake(lastHandshake, null, error(closedReason, "Session closed")));
            closedReason = null;
        }
        return replies;
    }

    private HandshakeResponse handshake(HandshakeRequest request, AuthState authState, ErrorDetails error) {
        if (sessionId == 0) {
            ClientSession previous = request.getSessionId() != 0 ? state.session(request.getSessionId()) : null;
            if (previous != null && previous != this) {
                // a reconnect resumes the earlier session and its login
                sessionId = previous.sessionId;
                user = previous.user();
                state.replace(sessionId, this);
            } else {
                sessionId = state.register(this);
            }
        }
        lastHandshake = request;
        HandshakeResponse response = new HandshakeResponse();
        response.setRequest(request);
        response.setSessionId(sessionId);
        if (authState != null)
            response.setState(authState);
        if (error != null)
            response.setError(error);
        return response;
    }

    private void authAction(final AuthActionRequestTO request, final List<Object> replies) {
        final AuthResult[] result = new AuthResult[1];
        request.getAction().visit(new AuthActionVisitor() {
            @Override
            public void visitWithCredentials(boolean secure, Credentials credentials, AuthResult previousResult) {
                result[0] = logIn(secure, credentials, replies);
            }

            @Override
            public void visitSimple(AuthResult previousResult) {
                // the simple action is the logout
                user = null;
                result[0] = result(null, null);
            }
        }, AuthResult.instance);
        AuthActionResponseTO response = new AuthActionResponseTO();
        response.setRequest(request);
        response.setActionResult(result[0]);
        replies.add(0, response);
    }

    private AuthResult logIn(boolean secure, Credentials credentials, List<Object> replies) {
        String login = credentials.getLogin();
        ServerState.User u = state.user(login);
        if (!secure && login.isEmpty())
            return result(null, null); // guest: viewer rights, no accounts
        boolean token = u != null && !credentials.getAuthToken().isEmpty()
                && credentials.getAuthToken().equals(TOKENS.get(login));
        boolean password = u != null && u.password.equals(credentials.getPassword());
        boolean pin = u != null && !u.pin.isEmpty() && u.pin.equals(credentials.getPin());
        if (!token && !password && !pin)
            return result(null, error("error_invalid_credentials", "Invalid login or password"));
        if (!secure && !u.viewer)
            return result(null, error("error_insufficient_permissions", "Viewer login is not enabled for this user"));
        if (secure && u.otp && !token) {
            String code = credentials.getOtpCode();
            if (code.isEmpty()) {
                state.sendCode(login);
                AuthState otp = new AuthState();
                otp.setOtpRequired();
                replies.add(handshake(lastHandshake != null ? lastHandshake : new HandshakeRequest(), otp, null));
                return result(null, error("error_auth_otp_required", "Enter the code sent by SMS"));
            }
            if (!state.checkCode(login, code)) {
                AuthState wrong = new AuthState();
                wrong.setWrongOtpCode();
                replies.add(handshake(lastHandshake != null ? lastHandshake : new HandshakeRequest(), wrong, null));
                return result(null, error("error_auth_invalid_otp", "Wrong code"));
            }
        }
        state.loggedIn(this, u);
        user = u;
        return result(u, null);
    }

    private static AuthResult result(ServerState.User u, ErrorDetails error) {
        AuthData data = new AuthData();
        if (error != null)
            data.setErrorTO(error);
        if (u != null) {
            ElementList accounts = new ElementList();
            StringBuilder ids = new StringBuilder();
            for (ServerState.Account a : u.accounts) {
                AccountInfoTO info = new AccountInfoTO();
                info.setAccountId(a.id);
                info.setDisplayName(a.name);
                accounts.add(info);
                ids.append(ids.length() > 0 ? ";;" : "").append(a.id);
            }
            data.setAccountInfos(accounts);
            // what the app reads after a login: its accounts, the one selected, the user's name
            KeyValues permissions = new KeyValues();
            permissions.add(".available_accounts", ids.toString());
            permissions.add(".selected_account", u.accounts.isEmpty() ? "0" : String.valueOf(u.accounts.get(0).id));
            permissions.add(".user_name", u.login);
            data.setPermissions(permissions);
            String token = Long.toHexString(RANDOM.nextLong());
            synchronized (TOKENS) {
                TOKENS.put(u.login, token);
            }
            data.setAuthToken(token);
        }
        AuthResult result = new AuthResult();
        result.setSuccessful(error == null);
        result.setData(data);
        return result;
    }

    private LoginResponse login(LoginRequest request) {
        ServerState.User u = state.user(request.getLogin());
        LoginResponse response = new LoginResponse();
        response.setRequest(request);
        if (u == null || !u.password.equals(request.getPassword())) {
            response.setError("Invalid login or password");
            return response;
        }
        state.loggedIn(this, u);
        user = u;
        response.setSuccessful(true);
        response.setUserId(u.login.hashCode() & 0x7fffffffL);
        return response;
    }

    private ChangePasswordResponseTO changePassword(ChangePasswordRequestTO request) {
        ChangePasswordResponseTO response = new ChangePasswordResponseTO();
        response.setRequest(request);
        ErrorDetails error = null;
        if (user == null || (!request.getLogin().isEmpty() && !request.getLogin().equals(user.login)))
            error = error("error_unauthorized", "Log in first");
        else if (!user.password.equals(request.getCurrentPassword()))
            error = error("error_invalid_credentials", "Current password is wrong");
        else if (request.getNewPassword().isEmpty() || request.getNewPassword().equals(user.password))
            error = error("invalid_password", "Choose a new password");
        else
            user.password = request.getNewPassword();
        if (error != null)
            response.setErrorTO(error);
        return response;
    }

    private RestorePasswordResponseTO restorePassword(RestorePasswordRequestTO request) {
        RestorePasswordResponseTO response = new RestorePasswordResponseTO();
        response.setRequest(request);
        ServerState.User u = state.user(request.getLogin());
        ErrorDetails error = null;
        if (u == null || (!request.getPhone().isEmpty() && !request.getPhone().equals(u.phone)))
            error = error("error_invalid_credentials", "No user with this login and phone");
        else if (request.getVerificationCode().isEmpty()) {
            state.sendCode(u.login); // first step: the code goes out by SMS
            error = error("error_need_sms_verification", "Enter the code sent by SMS");
        } else if (!state.checkCode(u.login, request.getVerificationCode()))
            error = error("error_sms_verification_failed", "Wrong verification code");
        else if (request.getNewPassword().isEmpty())
            error = error("invalid_password", "Choose a new password");
        else
            u.password = request.getNewPassword();
        if (error != null)
            response.setErrorTO(error);
        return response;
    }

    private SignUpResponseTO signUp(SignUpRequestTO request) {
        SignUpResponseTO response = new SignUpResponseTO();
        response.setRequest(request);
        SignUpTO form = request.getSignUpTO();
        if (form == null || state.signUpDemo(form.getEmail(), form.getPassword()) == null)
            response.setErrorTO(error("sign_up_refused", "This e-mail is already registered or the form is incomplete"));
        return response;
    }

    private UserInfoResponse userInfo(UserInfoRequest request) {
        UserInfoResponse response = new UserInfoResponse();
        response.setRequest(request);
        KeyValues data = new KeyValues();
        if (user != null) {
            data.add("ADDRESS", user.address);
            data.add("CITY", user.city);
        }
        data.add("SESSION_TTL", state.sessionTtl);
        response.setUserData(data);
        return response;
    }

    private static ErrorDetails error(String code, String message) {
        ErrorDetails error = new ErrorDetails();
        error.setErrorType(ErrorType.ERROR);
        error.setErrorCode(code);
        error.setMessage(message);
        return error;
    }
}
