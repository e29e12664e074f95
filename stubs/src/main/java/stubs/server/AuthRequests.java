/*
 * Stand-in for the trading server: a local test double, not the product's server and not served
 * by it. The sign-in part's requests besides the login: sign-up (an account-opening application or
 * a demo account).
 */
package stubs.server;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.ErrorDetails;
import unnamed.ErrorType;
import unnamed.SignUpRequestTO;
import unnamed.SignUpResponseTO;
import unnamed.SignUpTO;

final class AuthRequests {

    /** The e-mails of the account-opening applications each server state has taken. */
    private static final Map<ServerState, Set<String>> APPLICATIONS = new WeakHashMap<>();

    private AuthRequests() {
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

    static ErrorDetails error(String code, String message) {
        ErrorDetails error = new ErrorDetails();
        error.setErrorType(ErrorType.ERROR);
        error.setErrorCode(code);
        error.setMessage(message);
        return error;
    }
}
