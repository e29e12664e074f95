/*
 * Stand-in for the trading server: a local test double, not the product's server and not served
 * by it. The sign-in part's requests besides the login: sign-up (an account-opening application or
 * a demo account), and the second step of a login of a user with one-time codes: a device without
 * the user's soft-token key proves itself with a code sent by SMS and gets the key, which then
 * signs each login with a time-based code.
 */
package stubs.server;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.ErrorDetails;
import com.fenvetro.mobtr.api.ElementList;

import unnamed.AgreementTO;
import unnamed.Credentials;
import unnamed.ErrorType;
import unnamed.OtpKeyParams;
import unnamed.SignUpRequestTO;
import unnamed.SignUpResponseTO;
import unnamed.SignUpTO;

public final class AuthRequests {

    /** The e-mails of the account-opening applications each server state has taken. */
    private static final Map<ServerState, Set<String>> APPLICATIONS = new WeakHashMap<>();

    /** Each one-time-code user's soft-token key (id, Base64 secret), once a device has proved itself by SMS. */
    private static final Map<ServerState.User, String[]> KEYS = new WeakHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long TIME_WINDOW = 60; // seconds one code stays valid
    private static final int DIGITS = 6;

    private AuthRequests() {
    }

    /**
     * The second step of a password login of a user with one-time codes; null when it passes. A login
     * signed with the user's key id and the time-based code of that key passes. Otherwise a code is sent
     * by SMS (also to a device that kept only its key id: the app drops the key at logout), and a login
     * carrying that code passes and hands the device a new key.
     */
    static ErrorDetails secondFactor(ServerState state, ServerState.User u, Credentials credentials) {
        String[] key;
        synchronized (KEYS) {
            key = KEYS.get(u);
        }
        String code = credentials.getOtpCode();
        boolean signed = key != null && key[0].equals(credentials.getOtpKeyId());
        if (signed && valid(key, code))
            return null;
        if (code.isEmpty()) {
            state.sendCode(u.login);
            return error("error_sms_verification", "Enter the code sent to your phone");
        }
        if (!state.checkCode(u.login, code))
            return signed && state.sentCode(u.login) == null ? error("error_auth_invalid_otp", "Wrong one-time code")
                    : error("error_sms_verification_failed", "Wrong verification code");
        byte[] secret = new byte[32];
        RANDOM.nextBytes(secret);
        synchronized (KEYS) {
            KEYS.put(u, new String[]{Long.toHexString(RANDOM.nextLong()), Base64.getEncoder().encodeToString(secret)});
        }
        return null;
    }

    /** The agreement the user has yet to accept, as a login's answer lists it (empty when none). */
    static ElementList pendingAgreements(ServerState.User u) {
        ElementList list = new ElementList();
        synchronized (u) {
            if (!u.agreement.isEmpty()) {
                AgreementTO agreement = new AgreementTO();
                agreement.setKey("agreement");
                agreement.setUrl(u.agreement);
                list.add(agreement);
            }
        }
        return list;
    }

    /** Takes the agreements a login accepts; true when none is left pending. */
    static boolean accept(ServerState.User u, ElementList accepted) {
        synchronized (u) {
            for (int i = 0; i < accepted.size(); i++)
                if (accepted.get(i) instanceof AgreementTO && ((AgreementTO) accepted.get(i)).getUrl().equals(u.agreement))
                    u.agreement = "";
            return u.agreement.isEmpty();
        }
    }

    /** The user's soft-token key as a login hands it to the device; blank when the user has none. */
    static OtpKeyParams keyParams(ServerState.User u) {
        String[] key;
        synchronized (KEYS) {
            key = KEYS.get(u);
        }
        if (key == null)
            return OtpKeyParams.instance;
        OtpKeyParams params = new OtpKeyParams();
        params.setOtpKeyId(key[0]);
        params.setKey(key[1]);
        params.setTimeWindow(TIME_WINDOW);
        params.setFactor(DIGITS);
        return params;
    }

    /** A code of the key for this time window or the one before. */
    private static boolean valid(String[] key, String code) {
        long now = System.currentTimeMillis();
        return code.equals(totp(key[1], now)) || code.equals(totp(key[1], now - TIME_WINDOW * 1000));
    }

    /** Whether a login signed with this key id and code would pass the user's second step now. */
    public static boolean acceptsCode(ServerState state, String login, String keyId, String code) {
        String[] key;
        synchronized (KEYS) {
            key = KEYS.get(state.user(login));
        }
        return key != null && key[0].equals(keyId) && valid(key, code);
    }

    /** The code of the key for the time: HMAC-SHA512 of the window's number, its last three bytes, the low digits. */
    static String totp(String key, long millis) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA512");
            mac.init(new javax.crypto.spec.SecretKeySpec(Base64.getMimeDecoder().decode(key), "HmacSHA512"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(millis / (TIME_WINDOW * 1000)).array());
            int n = ((hash[hash.length - 3] & 0xff) << 16) | ((hash[hash.length - 2] & 0xff) << 8) | (hash[hash.length - 1] & 0xff);
            return String.valueOf(n % (int) Math.pow(10, DIGITS));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user logs in on another device: this server closes the user's other sessions, telling them why. */
    public static void logInElsewhere(ServerState state, String login) {
        state.loggedIn(null, state.user(login));
    }


    /**
     * A form without a password is an application to open a real account (the broker calls back);
     * one with a password makes a demo user with that e-mail as its login.
     */
    static SignUpResponseTO signUp(ServerState state, SignUpRequestTO request) {
        SignUpResponseTO response = new SignUpResponseTO();
        response.setRequest(request);
        SignUpTO form = request.getSignUpTO();
        boolean taken;
        if (form == null || form.getEmail().isEmpty())
            taken = true;
        else if (form.getPassword().isEmpty())
            synchronized (APPLICATIONS) {
                taken = !APPLICATIONS.computeIfAbsent(state, s -> new HashSet<>()).add(form.getEmail());
            }
        else
            taken = state.signUpDemo(form.getEmail(), form.getPassword()) == null;
        if (taken)
            response.setErrorTO(error("sign_up_refused", "This e-mail is already registered or the form is incomplete"));
        return response;
    }

    /** Whether the user logs in with this password now. */
    public static boolean acceptsPassword(ServerState state, String login, String password) {
        ServerState.User u = state.user(login);
        return u != null && u.password.equals(password);
    }

    static ErrorDetails error(String code, String message) {
        ErrorDetails error = new ErrorDetails();
        error.setErrorType(ErrorType.ERROR);
        error.setErrorCode(code);
        error.setMessage(message);
        return error;
    }
}
